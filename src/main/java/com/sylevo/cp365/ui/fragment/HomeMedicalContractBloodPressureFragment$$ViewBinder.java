/*
 * Connects the fragment's recycler list, pull-to-refresh frame and empty-state layout to its
 * fields after the base fragment's own bindings, and clears them again on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeMedicalContractBloodPressureFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.HomeMedicalContractBloodPressureFragment>
        extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the inherited fields are set before this class's own lookups;
    // each lookup fails with the quoted field name if the layout lacks that id.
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
