/*
 * Binds the inherited views through the BaseActivity binder first, then looks up the required view
 * include_recyclerview in the source and stores it, cast, in mRecyclerView; unbind clears the base
 * fields and then nulls that reference.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class DossierBloodFatHistoryActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.DossierBloodFatHistoryActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
  }
}
