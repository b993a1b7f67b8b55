package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IHMyAccountActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final IHMyAccountActivity$$ViewBinder binder;
    final IHMyAccountActivity target;

    IHMyAccountActivity$$ViewBinder$1(IHMyAccountActivity$$ViewBinder binder, IHMyAccountActivity target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    /**
     * Forwards the withdraw button click to JumptoDrawmoeny. The debouncing base drops repeated
     * quick taps.
     */
    @Override
    public void doClick(View p1) {
        this.target.JumptoDrawmoeny();
    }
}
