/*
 * Binds BaseActivity's optional refresh, loading and network-error views. Subclass binders call
 * this first through super.bind. Because every lookup is optional, layouts that lack some of these
 * views still bind and leave those fields null. unbind clears all five.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * All of BaseActivity's views are @Nullable: findOptionalView leaves a field null when the layout
 * has no view with that id.
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The null description fits an optional lookup: a missing view is not an error, and castView
    // of null gives null.
    view = finder.findOptionalView(source, R.id.ptrframelayout, null);
    target.mPtrFrameLayout = finder.castView(view, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
    view = finder.findOptionalView(source, R.id.include_ll_network_error, null);
    target.ll_network_error = finder.castView(view, R.id.include_ll_network_error, "field 'll_network_error'");
    view = finder.findOptionalView(source, R.id.include_ll_loading, null);
    target.ll_loading = finder.castView(view, R.id.include_ll_loading, "field 'll_loading'");
    view = finder.findOptionalView(source, R.id.swiperefreshlayout, null);
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    view = finder.findOptionalView(source, R.id.network_error_refresh, null);
    target.tvRefresh = finder.castView(view, R.id.network_error_refresh, "field 'tvRefresh'");
  }

  /**
   * Subclass binders reach this through super.unbind.
   */
  @Override public void unbind(T target) {
    target.mPtrFrameLayout = null;
    target.ll_network_error = null;
    target.ll_loading = null;
    target.mSwipeRefreshLayout = null;
    target.tvRefresh = null;
  }
}
