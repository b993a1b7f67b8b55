/*
 * Runs the shared ErrorAction handling for a failed hospital search, then closes the progress
 * dialog that the editor listener opened before the request.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class SearchHospitalErrorAction extends ErrorAction {
  final SearchHospitalActivity activity;

  SearchHospitalErrorAction(SearchHospitalActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void call(Throwable throwable) {
    super.call(throwable);
    activity.closeDialog();
  }
}
