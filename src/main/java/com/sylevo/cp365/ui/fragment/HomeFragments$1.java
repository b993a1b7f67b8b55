/*
 * Handler that, on message 1, reloads three lists on the fragment in order: online consults,
 * pending quotes, then appointments. Other codes get only the base handling.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 刷新问诊、预约、处方单数据
 */
class HomeFragments$1 extends Handler {
    final HomeFragments fragment;

     HomeFragments$1(HomeFragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            this.fragment.loadOnlineConsults();
            this.fragment.loadPendingQuotes();
            this.fragment.loadAppointments();
        }
    }
}
