package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class IHMyAccountActivity$4 extends ErrorAction {
    final IHMyAccountActivity this$0;

    IHMyAccountActivity$4(IHMyAccountActivity this$0, Context context) {
        super(context);
        this.this$0 = this$0;
    }

    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
        this.this$0.closeDialog();
        // Re-arms load more so the same page can be requested again after the failure.
        this.this$0.recyclerViewUtil.resetLoadMore();
    }
}
