/*
 * Success callback for the home carousel request, which hides the progress indicator first. On
 * code "0000" with a non-empty list, it replaces carouselList, resets count to 0 and restarts a
 * Timer that runs NewHomeFragment$10$1 at once and then every 2000 ms. A null or empty list leaves
 * the list, count and timer as they were, and any other code shows the server message as a toast.
 */
package com.sylevo.cp365.ui.fragment;

import android.util.Log;

import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;

import java.util.Timer;

import rx.functions.Action1;

class NewHomeFragment$10 implements Action1<HomeAppointmentCarouselData>
{
	final NewHomeFragment fragment;

	NewHomeFragment$10(NewHomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void call(HomeAppointmentCarouselData data)
  {
    this.fragment.dismissProgress();
    Log.i(NewHomeFragment.TAG, "查询首页抢单轮播接口===================================== " + data.toString());
    if (data.getCode().equals("0000"))
    {
      if ((data.getData() != null) && (data.getData().size() > 0))
      {
        // Removing the messages already queued by the previous timer stops any of them from being
        // handled after count is reset for the new list.
        this.fragment.reloadHandler.removeCallbacksAndMessages(null);
        this.fragment.count = 0;
        this.fragment.carouselList.clear();
        this.fragment.carouselList.addAll(data.getData());
        Log.i(NewHomeFragment.TAG, "" + this.fragment.carouselList.size());
        if (this.fragment.refreshTimer == null)
        {
          this.fragment.refreshTimer = new Timer();
        }
        else
        {
          // A cancelled java.util.Timer cannot schedule tasks again, so a new one is created, and
          // cancelling the old one first stops its task from posting alongside the new one.
          this.fragment.refreshTimer.cancel();
          this.fragment.refreshTimer = new Timer();
        }
        // Rotates the notice text every two seconds
        if (this.fragment.carouselList.size() > 0)
          this.fragment.refreshTimer.schedule(new NewHomeFragment$10$1(this), 0L, 2000L);
      }
    }
    else
    {
      this.fragment.showToast2(data.getMessage());
    }
  }
}
