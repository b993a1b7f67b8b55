/*
 * Binds SelectLevelActivity's recycler view by id after the BaseActivity binder has run, and
 * clears the field after the base unbind. findRequiredView includes the field description in the
 * error it throws when the layout lacks the view.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SelectLevelActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SelectLevelActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerview = null;
  }
}
