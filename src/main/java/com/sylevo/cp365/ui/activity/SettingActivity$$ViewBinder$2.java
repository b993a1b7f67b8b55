package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a tap on setpassword_ll to jumpToSetPassword. Repeat taps are debounced.
 */
class SettingActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity target;

  SettingActivity$$ViewBinder$2(SettingActivity$$ViewBinder binder, SettingActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.jumpToSetPassword();
  }
}
