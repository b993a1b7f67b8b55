/*
 * Fills the department row holder's tv_item_name with the CheckedTextView found under
 * R.id.choosetechoff_item_tv_name in the row view. unbind sets it back to null so the holder no
 * longer holds the view.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ChooseTechOffActivity$ChooseTechOffAdapter$ChooseTechOffViewHolder$$ViewBinder<T extends ChooseTechOffActivity.ChooseTechOffAdapter.ChooseTechOffViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choosetechoff_item_tv_name, "field 'tv_item_name'");
    target.tv_item_name = finder.castView(view, R.id.choosetechoff_item_tv_name, "field 'tv_item_name'");
  }

  @Override public void unbind(T target) {
    target.tv_item_name = null;
  }
}
