/*
 * Generated binder for one row of the patient list; it fills the row holder's avatar, name,
 * sex-age and check views from the row layout. Unlike the activity binders it has no base class to
 * call and sets no click listeners. unbind sets each of the four fields back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class PersonalEditGroupAddPatientActivity$MyPatientAdapter$PatientViewHolder$$ViewBinder<T extends PersonalEditGroupAddPatientActivity.MyPatientAdapter.PatientViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called from the holder's constructor with the inflated row view as source, so each lookup is
   * limited to that row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each required lookup throws when the row layout lacks the id.
    view = finder.findRequiredView(source, R.id.cimg_paitent_avater, "field 'cimgPaitentAvater'");
    target.cimgPaitentAvater = finder.castView(view, R.id.cimg_paitent_avater, "field 'cimgPaitentAvater'");
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName'");
    target.tvPatientName = finder.castView(view, R.id.tv_patient_name, "field 'tvPatientName'");
    view = finder.findRequiredView(source, R.id.tv_patient_sex_age, "field 'tvPatientSexAge'");
    target.tvPatientSexAge = finder.castView(view, R.id.tv_patient_sex_age, "field 'tvPatientSexAge'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
  }

  /**
   * Only clears the fields, because bind set no listeners that would need removing.
   */
  @Override public void unbind(T target) {
    target.cimgPaitentAvater = null;
    target.tvPatientName = null;
    target.tvPatientSexAge = null;
    target.imgSelect = null;
  }
}
