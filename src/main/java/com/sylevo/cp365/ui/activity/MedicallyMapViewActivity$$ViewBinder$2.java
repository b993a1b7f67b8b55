package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MedicallyMapViewActivity$$ViewBinder$2
  extends DebouncingOnClickListener
{
  final MedicallyMapViewActivity$$ViewBinder binder;
  final MedicallyMapViewActivity target;

  MedicallyMapViewActivity$$ViewBinder$2(MedicallyMapViewActivity$$ViewBinder binder, MedicallyMapViewActivity target)
  {
    this.binder = binder;
    this.target = target;
  }
  
  /**
   * Forwards a debounced tap on call_btn to CallPhone, which asks before dialing the mobile
   * number.
   */
  public void doClick(View view)
  {
    this.target.CallPhone();
  }
}
