/*
 * Error callback that, after the base ErrorAction handling, only ends a running pull-to-refresh;
 * unlike NewHomeFragment$7, it does not dismiss the progress indicator.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class NewHomeFragment$9
  extends ErrorAction
{
  final NewHomeFragment fragment;

  NewHomeFragment$9(NewHomeFragment fragment, Context context)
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
  }
}
