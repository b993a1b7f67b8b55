/*
 * Wires the home fragment's fields and click handlers to views under the given source. bind lets
 * the base binder attach its own views first. It then finds each required view by ID, casts it to
 * the field's type and stores it on the target. Three views get listeners that forward to the
 * fragment's onClick, jumpToSetTime and goReIdentificate. unbind calls the base unbind and then
 * clears the same fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.MyHomePtrFrameLayout;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;

public class IHHomeNewFragment$$ViewBinder<T extends IHHomeNewFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Runs the parent binder first, so fields declared on BaseFragment are bound before this
    // subclass's own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field when the ID is absent from the
    // inflated layout, so every ID listed here must exist in it.
    view = finder.findRequiredView(source, R.id.home_advertisement_viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.home_advertisement_viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.home_advertisement_dots_ll, "field 'mDotsLinearLayout'");
    target.mDotsLinearLayout = finder.castView(view, R.id.home_advertisement_dots_ll, "field 'mDotsLinearLayout'");
    view = finder.findRequiredView(source, R.id.home_banner_bg, "field 'home_banner_bg'");
    target.home_banner_bg = finder.castView(view, R.id.home_banner_bg, "field 'home_banner_bg'");
    view = finder.findRequiredView(source, R.id.myptrframelayout, "field 'myHomePtrFrameLayout'");
    target.myHomePtrFrameLayout = finder.castView(view, R.id.myptrframelayout, "field 'myHomePtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.ll_no_order, "field 'llNoOrder'");
    target.llNoOrder = finder.castView(view, R.id.ll_no_order, "field 'llNoOrder'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tvPrompt'");
    target.tvPrompt = finder.castView(view, R.id.tv_prompt, "field 'tvPrompt'");
    view = finder.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onClick'");
    target.tvJump = finder.castView(view, R.id.tv_jump, "field 'tvJump'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_main_recycleView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_main_recycleView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fail_ll, "field 'fail_ll'");
    target.fail_ll = finder.castView(view, R.id.fail_ll, "field 'fail_ll'");
    // This view and fail_tv are found only to attach listeners. No field holds them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.set_time_iv, "method 'jumpToSetTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToSetTime();
      }
    });
    view = finder.findRequiredView(source, R.id.fail_tv, "method 'goReIdentificate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goReIdentificate();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the fragment's references to the destroyed view tree. The listeners
    // set in bind stay on the views themselves.
    target.mViewpager = null;
    target.mDotsLinearLayout = null;
    target.home_banner_bg = null;
    target.myHomePtrFrameLayout = null;
    target.llNoOrder = null;
    target.tvState = null;
    target.tvPrompt = null;
    target.tvJump = null;
    target.mRecyclerView = null;
    target.fail_ll = null;
  }
}
