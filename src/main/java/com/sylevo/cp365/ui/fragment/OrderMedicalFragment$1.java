/*
 * Handles one successful order-list response for a given page number. On result code "0000" it
 * replaces the fragment's orders (page 1 or less) or appends to them, then toggles the empty-state
 * panel, redraws the adapter and tells the load-more helper whether more pages may follow. Any
 * other code shows the server message. Either way it ends the pull-to-refresh and hides the
 * progress dialog.
 */
package com.sylevo.cp365.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.sylevo.cp365.caibodata.OrderMedicalData;
import com.sylevo.cp365.customview.RecyclerViewUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import rx.functions.Action1;

class OrderMedicalFragment$1 implements Action1 {
  final OrderMedicalFragment fragment;
  final int pageNo;

  OrderMedicalFragment$1(OrderMedicalFragment fragment, int pageNo) {
    this.fragment = fragment;
    this.pageNo = pageNo;
  }

  @Override
  public void call(Object o) {
    OrderMedicalData orderMedicalData = (OrderMedicalData) o;
    orderMedicalData.toString();
    if (TextUtils.equals(orderMedicalData.getCode(), "0000")) {
      // A page number of 1 or less means a fresh load, so old rows are dropped before this page is
      // added.
      if (this.pageNo <= 1) {
        this.fragment.orders.clear();
      }
      this.fragment.orders.addAll(orderMedicalData.getData());
      if (this.fragment.orders.size() == 0) {
        this.fragment.llNoOrder.setVisibility(View.VISIBLE);
      } else {
        this.fragment.llNoOrder.setVisibility(View.GONE);
      }
      OrderMedicalFragment.MBOrderListAdapter adapter = this.fragment.adapter;
      adapter.notifyDataSetChanged();


        // A full page of 20 items passes false, so loading can continue; e.g. 7 items passes true
        // and stops further load-more requests.
        RecyclerViewUtil recyclerViewUtil = this.fragment.recyclerViewUtil;
        //检查是否还有下一页
        recyclerViewUtil.setLoadComplete(orderMedicalData.getData().size() >= Integer.valueOf(20) ? false : true);
    } else {
      this.fragment.showToast2("" + orderMedicalData.getMessage());
      RecyclerViewUtil recyclerViewUtil = this.fragment.recyclerViewUtil;
      recyclerViewUtil.setLoadComplete(false);

    }
    // refreshComplete is wrapped so an exception there cannot skip dismissProgress below.
    try {
            PtrFrameLayout ptrFrameLayout = this.fragment.mPtrFrameLayout;
            ptrFrameLayout.refreshComplete();
          }
          catch (Exception e) {}

    this.fragment.dismissProgress();

  }
}
