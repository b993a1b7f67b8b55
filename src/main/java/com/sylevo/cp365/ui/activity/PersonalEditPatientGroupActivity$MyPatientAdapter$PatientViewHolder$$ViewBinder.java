/*
 * Fills a patient row holder's avatar, name and sex/age views from the row view given as source,
 * and unbind nulls them again. Unlike the activity binder it has no superclass step and sets no
 * click listeners, because the row's long-press handler is attached by the adapter.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PersonalEditPatientGroupActivity$MyPatientAdapter$PatientViewHolder$$ViewBinder<T extends PersonalEditPatientGroupActivity.MyPatientAdapter.PatientViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.cimg_paitent_avater, "field 'cimgPaitentAvater'");
    target.cimgPaitentAvater = finder.castView(view, R.id.cimg_paitent_avater, "field 'cimgPaitentAvater'");
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName'");
    target.tvPatientName = finder.castView(view, R.id.tv_patient_name, "field 'tvPatientName'");
    view = finder.findRequiredView(source, R.id.tv_patient_sex_age, "field 'tvPatientSexAge'");
    target.tvPatientSexAge = finder.castView(view, R.id.tv_patient_sex_age, "field 'tvPatientSexAge'");
  }

  @Override public void unbind(T target) {
    target.cimgPaitentAvater = null;
    target.tvPatientName = null;
    target.tvPatientSexAge = null;
  }
}
