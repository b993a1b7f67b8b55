/*
 * Links the pull-to-refresh frame to the screen. The library's default check decides when a pull
 * may start. Starting a refresh reloads page one, which resets pageIndex to 1, and a non-empty
 * reply then replaces the list.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {
  final DossierDoctorMessageActivity activity;

  PullRefreshHandler(DossierDoctorMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    activity.loadFirstPage();
  }

}
