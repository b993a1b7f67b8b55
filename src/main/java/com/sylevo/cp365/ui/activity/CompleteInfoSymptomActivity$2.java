package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

/**
 * Error callback for the symptom request. It runs the base error handling, then closes the loading
 * dialog opened in onCreate.
 */
class CompleteInfoSymptomActivity$2 extends ErrorAction {
    final CompleteInfoSymptomActivity activity;

    CompleteInfoSymptomActivity$2(CompleteInfoSymptomActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
        this.activity.closeDialog();
    }
}
