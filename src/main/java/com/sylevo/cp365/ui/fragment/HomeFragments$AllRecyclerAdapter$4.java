/*
 * Click handler for one list item that passes its order id and "1" to
 * HomeFragments.respondToOrder; HomeFragments$AllRecyclerAdapter$3 makes the same call with "0".
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.sylevo.cp365.caibodata.HomeAppointmentListData.HomeAppointmentListItemDetail;

class HomeFragments$AllRecyclerAdapter$4 implements View.OnClickListener {
    final HomeFragments.AllRecyclerAdapter adapter;
    final HomeAppointmentListItemDetail appointment;

    HomeFragments$AllRecyclerAdapter$4(HomeFragments.AllRecyclerAdapter adapter, HomeAppointmentListItemDetail homeAppointmentListItemDetail) {
        this.adapter = adapter;
        this.appointment = homeAppointmentListItemDetail;
    }

    @Override
    public void onClick(View v) {
        // The order id comes from the item captured at construction.
        HomeFragments.respondToOrder(this.adapter.fragment, this.appointment.getOrderId(), "1");
    }
}
