/*
 * Success callback for the carousel query. It closes the dialog and ignores a "0000" response with
 * no entries. On a non-empty response, it clears pending handler messages, resets the index,
 * replaces carouselList and restarts the two-second timer. On any other code, it shows the server
 * message.
 */
package com.sylevo.cp365.ui.fragment;

import android.util.Log;

import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;

import java.util.Timer;

import rx.functions.Action1;

class HomeFragment$8
        implements Action1<HomeAppointmentCarouselData> {
    final HomeFragment fragment;

    HomeFragment$8(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(HomeAppointmentCarouselData data) {
        this.fragment.closeDialog();
        Log.i(HomeFragment.TAG, "查询首页抢单轮播接口===================================== " + data.toString());
        if (data.getCode().equals("0000")) {
            // An empty or missing list keeps the previous carousel and its running timer
            // untouched.
            if ((data.getData() == null) || (data.getData().size() <= 0))
                return;
            // Drops queued messages first so that no message built from the old list is handled
            // after the list is replaced.
            this.fragment.carouselHandler.removeCallbacksAndMessages(null);
            this.fragment.carouselIndex = 0;
            this.fragment.carouselList.clear();
            this.fragment.carouselList.addAll(data.getData());
            Log.i(HomeFragment.TAG, "" + this.fragment.carouselList.size());
            // Any previous Timer is cancelled with its task and a new one is created for each
            // response. Each success schedules a task that fires at once and then every 2000 ms.
            if (this.fragment.carouselTimer != null)
                this.fragment.carouselTimer.cancel();
            this.fragment.carouselTimer = new Timer();
            if (this.fragment.carouselList.size() <= 0) {
                return;
            }
            this.fragment.carouselTimer.schedule(new HomeFragment$8$1(this), 0L, 2000L);
            return;
        }
        this.fragment.showMessage(data.getMessage());
    }
}
