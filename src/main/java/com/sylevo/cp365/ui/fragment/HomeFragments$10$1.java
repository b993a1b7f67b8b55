/*
 * Timer task that posts message 1, carrying the current carousel index in arg1, to the fragment's
 * carouselHandler, but only while carouselList is non-empty.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Message;

import java.util.TimerTask;

class HomeFragments$10$1 extends TimerTask {
	final HomeFragments$10 parent;

	HomeFragments$10$1(HomeFragments$10 parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// run executes on the Timer's own thread, so the work is passed through the handler's
		// message queue rather than done here.
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = this.parent.fragment.carouselIndex;
		if (this.parent.fragment.carouselList.size() > 0)
			this.parent.fragment.carouselHandler.sendMessage(msg);
	}
}
