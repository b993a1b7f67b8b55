/*
 * Success callback for grabbing or ignoring an inquiry order. On 0000, it reloads pending quotes,
 * and when flag is "0" it checks the main activity's rbtn_HomeMedicineContract button. On any
 * other code, it shows the server message.
 */
package com.sylevo.cp365.ui.fragment;

import android.util.Log;

import com.sylevo.cp365.caibodata.InquiryGrabOrIgnoreData;

import rx.functions.Action1;

class HomeFragments$14 implements Action1 {
    final HomeFragments fragment;
    final String flag;

    HomeFragments$14(HomeFragments fragment, String flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public void call(Object result) {
        InquiryGrabOrIgnoreData mData = (InquiryGrabOrIgnoreData) result;
        fragment.dismissProgress();
        Log.i(HomeFragments.TAG, "查询问诊订单抢约、忽略接口 = " + mData.toString());
        if (mData.getCode().equals("0000")) {
            // 查询问诊订单、预约订单、处方单信息
            fragment.loadPendingQuotes();

            // 接诊
            if ("0".equals(flag))
                fragment.mainActivity.rbtn_HomeMedicineContract.setChecked(true);

            fragment.dismissProgress();
        } else {
            fragment.showToast2(mData.getMessage());


            // Pending quotes are reloaded on failure too, so the list matches the server even when
            // the request was refused.
            fragment.loadPendingQuotes();
        }

    }
}
