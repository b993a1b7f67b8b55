/*
 * Handles messages on the handler's thread: a message whose what is 1 reloads the appointment list
 * and then the top banners, and any other code goes only to the base Handler.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Handler;
import android.os.Message;

class NewHomeFragment$1 extends Handler
{
  final NewHomeFragment fragment;

  NewHomeFragment$1(NewHomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    if (message.what == 1)
    {
      this.fragment.loadAppointmentList();
      this.fragment.loadTopBanners();
    }
  }
}
