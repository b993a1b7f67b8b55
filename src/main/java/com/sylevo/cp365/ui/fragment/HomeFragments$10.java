/*
 * Success callback for the carousel request. On code 0000 with a non-empty list, it resets the
 * carousel data and restarts a Timer. On any other code, it shows the server message.
 */
package com.sylevo.cp365.ui.fragment;

import android.util.Log;

import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;

import java.util.Timer;

import rx.functions.Action1;

class HomeFragments$10 implements Action1 {
    final HomeFragments fragment;

    HomeFragments$10(HomeFragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object result) {
        HomeAppointmentCarouselData mData = (HomeAppointmentCarouselData) result;
        fragment.dismissProgress();
        Log.i(HomeFragments.TAG, "查询首页抢单轮播接口===================================== " + mData.toString());
        if (mData.getCode().equals("0000")) {
            // Null or empty data on success leaves the current carousel and its timer untouched.
            if (mData.getData() != null && mData.getData().size() > 0) {
                // Pending carousel messages are dropped and the index is reset to 0 before the
                // list is replaced, so a queued message cannot read an index meant for the old
                // list.
                fragment.carouselHandler.removeCallbacksAndMessages(null);
                fragment.carouselIndex = 0;
                fragment.carouselList.clear();
                fragment.carouselList.addAll(mData.getData());
                Log.i(HomeFragments.TAG, fragment.carouselList.size() + "");
                if (fragment.carouselTimer == null) {
                    // 创建定时器
                    fragment.carouselTimer = new Timer();
                } else {
                    // A cancelled Timer cannot schedule again, so a new one is created. Cancelling
                    // first keeps the old task from running alongside the new one.
                    fragment.carouselTimer.cancel();
                    // 创建定时器
                    fragment.carouselTimer = new Timer();
                }
                // 立即执行，每2秒执行一次
                if (fragment.carouselList.size() > 0)
                    fragment.carouselTimer.schedule(new HomeFragments$10$1(this), 0, 2000);
            }
        } else {
            fragment.showToast2(mData.getMessage());
        }
    }
}
