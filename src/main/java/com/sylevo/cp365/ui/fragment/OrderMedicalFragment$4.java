/*
 * Pull-to-refresh handler for the order list. The library's default check allows a pull only when
 * the content is at its top. Starting a refresh shows the loading dialog and requests page 1,
 * which replaces the old rows on success.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class OrderMedicalFragment$4 implements PtrHandler {
  final OrderMedicalFragment fragment;

  OrderMedicalFragment$4(OrderMedicalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
  {
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    this.fragment.showProgress("加载中...");
    OrderMedicalFragment.requestPage(this.fragment, 1);

  }
}
