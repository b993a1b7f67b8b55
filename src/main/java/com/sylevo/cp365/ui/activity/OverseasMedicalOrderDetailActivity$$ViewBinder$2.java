package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that sends taps on the chat icon to onChat. The debouncing base drops repeat taps
 * until the current one is handled.
 */
class OverseasMedicalOrderDetailActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final OverseasMedicalOrderDetailActivity$$ViewBinder binder;
    final OverseasMedicalOrderDetailActivity target;

    OverseasMedicalOrderDetailActivity$$ViewBinder$2(OverseasMedicalOrderDetailActivity$$ViewBinder binder, OverseasMedicalOrderDetailActivity overseasMedicalOrderDetailActivity) {
        this.binder = binder;
        this.target = overseasMedicalOrderDetailActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onChat();
    }
}
