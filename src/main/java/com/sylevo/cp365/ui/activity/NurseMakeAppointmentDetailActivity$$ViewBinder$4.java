package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for disease_iv that calls clickToShowDisease. The debouncing base class ignores
 * taps that arrive while an earlier click is still being handled.
 */
class NurseMakeAppointmentDetailActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  final NurseMakeAppointmentDetailActivity$$ViewBinder binder;
  final NurseMakeAppointmentDetailActivity target;
  
  NurseMakeAppointmentDetailActivity$$ViewBinder$4(NurseMakeAppointmentDetailActivity$$ViewBinder binder, NurseMakeAppointmentDetailActivity target)
  {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view)
  {
    this.target.clickToShowDisease();
  }
}
