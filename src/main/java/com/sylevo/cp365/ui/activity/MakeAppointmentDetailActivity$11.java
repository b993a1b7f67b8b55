/*
 * Behaves the same as MakeAppointmentDetailActivity$10: each click starts ShowPicActivity from the
 * stored activity, passing the url given at construction as the "url" extra.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

class MakeAppointmentDetailActivity$11 implements View.OnClickListener {
    final MakeAppointmentDetailActivity activity;
    final String url;

    MakeAppointmentDetailActivity$11(MakeAppointmentDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShowPicActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
