/*
 * Click handler for the first action button on a list row. The adapter builds it with the row's
 * item and a cancelTag flag. When the flag is true, it cancels the order with type "0". Otherwise
 * it accepts the order with type "0", or opens the offer screen for role "003". The loading dialog
 * is closed afterwards.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.ui.activity.OfferActivity;

class HomeFragment$OnLineAppointAdapter$1
        implements View.OnClickListener {
    final HomeFragment.OnLineAppointAdapter adapter;
    final boolean cancelTag;
    final HomeAppointmentListData.HomeAppointmentListItemDetail item;

    HomeFragment$OnLineAppointAdapter$1(HomeFragment.OnLineAppointAdapter adapter, boolean cancelTag, HomeAppointmentListData.HomeAppointmentListItemDetail item) {
        this.adapter = adapter;
        this.cancelTag = cancelTag;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (this.cancelTag) {
            HomeFragment.cancelAppointment(this.adapter.fragment, this.item.getOrderId(), "0");
        } else {//接单
            // Role code "003" gets no direct accept call; the offer screen receives the whole item
            // as the "info" extra instead.
            if (this.item.getRoleCode().equals("003")) {
                Intent intent = new Intent(this.adapter.fragment.getActivity(), OfferActivity.class);
                intent.putExtra("info", this.item);
                this.adapter.fragment.startActivity(intent);
            } else{
                HomeFragment.acceptAppointment(this.adapter.fragment, this.item.getOrderId(), "0");
            }
        }
        // This runs after every branch, including the one that only starts OfferActivity.
        this.adapter.fragment.closeDialog();
    }
}
