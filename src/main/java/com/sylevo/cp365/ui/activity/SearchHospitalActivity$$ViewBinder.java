/*
 * Connects a SearchHospitalActivity to its layout. bind first runs the base activity's binding,
 * then finds three required views and stores them in the target's fields. Taps on the cancel text
 * are routed to target.cancel. unbind runs the base unbinding, then clears the same three fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the search field, the cancel text (and its click) and the result list after the base
 * activity's views.
 */
public class SearchHospitalActivity$$ViewBinder<T extends SearchHospitalActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.search_hospital_ct, "field 'searchHospitalCt'");
    target.searchHospitalCt = finder.castView(view, R.id.search_hospital_ct, "field 'searchHospitalCt'");
    view = finder.findRequiredView(source, R.id.search_cancle_tv, "field 'searchCancleTv' and method 'cancel'");
    target.searchCancleTv = finder.castView(view, R.id.search_cancle_tv, "field 'searchCancleTv'");
    // The debouncing listener ignores a second tap that lands before the first has been handled,
    // so a quick double tap calls cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After unbind these fields are null, so the activity must not touch them again.
    target.searchHospitalCt = null;
    target.searchCancleTv = null;
    target.includeRecyclerview = null;
  }
}
