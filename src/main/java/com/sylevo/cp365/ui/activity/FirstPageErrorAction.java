/*
 * When the page-one request fails, stops the pull-to-refresh indicator before passing the error to
 * the shared ErrorAction handling.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class FirstPageErrorAction extends ErrorAction {
  final DossierDoctorMessageActivity activity;

  FirstPageErrorAction(DossierDoctorMessageActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void call(Throwable e) {
    activity.mPtrFrameLayout.refreshComplete();
    super.call(e);
  }

}
