/*
 * Connects the time-picker screen's views to the activity's fields and wires two clickable views
 * to its handlers. bind looks up each id in source with findRequiredView, so a layout missing any
 * of these ids fails during binding. unbind only clears the field references.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Implements ViewBinder directly because the activity extends Activity, so there is no parent
 * binding to run first.
 */
public class AppointmentTimeSelectActivity$$ViewBinder<T extends AppointmentTimeSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the field's declared type. The quoted text only names the field in error
    // messages.
    view = finder.findRequiredView(source, R.id.picker_ui_view, "field 'mPickerUI'");
    target.mPickerUI = finder.castView(view, R.id.picker_ui_view, "field 'mPickerUI'");
    view = finder.findRequiredView(source, R.id.ll_transparent, "field 'llTransparent'");
    target.llTransparent = finder.castView(view, R.id.ll_transparent, "field 'llTransparent'");
    view = finder.findRequiredView(source, R.id.time_ll_default, "field 'timeLlDefault'");
    target.timeLlDefault = finder.castView(view, R.id.time_ll_default, "field 'timeLlDefault'");
    view = finder.findRequiredView(source, R.id.title, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.time_tv_default, "field 'timeTvDefault'");
    target.timeTvDefault = finder.castView(view, R.id.time_tv_default, "field 'timeTvDefault'");
    view = finder.findRequiredView(source, R.id.wv_time_selector, "field 'wvTimeSelector'");
    target.wvTimeSelector = finder.castView(view, R.id.wv_time_selector, "field 'wvTimeSelector'");
    // The "method" description means tv_yes is needed only for its click handler; no field keeps
    // it.
    view = finder.findRequiredView(source, R.id.tv_yes, "method 'clickYesTv'");
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending, so a quick double tap does not run clickYesTv twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickYesTv();
      }
    });
    view = finder.findRequiredView(source, R.id.right_text_time, "method 'clickAtNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAtNow();
      }
    });
  }

  /**
   * The listeners set on tv_yes and right_text_time stay attached to those views; only the fields
   * are cleared.
   */
  @Override public void unbind(T target) {
    target.mPickerUI = null;
    target.llTransparent = null;
    target.timeLlDefault = null;
    target.title_tv = null;
    target.timeTvDefault = null;
    target.wvTimeSelector = null;
  }
}
