/*
 * Handles the page-one reply. It stops the refresh indicator, and on code "0000" replaces the
 * shared list with the returned rows and tells the load-more helper whether more pages remain.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.DoctorWordData;

import rx.functions.Action1;

class FirstPageAction implements Action1 {
  final DossierDoctorMessageActivity activity;

  FirstPageAction(DossierDoctorMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object result) {
    DoctorWordData data = (DoctorWordData) result;
    activity.mPtrFrameLayout.refreshComplete();
    if (data.getCode().equals("0000")) {
      // An empty first page leaves the old rows on screen.
      if (data.getData().size() > 0) {
        activity.messages.clear();
        activity.messages.addAll(data.getData());
        activity.adapter.notifyDataSetChanged();
      }
      // Fewer than 20 rows, for example 7, marks loading as complete.
      activity.recyclerViewUtil.setLoadComplete(data.getData().size() < 20);
    }
  }

}
