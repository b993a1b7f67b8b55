package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that sends taps on service_number_rl to showOrHideView. The debouncing base drops
 * repeat taps until the current one is handled.
 */
class OverseasMedicalOrderDetailActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final OverseasMedicalOrderDetailActivity$$ViewBinder binder;
    final OverseasMedicalOrderDetailActivity target;

    OverseasMedicalOrderDetailActivity$$ViewBinder$1(OverseasMedicalOrderDetailActivity$$ViewBinder binder, OverseasMedicalOrderDetailActivity overseasMedicalOrderDetailActivity) {
        this.binder = binder;
        this.target = overseasMedicalOrderDetailActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.showOrHideView();
    }
}
