package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class HomeFragment$7
        extends ErrorAction {
    final HomeFragment fragment;

    HomeFragment$7(HomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * Runs the shared error handling first, then closes the loading dialog and stops the refresh
     * spinner so a failed request doesn't leave them showing.
     */
    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
        this.fragment.closeDialog();
        this.fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
