package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * This forwards clicks to showOrHideView. Debouncing keeps a double tap from opening the record
 * list and closing it again.
 */
class NurseMakeAppointmentDetailActivity$$ViewBinder$3 extends DebouncingOnClickListener {
    final NurseMakeAppointmentDetailActivity$$ViewBinder binder;
    final NurseMakeAppointmentDetailActivity target;

    NurseMakeAppointmentDetailActivity$$ViewBinder$3(NurseMakeAppointmentDetailActivity$$ViewBinder binder,
                                                     NurseMakeAppointmentDetailActivity nurseMakeAppointmentDetailActivity) {
        this.binder = binder;
        this.target = nurseMakeAppointmentDetailActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.showOrHideView();
    }
}
