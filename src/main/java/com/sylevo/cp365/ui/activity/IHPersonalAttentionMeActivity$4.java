package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.customview.RecyclerViewUtil;

class IHPersonalAttentionMeActivity$4 implements RecyclerViewUtil.RecyclerCallBack {
    final IHPersonalAttentionMeActivity activity;

    IHPersonalAttentionMeActivity$4(IHPersonalAttentionMeActivity iHPersonalAttentionMeActivity) {
        activity = iHPersonalAttentionMeActivity;
    }

    @Override
    public final void onLoadMore() {
        // Requests the page after pageIndex; pageIndex itself changes only in the success handler.
        activity.bindObservable(activity.mAppClient.getAttentionMeList(activity.userId, activity.pageIndex + 1),
                new IHPersonalAttentionMeActivity$5(activity),
                new IHPersonalAttentionMeActivity$6(activity, activity));
    }
}
