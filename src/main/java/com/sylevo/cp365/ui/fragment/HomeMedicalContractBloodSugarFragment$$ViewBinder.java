/*
 * Fills the fragment's list, pull-to-refresh container and empty-state layout fields from its
 * inflated view, and sets them back to null on unbind. Each lookup fails at bind time if the
 * layout lacks the ID, and the quoted field name appears in that error.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;

import com.sylevo.cp365.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeMedicalContractBloodSugarFragment$$ViewBinder<T extends HomeMedicalContractBloodSugarFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared on the base fragment are filled before
    // these three.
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

    target.includeRecyclerview = null;
    target.ptrframelayout = null;
    target.rlNoOrder = null;
  }
}
