/*
 * Copies the fragment's list, pull-to-refresh frame and empty-state layout from the inflated view
 * into its fields, after the parent binder has bound its own fields, and clears them again on
 * unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeMedicalContractHertRateFragment$$ViewBinder<T extends HomeMedicalContractHertRateFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so base-class fields are already set before these three
    // lookups. Unbind calls the parent first in the same way.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    view = finder.findRequiredView(source, R.id.ptrframelayout, "field 'ptrframelayout'");
    target.ptrframelayout = finder.castView(view, R.id.ptrframelayout, "field 'ptrframelayout'");
    view = finder.findRequiredView(source, R.id.rl_no_order, "field 'rlNoOrder'");
    target.rlNoOrder = finder.castView(view, R.id.rl_no_order, "field 'rlNoOrder'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling these references after the view is destroyed stops the fragment from keeping the old
    // view tree reachable.
    target.includeRecyclerview = null;
    target.ptrframelayout = null;
    target.rlNoOrder = null;
  }
}
