/*
 * Success callback for grabbing or ignoring an appointment order. On 0000, it reloads pending
 * quotes. When flag is "0" and the returned checkBy is "1", it also shows an AlarmDialog with the
 * server message and queues a delayed message. Any other code shows the message and reloads
 * pending quotes.
 */
package com.sylevo.cp365.ui.fragment;

import android.util.Log;

import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.dialog.AlarmDialog;

import rx.functions.Action1;

class HomeFragments$18 implements Action1 {
    final HomeFragments fragment;
    final String flag;

    HomeFragments$18(HomeFragments fragment, String flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public void call(Object result) {
        OrderGrabOrIgnoreData mData = (OrderGrabOrIgnoreData) result;
        this.fragment.dismissProgress();
        Log.i(HomeFragments.TAG, "查询预约订单抢约、忽略接口 = " + mData.toString());
        if (mData.getCode().equals("0000")) {
            // 查询问诊订单、预约订单、处方单信息
            this.fragment.loadPendingQuotes();

            if ("0".equals(flag)) {
                // mData.getData() is read only on this branch, so the check applies only when flag
                // is "0".
                if ("1".equals(mData.getData().getCheckBy())) {
                    this.fragment.alarmDialog = new AlarmDialog(this.fragment.getActivity(), 2,
                            new HomeFragments$17(this.fragment),
                            "", mData.getMessage());
                    this.fragment.alarmDialog.show();
                    // 3 * 1000 gives a 3000 ms delay before message 1 reaches refreshHandler.
                    this.fragment.refreshHandler.sendEmptyMessageDelayed(1, 3 * 1000);
                }
            }
            this.fragment.dismissProgress();
        } else {
            this.fragment.showToast2(mData.getMessage());
            this.fragment.loadPendingQuotes();

        }
    }
}
