/*
 * Pull-to-refresh handler for the fragment's myHomePtrFrameLayout: a pull is allowed only when the
 * content cannot scroll further up, and a started refresh reloads the appointment list and top
 * banners when the current account's userStatus is "2".
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.sylevo.cp365.CaiboApp;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class NewHomeFragment$5
  implements PtrHandler
{
  final NewHomeFragment fragment;

  NewHomeFragment$5(NewHomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
  {
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
  }
  
  @Override
  public void onRefreshBegin(PtrFrameLayout frame)
  {
	  if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")){
		this.fragment.loadAppointmentList();
		this.fragment.loadTopBanners();  
	  }else {
		  // With no account or any other status, nothing is loaded, so the refresh is ended here
		  // or the header would stay in its refreshing state with no request left to finish it.
		  if (this.fragment.myHomePtrFrameLayout != null && this.fragment.myHomePtrFrameLayout.isRefreshing())
		        this.fragment.myHomePtrFrameLayout.refreshComplete();
    }
  }
}
