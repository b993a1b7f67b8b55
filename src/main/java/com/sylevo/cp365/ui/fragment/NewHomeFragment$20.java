/*
 * Timer task that posts a message with what set to 1 to the fragment's refreshHandler on each run,
 * leaving the work to that handler because run executes on the Timer thread.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Message;

import java.util.TimerTask;

class NewHomeFragment$20 extends TimerTask
{
	final NewHomeFragment fragment;

	NewHomeFragment$20(NewHomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    Message message = new Message();
    message.what = 1;
    this.fragment.refreshHandler.sendMessage(message);
  }
}
