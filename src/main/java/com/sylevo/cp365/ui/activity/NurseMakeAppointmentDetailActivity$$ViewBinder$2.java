package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * This forwards clicks to goDoor. Debouncing stops a double tap from stacking two departure
 * confirmation dialogs.
 */
class NurseMakeAppointmentDetailActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final NurseMakeAppointmentDetailActivity$$ViewBinder binder;
    final NurseMakeAppointmentDetailActivity target;

    NurseMakeAppointmentDetailActivity$$ViewBinder$2(NurseMakeAppointmentDetailActivity$$ViewBinder binder,
                                                     NurseMakeAppointmentDetailActivity nurseMakeAppointmentDetailActivity) {
        this.binder = binder;
        this.target = nurseMakeAppointmentDetailActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.goDoor();
    }
}
