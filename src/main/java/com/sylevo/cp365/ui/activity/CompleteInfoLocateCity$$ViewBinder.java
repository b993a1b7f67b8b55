/*
 * Links CompleteInfoLocateCity's grid recycler view to mRecyclerView after the base activity
 * binder has run. On unbind it clears the field after the base fields; the activity reads this
 * field in onCreate.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CompleteInfoLocateCity$$ViewBinder<T extends CompleteInfoLocateCity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.historycity__recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.historycity__recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
  }
}
