/*
 * Handler that dismisses the fragment's alarmDialog on message 1 and ignores all other codes.
 * alarmDialog must already be set when message 1 arrives.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Handler;
import android.os.Message;

class HomeFragments$16 extends Handler {
    final HomeFragments fragment;

    HomeFragments$16(HomeFragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.alarmDialog.dismiss();
                break;
        }
    }
}
