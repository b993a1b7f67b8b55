/*
 * Binds the level-name and selected-marker text views of a SelectLevelActivity row holder by id,
 * and nulls both on unbind. It implements ViewBinder directly and calls no super binder.
 * findRequiredView reports the named field in its error if either view is missing from the row
 * layout.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SelectLevelActivity$LevelListViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SelectLevelActivity.LevelListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.level_tv, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.level_tv, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.selected_tv, "field 'tvSelected'");
    target.tvSelected = finder.castView(view, R.id.selected_tv, "field 'tvSelected'");
  }

  @Override public void unbind(T target) {
    target.tvLevel = null;
    target.tvSelected = null;
  }
}
