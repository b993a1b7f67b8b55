/*
 * Click handler for one order row. Orders in status "60" do nothing. Otherwise, when the RongIM
 * client exists and is not disconnected, it turns on attaching user info to messages and caches
 * the patient's id, name and avatar. It then opens a private chat with that patient id from the
 * fragment's activity, passing the order id.
 */
package com.sylevo.cp365.ui.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.sylevo.cp365.caibodata.OrderMedicalData;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

class OrderMedicalFragment$MBOrderListAdapter$1
  implements View.OnClickListener
{
  final OrderMedicalFragment.MBOrderListAdapter adapter;
  final OrderMedicalData.DataData data;

  OrderMedicalFragment$MBOrderListAdapter$1(OrderMedicalFragment.MBOrderListAdapter adapter, OrderMedicalData.DataData data) {
    this.adapter = adapter;
    this.data = data;
  }

  @Override
  public void onClick(View view)
  {
    if (!TextUtils.equals("60", this.data.getOrderStatus()))
    {
      // When the client is missing or disconnected, the tap is ignored.
      if ((RongIM.getInstance() != null) && (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED))
      {
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        // The cache entry is refreshed before the chat opens so it holds this row's patient name
        // and avatar.
        UserInfo userInfo = new UserInfo(this.data.getPatientId(), this.data.getPatientName(), Uri.parse(this.data.getPatientHeadUrl()));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
                RongIM.getInstance().startPrivateChat(this.adapter.getFragment().getActivity(), this.data.getPatientId(), this.data.getOrderId());


      }
    }
  }
}
