package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.callback.IRespCallBack;

/**
 * Button callback of the confirm dialog opened in $3.
 */
class PzConfirmOrderActivity$3$1 implements IRespCallBack {
    final PzConfirmOrderActivity$3 parent;

    PzConfirmOrderActivity$3$1(PzConfirmOrderActivity$3 pzConfirmOrderActivity$3) {
        this.parent = pzConfirmOrderActivity$3;
    }

    public boolean onResponse(int result, Object... args) {
        // 点击确定，提交数据
        if (result == 0) {
            // The offer is sent with an empty fourth argument and the current service times, which
            // may have been changed through the time picker. The screen finishes before the reply
            // arrives.
            this.parent.activity.bindObservable(this.parent.activity.mAppClient.offerPrice(this.parent.activity.orderId,
                    this.parent.activity.userId, this.parent.activity.patientUserId, "",
                    this.parent.activity.serviceTimeStart, this.parent.activity.serviceTimeEnd),
                    new PzConfirmOrderActivity$4(this.parent.activity),
                    new PzConfirmOrderActivity$5(this.parent.activity, this.parent.activity.context));
            this.parent.activity.finish();
        }
        // Returns true for every result, including when the dialog is dismissed without
        // confirming.
        return true;
    }
}
