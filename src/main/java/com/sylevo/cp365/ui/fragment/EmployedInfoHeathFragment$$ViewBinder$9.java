package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that calls deletePicFour, removing the picture at index 3 on the
 * fragment.
 */
class EmployedInfoHeathFragment$$ViewBinder$9 extends DebouncingOnClickListener {
  final EmployedInfoHeathFragment$$ViewBinder binder;
  final EmployedInfoHeathFragment target;

  EmployedInfoHeathFragment$$ViewBinder$9(EmployedInfoHeathFragment$$ViewBinder binder, EmployedInfoHeathFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.deletePicFour();
  }
}
