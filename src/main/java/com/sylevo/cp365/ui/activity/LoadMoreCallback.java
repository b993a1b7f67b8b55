/*
 * Asks for the page after pageIndex, with the same identifiers and page size 20 as the first load.
 * pageIndex is not changed here; only NextPageAction changes it, once rows arrive, so a failed
 * request leaves the next attempt on the same page.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.customview.RecyclerViewUtil;

class LoadMoreCallback implements RecyclerViewUtil.RecyclerCallBack {
  final DossierDoctorMessageActivity activity;

  LoadMoreCallback(DossierDoctorMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    activity.bindObservable(activity.mAppClient.getDoctorWords(activity.patientInfoId, activity.monitorId, (activity.pageIndex+1)+"", "20", activity.userId, activity.orderId, activity.patientUserId),
        new NextPageAction(activity), new NextPageErrorAction(activity, activity));
  }

}
