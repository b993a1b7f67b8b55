/*
 * Click handler for one list item that calls HomeFragments.handleOrder with the item's order id
 * and "1", a value HomeFragments$AllRecyclerAdapter$1 never passes.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.sylevo.cp365.caibodata.HomeAppointmentListData.HomeAppointmentListItemDetail;

class HomeFragments$AllRecyclerAdapter$2 implements View.OnClickListener {
    final HomeFragments.AllRecyclerAdapter adapter;
    final HomeAppointmentListItemDetail appointment;

    HomeFragments$AllRecyclerAdapter$2(HomeFragments.AllRecyclerAdapter adapter, HomeAppointmentListItemDetail homeAppointmentListItemDetail) {
        this.adapter = adapter;
        this.appointment = homeAppointmentListItemDetail;
    }

    @Override
    public void onClick(View v) {
        // The order id is read from the captured item at click time.
        HomeFragments.handleOrder(this.adapter.fragment, this.appointment.getOrderId(), "1");
    }
}
