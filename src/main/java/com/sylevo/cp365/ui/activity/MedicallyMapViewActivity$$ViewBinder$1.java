package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MedicallyMapViewActivity$$ViewBinder$1
  extends DebouncingOnClickListener
{
  final MedicallyMapViewActivity$$ViewBinder binder;
  final MedicallyMapViewActivity target;

  MedicallyMapViewActivity$$ViewBinder$1(MedicallyMapViewActivity$$ViewBinder binder, MedicallyMapViewActivity target)
  {
    this.binder = binder;
    this.target = target;
  }
  
  /**
   * Runs jumpToMap through ButterKnife's debouncing listener, so a quick second tap does not start
   * navigation twice.
   */
  public void doClick(View view)
  {
    this.target.jumpToMap();
  }
}
