package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

/**
 * Failure path of offerPrice. It only delegates to ErrorAction and does not close the loading
 * dialog.
 */
class PzConfirmOrderActivity$5 extends ErrorAction {
    final PzConfirmOrderActivity activity;

    PzConfirmOrderActivity$5(PzConfirmOrderActivity pzConfirmOrderActivity, Context context) {
        super(context);
        this.activity = pzConfirmOrderActivity;
    }

    public void call(Throwable throwable) {
        super.call(throwable);
    }
}
