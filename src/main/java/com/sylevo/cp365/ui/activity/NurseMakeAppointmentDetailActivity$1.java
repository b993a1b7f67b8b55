/*
 * Dialog listener that submits the order on any button, since which is ignored. It sends orderId
 * and the current account's userId through mAppClient. The result goes to
 * NurseMakeAppointmentDetailActivity$1$1, and failures go to a plain ErrorAction.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.network.ErrorAction;

class NurseMakeAppointmentDetailActivity$1
  implements DialogInterface.OnClickListener
{
  final NurseMakeAppointmentDetailActivity activity;
  
  NurseMakeAppointmentDetailActivity$1(NurseMakeAppointmentDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.bindObservable(this.activity.mAppClient.submitOrderRequest(this.activity.orderId, CaiboApp.getInstance().getCurrentAccount().userId), new NurseMakeAppointmentDetailActivity$1$1(this), new ErrorAction(this.activity));
  }
}
