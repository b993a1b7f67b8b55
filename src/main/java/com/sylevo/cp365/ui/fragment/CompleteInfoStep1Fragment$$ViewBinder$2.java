package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the male option to selectMale, with rapid repeat clicks suppressed by the
 * base class.
 */
class CompleteInfoStep1Fragment$$ViewBinder$2 extends DebouncingOnClickListener {
  final CompleteInfoStep1Fragment$$ViewBinder binder;
  final CompleteInfoStep1Fragment target;

  CompleteInfoStep1Fragment$$ViewBinder$2(CompleteInfoStep1Fragment$$ViewBinder binder, CompleteInfoStep1Fragment fragment)
  {
    this.binder = binder;
    this.target = fragment;
  }

  @Override
  public void doClick(View view)
  {
    this.target.selectMale(view);
  }
}
