/*
 * Error callback that lets the base ErrorAction handle the throwable, then dismisses the
 * fragment's progress indicator so that it stays hidden after the failure.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class NewHomeFragment$13 extends ErrorAction
{
	final NewHomeFragment fragment;

	NewHomeFragment$13(NewHomeFragment fragment, Context context)
  {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public void call(Throwable e)
  {
    super.call(e);
    this.fragment.dismissProgress();
  }
}
