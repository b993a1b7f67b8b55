package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

/**
 * First-page failure handler.
 */
class MessageFragment$6 extends ErrorAction {
    final MessageFragment fragment;

    MessageFragment$6(MessageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
        // Stops the pull-to-refresh spinner and progress. The current list is left as it is.
        this.fragment.mPtrFrameLayout.refreshComplete();
        this.fragment.dismissProgress();
    }
}
