package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.caibodata.AttentionMeData;

import rx.functions.Action1;

/**
 * Handles a first-page response: stops the refresh, clears the list and hides the empty view
 * before filling the list or showing that view.
 */
class IHPersonalAttentionMeActivity$2 implements Action1 {
    final IHPersonalAttentionMeActivity activity;

    IHPersonalAttentionMeActivity$2(IHPersonalAttentionMeActivity iHPersonalAttentionMeActivity) {
        activity = iHPersonalAttentionMeActivity;
    }

    @Override
    public void call(Object obj) {
        AttentionMeData data = (AttentionMeData) obj;
        activity.mPtrFrameLayout.refreshComplete();
        activity.users.clear();
        // 8 is View.GONE and 0 is View.VISIBLE.
        activity.llAttentionNoMessage.setVisibility(View.GONE);
        if (data.getCode().equals("0000")) {
            if (data.getData().getUsers().size() > 0) {
                activity.users.addAll(data.getData().getUsers());
                activity.indexBar.setSourceList(activity.users).resetScrollOffset().invalidate();
                activity.adapter.notifyDataSetChanged();
                activity.suspensionDecoration.a(activity.users);
            } else {
                activity.llAttentionNoMessage.setVisibility(View.VISIBLE);
            }
            // Fewer than 15 users, an empty page included, marks loading complete.
            activity.recyclerViewUtil.setLoadComplete(data.getData().getUsers().size() < 15);
            return;
        }
        activity.llAttentionNoMessage.setVisibility(View.VISIBLE);
    }
}
