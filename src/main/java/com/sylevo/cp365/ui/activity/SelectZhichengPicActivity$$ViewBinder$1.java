package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for zhiyezhao_iv. It forwards a tap to selectZhiyezhao on the target.
 */
class SelectZhichengPicActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final SelectZhichengPicActivity$$ViewBinder binder;

  final SelectZhichengPicActivity target;

  SelectZhichengPicActivity$$ViewBinder$1(SelectZhichengPicActivity$$ViewBinder binder, SelectZhichengPicActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.selectZhiyezhao();
  }
}
