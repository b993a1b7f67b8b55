package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class MakeAppointmentDetailActivity$8
  extends ErrorAction
{
  final MakeAppointmentDetailActivity activity;

  MakeAppointmentDetailActivity$8(MakeAppointmentDetailActivity paramMakeAppointmentDetailActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramMakeAppointmentDetailActivity;
  }
  
  /**
   * Delegates to ErrorAction's default handling. The activity reference is kept but not used.
   */
  public void call(Throwable paramThrowable)
  {
    super.call(paramThrowable);
  }
}
