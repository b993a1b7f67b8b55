/*
 * Error handler that runs ErrorAction's normal handling and then closes the activity's dialog, so
 * the dialog does not stay open after a failure.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class NurseMakeAppointmentDetailActivity$14
  extends ErrorAction
{
  final NurseMakeAppointmentDetailActivity activity;
  
  NurseMakeAppointmentDetailActivity$14(NurseMakeAppointmentDetailActivity activity, Context context)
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
