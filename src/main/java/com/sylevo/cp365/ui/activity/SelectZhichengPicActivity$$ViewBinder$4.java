package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for gongpai_iv. It forwards a tap to selectGongpai on the target.
 */
class SelectZhichengPicActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  final SelectZhichengPicActivity$$ViewBinder binder;

  final SelectZhichengPicActivity target;

  SelectZhichengPicActivity$$ViewBinder$4(SelectZhichengPicActivity$$ViewBinder binder, SelectZhichengPicActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.selectGongpai();
  }
}
