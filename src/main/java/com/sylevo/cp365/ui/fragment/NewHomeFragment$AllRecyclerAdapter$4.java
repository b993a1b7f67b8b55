/*
 * Click listener made for one list item: a click passes that item's order id to the fragment's
 * doSubmit with the action value "1".
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.sylevo.cp365.caibodata.HomeAppointmentListData;

class NewHomeFragment$AllRecyclerAdapter$4
  implements View.OnClickListener
{
  final NewHomeFragment.AllRecyclerAdapter adapter;
  /**
   * The item captured at creation; the click uses it directly instead of looking the row up by
   * position.
   */
  final HomeAppointmentListData.HomeAppointmentListItemDetail detail;

  NewHomeFragment$AllRecyclerAdapter$4(NewHomeFragment.AllRecyclerAdapter adapter,
      HomeAppointmentListData.HomeAppointmentListItemDetail detail)
  {
    this.adapter = adapter;
    this.detail = detail;
  }

  @Override
  public void onClick(View view)
  {
    this.adapter.fragment.doSubmit(this.detail.getOrderId(), "1");
  }
}
