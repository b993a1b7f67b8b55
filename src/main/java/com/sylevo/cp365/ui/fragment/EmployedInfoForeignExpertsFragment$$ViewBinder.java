/*
 * Extends the parent binder with one more field: the fragment's recycler view, looked up by id in
 * the source. On bind the parent's fields are filled first; on unbind they are cleared first, then
 * this field is set to null.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class EmployedInfoForeignExpertsFragment$$ViewBinder<T extends EmployedInfoForeignExpertsFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A required lookup fails when the id is absent, and the field description is used in that
    // error.
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
  }
}
