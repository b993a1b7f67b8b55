package com.sylevo.cp365.ui.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh handler. A pull is accepted only when the content is scrolled to its top, and it
 * reloads from page 1.
 */
class QrTuiGuangFragment$6 implements PtrHandler {
    final QrTuiGuangFragment fragment;

    QrTuiGuangFragment$6(QrTuiGuangFragment qrTuiGuangFragment) {
        fragment = qrTuiGuangFragment;
    }

    public boolean checkCanDoRefresh(PtrFrameLayout pullToRefreshBase, View view, View view1) {
        return PtrDefaultHandler.checkContentCanBePulledDown(pullToRefreshBase, view, view1);
    }

    public void onRefreshBegin(PtrFrameLayout pullToRefreshBase) {
        this.fragment.loadFirstPage();
    }
}
