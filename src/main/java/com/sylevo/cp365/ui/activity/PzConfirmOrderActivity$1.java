package com.sylevo.cp365.ui.activity;

import android.util.Log;

import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;

import rx.functions.Action1;

/**
 * Success callback of grabOrIgnoreOrder. Code "0000" counts as success; any other code shows the
 * server message as a toast. The activity has usually already finished.
 */
class PzConfirmOrderActivity$1 implements Action1 {
    final PzConfirmOrderActivity activity;

    PzConfirmOrderActivity$1(PzConfirmOrderActivity pzConfirmOrderActivity) {
        this.activity = pzConfirmOrderActivity;
    }

    public void call(Object t) {
        OrderGrabOrIgnoreData or = (OrderGrabOrIgnoreData) t;
        this.activity.closeDialog();
        Log.i(PzConfirmOrderActivity.logTag, "查询预约订单抢约、忽略接口 = " + or.toString());
        if (or.getCode().equals("0000")) {
            this.activity.closeDialog();
        } else {
            this.activity.showToast(or.getMessage());
        }
    }
}
