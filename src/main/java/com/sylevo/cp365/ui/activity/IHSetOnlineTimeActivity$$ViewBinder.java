/*
 * Connects IHSetOnlineTimeActivity's fields and click handlers to the views of its inflated
 * layout. bind first lets the BaseActivity binder do its own binding, then looks up each required
 * view by id, casts it into the matching field, and attaches DebouncingOnClickListener instances
 * that forward taps to activity methods. The seven week-header views are bound twice: once as
 * click sources for clickToChangeWeek, and again as the ordered tvDateTitle array that the
 * activity indexes in step with its week list. unbind clears the same fields after the base class
 * unbinds.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class IHSetOnlineTimeActivity$$ViewBinder<T extends IHSetOnlineTimeActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Must run after setContentView in the activity, because every lookup uses findRequiredView and
   * fails with the quoted description if the id is absent from the layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View recyclerView;
    View onlineView;
    View view;
    View dayOnlineView;
    View dayOfflineView;
    View ruleView;
    View title1View;
    View title2View;
    // The view is found once and then cast, so a layout whose view has the wrong type fails here
    // rather than later inside the activity.
    recyclerView = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(recyclerView, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.imgOnline = finder.castView(finder.findRequiredView(source, R.id.img_online, "field 'imgOnline'"), R.id.img_online, "field 'imgOnline'");
    // The online and offline rows both forward to the same target.onClick, which tells them apart
    // by view id, so each row needs its own listener but no separate method.
    onlineView = finder.findRequiredView(source, R.id.ll_online, "field 'llOnline' and method 'onClick'");
    target.llOnline = finder.castView(onlineView, R.id.ll_online, "field 'llOnline'");
    onlineView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.imgOffline = finder.castView(finder.findRequiredView(source, R.id.img_offline, "field 'imgOffline'"), R.id.img_offline, "field 'imgOffline'");
    view = finder.findRequiredView(source, R.id.ll_offline, "field 'llOffline' and method 'onClick'");
    target.llOffline = finder.castView(view, R.id.ll_offline, "field 'llOffline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The all-day toggles call no-argument methods, so the tapped view is dropped;
    // DebouncingOnClickListener drops rapid repeat taps before they reach the activity.
    dayOnlineView = finder.findRequiredView(source, R.id.day_online_tv, "field 'tvDayOnline' and method 'setAllDayOnline'");
    target.tvDayOnline = finder.castView(dayOnlineView, R.id.day_online_tv, "field 'tvDayOnline'");
    dayOnlineView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setAllDayOnline();
        }
      });
    dayOfflineView = finder.findRequiredView(source, R.id.day_offline_tv, "field 'tvDayOffline' and method 'setAllDayOffline'");
    target.tvDayOffline = finder.castView(dayOfflineView, R.id.day_offline_tv, "field 'tvDayOffline'");
    dayOfflineView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setAllDayOffline();
        }
      });
    // The rules row is bound only for its click and is stored in no field.
    ruleView = finder.findRequiredView(source, R.id.doctor_online_rule_ll, "method 'clickToOnlineRule'");
    ruleView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickToOnlineRule();
        }
      });
    // All seven headers, title1 through title7, forward the tapped view to clickToChangeWeek,
    // which finds its position by comparing that view against the entries of tvDateTitle.
    title1View = finder.findRequiredView(source, R.id.title1, "method 'clickToChangeWeek'");
    title1View.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickToChangeWeek(p0);
        }
      });
    title2View = finder.findRequiredView(source, R.id.title2, "method 'clickToChangeWeek'");
    title2View.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickToChangeWeek(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title3, "method 'clickToChangeWeek'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickToChangeWeek(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title4, "method 'clickToChangeWeek'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickToChangeWeek(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title5, "method 'clickToChangeWeek'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickToChangeWeek(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title6, "method 'clickToChangeWeek'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickToChangeWeek(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title7, "method 'clickToChangeWeek'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickToChangeWeek(p0);
        }
      });
    // The confirm button is also click-only and is stored in no field.
    view = finder.findRequiredView(source, R.id.set_online_time_btn, "method 'setOnlineTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setOnlineTime();
        }
      });
    // Array order matters: index 0 is title1 and index 6 is title7. The activity uses the same
    // index i for tvDateTitle[i] and weeks.get(i), so reordering these arguments would put each
    // header against the wrong day's data.
    target.tvDateTitle = ButterKnife.Finder.arrayOf((CheckedTextView) finder.findRequiredView(source, R.id.title1, "field 'tvDateTitle'"), (CheckedTextView) finder.findRequiredView(source, R.id.title2, "field 'tvDateTitle'"), (CheckedTextView) finder.findRequiredView(source, R.id.title3, "field 'tvDateTitle'"), (CheckedTextView) finder.findRequiredView(source, R.id.title4, "field 'tvDateTitle'"), (CheckedTextView) finder.findRequiredView(source, R.id.title5, "field 'tvDateTitle'"), (CheckedTextView) finder.findRequiredView(source, R.id.title6, "field 'tvDateTitle'"), (CheckedTextView) finder.findRequiredView(source, R.id.title7, "field 'tvDateTitle'"));
  }

  /**
   * Clears only the fields that bind assigned, after the base binder unbinds. The click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.imgOnline = null;
    target.llOnline = null;
    target.imgOffline = null;
    target.llOffline = null;
    target.tvDayOnline = null;
    target.tvDayOffline = null;
    target.tvDateTitle = null;
  }
}
