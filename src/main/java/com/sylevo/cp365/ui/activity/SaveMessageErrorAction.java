/*
 * Passes a save failure straight to the shared ErrorAction handling and leaves the screen open
 * with the typed text.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class SaveMessageErrorAction extends ErrorAction {
  final DossierDoctorMessageActivity activity;

  SaveMessageErrorAction(DossierDoctorMessageActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void call(Throwable e) {
    super.call(e);
  }

}
