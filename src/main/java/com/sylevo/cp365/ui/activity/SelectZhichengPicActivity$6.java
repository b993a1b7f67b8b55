package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

/**
 * Submit error handler. ErrorAction handles the throwable, then the saving dialog is closed.
 */
class SelectZhichengPicActivity$6 extends ErrorAction {
  final SelectZhichengPicActivity activity;

  SelectZhichengPicActivity$6(SelectZhichengPicActivity activity, Context mContext) {
    super(mContext);
    this.activity = activity;
  }

  @Override
  public void call(Throwable throwable) {
    super.call(throwable);
    activity.closeDialog();
  }
}
