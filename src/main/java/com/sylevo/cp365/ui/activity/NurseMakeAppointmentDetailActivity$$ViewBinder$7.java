package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for renbao_iv that calls clickRenbao. The debouncing base class ignores taps that
 * arrive while an earlier click is still being handled.
 */
class NurseMakeAppointmentDetailActivity$$ViewBinder$7 extends DebouncingOnClickListener {
  final NurseMakeAppointmentDetailActivity$$ViewBinder binder;
  final NurseMakeAppointmentDetailActivity target;
  
  NurseMakeAppointmentDetailActivity$$ViewBinder$7(NurseMakeAppointmentDetailActivity$$ViewBinder binder, NurseMakeAppointmentDetailActivity target)
  {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view)
  {
    this.target.clickRenbao();
  }
}
