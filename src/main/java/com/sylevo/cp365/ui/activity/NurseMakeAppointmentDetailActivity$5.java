/*
 * Error handler for the appointment detail request. After the base ErrorAction handling, it stops
 * the pull-to-refresh indicator and closes the dialog so the screen does not stay loading.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class NurseMakeAppointmentDetailActivity$5 extends ErrorAction
{
	final NurseMakeAppointmentDetailActivity activity;

	NurseMakeAppointmentDetailActivity$5(NurseMakeAppointmentDetailActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	public void call(Throwable throwable)
	{
		super.call(throwable);
		activity.mPtrFrameLayout.refreshComplete();
		activity.closeDialog();
	}
}
