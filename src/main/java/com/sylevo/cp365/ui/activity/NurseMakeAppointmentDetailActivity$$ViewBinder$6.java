package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for evaluation_form that calls goEvaluationForm. The debouncing base class
 * ignores taps that arrive while an earlier click is still being handled.
 */
class NurseMakeAppointmentDetailActivity$$ViewBinder$6 extends DebouncingOnClickListener {
  final NurseMakeAppointmentDetailActivity$$ViewBinder binder;
  final NurseMakeAppointmentDetailActivity target;
  
  NurseMakeAppointmentDetailActivity$$ViewBinder$6(NurseMakeAppointmentDetailActivity$$ViewBinder binder, NurseMakeAppointmentDetailActivity target)
  {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view)
  {
    this.target.goEvaluationForm();
  }
}
