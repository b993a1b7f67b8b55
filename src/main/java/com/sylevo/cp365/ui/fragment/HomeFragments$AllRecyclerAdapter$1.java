/*
 * Click handler bound to one list item, with the action chosen by the item's role code. Roles 004
 * and 005 open OfferActivity, and role 003 opens PzOfferActivity or PzConfirmOrderActivity. Role
 * 009 calls handleOrder with "2", and every other role calls it with "0". Unlike the row tap in
 * HomeFragments$4, no 30-minute age check is made before a screen opens.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sylevo.cp365.caibodata.HomeAppointmentListData.HomeAppointmentListItemDetail;
import com.sylevo.cp365.ui.activity.OfferActivity;
import com.sylevo.cp365.ui.activity.PzConfirmOrderActivity;
import com.sylevo.cp365.ui.activity.PzOfferActivity;

import java.io.Serializable;

class HomeFragments$AllRecyclerAdapter$1 implements View.OnClickListener {
    final HomeFragments.AllRecyclerAdapter adapter;
    /**
     * Captured when the listener is created, so each row needs its own listener instance holding
     * its own item.
     */
    final HomeAppointmentListItemDetail appointment;

    HomeFragments$AllRecyclerAdapter$1(HomeFragments.AllRecyclerAdapter adapter, HomeAppointmentListItemDetail homeAppointmentListItemDetail) {
        this.adapter = adapter;
        this.appointment = homeAppointmentListItemDetail;
    }

    /**
     * The role code must be non-null, because equals is called on it. Roles 004 and 005 are
     * checked before 003.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        if (this.appointment.getRoleCode().equals("004") || this.appointment.getRoleCode().equals("005")) {
            intent = new Intent(this.adapter.fragment.getActivity(), OfferActivity.class);
            intent.putExtra("info", this.appointment);
            this.adapter.fragment.startActivity(intent);
        } else if (this.appointment.getRoleCode().equals("003")) {
            // Only orderType "1" skips down to PzOfferActivity. An empty or null orderType, "0",
            // "2" and any other value each open PzConfirmOrderActivity with the item as "info" and
            // return early.
            if (TextUtils.isEmpty(this.appointment.getOrderType()) || !"1".equals(this.appointment.getOrderType())) {
                Serializable serializable;
                if (TextUtils.isEmpty(this.appointment.getOrderType())) {
                    intent = new Intent(this.adapter.fragment.getActivity(), PzConfirmOrderActivity.class);
                    serializable = this.appointment;
                    intent.putExtra("info", serializable);
                    this.adapter.fragment.startActivity(intent);
                    return;
                } else if ("0".equals(this.appointment.getOrderType()) || "2".equals(this.appointment.getOrderType())) {
                    intent = new Intent(this.adapter.fragment.getActivity(), PzConfirmOrderActivity.class);
                    serializable = this.appointment;
                    intent.putExtra("info", serializable);
                    this.adapter.fragment.startActivity(intent);
                    return;
                } else {
                    intent = new Intent(this.adapter.fragment.getActivity(), PzConfirmOrderActivity.class);
                    serializable = this.appointment;
                    intent.putExtra("info", serializable);
                    this.adapter.fragment.startActivity(intent);
                    return;
                }
            }
            intent = new Intent(this.adapter.fragment.getActivity(), PzOfferActivity.class);
            intent.putExtra("info", this.appointment);
            this.adapter.fragment.startActivity(intent);
        } else if (this.appointment.getRoleCode().equals("009")) {
            // Role 009 differs from the default branch below only in passing "2" instead of "0".
            HomeFragments.handleOrder(this.adapter.fragment, this.appointment.getOrderId(), "2");
        } else {
            HomeFragments.handleOrder(this.adapter.fragment, this.appointment.getOrderId(), "0");
        }
    }
}
