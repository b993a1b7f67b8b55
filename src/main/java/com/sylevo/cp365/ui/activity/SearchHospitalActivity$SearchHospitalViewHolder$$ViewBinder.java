/*
 * Binds one search result row: bind stores the required hospital-name text view on the holder, and
 * unbind sets it back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the row's hospital name.
 */
public class SearchHospitalActivity$SearchHospitalViewHolder$$ViewBinder<T extends SearchHospitalActivity.SearchHospitalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This throws if the row layout has no search_tv_item view.
    view = finder.findRequiredView(source, R.id.search_tv_item, "field 'searchTvItem'");
    target.searchTvItem = finder.castView(view, R.id.search_tv_item, "field 'searchTvItem'");
  }

  @Override public void unbind(T target) {
    target.searchTvItem = null;
  }
}
