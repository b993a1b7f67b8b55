package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

/**
 * Runs ErrorAction's handling first, then closes the progress dialog opened in onCreate.
 */
class ReflectProgressActivity$3 extends ErrorAction {
  final ReflectProgressActivity activity;

   ReflectProgressActivity$3(ReflectProgressActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override public void call(Throwable throwable) {
    super.call(throwable);
    activity.closeDialog();
  }
}
