/*
 * Click listener that opens ShowPicActivity for the image address captured at construction,
 * passing it as the "url" extra and starting the new screen from the stored activity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

class MakeAppointmentDetailActivity$9
  implements View.OnClickListener
{
  final MakeAppointmentDetailActivity activity;
  final String url;

  MakeAppointmentDetailActivity$9(MakeAppointmentDetailActivity activity, String url)
  {
    this.activity = activity;
    this.url = url;
  }
  
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity, ShowPicActivity.class);
    intent.putExtra("url", this.url);
    this.activity.startActivity(intent);
  }
}
