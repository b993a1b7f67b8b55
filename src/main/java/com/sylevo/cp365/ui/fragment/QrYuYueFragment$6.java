package com.sylevo.cp365.ui.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh handler. A pull is accepted only when the content is at its top, and it reloads
 * from page 1.
 */
class QrYuYueFragment$6 implements PtrHandler {
    final QrYuYueFragment fragment;

    QrYuYueFragment$6(QrYuYueFragment qrYuYueFragment) {
        fragment = qrYuYueFragment;
    }

    public boolean checkCanDoRefresh(PtrFrameLayout pullToRefreshBase, View view, View view1) {
        return PtrDefaultHandler.checkContentCanBePulledDown(pullToRefreshBase, view, view1);
    }

    public void onRefreshBegin(PtrFrameLayout pullToRefreshBase) {
        this.fragment.loadFirstPage();
    }
}
