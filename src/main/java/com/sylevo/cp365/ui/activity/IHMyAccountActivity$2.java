package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class IHMyAccountActivity$2 extends ErrorAction {
    final IHMyAccountActivity this$0;

    IHMyAccountActivity$2(IHMyAccountActivity this$0, Context context) {
        super(context);
        this.this$0 = this$0;
    }

    @Override
    public void call(Throwable throwable) {
        // The base ErrorAction handles the error first, then the dialog opened for the request is
        // closed.
        super.call(throwable);
        this.this$0.closeDialog();
    }
}
