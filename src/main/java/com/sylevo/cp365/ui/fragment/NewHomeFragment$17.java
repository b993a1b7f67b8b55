/*
 * Response callback passed to the alarm dialog, which ignores the code and the results and always
 * returns true.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.callback.IRespCallBack;

class NewHomeFragment$17 implements IRespCallBack
{
	final NewHomeFragment fragment;

	NewHomeFragment$17(NewHomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onResponse(int code, Object... results)
  {
    return true;
  }
}
