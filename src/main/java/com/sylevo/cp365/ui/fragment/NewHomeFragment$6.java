/*
 * Success callback that fills primaryList. It first dismisses the progress indicator and completes
 * pull-to-refresh, then on code "0000" replaces the list's contents and redraws the adapter; any
 * other code shows the returned message.
 */
package com.sylevo.cp365.ui.fragment;

import android.util.Log;

import com.sylevo.cp365.caibodata.HomeAppointmentListData;

import java.util.List;

import rx.functions.Action1;

class NewHomeFragment$6
  implements Action1<Object>
{
  final NewHomeFragment fragment;

  NewHomeFragment$6(NewHomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void call(Object result)
  {
    HomeAppointmentListData data = (HomeAppointmentListData)result;
    this.fragment.dismissProgress();
    if (this.fragment.myHomePtrFrameLayout != null) {
        this.fragment.myHomePtrFrameLayout.refreshComplete();
    }
    Log.i(NewHomeFragment.TAG, "查询医护版首页预约列表 = " + data.toString());
    if (data.getCode().equals("0000")) {
      if (data.getData() != null)
      {
        List<HomeAppointmentListData.HomeAppointmentListItemDetail> orderList = data.getData().getOrderList();
        // Clearing and refilling the same list object keeps the adapter and the tap handler, which
        // both index primaryList, on the current data. A null data payload leaves the old rows in
        // place.
        this.fragment.primaryList.clear();
        this.fragment.primaryList.addAll(orderList);

          this.fragment.adapter.notifyDataSetChanged();
      }
    }else {
    	this.fragment.showToast2(data.getMessage());
    }
  }
}
