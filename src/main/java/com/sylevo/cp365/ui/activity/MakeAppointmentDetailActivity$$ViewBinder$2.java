/*
 * Debounced click handler that ignores the clicked view and calls jumpToPiccWeb on the activity
 * captured at construction, which opens an introduction page for the deposit row.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MakeAppointmentDetailActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final MakeAppointmentDetailActivity$$ViewBinder binder;

    final MakeAppointmentDetailActivity activity;

    MakeAppointmentDetailActivity$$ViewBinder$2(MakeAppointmentDetailActivity$$ViewBinder binder, MakeAppointmentDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.jumpToPiccWeb();
    }
}
