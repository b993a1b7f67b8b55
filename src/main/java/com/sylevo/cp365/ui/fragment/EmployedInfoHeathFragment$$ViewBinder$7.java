package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that calls deletePicTwo, removing the picture at index 1 on the
 * fragment.
 */
class EmployedInfoHeathFragment$$ViewBinder$7 extends DebouncingOnClickListener {
  final EmployedInfoHeathFragment$$ViewBinder binder;
  final EmployedInfoHeathFragment target;

  EmployedInfoHeathFragment$$ViewBinder$7(EmployedInfoHeathFragment$$ViewBinder binder, EmployedInfoHeathFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.deletePicTwo();
  }
}
