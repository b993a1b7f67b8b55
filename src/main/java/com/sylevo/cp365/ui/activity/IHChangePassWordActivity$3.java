/*
 * Handles a failed change-password request. The dialog is closed first, a ServiceErrorThrowable
 * shows its own message, and any other throwable gets ErrorAction's default handling.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;

class IHChangePassWordActivity$3 extends ErrorAction
{
  final IHChangePassWordActivity activity;

  IHChangePassWordActivity$3(IHChangePassWordActivity activity, Context context)
  {
    super(context);
    this.activity = activity;

  }

  @Override
  public void call(Throwable throwable)
  {
    activity.closeDialog();
    if (throwable instanceof ServiceErrorThrowable)
    {
      ServiceErrorThrowable serviceErrorThrowable = (ServiceErrorThrowable)throwable;
      // Code "2004" also clears the old-password field so it can be retyped. Other service codes
      // leave all three fields as they are.
      if (serviceErrorThrowable.getCode().equals("2004"))
      {
        activity.showToast(serviceErrorThrowable.getMessage());

        activity.oldPwdView.clearText();
      }
      else
      {
        activity.showToast(serviceErrorThrowable.getMessage());
      }
    }
    else
    {
      super.call(throwable);
    }
  }
}
