package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards taps on the go-to-medical view to the fragment's onClick.
 */
class OrderMedicalFragment$$ViewBinder$1 extends DebouncingOnClickListener {
  final OrderMedicalFragment$$ViewBinder binder;
  final OrderMedicalFragment target;

  OrderMedicalFragment$$ViewBinder$1(OrderMedicalFragment$$ViewBinder binder, OrderMedicalFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick();
  }
}
