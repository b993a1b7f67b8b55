package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on reflect_fail_reason to ShowResonFailDialog. DebouncingOnClickListener drops a
 * click that comes right after another.
 */
class ReflectProgressActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final ReflectProgressActivity$$ViewBinder binder;

  final ReflectProgressActivity target;

   ReflectProgressActivity$$ViewBinder$1(ReflectProgressActivity$$ViewBinder binder, ReflectProgressActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.ShowResonFailDialog();
  }
}
