/*
 * Error callback that, after the base ErrorAction handling, ends any running pull-to-refresh and
 * dismisses the progress indicator, the same cleanup the primary-list success path does.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class NewHomeFragment$7
  extends ErrorAction
{
  final NewHomeFragment fragment;

  NewHomeFragment$7(NewHomeFragment fragment, Context context)
  {
    super(context);
    this.fragment = fragment;
  }
  
  @Override
  public void call(Throwable throwable)
  {
    super.call(throwable);
    if (this.fragment.myHomePtrFrameLayout != null && this.fragment.myHomePtrFrameLayout.isRefreshing()) {
    	this.fragment.myHomePtrFrameLayout.refreshComplete();
    }
    this.fragment.dismissProgress();
  }
}
