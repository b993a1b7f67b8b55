package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that passes the tapped view to addPicture on the bound fragment.
 */
class EmployedInfoHeathFragment$$ViewBinder$5 extends DebouncingOnClickListener {
  final EmployedInfoHeathFragment$$ViewBinder binder;
  final EmployedInfoHeathFragment target;

  EmployedInfoHeathFragment$$ViewBinder$5(EmployedInfoHeathFragment$$ViewBinder binder, EmployedInfoHeathFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.addPicture(view);
  }
}
