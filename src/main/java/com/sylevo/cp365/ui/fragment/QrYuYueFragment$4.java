/*
 * Error handler for a load-more request: after ErrorAction's own handling it resets load-more, and
 * pageIndex stays so the same page is asked for next.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class QrYuYueFragment$4 extends ErrorAction {
    final QrYuYueFragment fragment;

    QrYuYueFragment$4(QrYuYueFragment qrYuYueFragment, Context context) {
        super(context);
        fragment = qrYuYueFragment;
    }

    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
        this.fragment.recyclerUtil.resetLoadMore();
    }
}
