/*
 * Handles the save reply. It always shows the server's message. Only on code "0000" does it report
 * RESULT_OK to the caller and close the screen; otherwise the screen stays open with the typed
 * text.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;

import com.sylevo.cp365.caibodata.BaseData;

import rx.functions.Action1;

class SaveMessageAction implements Action1 {
  final DossierDoctorMessageActivity activity;

  SaveMessageAction(DossierDoctorMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object result) {
    BaseData data = (BaseData) result;
    activity.showToast(data.getMessage());
    if (data.getCode().equals("0000")) {
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    }
  }

}
