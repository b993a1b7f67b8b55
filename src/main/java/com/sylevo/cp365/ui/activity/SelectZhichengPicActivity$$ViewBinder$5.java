package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for save_completeInfo_btn. It forwards a tap to uploadCompleteInfo on
 * the target.
 */
class SelectZhichengPicActivity$$ViewBinder$5 extends DebouncingOnClickListener {
  final SelectZhichengPicActivity$$ViewBinder binder;

  final SelectZhichengPicActivity target;

  SelectZhichengPicActivity$$ViewBinder$5(SelectZhichengPicActivity$$ViewBinder binder, SelectZhichengPicActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.uploadCompleteInfo();
  }
}
