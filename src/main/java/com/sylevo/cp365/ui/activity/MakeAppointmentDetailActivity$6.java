/*
 * Opens CompleteInfoProjectIntroductionActivity when its view is clicked, passing a fixed
 * introduction page address under the "projectUrl" extra.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

class MakeAppointmentDetailActivity$6 implements View.OnClickListener {
    final MakeAppointmentDetailActivity activity;

    MakeAppointmentDetailActivity$6(final MakeAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.activity, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "http://m.healthcare.example/project/project-dzsycklc.shtml");
        // The intent is started from the held activity, so the new screen opens in that activity's
        // task.
        this.activity.startActivity(intent);
    }
}
