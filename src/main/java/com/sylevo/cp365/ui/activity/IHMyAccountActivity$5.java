package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.customview.RecyclerViewUtil;

class IHMyAccountActivity$5 implements RecyclerViewUtil.RecyclerCallBack {
    final IHMyAccountActivity this$0;

    IHMyAccountActivity$5(IHMyAccountActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onLoadMore() {
        this.this$0.showDialog("正在联网，请稍后...");
        // Requests the page after the last loaded one. page itself changes only in the success
        // callback.
        this.this$0.bindObservable(this.this$0.mAppClient.getMyAccountList(this.this$0.page + 1),
                new IHMyAccountActivity$3(this.this$0), new IHMyAccountActivity$4(this.this$0, this.this$0));
    }
}
