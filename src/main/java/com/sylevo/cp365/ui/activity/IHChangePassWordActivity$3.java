package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;

/**
 * Error handler for the change request. The dialog is always closed first. Service error 2004 also
 * clears the old password field, and any other throwable falls back to ErrorAction.
 */
class IHChangePassWordActivity$3 extends ErrorAction
{
  final IHChangePassWordActivity this$0;

  IHChangePassWordActivity$3(IHChangePassWordActivity activity, Context context)
  {
    super(context);
    this$0 = activity;

  }

  @Override
  public void call(Throwable throwable)
  {
    this$0.closeDialog();
    if (throwable instanceof ServiceErrorThrowable)
    {
      ServiceErrorThrowable serviceErrorThrowable = (ServiceErrorThrowable)throwable;
      if (serviceErrorThrowable.getCode().equals("2004"))
      {
        this$0.showToast(serviceErrorThrowable.getMessage());

        this$0.oldPwdView.clearText();
      }
      else
      {
        this$0.showToast(serviceErrorThrowable.getMessage());
      }
    }
    else
    {
      super.call(throwable);
    }
  }
}
