/*
 * Fills one patient row's holder with its avatar, name and sex/age views, and nulls them on
 * unbind. Unlike the activity binder, it has no parent binder to call and attaches no click
 * listeners.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class PersonalMyPatientActivity$MyPatientAdapter$PatientViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PersonalMyPatientActivity.MyPatientAdapter.PatientViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Here source is the row's itemView, passed from the holder's constructor, so each id is
    // looked up only inside that row.
    view = finder.findRequiredView(source, R.id.cimg_paitent_avater, "field 'cimgPaitentAvater'");
    target.cimgPaitentAvater = (CircleImageView) finder.castView(view, R.id.cimg_paitent_avater, "field 'cimgPaitentAvater'");
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName'");
    target.tvPatientName = (TextView) finder.castView(view, R.id.tv_patient_name, "field 'tvPatientName'");
    view = finder.findRequiredView(source, R.id.tv_patient_sex_age, "field 'tvPatientSexAge'");
    target.tvPatientSexAge = (TextView) finder.castView(view, R.id.tv_patient_sex_age, "field 'tvPatientSexAge'");
  }

  @Override public void unbind(T target) {
    target.cimgPaitentAvater = null;
    target.tvPatientName = null;
    target.tvPatientSexAge = null;
  }
}
