/*
 * When a next-page request fails, resets the load-more helper and then passes the error to the
 * shared ErrorAction handling. pageIndex stays as it was.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class NextPageErrorAction extends ErrorAction {
  final DossierDoctorMessageActivity activity;

  NextPageErrorAction(DossierDoctorMessageActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void call(Throwable e) {
    activity.recyclerViewUtil.resetLoadMore();
    super.call(e);
  }

}
