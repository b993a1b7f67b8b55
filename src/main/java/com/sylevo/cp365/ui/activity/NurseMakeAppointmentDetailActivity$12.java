/*
 * Error handler that runs ErrorAction's usual handling and then closes the activity's dialog, so a
 * failed request does not leave the dialog showing.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class NurseMakeAppointmentDetailActivity$12
  extends ErrorAction
{
  final NurseMakeAppointmentDetailActivity activity;
  
  NurseMakeAppointmentDetailActivity$12(NurseMakeAppointmentDetailActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }
  
  @Override
  public void call(Throwable throwable)
  {
    super.call(throwable);
    this.activity.closeDialog();
  }
}
