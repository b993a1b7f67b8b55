/*
 * Success callback for a request that returns OrderGrabOrIgnoreData, and it keeps the request's
 * type. It hides the progress indicator and reloads the list whatever the code is. On code "0000",
 * type "0" with checkBy "1" shows a type-2 AlarmDialog with the server message and queues message
 * 1 on reviewHandler 3000 ms later to close it. Any other code shows the message as a toast.
 */
package com.sylevo.cp365.ui.fragment;

import android.util.Log;

import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.dialog.AlarmDialog;

import rx.functions.Action1;

class NewHomeFragment$18 implements Action1<OrderGrabOrIgnoreData>
{
	final NewHomeFragment fragment;
	final String type;

	NewHomeFragment$18(NewHomeFragment fragment, String type)
  {
    this.fragment = fragment;
    this.type = type;
  }

  @Override
  public void call(OrderGrabOrIgnoreData data)
  {
    this.fragment.dismissProgress();
    Log.i(NewHomeFragment.TAG, "查询预约订单抢约、忽略接口 = " + data.toString());
    if (data.getCode().equals("0000"))
    {
      this.fragment.loadList();
      // Only type "0" reaches the checkBy test, and data.getData() is read only at that point, so
      // for that type a successful response must carry data.
      if ((!"2".equals(this.type)) && ("0".equals(this.type)) && ("1".equals(data.getData().getCheckBy())))
      {
        this.fragment.alarmDialog = new AlarmDialog(this.fragment.getActivity(), 2, new NewHomeFragment$17(this.fragment), "", data.getMessage());
        this.fragment.alarmDialog.show();
        // Closes the dialog after three seconds
        this.fragment.reviewHandler.sendEmptyMessageDelayed(1, 3000L);
      }
      this.fragment.dismissProgress();
    }
    else
    {
      this.fragment.showToast2(data.getMessage());
      this.fragment.loadList();
    }
  }
}
