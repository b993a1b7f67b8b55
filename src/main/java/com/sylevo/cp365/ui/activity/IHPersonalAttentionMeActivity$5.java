package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.AttentionMeData;

import rx.functions.Action1;

class IHPersonalAttentionMeActivity$5 implements Action1 {
    final IHPersonalAttentionMeActivity activity;

    IHPersonalAttentionMeActivity$5(IHPersonalAttentionMeActivity iHPersonalAttentionMeActivity) {
        activity = iHPersonalAttentionMeActivity;
    }

    @Override
    public void call(Object obj) {
        AttentionMeData data = (AttentionMeData) obj;
        // Only the success code appends; any other code leaves pageIndex, so the same page is
        // requested next time.
        if (data.getCode().equals("0000")) {
            activity.pageIndex++;
            activity.users.addAll(data.getData().getUsers());
            // Fewer than 15 users in this page ends further loading.
            activity.recyclerViewUtil.setLoadComplete(data.getData().getUsers().size() < 15);
            activity.indexBar.setSourceList(activity.users).resetScrollOffset().invalidate();
            activity.adapter.notifyDataSetChanged();
            activity.suspensionDecoration.a(activity.users);
        }
    }
}
