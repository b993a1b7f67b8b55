/*
 * Handles the search box's editor action. When the box is non-empty it stores the keyword, shows a
 * progress dialog and requests the hospital list with empty second and third arguments. On a
 * response it closes the dialog, clears the list and refills it only when the code equals "0000".
 * Errors go to SearchHospitalErrorAction, which also closes the dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.HospitalNameData;

import rx.functions.Action1;

class SearchHospitalEditorListener implements TextView.OnEditorActionListener {
  final SearchHospitalActivity activity;

  SearchHospitalEditorListener(SearchHospitalActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

    if (!TextUtils.isEmpty(activity.searchHospitalCt.getText().toString())) {
      activity.searchKeyword = activity.searchHospitalCt.getText().toString();
      activity.showDialog(String.format("正在联网，请稍后..."));
      activity.bindObservable(activity.mAppClient.getHospitalList(activity.searchKeyword,"",""), new Action1() {
        @Override
        public void call(Object o) {
          activity.closeDialog();
          HospitalNameData data = (HospitalNameData) o;
          activity.hospitals.clear();
          if (data.getCode().equals("0000")) {
            activity.hospitals.addAll(data.getData());
            activity.adapter.notifyDataSetChanged();
          }
        }
      }, new SearchHospitalErrorAction(activity, activity));

    }
    // Returning false leaves the action unconsumed, so the editor still applies its default
    // handling.
    return false;
  }

}
