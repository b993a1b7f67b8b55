/*
 * Binds the four views of one patient group row to the holder's fields by id and casts each one to
 * its field type. Unlike the activity binder, it has no superclass binding and sets no click
 * listeners. unbind nulls the same four fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PersonalMyPatientGroupActivity$PatientGroupAdapter$PatientgroupViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PersonalMyPatientGroupActivity.PatientGroupAdapter.PatientgroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Every lookup is required, so a row layout that lacks any of these ids fails when the row is
    // bound, rather than leaving a field null.
    view = finder.findRequiredView(source, R.id.gv_patient_avator, "field 'gvPatientAvator'");
    target.gvPatientAvator = finder.castView(view, R.id.gv_patient_avator, "field 'gvPatientAvator'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.tv_patient_num, "field 'tvPatientNum'");
    target.tvPatientNum = finder.castView(view, R.id.tv_patient_num, "field 'tvPatientNum'");
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName'");
    target.tvPatientName = finder.castView(view, R.id.tv_patient_name, "field 'tvPatientName'");
  }

  /**
   * Drops the row's view references, so the holder keeps no views once it is unbound.
   */
  @Override public void unbind(T target) {

    target.gvPatientAvator = null;
    target.tvGroupName = null;
    target.tvPatientNum = null;
    target.tvPatientName = null;
  }
}
