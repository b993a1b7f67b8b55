/*
 * Binds the four text views of one medicine row to its view holder fields and clears them on
 * unbind. There is no parent binder, so it implements ButterKnife.ViewBinder directly, and it sets
 * no listeners.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzElectronicRecipeActivity$MedicineListAdapter$MedicineListViewHolder$$ViewBinder<T extends TzElectronicRecipeActivity.MedicineListAdapter.MedicineListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // source is the row's item view, passed in from the holder's constructor. A row layout lacking
    // any of these ids throws here, while the view holder is being created.
    view = finder.findRequiredView(source, R.id.electronicmedicine_position_tv, "field 'electronicmedicinePositionTv'");
    target.electronicmedicinePositionTv = finder.castView(view, R.id.electronicmedicine_position_tv, "field 'electronicmedicinePositionTv'");
    view = finder.findRequiredView(source, R.id.electronicmedicine_name_tv, "field 'electronicmedicineNameTv'");
    target.electronicmedicineNameTv = finder.castView(view, R.id.electronicmedicine_name_tv, "field 'electronicmedicineNameTv'");
    view = finder.findRequiredView(source, R.id.electronicmedicine_price_tv, "field 'electronicmedicinePriceTv'");
    target.electronicmedicinePriceTv = finder.castView(view, R.id.electronicmedicine_price_tv, "field 'electronicmedicinePriceTv'");
    view = finder.findRequiredView(source, R.id.electronicmedicine_desc_tv, "field 'electronicmedicineDescTv'");
    target.electronicmedicineDescTv = finder.castView(view, R.id.electronicmedicine_desc_tv, "field 'electronicmedicineDescTv'");
  }

  /**
   * Nothing else needs releasing, since bind attached no listeners.
   */
  @Override
  public void unbind(T target) {
    target.electronicmedicinePositionTv = null;
    target.electronicmedicineNameTv = null;
    target.electronicmedicinePriceTv = null;
    target.electronicmedicineDescTv = null;
  }
}
