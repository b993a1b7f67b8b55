/*
 * Handler on which a message with what equal to 1 dismisses the alarm dialog and finishes the
 * activity; every other message is ignored.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Handler;
import android.os.Message;

class NurseMakeAppointmentDetailActivity$9 extends Handler
{
	final NurseMakeAppointmentDetailActivity activity;

	NurseMakeAppointmentDetailActivity$9(NurseMakeAppointmentDetailActivity activity)
	{
		// The no-argument Handler constructor binds to the Looper of the thread that creates it.
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message)
	{
		switch (message.what)
		{
		default:
			return;
		case 1:
			activity.alarmDialog.dismiss();
			activity.finish();
			return;
        }
	}
}
