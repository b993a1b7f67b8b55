package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

/**
 * Lets ErrorAction handle the failure first, then closes the progress dialog opened before the
 * request.
 */
class IHAddBankCardActivity$6 extends ErrorAction {
    final IHAddBankCardActivity activity;


    IHAddBankCardActivity$6(IHAddBankCardActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
        activity.closeDialog();

    }
}
