/*
 * Handles a successful response for the home completed list. It stops any running pull-to-refresh,
 * hides the progress dialog and logs the response. On code "0000" it replaces onlineConsultList
 * with the inquiry list and grabbedList with the order list, then redraws the adapter it shares
 * with the pending lists. Any other code shows the server message as a toast.
 */
package com.sylevo.cp365.ui.fragment;

import android.util.Log;

import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.HomeAppointmentListData.HomeAppointmentListItem;
import com.sylevo.cp365.caibodata.HomeAppointmentListData.HomeAppointmentListItemDetail;

import java.util.List;

import rx.functions.Action1;

class HomeFragments$8 implements Action1 {
    final HomeFragments fragment;

    HomeFragments$8(HomeFragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object data) {
        HomeAppointmentListData model = (HomeAppointmentListData) data;
        if (fragment.myHomePtrFrameLayout != null && fragment.myHomePtrFrameLayout.isRefreshing()) {
            fragment.myHomePtrFrameLayout.refreshComplete();
        }
        fragment.dismissProgress();
        Log.i(HomeFragments.TAG, "查询医护版首页已完成预约列表 = " + model.toString());
        if (model.getCode().equals("0000")) {
            // Code "0000" with no data keeps the previous rows.
            if (model.getData() != null) {
                HomeAppointmentListItem item = model.getData();
                List<HomeAppointmentListItemDetail> pedning = item.getOrderList();
                List<HomeAppointmentListItemDetail> approving = item.getInquiryList();
                // Clearing first makes each response replace the rows rather than append to them;
                // both lists change before a single notify.
                fragment.onlineConsultList.clear();
                fragment.grabbedList.clear();
                fragment.onlineConsultList.addAll(approving);
                fragment.grabbedList.addAll(pedning);
                fragment.allRecyclerAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        fragment.dismissProgress();
        fragment.showToast2(model.getMessage());
    }
}
