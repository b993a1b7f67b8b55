package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class IHPersonalAttentionMeActivity$6 extends ErrorAction {
    final IHPersonalAttentionMeActivity activity;

    IHPersonalAttentionMeActivity$6(IHPersonalAttentionMeActivity iHPersonalAttentionMeActivity,
            Context context) {
        super(context);
        activity = iHPersonalAttentionMeActivity;
    }

    /**
     * A load-more error only goes to ErrorAction; there is no refresh indicator to stop.
     */
    @Override
    public void call(Throwable th) {
        super.call(th);
    }
}
