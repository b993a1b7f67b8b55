package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IHMyAccountActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final IHMyAccountActivity$$ViewBinder this$0;
    final IHMyAccountActivity val$target;

    IHMyAccountActivity$$ViewBinder$1(IHMyAccountActivity$$ViewBinder this$0, IHMyAccountActivity val$target) {
        super();
        this.this$0 = this$0;
        this.val$target = val$target;
    }

    /**
     * Forwards the withdraw button click to JumptoDrawmoeny. The debouncing base drops repeated
     * quick taps.
     */
    @Override
    public void doClick(View p1) {
        this.val$target.JumptoDrawmoeny();
    }
}
