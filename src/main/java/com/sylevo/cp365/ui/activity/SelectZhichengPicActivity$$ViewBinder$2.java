package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for zigezheng_iv. It forwards a tap to selectZigezheng on the target.
 */
class SelectZhichengPicActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final SelectZhichengPicActivity$$ViewBinder binder;

  final SelectZhichengPicActivity target;

  SelectZhichengPicActivity$$ViewBinder$2(SelectZhichengPicActivity$$ViewBinder binder, SelectZhichengPicActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.selectZigezheng();
  }
}
