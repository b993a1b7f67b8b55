/*
 * Timer task that posts a what = 1 message carrying carouselIndex to carouselHandler. It posts
 * only while the carousel list has entries, so the UI update runs on the handler's thread.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Message;

import java.util.TimerTask;

class HomeFragment$8$1
        extends TimerTask {
    final HomeFragment$8 action;

    HomeFragment$8$1(HomeFragment$8 action) {
        super();
        this.action = action;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        message.arg1 = this.action.fragment.carouselIndex;
        if (this.action.fragment.carouselList.size() > 0) {
            this.action.fragment.carouselHandler.sendMessage(message);
        }
    }
}
