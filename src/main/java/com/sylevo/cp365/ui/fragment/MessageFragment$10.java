package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

/**
 * Load-more failure handler.
 */
class MessageFragment$10 extends ErrorAction {
    final MessageFragment fragment;

    MessageFragment$10(MessageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
        this.fragment.dismissProgress();
        // Re-enables load-more so a later scroll can try again. pageIndex is unchanged, so the
        // same start is requested.
        this.fragment.recyclerViewUtil.resetLoadMore();
    }
}
