package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that calls selectAddress on the bound fragment when the view is tapped.
 */
class EmployedInfoHeathFragment$$ViewBinder$3 extends DebouncingOnClickListener {
  final EmployedInfoHeathFragment$$ViewBinder binder;
  final EmployedInfoHeathFragment target;

  EmployedInfoHeathFragment$$ViewBinder$3(EmployedInfoHeathFragment$$ViewBinder binder, EmployedInfoHeathFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.selectAddress();
  }
}
