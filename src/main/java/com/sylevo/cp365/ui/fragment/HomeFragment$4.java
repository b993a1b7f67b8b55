/*
 * Message handler that re-queries both the carousel and the appointment list when it receives what
 * == 1. It ignores any other message code.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Handler;
import android.os.Message;

class HomeFragment$4
        extends Handler {
    final HomeFragment fragment;

    HomeFragment$4(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            this.fragment.queryCarousel();
            this.fragment.queryAppointments();
        }
    }
}
