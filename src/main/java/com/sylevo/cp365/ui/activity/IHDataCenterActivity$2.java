package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

/**
 * Error handler for the data-center request; it defers entirely to ErrorAction.
 */
class IHDataCenterActivity$2 extends ErrorAction
{
  final IHDataCenterActivity activity;

  IHDataCenterActivity$2(IHDataCenterActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }

  @Override
  public void call(Throwable throwable)
  {
    super.call(throwable);
  }
}
