package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MedicallyMapViewActivity$$ViewBinder$2
  extends DebouncingOnClickListener
{
  final MedicallyMapViewActivity$$ViewBinder binder;
  final MedicallyMapViewActivity target;

  MedicallyMapViewActivity$$ViewBinder$2(MedicallyMapViewActivity$$ViewBinder paramMedicallyMapViewActivity$$ViewBinder, MedicallyMapViewActivity paramMedicallyMapViewActivity)
  {
    this.binder = paramMedicallyMapViewActivity$$ViewBinder;
    this.target = paramMedicallyMapViewActivity;
  }
  
  /**
   * Forwards a debounced tap on call_btn to CallPhone, which asks before dialing the mobile
   * number.
   */
  public void doClick(View paramView)
  {
    this.target.CallPhone();
  }
}
