package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

/**
 * Failure path of the ignore request. ErrorAction handles the throwable first, then the loading
 * dialog is closed.
 */
class PzConfirmOrderActivity$2 extends ErrorAction {
    final PzConfirmOrderActivity activity;

    PzConfirmOrderActivity$2(PzConfirmOrderActivity pzConfirmOrderActivity, Context context) {
        super(context);
        this.activity = pzConfirmOrderActivity;
    }

    public void call(Throwable throwable) {
        super.call(throwable);
        this.activity.closeDialog();
    }
}
