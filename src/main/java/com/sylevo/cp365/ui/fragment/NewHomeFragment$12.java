/*
 * Success callback for the home advertisement request. On code "0000" with a non-empty list, it
 * refills advertisementList, builds a BannerAdapter over it, sets that adapter on homeVp wrapped
 * in an InfinitePagerAdapter, attaches the page listener, hands the pager to the pull-to-refresh
 * layout and rebuilds the dots. A null or empty list hides the advertisement container, and other
 * codes change nothing. This callback never hides the progress indicator.
 */
package com.sylevo.cp365.ui.fragment;

import android.util.Log;
import android.view.View;

import com.sylevo.cp365.adapter.BannerAdapter;
import com.sylevo.cp365.adapter.InfinitePagerAdapter;
import com.sylevo.cp365.caibodata.HomeAdvertisement;

import rx.functions.Action1;

class NewHomeFragment$12 implements Action1<HomeAdvertisement>
{
	final NewHomeFragment fragment;

	NewHomeFragment$12(NewHomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void call(HomeAdvertisement advertisement)
  {
    Log.i(NewHomeFragment.TAG, "查询首页广告接口===================================== " + advertisement.toString());
    if (advertisement.getCode().equals("0000"))
    {
      if ((advertisement.getData() != null) && (advertisement.getData().size() > 0))
      {
        this.fragment.advertisementList.clear();
        this.fragment.advertisementList.addAll(advertisement.getData());
        this.fragment.advertisementAdapter.notifyDataSetChanged();
        this.fragment.bannerAdapter = new BannerAdapter(this.fragment.advertisementList, this.fragment.getActivity());
        this.fragment.homeVp.setAdapter(new InfinitePagerAdapter(this.fragment.bannerAdapter));
        this.fragment.homeVp.setOnPageChangeListener(this.fragment.new MyPageChangeListener());
        // Because auto-scroll is stopped first and restarted only when the list has more than one
        // entry, a single advertisement stays still even if an earlier response left the pager
        // scrolling.
        this.fragment.homeVp.stopAutoScroll();
        this.fragment.myHomePtrFrameLayout.setViewPager(this.fragment.homeVp);
        if (this.fragment.advertisementList.size() > 1)
          this.fragment.homeVp.startAutoScroll();
        // addDots creates one dot per advertisement, so 3 entries give 3 dots, and the dot at
        // index 0 is then marked for the first page.
        this.fragment.addDots(this.fragment.advertisementList.size());
        if (this.fragment.advertisementList.size() > 0)
          this.fragment.selectDot(0);
        this.fragment.bannerAdapter.notifyDataSetChanged();
      }
      else
      {
        this.fragment.rlAdvContainer.setVisibility(View.GONE);
      }
    }
  }
}
