/*
 * Success callback that fills secondaryList: on code "0000" with data present it replaces the
 * list's contents in place and redraws the adapter, otherwise it shows the returned message.
 */
package com.sylevo.cp365.ui.fragment;

import android.util.Log;

import com.sylevo.cp365.caibodata.HomeAppointmentListData;

import java.util.List;

import rx.functions.Action1;

class NewHomeFragment$8
  implements Action1<Object>
{
  final NewHomeFragment fragment;

  NewHomeFragment$8(NewHomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void call(Object result)
  {
    HomeAppointmentListData data = (HomeAppointmentListData)result;
    Log.i(NewHomeFragment.TAG, "查询医护版首页已完成预约列表 = " + data.toString());
    // Neither branch dismisses the progress indicator or completes pull-to-refresh; this callback
    // leaves both states as they are.
    if (data.getCode().equals("0000")) {
      if (data.getData() != null)
      {
        List<HomeAppointmentListData.HomeAppointmentListItemDetail> orderList = data.getData().getOrderList();
        this.fragment.secondaryList.clear();
        this.fragment.secondaryList.addAll(orderList);

          this.fragment.adapter.notifyDataSetChanged();
      }
    }else {
    	this.fragment.showToast2(data.getMessage());
    }
  }
}
