/*
 * Advances the scrolling notice line when carouselHandler receives what == 1. It picks a carousel
 * entry from arg1 and sets the notice text from that entry's time, profession, server, role,
 * service and price. Then it plays the push-bottom-in animation. When the index checks fail, the
 * notice keeps its previous text.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;

import com.sylevo.cp365.R;

class HomeFragment$5
        extends Handler {
    final HomeFragment fragment;

    HomeFragment$5(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            // Trace with 5 entries: arg1 = 0 gives i = 1, then 1 < 4 steps i to 2, and entry 2 is
            // shown. With arg1 = 3, i becomes 4, which is not below 4, so nothing changes.
            int i = message.arg1 + 1;
            if (i == this.fragment.carouselList.size())
                i = 0;
            if ((this.fragment.carouselList != null) && (i < this.fragment.carouselList.size() - 1)) {
                i += 1;
                if (i == this.fragment.carouselList.size())
                    i = 0;
                if ((this.fragment.carouselList.size() > 0) && (i < this.fragment.carouselList.size())) {
                    String scrambleTime = this.fragment.carouselList.get(i).getScrambleTime();
                    String[] timeParts = new String[0];
                    if (!TextUtils.isEmpty(scrambleTime))
                        timeParts = scrambleTime.split(" ");
                    String time = "";
                    if (timeParts.length > 1 && !TextUtils.isEmpty(timeParts[1]))
                        time = timeParts[1].substring(0, 5);
                    String professionName = this.fragment.carouselList.get(i).getProfessionName();
                    String serverName = this.fragment.carouselList.get(i).getServerName();
                    String roleName = this.fragment.carouselList.get(i).getRoleName();
                    String service = this.fragment.carouselList.get(i).getService();
                    String price = this.fragment.carouselList.get(i).getPrice();
                    this.fragment.mainFragmentNoticeTv.setText(time + professionName + serverName + roleName + "抢到" + service + price + "预约");
                    this.fragment.mainFragmentNoticeTv.setAnimation(AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.push_bottom_in));
                }
            }
        }
    }
}
