/*
 * Click handler for the second action button on a list row. It uses the cancelTag flag and item
 * given by the adapter. It cancels or accepts the order with type "1". Unlike the first button, it
 * has no role-based offer route and does not close the dialog.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.sylevo.cp365.caibodata.HomeAppointmentListData;

class HomeFragment$OnLineAppointAdapter$2
        implements View.OnClickListener {
    final HomeFragment.OnLineAppointAdapter adapter;
    final boolean cancelTag;
    final HomeAppointmentListData.HomeAppointmentListItemDetail item;

    HomeFragment$OnLineAppointAdapter$2(HomeFragment.OnLineAppointAdapter adapter, boolean cancelTag, HomeAppointmentListData.HomeAppointmentListItemDetail item) {
        this.adapter = adapter;
        this.cancelTag = cancelTag;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (this.cancelTag) {
            HomeFragment.cancelAppointment(this.adapter.fragment, this.item.getOrderId(), "1");
            return;
        }
        HomeFragment.acceptAppointment(this.adapter.fragment, this.item.getOrderId(), "1");
    }
}
