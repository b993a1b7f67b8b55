package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that calls deletePicThree, removing the picture at index 2 on the
 * fragment.
 */
class EmployedInfoHeathFragment$$ViewBinder$8 extends DebouncingOnClickListener {
  final EmployedInfoHeathFragment$$ViewBinder binder;
  final EmployedInfoHeathFragment target;

  EmployedInfoHeathFragment$$ViewBinder$8(EmployedInfoHeathFragment$$ViewBinder binder, EmployedInfoHeathFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.deletePicThree();
  }
}
