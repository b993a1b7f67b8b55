package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder from hulue_btn to hulueData(). DebouncingOnClickListener drops extra clicks
 * that land before the next frame.
 */
class PzConfirmOrderActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final PzConfirmOrderActivity$$ViewBinder binder;
    final PzConfirmOrderActivity activity;

    PzConfirmOrderActivity$$ViewBinder$1(PzConfirmOrderActivity$$ViewBinder pzConfirmOrderActivity$$ViewBinder, PzConfirmOrderActivity pzConfirmOrderActivity) {
        this.binder = pzConfirmOrderActivity$$ViewBinder;
        this.activity = pzConfirmOrderActivity;
    }

    public void doClick(View view) {
        this.activity.hulueData();
    }
}
