/*
 * Error handler for the service-record request that only delegates to ErrorAction, with no extra
 * refresh or dialog cleanup.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class NurseMakeAppointmentDetailActivity$8 extends ErrorAction
{
	final NurseMakeAppointmentDetailActivity activity;

	NurseMakeAppointmentDetailActivity$8(NurseMakeAppointmentDetailActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	public void call(Throwable throwable)
	{
		super.call(throwable);
	}
}
