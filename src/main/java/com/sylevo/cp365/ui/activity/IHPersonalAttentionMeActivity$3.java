package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

/**
 * First-page error path: stops the refresh indicator, then passes the error on to ErrorAction.
 */
class IHPersonalAttentionMeActivity$3 extends ErrorAction {
    final IHPersonalAttentionMeActivity activity;

    IHPersonalAttentionMeActivity$3(IHPersonalAttentionMeActivity iHPersonalAttentionMeActivity,
            Context context) {
        super(context);
        activity = iHPersonalAttentionMeActivity;
    }

    @Override
    public void call(Throwable th) {
        activity.mPtrFrameLayout.refreshComplete();
        super.call(th);
    }
}
