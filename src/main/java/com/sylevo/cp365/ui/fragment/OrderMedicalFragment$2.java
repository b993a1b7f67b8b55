/*
 * Error handler for an order-list request. It stops the pull-to-refresh indicator, passes false to
 * setLoadComplete, lets the base ErrorAction handle the throwable using the given context, and
 * then hides the progress dialog.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

class OrderMedicalFragment$2 extends ErrorAction {
  final OrderMedicalFragment fragment;

  OrderMedicalFragment$2(OrderMedicalFragment fragment, Context context) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public void call(Throwable throwable) {
    this.fragment.mPtrFrameLayout.refreshComplete();

        RecyclerViewUtil recyclerViewUtil = this.fragment.recyclerViewUtil;
        recyclerViewUtil.setLoadComplete(false);

        super.call(throwable);
        this.fragment.dismissProgress();

    throwable.toString();
  }
}
