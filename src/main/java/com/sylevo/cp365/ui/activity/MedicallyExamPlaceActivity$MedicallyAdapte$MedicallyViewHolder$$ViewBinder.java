/*
 * Binds the four views of one exam-point list row into its view holder; the holder's constructor
 * calls ButterKnife.bind, which reaches this bind, and unbind clears the same four fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MedicallyExamPlaceActivity$MedicallyAdapte$MedicallyViewHolder$$ViewBinder<T extends MedicallyExamPlaceActivity.MedicallyAdapte.MedicallyViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws if the inflated row lacks the id, and castView checks the view
    // against the field type, so medically_place_item must contain all four ids with matching
    // widget types.
    target.medicallyPlaceItemHospitalNameTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.medically_place_item_hospital_name_tv, "field 'medicallyPlaceItemHospitalNameTv'"), R.id.medically_place_item_hospital_name_tv, "field 'medicallyPlaceItemHospitalNameTv'"));
    target.medicallyPlaceItemNurseNameTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.medically_place_item_nurse_name_tv, "field 'medicallyPlaceItemNurseNameTv'"), R.id.medically_place_item_nurse_name_tv, "field 'medicallyPlaceItemNurseNameTv'"));
    target.medicallyPlaceItemCheckbox = ((CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.medically_place_item_checkbox, "field 'medicallyPlaceItemCheckbox'"), R.id.medically_place_item_checkbox, "field 'medicallyPlaceItemCheckbox'"));
    target.medicallyPlaceItemPostionTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.medically_place_item_postion_tv, "field 'medicallyPlaceItemPostionTv'"), R.id.medically_place_item_postion_tv, "field 'medicallyPlaceItemPostionTv'"));
  }
  
  /**
   * Clearing the fields drops the references to the row's views; the holder cannot use them
   * afterwards until bind runs again.
   */
  public void unbind(T target)
  {
    target.medicallyPlaceItemHospitalNameTv = null;
    target.medicallyPlaceItemNurseNameTv = null;
    target.medicallyPlaceItemCheckbox = null;
    target.medicallyPlaceItemPostionTv = null;
  }
}
