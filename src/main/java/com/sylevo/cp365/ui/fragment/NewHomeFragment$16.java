/*
 * Handler that dismisses the fragment's alarmDialog on a message whose what is 1 and ignores all
 * other codes. alarmDialog must already be set when that message arrives.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Handler;
import android.os.Message;

class NewHomeFragment$16 extends Handler
{
	final NewHomeFragment fragment;

	NewHomeFragment$16(NewHomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1:
      this.fragment.alarmDialog.dismiss();
      break;
    default:
      break;
    }
  }
}
