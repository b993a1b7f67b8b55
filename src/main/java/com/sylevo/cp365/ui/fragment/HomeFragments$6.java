/*
 * Handles a successful home appointment list response. It stops any running pull-to-refresh, hides
 * the progress dialog and logs the response. On code "0000" it replaces appointmentList with the
 * inquiry list and pendingQuoteList with the order list, then redraws the shared adapter. Any
 * other code shows the server message as a toast.
 */
package com.sylevo.cp365.ui.fragment;

import android.util.Log;

import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.HomeAppointmentListData.HomeAppointmentListItem;
import com.sylevo.cp365.caibodata.HomeAppointmentListData.HomeAppointmentListItemDetail;

import java.util.List;

import rx.functions.Action1;

class HomeFragments$6 implements Action1 {
    final HomeFragments fragment;

    HomeFragments$6(HomeFragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object data) {
        HomeAppointmentListData model = (HomeAppointmentListData) data;
        if (fragment.myHomePtrFrameLayout != null && fragment.myHomePtrFrameLayout.isRefreshing()) {
            fragment.myHomePtrFrameLayout.refreshComplete();
        }
        fragment.dismissProgress();
        Log.i(HomeFragments.TAG, "查询医护版首页预约列表 = " + model.toString());
        if (model.getCode().equals("0000")) {
            // Code "0000" with no data leaves both lists and the screen unchanged.
            if (model.getData() != null) {
                HomeAppointmentListItem item = model.getData();
                List<HomeAppointmentListItemDetail> pedning = item.getOrderList();
                List<HomeAppointmentListItemDetail> approving = item.getInquiryList();
                // Clearing before addAll makes each response replace the rows instead of appending
                // to them. Row taps index these two lists by position, so both change before the
                // adapter is notified.
                fragment.appointmentList.clear();
                fragment.pendingQuoteList.clear();
                fragment.appointmentList.addAll(approving);
                fragment.pendingQuoteList.addAll(pedning);
                fragment.allRecyclerAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        fragment.dismissProgress();
        fragment.showToast2(model.getMessage());
    }
}
