/*
 * Handles the reply to an order submission: when the server code is "0000", it reloads the order
 * detail through the outer activity. Any other code is ignored.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.BaseData;

import rx.functions.Action1;

class NurseMakeAppointmentDetailActivity$1$1
  implements Action1
{
  final NurseMakeAppointmentDetailActivity$1 dialogListener;
  
  NurseMakeAppointmentDetailActivity$1$1(NurseMakeAppointmentDetailActivity$1 dialogListener)
  {
    this.dialogListener = dialogListener;
  }
  
  @Override
  public void call(Object result)
  {
    if (((BaseData)result).getCode().equals("0000")) {
      this.dialogListener.activity.loadOrderDetail();
    }
  }
}
