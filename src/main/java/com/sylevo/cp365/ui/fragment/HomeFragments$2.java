/*
 * Handler that, on message 1, writes one carousel entry into the notice text view and advances
 * carouselIndex, wrapping back to 0 after the last entry. Each field falls back to an empty string
 * when it is missing. Nothing happens when the list is null or empty, or when the index is out of
 * range.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;

import com.sylevo.cp365.R;

class HomeFragments$2 extends Handler {
	final HomeFragments fragment;

	HomeFragments$2(HomeFragments fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			// An index at or past the end of the list makes this message a no-op, and the index is
			// left as it is.
			if ((this.fragment.carouselList != null) && (this.fragment.carouselList.size() > 0) && this.fragment.carouselIndex < this.fragment.carouselList.size()) {
				String scrambleTime = this.fragment.carouselList.get(this.fragment.carouselIndex).getScrambleTime();
				// Starting from an empty array keeps scrambleHour empty when scrambleTime is
				// missing.
				String[] split = new String[0];
				if (!TextUtils.isEmpty(scrambleTime)) {
					split = scrambleTime.split(" ");
				}
				String scrambleHour = "";
				// scrambleTime is read as "date time", and the first five characters of the time
				// part are kept: "d 09:30:00" gives "09:30". A time part shorter than five
				// characters is kept whole.
				if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
					scrambleHour = split[1].substring(0, Math.min(5, split[1].length()));
				}

				String professionName = "";
				if (!TextUtils.isEmpty(this.fragment.carouselList.get(this.fragment.carouselIndex).getProfessionName())) {
					professionName = this.fragment.carouselList.get(this.fragment.carouselIndex).getProfessionName();
				}
				String doctorName = "";
				if (!TextUtils.isEmpty(this.fragment.carouselList.get(this.fragment.carouselIndex).getServerName())) {
					doctorName = this.fragment.carouselList.get(this.fragment.carouselIndex).getServerName();
				}
				String job = "";
				if (!TextUtils.isEmpty(this.fragment.carouselList.get(this.fragment.carouselIndex).getRoleName())) {
					job = this.fragment.carouselList.get(this.fragment.carouselIndex).getRoleName();
				}
				String service = "";
				if (!TextUtils.isEmpty(this.fragment.carouselList.get(this.fragment.carouselIndex).getService())) {
					service = this.fragment.carouselList.get(this.fragment.carouselIndex).getService();
				}
				String price = "";
				if (!TextUtils.isEmpty(this.fragment.carouselList.get(this.fragment.carouselIndex).getPrice())) {
					price = this.fragment.carouselList.get(this.fragment.carouselIndex).getPrice();
				}

				// Example: hour "09:30", server name A, service S and price "50" give
				// "09:30A抢到S50元预约".
				this.fragment.mainFragmentNoticeTv.setText(scrambleHour + doctorName + "抢到" + service + price + "元预约");
				// The push_bottom_in animation is set again on each message, so it plays each time
				// the text changes.
				this.fragment.mainFragmentNoticeTv.setAnimation(AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.push_bottom_in));
				this.fragment.carouselIndex++;

				// Example: with three entries, the index runs 0, 1, 2 and then wraps to 0.
				if (this.fragment.carouselIndex >= this.fragment.carouselList.size()) {
					this.fragment.carouselIndex = 0;
				}
			}
		}
	}
}
