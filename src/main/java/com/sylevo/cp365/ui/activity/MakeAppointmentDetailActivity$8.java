/*
 * Error callback for a detail-screen request that passes each throwable unchanged to ErrorAction's
 * handling, which was set up with the context given to the constructor.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class MakeAppointmentDetailActivity$8
  extends ErrorAction
{
  final MakeAppointmentDetailActivity activity;

  MakeAppointmentDetailActivity$8(MakeAppointmentDetailActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }
  
  public void call(Throwable throwable)
  {
    super.call(throwable);
  }
}
