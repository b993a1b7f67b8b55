package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class IHMyAccountActivity$2 extends ErrorAction {
    final IHMyAccountActivity activity;

    IHMyAccountActivity$2(IHMyAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        // The base ErrorAction handles the error first, then the dialog opened for the request is
        // closed.
        super.call(throwable);
        this.activity.closeDialog();
    }
}
