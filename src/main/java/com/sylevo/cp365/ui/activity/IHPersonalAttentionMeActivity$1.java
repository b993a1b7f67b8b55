package com.sylevo.cp365.ui.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh handler: allows a pull only when the content can be pulled down, then reloads
 * from page one.
 */
class IHPersonalAttentionMeActivity$1 implements PtrHandler {
    final IHPersonalAttentionMeActivity activity;

    IHPersonalAttentionMeActivity$1(IHPersonalAttentionMeActivity iHPersonalAttentionMeActivity) {
        activity = iHPersonalAttentionMeActivity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.loadFirstPage();
    }
}
