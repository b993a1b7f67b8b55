/*
 * Error handler for the first-page request: ErrorAction's own handling runs with the given
 * context, then the pull-to-refresh indicator is stopped.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class QrYuYueFragment$2 extends ErrorAction {
    final QrYuYueFragment fragment;

    QrYuYueFragment$2(QrYuYueFragment qrYuYueFragment, Context context) {
        super(context);
        fragment = qrYuYueFragment;
    }

    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
        this.fragment.mPtrFrameLayout.refreshComplete();
    }
}
