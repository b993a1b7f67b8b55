/*
 * Stores the wv_province_selector, picker_ui_view and ll_transparent views on
 * ProvinceSelectActivity after the base binder runs, and makes yes_tv call clickYesTv. unbind
 * clears the three fields after the base binder clears its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the picker views and the confirm button after the base activity's views.
 */
public class ProvinceSelectActivity$$ViewBinder<T extends ProvinceSelectActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.wv_province_selector, "field 'mWvProvince'");
    // castView takes its type from the field it assigns, so the class of each layout view must
    // match its field's type.
    target.mWvProvince = finder.castView(view, R.id.wv_province_selector, "field 'mWvProvince'");
    view = finder.findRequiredView(source, R.id.picker_ui_view, "field 'mPickerUI'");
    target.mPickerUI = finder.castView(view, R.id.picker_ui_view, "field 'mPickerUI'");
    view = finder.findRequiredView(source, R.id.ll_transparent, "field 'llTransparent'");
    target.llTransparent = finder.castView(view, R.id.ll_transparent, "field 'llTransparent'");
    // yes_tv gets a handler but no field, so unbind has nothing to null for it and its listener
    // stays in place.
    view = finder.findRequiredView(source, R.id.yes_tv, "method 'clickYesTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickYesTv();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mWvProvince = null;
    target.mPickerUI = null;
    target.llTransparent = null;
  }
}
