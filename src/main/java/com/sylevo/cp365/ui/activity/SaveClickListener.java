/*
 * Sends save-button clicks to the activity's save method through ButterKnife's debouncing
 * listener, which drops clicks that follow one another too closely.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveClickListener extends DebouncingOnClickListener {
  final DossierDoctorMessageActivity$$ViewBinder binder;
  final DossierDoctorMessageActivity activity;

  SaveClickListener(DossierDoctorMessageActivity$$ViewBinder binder, DossierDoctorMessageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.saveMesage();
  }

}
