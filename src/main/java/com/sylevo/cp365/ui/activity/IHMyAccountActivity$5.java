package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.customview.RecyclerViewUtil;

class IHMyAccountActivity$5 implements RecyclerViewUtil.RecyclerCallBack {
    final IHMyAccountActivity activity;

    IHMyAccountActivity$5(IHMyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        this.activity.showDialog("正在联网，请稍后...");
        // Requests the page after the last loaded one. page itself changes only in the success
        // callback.
        this.activity.bindObservable(this.activity.mAppClient.getMyAccountList(this.activity.page + 1),
                new IHMyAccountActivity$3(this.activity), new IHMyAccountActivity$4(this.activity, this.activity));
    }
}
