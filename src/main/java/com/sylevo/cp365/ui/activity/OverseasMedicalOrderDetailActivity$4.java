package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

/**
 * Error handler for the grab request. The base action handles the error, then the loading dialog
 * is closed.
 */
class OverseasMedicalOrderDetailActivity$4 extends ErrorAction {
    final OverseasMedicalOrderDetailActivity activity;

    OverseasMedicalOrderDetailActivity$4(OverseasMedicalOrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
        this.activity.closeDialog();
    }
}
