/*
 * Response callback that finishes the activity when code is 0. Other codes leave the activity
 * open, and the callback returns true in every case.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.callback.IRespCallBack;

class NurseMakeAppointmentDetailActivity$10
  implements IRespCallBack
{
  final NurseMakeAppointmentDetailActivity activity;
  
  NurseMakeAppointmentDetailActivity$10(NurseMakeAppointmentDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onResponse(int code, Object... args)
  {
    if (code == 0) {
      this.activity.finish();
    }
    return true;
  }
}
