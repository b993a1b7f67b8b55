package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards id card picture clicks to selectIdcardPhoto. The base class drops rapid repeat clicks.
 */
class CompleteInfoStep1Fragment$$ViewBinder$4 extends DebouncingOnClickListener {
  final CompleteInfoStep1Fragment$$ViewBinder binder;
  final CompleteInfoStep1Fragment target;

  CompleteInfoStep1Fragment$$ViewBinder$4(CompleteInfoStep1Fragment$$ViewBinder binder, CompleteInfoStep1Fragment fragment)
  {
    this.binder = binder;
    this.target = fragment;
  }

  @Override
  public void doClick(View view)
  {
    this.target.selectIdcardPhoto();
  }
}
