/*
 * Binds six views of a HomeFragments layout to the fragment's fields and later clears them. In
 * both bind and unbind, the superclass runs first, so inherited fields are handled before these.
 * Each lookup is required, so a missing id makes bind fail with the quoted field text instead of
 * leaving a field null. unbind sets the same six fields back to null so the fragment keeps no
 * references to views from a destroyed layout.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.MyHomePtrFrameLayout;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;

public class HomeFragments$$ViewBinder<T extends HomeFragments> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView locates the view by id, and castView converts it to the field's declared
    // type. The quoted string names the field in any error raised by either call.
    view = finder.findRequiredView(source, R.id.myptrframelayout, "field 'myHomePtrFrameLayout'");
    target.myHomePtrFrameLayout = finder.castView(view, R.id.myptrframelayout, "field 'myHomePtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.fragment_main_recycleView, "field 'rvInquiry'");
    target.rvInquiry = finder.castView(view, R.id.fragment_main_recycleView, "field 'rvInquiry'");
    view = finder.findRequiredView(source, R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'");
    target.mainFragmentNoticeTv = finder.castView(view, R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'");
    view = finder.findRequiredView(source, R.id.homepage_vp_home_advertisement, "field 'homeVp'");
    target.homeVp = finder.castView(view, R.id.homepage_vp_home_advertisement, "field 'homeVp'");
    view = finder.findRequiredView(source, R.id.homepage_ll_viewpager_dots, "field 'llViewpagerDots'");
    target.llViewpagerDots = finder.castView(view, R.id.homepage_ll_viewpager_dots, "field 'llViewpagerDots'");
    view = finder.findRequiredView(source, R.id.adv_container, "field 'rlAdvContainer'");
    target.rlAdvContainer = finder.castView(view, R.id.adv_container, "field 'rlAdvContainer'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.myHomePtrFrameLayout = null;
    target.rvInquiry = null;
    target.mainFragmentNoticeTv = null;
    target.homeVp = null;
    target.llViewpagerDots = null;
    target.rlAdvContainer = null;
  }
}
