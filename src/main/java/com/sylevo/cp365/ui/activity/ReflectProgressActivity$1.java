package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Closes the failure-reason dialog it was created with.
 */
class ReflectProgressActivity$1 implements View.OnClickListener {
  final ReflectProgressActivity activity;

  final AlertDialog dialog;

  ReflectProgressActivity$1(ReflectProgressActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.dismiss();
  }
}
