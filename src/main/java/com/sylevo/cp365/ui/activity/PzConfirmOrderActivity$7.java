package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

/**
 * Failure path of the detail load. ErrorAction reports the error, then the loading dialog is
 * closed.
 */
class PzConfirmOrderActivity$7 extends ErrorAction {
    final PzConfirmOrderActivity activity;

    PzConfirmOrderActivity$7(PzConfirmOrderActivity pzConfirmOrderActivity, Context context) {
        super(context);
        this.activity = pzConfirmOrderActivity;
    }

    public void call(Throwable throwable) {
        super.call(throwable);
        this.activity.closeDialog();
    }
}
