/*
 * Binds the sex-selection popup's five views into the activity's fields. Each view is looked up
 * with findRequiredView and then cast with castView. ButterKnife raises an error carrying the
 * quoted field description if an ID is missing from the layout or the view has the wrong type.
 * unbind clears the same five fields, so the activity no longer holds the views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SelectSexPopupWindowActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SelectSexPopupWindowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sex_selected_iv_male, "field 'sexSelectedIvMale'");
    target.sexSelectedIvMale = finder.castView(view, R.id.sex_selected_iv_male, "field 'sexSelectedIvMale'");
    view = finder.findRequiredView(source, R.id.sex_selected_iv_female, "field 'sexSelectedIvFemale'");
    target.sexSelectedIvFemale = finder.castView(view, R.id.sex_selected_iv_female, "field 'sexSelectedIvFemale'");
    view = finder.findRequiredView(source, R.id.sex_selected_iv_check_male, "field 'sexSelectedIvCheckMale'");
    target.sexSelectedIvCheckMale = finder.castView(view, R.id.sex_selected_iv_check_male, "field 'sexSelectedIvCheckMale'");
    view = finder.findRequiredView(source, R.id.sex_selected_iv_check_female, "field 'sexSelectedIvCheckFemale'");
    target.sexSelectedIvCheckFemale = finder.castView(view, R.id.sex_selected_iv_check_female, "field 'sexSelectedIvCheckFemale'");
    view = finder.findRequiredView(source, R.id.layout_popupwindow, "field 'layoutPopupwindow'");
    target.layoutPopupwindow = finder.castView(view, R.id.layout_popupwindow, "field 'layoutPopupwindow'");
  }

  /**
   * Sets every field assigned in bind back to null; keep both lists in step when a binding is
   * added.
   */
  @Override public void unbind(T target) {
    target.sexSelectedIvMale = null;
    target.sexSelectedIvFemale = null;
    target.sexSelectedIvCheckMale = null;
    target.sexSelectedIvCheckFemale = null;
    target.layoutPopupwindow = null;
  }
}
