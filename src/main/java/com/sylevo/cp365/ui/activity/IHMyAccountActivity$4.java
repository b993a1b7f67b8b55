package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class IHMyAccountActivity$4 extends ErrorAction {
    final IHMyAccountActivity activity;

    IHMyAccountActivity$4(IHMyAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
        this.activity.closeDialog();
        // Re-arms load more so the same page can be requested again after the failure.
        this.activity.recyclerViewUtil.resetLoadMore();
    }
}
