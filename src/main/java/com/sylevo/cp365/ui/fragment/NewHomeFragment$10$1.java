/*
 * Timer task that builds a message with what set to 1 and the fragment's current count in arg1 on
 * each run, and posts it to reloadHandler only while carouselList has entries.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Message;

import java.util.TimerTask;

class NewHomeFragment$10$1 extends TimerTask
{
	final NewHomeFragment$10 callback;

	NewHomeFragment$10$1(NewHomeFragment$10 callback)
  {
    this.callback = callback;
  }

  @Override
  public void run()
  {
    Message message = new Message();
    message.what = 1;
    message.arg1 = this.callback.fragment.count;
    // run executes on the Timer's background thread, so it only posts the message and leaves any
    // view work to the handler's thread.
    if (this.callback.fragment.carouselList.size() > 0)
      this.callback.fragment.reloadHandler.sendMessage(message);
  }
}
