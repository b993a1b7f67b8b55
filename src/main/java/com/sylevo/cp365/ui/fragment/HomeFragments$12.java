/*
 * Success callback for the home advertisement request. With code 0000 and a non-empty list, it
 * shows the ad container, replaces homeAdvList, and rebuilds the banner pager and its dot
 * indicators. With 0000 and no data, it hides the container. Other codes change nothing.
 */
package com.sylevo.cp365.ui.fragment;

import android.util.Log;
import android.view.View;

import com.sylevo.cp365.adapter.BannerAdapter;
import com.sylevo.cp365.adapter.InfinitePagerAdapter;
import com.sylevo.cp365.caibodata.HomeAdvertisement;

import rx.functions.Action1;

class HomeFragments$12 implements Action1 {
    final HomeFragments fragment;

    HomeFragments$12(HomeFragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object result) {
        HomeAdvertisement mData = (HomeAdvertisement) result;
        Log.i(HomeFragments.TAG, "查询首页广告接口===================================== " + mData.toString());
        if (mData.getCode().equals("0000")) {
            if (mData.getData() != null && mData.getData().size() > 0) {
                // 广告
                fragment.rlAdvContainer.setVisibility(View.VISIBLE);
                fragment.homeAdvList.clear();
                fragment.homeAdvList.addAll(mData.getData());
                // 提示数据改变
                fragment.allRecyclerAdapter.notifyDataSetChanged();

                // 广告
                fragment.bannerAdapter = new BannerAdapter(
                        fragment.homeAdvList, fragment.getActivity());
                // The banner adapter is wrapped in InfinitePagerAdapter, and a new adapter and
                // page listener are installed on every successful response rather than updated in
                // place.
                fragment.homeVp.setAdapter(new InfinitePagerAdapter(fragment.bannerAdapter));
                fragment.homeVp.setOnPageChangeListener(fragment.new MyPageChangeListener());

                // 重新绑定banner到下拉刷新布局
                fragment.homeVp.stopAutoScroll();
                fragment.myHomePtrFrameLayout.setViewPager(fragment.homeVp);

                // 开始自动滚动viewPager
                if (fragment.homeAdvList.size() > 1) {
                    fragment.homeVp.startAutoScroll();

                }
                // 创建指示标记小点
                fragment.createDots(fragment.homeAdvList.size());
                // 选中第1个点
                if (fragment.homeAdvList.size() > 0) {
                    fragment.selectDot(0);
                }
                // 追加数据，提示数据改变
                fragment.bannerAdapter.notifyDataSetChanged();
            } else {
                //为空，把它隐掉
                fragment.rlAdvContainer.setVisibility(View.GONE);

            }
        }
    }
}
