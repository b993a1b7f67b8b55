package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

class MakeAppointmentDetailActivity$9
  implements View.OnClickListener
{
  final MakeAppointmentDetailActivity activity;
  final String url;

  MakeAppointmentDetailActivity$9(MakeAppointmentDetailActivity paramMakeAppointmentDetailActivity, String paramString)
  {
    this.activity = paramMakeAppointmentDetailActivity;
    this.url = paramString;
  }
  
  /**
   * Opens ShowPicActivity with the URL captured when this listener was created, passed under the
   * "url" extra.
   */
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, ShowPicActivity.class);
    localIntent.putExtra("url", this.url);
    this.activity.startActivity(localIntent);
  }
}
