/*
 * Click handler that opens CompleteInfoProjectIntroductionActivity, passing a fixed project page
 * address under the "projectUrl" extra.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

class NurseMakeAppointmentDetailActivity$6 implements View.OnClickListener
{
	final NurseMakeAppointmentDetailActivity activity;

	NurseMakeAppointmentDetailActivity$6(NurseMakeAppointmentDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
        Intent intent = new Intent(activity, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "http://m.service.example/pages/project-dzsycklc.shtml");
        activity.startActivity(intent);
	}
}
