package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards avatar clicks to selectPhoto. The debouncing base class suppresses rapid repeat clicks.
 */
class CompleteInfoStep1Fragment$$ViewBinder$1 extends DebouncingOnClickListener {
  final CompleteInfoStep1Fragment$$ViewBinder binder;
  final CompleteInfoStep1Fragment target;

  CompleteInfoStep1Fragment$$ViewBinder$1(CompleteInfoStep1Fragment$$ViewBinder binder, CompleteInfoStep1Fragment fragment)
  {
    this.binder = binder;
    this.target = fragment;
  }

  @Override
  public void doClick(View view)
  {
    this.target.selectPhoto();
  }
}
