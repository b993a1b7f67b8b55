/*
 * Timer task that posts message 1 to the fragment's loadHandler each time it runs, so the
 * handler's thread does the actual work.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Message;

import java.util.TimerTask;

class HomeFragments$20 extends TimerTask {
	final HomeFragments fragment;

	HomeFragments$20(HomeFragments fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		this.fragment.loadHandler.sendMessage(msg);
	}
}
