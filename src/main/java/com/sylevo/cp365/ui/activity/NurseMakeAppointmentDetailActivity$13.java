/*
 * Handles an OrderConfirmPic reply by first closing the dialog. On code "0000" it reloads the
 * order detail and shows a success toast; otherwise it toasts the server's message.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caipiaodata.OrderConfirmPic;

import rx.functions.Action1;

class NurseMakeAppointmentDetailActivity$13
  implements Action1
{
  final NurseMakeAppointmentDetailActivity activity;
  
  NurseMakeAppointmentDetailActivity$13(NurseMakeAppointmentDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void call(Object result)
  {
    OrderConfirmPic pic = (OrderConfirmPic)result;
    this.activity.closeDialog();
    if (pic.getCode().equals("0000"))
    {
      this.activity.loadOrderDetail();
      this.activity.showToast("修改成功");
      return;
    }
    this.activity.showToast(pic.getMessage());
  }
}
