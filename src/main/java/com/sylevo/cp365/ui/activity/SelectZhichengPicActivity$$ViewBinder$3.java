package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for yiyuanpinshu_iv. It forwards a tap to selectYiyuanpinshu on the
 * target.
 */
class SelectZhichengPicActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  final SelectZhichengPicActivity$$ViewBinder binder;

  final SelectZhichengPicActivity target;

  SelectZhichengPicActivity$$ViewBinder$3(SelectZhichengPicActivity$$ViewBinder binder, SelectZhichengPicActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.selectYiyuanpinshu();
  }
}
