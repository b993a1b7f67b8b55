package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for pingan_iv that calls clickPingan. The debouncing base class ignores taps that
 * arrive while an earlier click is still being handled.
 */
class NurseMakeAppointmentDetailActivity$$ViewBinder$8 extends DebouncingOnClickListener {
  final NurseMakeAppointmentDetailActivity$$ViewBinder binder;
  final NurseMakeAppointmentDetailActivity target;
  
  NurseMakeAppointmentDetailActivity$$ViewBinder$8(NurseMakeAppointmentDetailActivity$$ViewBinder binder, NurseMakeAppointmentDetailActivity target)
  {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view)
  {
    this.target.clickPingan();
  }
}
