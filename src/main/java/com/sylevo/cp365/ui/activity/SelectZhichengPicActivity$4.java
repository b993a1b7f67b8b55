package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

/**
 * Upload error handler. ErrorAction handles the throwable, then the loading dialog is closed.
 */
class SelectZhichengPicActivity$4 extends ErrorAction {
  final SelectZhichengPicActivity activity;

  SelectZhichengPicActivity$4(SelectZhichengPicActivity activity, Context mContext) {
    super(mContext);
    this.activity = activity;
  }

  @Override
  public void call(Throwable throwable) {
    super.call(throwable);
    activity.closeDialog();
  }
}
