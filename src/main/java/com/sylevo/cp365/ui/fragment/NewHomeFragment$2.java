/*
 * Handler that advances the notice-line carousel. On message 1, when carouselList is non-empty and
 * count is a valid index, it writes the entry at count into mainFragmentNoticeTv with a slide-in
 * animation. It then moves count to the next entry and wraps to 0 after the last one. Posting
 * message 1 again and again therefore steps through the list in order, and it shares count and
 * carouselList with the code that refills the list.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;

import com.sylevo.cp365.R;

class NewHomeFragment$2 extends Handler
{
	final NewHomeFragment fragment;

	NewHomeFragment$2(NewHomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    // Shows the current grabbed order in the notice line and moves on to the next one
    if ((message.what == 1) && (this.fragment.carouselList != null) && (this.fragment.carouselList.size() > 0)
        && (this.fragment.count < this.fragment.carouselList.size()))
    {
      // scrambleTime is split on spaces and the second part is cut to its first five characters,
      // so a second part of "09:45:00" gives "09:45", while an empty value or one with no space
      // leaves time empty.
      String scrambleTime = this.fragment.carouselList.get(this.fragment.count).getScrambleTime();
      String[] timeParts = new String[0];
      if (!TextUtils.isEmpty(scrambleTime))
        timeParts = scrambleTime.split(" ");
      String time = "";
      if ((timeParts.length > 1) && (!TextUtils.isEmpty(timeParts[1])))
        time = timeParts[1].substring(0, 5);
      if (!TextUtils.isEmpty(this.fragment.carouselList.get(this.fragment.count).getProfessionName()))
        this.fragment.carouselList.get(this.fragment.count).getProfessionName();
      // A null or empty serverName, service or price falls back to "", so the joined text never
      // contains the word "null".
      String serverName = TextUtils.isEmpty(this.fragment.carouselList.get(this.fragment.count).getServerName()) ? "" : this.fragment.carouselList.get(this.fragment.count).getServerName();
      if (!TextUtils.isEmpty(this.fragment.carouselList.get(this.fragment.count).getRoleName()))
        this.fragment.carouselList.get(this.fragment.count).getRoleName();
      String service = TextUtils.isEmpty(this.fragment.carouselList.get(this.fragment.count).getService()) ? "" : this.fragment.carouselList.get(this.fragment.count).getService();
      String price = TextUtils.isEmpty(this.fragment.carouselList.get(this.fragment.count).getPrice()) ? "" : this.fragment.carouselList.get(this.fragment.count).getPrice();
      // The text joins time, server name, service and price with fixed literal text in between,
      // with no separators added.
      this.fragment.mainFragmentNoticeTv.setText(time + serverName + "抢到" + service + price + "元预约");
      this.fragment.mainFragmentNoticeTv.setAnimation(AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.push_bottom_in));
      // With 3 entries, count goes 0, 1, 2 and then back to 0, so the index is always valid for
      // the next message while the list is unchanged.
      this.fragment.count++;
      if (this.fragment.count >= this.fragment.carouselList.size())
        this.fragment.count = 0;
    }
  }
}
