/*
 * Connects the time-setting screen's five row layouts and five text views to the fields of a
 * HomeTimeSettingActivity. bind lets the base class bind first, then finds each view by id in
 * source, casts it to the field type and stores it on target. No click listeners are attached, so
 * none of these views respond to taps through this binder. unbind clears the base fields and then
 * nulls all ten fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeTimeSettingActivity$$ViewBinder<T extends HomeTimeSettingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One variable serves each lookup in turn. A missing id or a wrong view type throws at that
    // lookup, so the layout must contain all ten ids.
    View view;
    view = finder.findRequiredView(source, R.id.rl_time1, "field 'rl_time1'");
    target.rl_time1 = finder.castView(view, R.id.rl_time1, "field 'rl_time1'");
    view = finder.findRequiredView(source, R.id.rl_time2, "field 'rl_time2'");
    target.rl_time2 = finder.castView(view, R.id.rl_time2, "field 'rl_time2'");
    view = finder.findRequiredView(source, R.id.rl_time3, "field 'rl_time3'");
    target.rl_time3 = finder.castView(view, R.id.rl_time3, "field 'rl_time3'");
    view = finder.findRequiredView(source, R.id.rl_time4, "field 'rl_time4'");
    target.rl_time4 = finder.castView(view, R.id.rl_time4, "field 'rl_time4'");
    view = finder.findRequiredView(source, R.id.rl_time5, "field 'rl_time5'");
    target.rl_time5 = finder.castView(view, R.id.rl_time5, "field 'rl_time5'");
    view = finder.findRequiredView(source, R.id.time_1, "field 'time_1'");
    target.time_1 = finder.castView(view, R.id.time_1, "field 'time_1'");
    view = finder.findRequiredView(source, R.id.time_2, "field 'time_2'");
    target.time_2 = finder.castView(view, R.id.time_2, "field 'time_2'");
    view = finder.findRequiredView(source, R.id.time_3, "field 'time_3'");
    target.time_3 = finder.castView(view, R.id.time_3, "field 'time_3'");
    view = finder.findRequiredView(source, R.id.time_4, "field 'time_4'");
    target.time_4 = finder.castView(view, R.id.time_4, "field 'time_4'");
    view = finder.findRequiredView(source, R.id.time_5, "field 'time_5'");
    target.time_5 = finder.castView(view, R.id.time_5, "field 'time_5'");
  }

  /**
   * These fields are nulled after the base class clears its own, the same order that bind uses.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.rl_time1 = null;
    target.rl_time2 = null;
    target.rl_time3 = null;
    target.rl_time4 = null;
    target.rl_time5 = null;
    target.time_1 = null;
    target.time_2 = null;
    target.time_3 = null;
    target.time_4 = null;
    target.time_5 = null;
  }
}
