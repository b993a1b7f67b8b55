/*
 * A click listener that opens one picture full screen: it stores the activity and a url at
 * construction, and each click starts ShowPicActivity from that activity with the url under the
 * "url" extra.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

class MakeAppointmentDetailActivity$10 implements View.OnClickListener {
    final MakeAppointmentDetailActivity activity;
    final String url;

    MakeAppointmentDetailActivity$10(MakeAppointmentDetailActivity activity, String url) {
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
