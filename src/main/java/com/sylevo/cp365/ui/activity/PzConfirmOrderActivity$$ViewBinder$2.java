package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder from submit_btn to submitData(). Repeat clicks before the next frame are
 * dropped, which limits duplicate price-rate requests.
 */
class PzConfirmOrderActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final PzConfirmOrderActivity$$ViewBinder binder;
    final PzConfirmOrderActivity activity;

    PzConfirmOrderActivity$$ViewBinder$2(PzConfirmOrderActivity$$ViewBinder pzConfirmOrderActivity$$ViewBinder, PzConfirmOrderActivity pzConfirmOrderActivity) {
        this.binder = pzConfirmOrderActivity$$ViewBinder;
        this.activity = pzConfirmOrderActivity;
    }

    public void doClick(View view) {
        this.activity.submitData();
    }
}
