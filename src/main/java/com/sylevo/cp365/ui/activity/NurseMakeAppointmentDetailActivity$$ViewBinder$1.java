package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * This forwards clicks to jumpToSiXin. DebouncingOnClickListener drops a click that arrives before
 * the previous one is handled, so a double tap runs it once.
 */
class NurseMakeAppointmentDetailActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final NurseMakeAppointmentDetailActivity$$ViewBinder binder;
    final NurseMakeAppointmentDetailActivity target;

    NurseMakeAppointmentDetailActivity$$ViewBinder$1(NurseMakeAppointmentDetailActivity$$ViewBinder binder,
                                                     NurseMakeAppointmentDetailActivity nurseMakeAppointmentDetailActivity) {
        this.binder = binder;
        this.target = nurseMakeAppointmentDetailActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.jumpToSiXin();
    }
}
