/*
 * Handles an OrderGrabOrIgnoreData reply and picks its branch by the action string it was built
 * with.
 */
package com.sylevo.cp365.ui.activity;

import android.util.Log;

import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;

import rx.functions.Action1;

class NurseMakeAppointmentDetailActivity$11
  implements Action1
{
  final NurseMakeAppointmentDetailActivity activity;
  final String action;
  
  NurseMakeAppointmentDetailActivity$11(NurseMakeAppointmentDetailActivity activity, String action)
  {
    this.activity = activity;
    this.action = action;
  }
  
  @Override
  public void call(Object result)
  {
    OrderGrabOrIgnoreData data = (OrderGrabOrIgnoreData)result;
    this.activity.closeDialog();
    Log.i(NurseMakeAppointmentDetailActivity.TAG, "查询预约订单抢约、忽略接口 = " + data.toString());
    // With code "0000" and action "0", a checkBy of "1" shows the server message as an alarm and
    // posts message 1 to the activity's handler 3000 ms later; any other checkBy finishes the
    // activity. Action "1" finishes the activity directly, and any other action just returns. A
    // code other than "0000" only shows the message as a toast.
    if (data.getCode().equals("0000"))
    {
      if ("0".equals(this.action))
      {
        if ("1".equals(data.getData().getCheckBy()))
        {
          this.activity.showAlarm(data.getMessage());
          this.activity.handler.sendEmptyMessageDelayed(1, 3000L);
        }
        else
        {
          this.activity.finish();
        }
      }
      else if ("1".equals(this.action))
      {
        this.activity.finish();
      }
      this.activity.closeDialog();
      return;
    }
    this.activity.showToast(data.getMessage());
  }
}
