package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder from modify_time_btn to clickModifyTime(). Rapid repeat clicks are dropped,
 * so the time picker is not stacked.
 */
class PzConfirmOrderActivity$$ViewBinder$3 extends DebouncingOnClickListener {
    final PzConfirmOrderActivity$$ViewBinder binder;
    final PzConfirmOrderActivity activity;

    PzConfirmOrderActivity$$ViewBinder$3(PzConfirmOrderActivity$$ViewBinder pzConfirmOrderActivity$$ViewBinder, PzConfirmOrderActivity pzConfirmOrderActivity) {
        this.binder = pzConfirmOrderActivity$$ViewBinder;
        this.activity = pzConfirmOrderActivity;
    }

    public void doClick(View view) {
        this.activity.clickModifyTime();
    }
}
