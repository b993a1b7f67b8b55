/*
 * Handles a failed detail request: the ErrorAction base reacts to the Throwable first, then the
 * pull-to-refresh state ends and the progress dialog closes.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class MakeAppointmentDetailActivity$5 extends ErrorAction {
    final MakeAppointmentDetailActivity activity;

    MakeAppointmentDetailActivity$5(final MakeAppointmentDetailActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void call(final Throwable t) {
        super.call(t);
        this.activity.mPtrFrameLayout.refreshComplete();
        this.activity.closeDialog();
    }
}
