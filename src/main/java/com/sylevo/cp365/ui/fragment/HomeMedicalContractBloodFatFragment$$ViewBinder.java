/*
 * Binds the fragment's list, its pull-to-refresh frame and its empty-state layout from the
 * inflated view once the base class binder has run, and clears the same three fields on unbind.
 * The fragment triggers both through ButterKnife.bind and ButterKnife.unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeMedicalContractBloodFatFragment$$ViewBinder<T extends HomeMedicalContractBloodFatFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the BaseFragment fields are bound before these three. If the layout lacks an
    // id, findRequiredView throws and quotes the field name.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    view = finder.findRequiredView(source, R.id.ptrframelayout, "field 'ptrframelayout'");
    target.ptrframelayout = finder.castView(view, R.id.ptrframelayout, "field 'ptrframelayout'");
    view = finder.findRequiredView(source, R.id.rl_no_order, "field 'rlNoOrder'");
    target.rlNoOrder = finder.castView(view, R.id.rl_no_order, "field 'rlNoOrder'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.includeRecyclerview = null;
    target.ptrframelayout = null;
    target.rlNoOrder = null;
  }
}
