/*
 * Debounced click handler that ignores the clicked view and calls jumpToSiXin on the activity
 * captured at construction, which starts a private chat about the current order.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MakeAppointmentDetailActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final MakeAppointmentDetailActivity$$ViewBinder binder;

    final MakeAppointmentDetailActivity activity;

    MakeAppointmentDetailActivity$$ViewBinder$1(MakeAppointmentDetailActivity$$ViewBinder binder, MakeAppointmentDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.jumpToSiXin();
    }
}
