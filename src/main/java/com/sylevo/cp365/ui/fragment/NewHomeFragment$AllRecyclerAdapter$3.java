/*
 * Click handler for one item that either opens an offer screen or submits the order directly,
 * chosen by the item's role code. Roles "004" and "005" open OfferActivity, and "003" picks a
 * screen by orderType, each passing the whole item as "info". Role "009" submits with action "2",
 * and every other role submits with "0".
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.ui.activity.OfferActivity;
import com.sylevo.cp365.ui.activity.PzConfirmOrderActivity;
import com.sylevo.cp365.ui.activity.PzOfferActivity;

class NewHomeFragment$AllRecyclerAdapter$3
  implements View.OnClickListener
{
  final NewHomeFragment.AllRecyclerAdapter adapter;
  final HomeAppointmentListData.HomeAppointmentListItemDetail detail;

  NewHomeFragment$AllRecyclerAdapter$3(NewHomeFragment.AllRecyclerAdapter adapter,
      HomeAppointmentListData.HomeAppointmentListItemDetail detail)
  {
    this.adapter = adapter;
    this.detail = detail;
  }

  @Override
  public void onClick(View view)
  {
    // Unlike NewHomeFragment$4's tap handling, these routes do not check the 30-minute window
    // since creation, so the offer screens open whatever the item's age.
    if ((this.detail.getRoleCode().equals("004")) || (this.detail.getRoleCode().equals("005")))
    {
      Intent intent = new Intent(this.adapter.fragment.getActivity(), OfferActivity.class);
        intent.putExtra("info", this.detail);
        this.adapter.fragment.startActivity(intent);
    }
    else if (this.detail.getRoleCode().equals("003")) {
      // An orderType of "1" opens PzOfferActivity; any other value, including empty or null, opens
      // PzConfirmOrderActivity.
      if ((!TextUtils.isEmpty(this.detail.getOrderType())) && ("1".equals(this.detail.getOrderType()))) {
        Intent intent = new Intent(this.adapter.fragment.getActivity(), PzOfferActivity.class);
        intent.putExtra("info", this.detail);
        this.adapter.fragment.startActivity(intent);
      } else if ((!TextUtils.isEmpty(this.detail.getOrderType())) && (("0".equals(this.detail.getOrderType())) || ("2".equals(this.detail.getOrderType())))) {
        Intent intent = new Intent(this.adapter.fragment.getActivity(), PzConfirmOrderActivity.class);
        intent.putExtra("info", this.detail);
        this.adapter.fragment.startActivity(intent);
      } else {
        Intent intent = new Intent(this.adapter.fragment.getActivity(), PzConfirmOrderActivity.class);
        intent.putExtra("info", this.detail);
        this.adapter.fragment.startActivity(intent);
      }
    }else if(this.detail.getRoleCode().equals("009")) {
    	this.adapter.fragment.doSubmit(this.detail.getOrderId(), "2");
    } else {
      this.adapter.fragment.doSubmit(this.detail.getOrderId(), "0");
    }
  }
}
