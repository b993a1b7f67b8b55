package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class MBPersonalDetailActivity$4 extends ErrorAction {
    final MBPersonalDetailActivity activity;

    MBPersonalDetailActivity$4(MBPersonalDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Same pattern as the details error handler, applied to the update request: base handling
     * first, then close the dialog.
     */
    public void call(Throwable throwable) {
        super.call(throwable);
        this.activity.closeDialog();
    }
}
