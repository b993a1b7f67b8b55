package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a tap on home_time_setting_ll to clickPersonalInfo. Repeat taps are debounced.
 */
class SettingActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity target;

  SettingActivity$$ViewBinder$1(SettingActivity$$ViewBinder binder, SettingActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.clickPersonalInfo();
  }
}
