/*
 * Binds RuleViewDialog's views: bind looks up four required views in the source by id, casts each
 * into its field on the target and routes save-button clicks to setSaveBtn, and unbind clears the
 * same fields.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the value label, title, save button and wheel, and wires the save button to setSaveBtn.
 */
public class RuleViewDialog$$ViewBinder<T extends RuleViewDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.value_tv, "field 'valueTv'");
    target.valueTv = finder.castView(view, R.id.value_tv, "field 'valueTv'");
    view = finder.findRequiredView(source, R.id.rule_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.rule_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.rule_save_btn, "field 'saveBtn' and method 'setSaveBtn'");
    target.saveBtn = finder.castView(view, R.id.rule_save_btn, "field 'saveBtn'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls setSaveBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setSaveBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.tunewheel, "field 'tuneWheel'");
    target.tuneWheel = finder.castView(view, R.id.tunewheel, "field 'tuneWheel'");
  }

  /**
   * Clears only the four fields; the click listener set in bind stays attached to the save button
   * view.
   */
  @Override public void unbind(T target) {
    target.valueTv = null;
    target.titleTv = null;
    target.saveBtn = null;
    target.tuneWheel = null;
  }
}
