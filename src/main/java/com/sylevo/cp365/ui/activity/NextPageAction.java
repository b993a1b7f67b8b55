/*
 * Handles a next-page reply with code "0000". It appends the returned rows to the shared list and
 * raises pageIndex only when rows came back.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.DoctorWordData;

import rx.functions.Action1;

class NextPageAction implements Action1 {
  final DossierDoctorMessageActivity activity;

  NextPageAction(DossierDoctorMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object result) {
    DoctorWordData data = (DoctorWordData) result;
    if (data.getCode().equals("0000")) {
      if (data.getData().size() > 0) {
        activity.messages.addAll(data.getData());
        activity.adapter.notifyDataSetChanged();
        activity.pageIndex++;
      }
      // A short page, for example 12 of 20, or an empty one marks loading as complete on the
      // helper.
      activity.recyclerViewUtil.setLoadComplete(data.getData().size() < 20);
    }
  }

}
