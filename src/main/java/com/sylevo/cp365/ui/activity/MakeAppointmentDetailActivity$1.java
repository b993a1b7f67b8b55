/*
 * A click listener that closes the activity passed to it at construction by calling finish on that
 * activity.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class MakeAppointmentDetailActivity$1 implements View.OnClickListener {
    final MakeAppointmentDetailActivity activity;

    MakeAppointmentDetailActivity$1(MakeAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
