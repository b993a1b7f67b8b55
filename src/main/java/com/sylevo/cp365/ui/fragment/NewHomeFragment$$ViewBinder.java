/*
 * Binds the views of a NewHomeFragment layout into the fragment's fields after the base binder has
 * bound its own, and clears them again on unbind. bind looks up each view by resource id as a
 * required view, casts it to the field's type and stores it on the target. The review text view
 * also gets a debounced click listener that calls the fragment's queryOrderFunction. unbind nulls
 * the same eleven fields after the base unbind, so the fields can be used only between bind and
 * unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.MyHomePtrFrameLayout;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.cp365.util.recyclerutil.MGScrollViewForRecycleView;

public class NewHomeFragment$$ViewBinder<T extends NewHomeFragment> extends BaseFragment$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // Calling super first binds the base class's fields before this subclass adds its own, and it
    // keeps the same order as unbind.
    super.bind(finder, target, source);
    // The description string passed to findRequiredView and castView names the field, and
    // ButterKnife uses it in the exception it throws when the view is missing or has the wrong
    // type.
    target.myHomePtrFrameLayout = ((MyHomePtrFrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.myptrframelayout, "field 'myHomePtrFrameLayout'"), R.id.myptrframelayout, "field 'myHomePtrFrameLayout'"));
    target.rvInquiry = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.fragment_main_recycleView, "field 'rvInquiry'"), R.id.fragment_main_recycleView, "field 'rvInquiry'"));
    target.mainFragmentNoticeTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'"), R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'"));
    target.homeVp = ((AutoScrollViewPager)finder.castView((View)finder.findRequiredView(source, R.id.homepage_vp_home_advertisement, "field 'homeVp'"), R.id.homepage_vp_home_advertisement, "field 'homeVp'"));
    target.llViewpagerDots = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.homepage_ll_viewpager_dots, "field 'llViewpagerDots'"), R.id.homepage_ll_viewpager_dots, "field 'llViewpagerDots'"));
    target.rlAdvContainer = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.adv_container, "field 'rlAdvContainer'"), R.id.adv_container, "field 'rlAdvContainer'"));
    target.mHomeScrollView = ((MGScrollViewForRecycleView)finder.castView((View)finder.findRequiredView(source, R.id.home_scrollview, "field 'mHomeScrollView'"), R.id.home_scrollview, "field 'mHomeScrollView'"));
    target.iv_review = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.review_iv, "field 'iv_review'"), R.id.review_iv, "field 'iv_review'"));
    target.tv_review_tab = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.review_tab_tv, "field 'tv_review_tab'"), R.id.review_tab_tv, "field 'tv_review_tab'"));
    // The view is kept in a local because it is both cast into tv_review and given the click
    // listener, and its description names both the field and the method so that a missing view
    // reports both.
    View view = ((View)finder.findRequiredView(source, R.id.review_tv, "field 'tv_review' and method 'queryOrderFunction'"));
    target.tv_review = ((TextView)finder.castView(view, R.id.review_tv, "field 'tv_review'"));
    // The listener holds the target fragment, so the click reaches the bound instance.
    view.setOnClickListener(new ReviewClickListener(this, target));
    target.ll_review = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.review_ll, "field 'll_review'"), R.id.review_ll, "field 'll_review'"));
  }

  @Override
  public void unbind(T target)
  {
    // Nulling the fields after the base unbind stops the fragment from holding views whose layout
    // has been torn down.
    super.unbind(target);
    target.myHomePtrFrameLayout = null;
    target.rvInquiry = null;
    target.mainFragmentNoticeTv = null;
    target.homeVp = null;
    target.llViewpagerDots = null;
    target.rlAdvContainer = null;
    target.mHomeScrollView = null;
    target.iv_review = null;
    target.tv_review_tab = null;
    target.tv_review = null;
    target.ll_review = null;
  }

  /**
   * Forwards a click on the review text to the fragment's queryOrderFunction, and the debouncing
   * base class drops rapid repeat clicks before doClick runs.
   */
  private static class ReviewClickListener extends DebouncingOnClickListener {
  	final NewHomeFragment$$ViewBinder binder;
  	final NewHomeFragment fragment;

  	ReviewClickListener(NewHomeFragment$$ViewBinder binder, NewHomeFragment fragment) {
  		this.binder = binder;
  		this.fragment = fragment;
  	}

  	@Override
  	public void doClick(View view)
    {
      this.fragment.queryOrderFunction();
    }
  }
}
