/*
 * Wires the confirmation screen's views to its fields and click handlers by resource id, after the
 * base screen's binder has bound its own views. bind finds each required view in source, casts it
 * to the field's type and stores it on the target. The three time-range labels, the date row and
 * the submit button also get listeners that call back into the target. unbind clears the same
 * fields so the target stops holding the views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MGPeizhenConfirmActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MGPeizhenConfirmActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared on the base screen are set before this
    // screen's own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so a renamed id breaks at bind time instead of later as a null field.
    view = finder.findRequiredView(source, R.id.select_date_value, "field 'tvSelectedDate'");
    target.tvSelectedDate = finder.castView(view, R.id.select_date_value, "field 'tvSelectedDate'");
    view = finder.findRequiredView(source, R.id.bg_all_day, "field 'imAllDay'");
    target.imAllDay = finder.castView(view, R.id.bg_all_day, "field 'imAllDay'");
    view = finder.findRequiredView(source, R.id.tv_all_day, "field 'tvAllDay' and method 'selectAllDay'");
    target.tvAllDay = finder.castView(view, R.id.tv_all_day, "field 'tvAllDay'");
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // so a quick double tap selects only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.selectAllDay();
      }
    });
    view = finder.findRequiredView(source, R.id.bg_morning, "field 'imMorning'");
    target.imMorning = finder.castView(view, R.id.bg_morning, "field 'imMorning'");
    view = finder.findRequiredView(source, R.id.tv_morning, "field 'tvMorning' and method 'selectMorning'");
    target.tvMorning = finder.castView(view, R.id.tv_morning, "field 'tvMorning'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.selectMorning();
      }
    });
    view = finder.findRequiredView(source, R.id.bg_afternoon, "field 'imAfternoon'");
    target.imAfternoon = finder.castView(view, R.id.bg_afternoon, "field 'imAfternoon'");
    view = finder.findRequiredView(source, R.id.tv_afternoon, "field 'tvAfternoon' and method 'selectAfternoon'");
    target.tvAfternoon = finder.castView(view, R.id.tv_afternoon, "field 'tvAfternoon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.selectAfternoon();
      }
    });
    // The date row and submit button are click targets only; no field holds them, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.select_date, "method 'onSelectDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onSelectDate();
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvSelectedDate = null;
    target.imAllDay = null;
    target.tvAllDay = null;
    target.imMorning = null;
    target.tvMorning = null;
    target.imAfternoon = null;
    target.tvAfternoon = null;
  }
}
