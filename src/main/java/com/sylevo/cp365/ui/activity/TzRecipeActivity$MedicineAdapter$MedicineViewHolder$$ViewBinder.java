/*
 * Binds the name text, the content layout and the delete view of one medicine list row into a
 * MedicineViewHolder by id. There is no parent binder to call, and no click listeners are attached
 * here, because the adapter sets those each time a row is bound.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzRecipeActivity$MedicineAdapter$MedicineViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzRecipeActivity.MedicineAdapter.MedicineViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.item_openmedicine_name_tv, "field 'itemOpenmedicineNameTv'");
    target.itemOpenmedicineNameTv = finder.castView(view, R.id.item_openmedicine_name_tv, "field 'itemOpenmedicineNameTv'");
    view = finder.findRequiredView(source, R.id.item_openmedicine_content, "field 'itemOpenmedicineContent'");
    target.itemOpenmedicineContent = finder.castView(view, R.id.item_openmedicine_content, "field 'itemOpenmedicineContent'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  /**
   * Clears the three row fields so the holder drops its references to the row views.
   */
  @Override public void unbind(T target) {

    target.itemOpenmedicineNameTv = null;
    target.itemOpenmedicineContent = null;
    target.tvDelete = null;
  }
}
