/*
 * Error handler for a home list request. After the base ErrorAction handling, it stops any running
 * pull-to-refresh and hides the progress dialog so the screen leaves its loading state.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class HomeFragments$7 extends ErrorAction {
    final HomeFragments fragment;

    HomeFragments$7(HomeFragments fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
        if (fragment.myHomePtrFrameLayout != null && fragment.myHomePtrFrameLayout.isRefreshing()) {
            fragment.myHomePtrFrameLayout.refreshComplete();
        }
        fragment.dismissProgress();
    }
}
