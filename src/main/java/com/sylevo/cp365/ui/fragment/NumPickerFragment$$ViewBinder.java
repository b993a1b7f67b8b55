/*
 * ButterKnife binder for NumPickerFragment. bind first lets the base binder fill its views, then
 * looks up the title and the list by id, throwing with the quoted field name if either is missing.
 * unbind clears the base fields first and then nulls these two.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the title and the number strip after the base fragment's optional views.
 */
public class NumPickerFragment$$ViewBinder<T extends NumPickerFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.list, "field 'mHllist'");
    target.mHllist = finder.castView(view, R.id.list, "field 'mHllist'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.title = null;
    target.mHllist = null;
  }
}
