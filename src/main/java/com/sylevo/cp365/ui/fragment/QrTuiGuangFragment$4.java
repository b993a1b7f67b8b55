/*
 * Error handler for a load-more request: after ErrorAction's own handling it resets load-more,
 * leaving pageIndex unchanged so the next attempt asks for the same page.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class QrTuiGuangFragment$4 extends ErrorAction {
    final QrTuiGuangFragment fragment;

    QrTuiGuangFragment$4(QrTuiGuangFragment qrTuiGuangFragment, Context context) {
        super(context);
        fragment = qrTuiGuangFragment;
    }

    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
        this.fragment.recyclerUtil.resetLoadMore();
    }
}
