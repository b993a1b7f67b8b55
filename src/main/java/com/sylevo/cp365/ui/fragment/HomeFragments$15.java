/*
 * Error callback that applies the base ErrorAction handling to the throwable and then dismisses
 * the fragment's progress indicator.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class HomeFragments$15 extends ErrorAction {
    final HomeFragments fragment;

    HomeFragments$15(HomeFragments fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
        fragment.dismissProgress();
    }
}
