/*
 * Success callback for the appointment-list query. It closes the loading dialog and stops the
 * pull-to-refresh spinner before looking at the result. On code "0000", it rebuilds
 * appointmentList from the response and refreshes the adapter. On any other code, it shows the
 * server message.
 */
package com.sylevo.cp365.ui.fragment;

import android.util.Log;

import com.sylevo.cp365.caibodata.HomeAppointmentListData;

import java.util.List;

import rx.functions.Action1;

class HomeFragment$6
        implements Action1<HomeAppointmentListData> {
    final HomeFragment fragment;

    HomeFragment$6(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(HomeAppointmentListData data) {
        this.fragment.closeDialog();
        this.fragment.mSwipeRefreshLayout.setRefreshing(false);

        Log.i(HomeFragment.TAG, "查询医护版首页预约列表 = " + data
                .toString());
        // A success response with null data returns without touching the current list.
        if (data.getCode().equals("0000")) {
            if (data.getData() != null) {
                HomeAppointmentListData.HomeAppointmentListItem listItem = data.getData();
                List<HomeAppointmentListData.HomeAppointmentListItemDetail> orderList = listItem.getOrderList();
                List<HomeAppointmentListData.HomeAppointmentListItemDetail> inquiryList = listItem.getInquiryList();
                // Clear, then append orders before inquiries. The positions that HomeFragment$3
                // receives index into this combined order, so changing it changes which entry a
                // tap opens.
                this.fragment.appointmentList.clear();
                this.fragment.appointmentList.addAll(orderList);
                this.fragment.appointmentList.addAll(inquiryList);
                this.fragment.appointmentAdapter.notifyDataSetChanged();
            }
            return;
        }
        this.fragment.showMessage(data.getMessage());
    }
}
