/*
 * Error handler for the first-page request: it runs ErrorAction's own handling with the given
 * context, then stops the pull-to-refresh indicator so a failure does not leave it spinning.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class QrTuiGuangFragment$2 extends ErrorAction {
    final QrTuiGuangFragment fragment;

    QrTuiGuangFragment$2(QrTuiGuangFragment qrTuiGuangFragment, Context context) {
        super(context);
        fragment = qrTuiGuangFragment;
    }

    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
        this.fragment.mPtrFrameLayout.refreshComplete();
    }
}
