/*
 * Wires one list row's views into its row holder. bind looks up the avatar, the name label, the
 * details link, the time label and eight value labels by ID inside the row view, and stores each
 * one, cast to its field type, in the holder. unbind sets all twelve fields back to null. Unlike
 * the fragment's binder, it implements the binder interface directly and calls no parent binder.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class HomeMedicalContractBloodSugarFragment$BloodSugarRecyclerViewAdapter$BloodSugarViewHolder$$ViewBinder<T extends HomeMedicalContractBloodSugarFragment.BloodSugarRecyclerViewAdapter.BloodSugarViewHolder> implements ViewBinder<T> {
  /**
   * source is the row view handed over by the holder's constructor, so a missing ID throws when
   * the holder is created, not later when a row is filled.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.cimg_paitent_avater, "field 'cimgPaitentAvater'");
    // castView checks the found view against the field's declared type, so a layout change that
    // swaps the widget kind fails here with the quoted field name.
    target.cimgPaitentAvater = finder.castView(view, R.id.cimg_paitent_avater, "field 'cimgPaitentAvater'");
    view = finder.findRequiredView(source, R.id.tv_patient_name_sex, "field 'tvPatientNameSex'");
    target.tvPatientNameSex = finder.castView(view, R.id.tv_patient_name_sex, "field 'tvPatientNameSex'");
    view = finder.findRequiredView(source, R.id.tv_jump_to_details, "field 'tvJumpToDetails'");
    target.tvJumpToDetails = finder.castView(view, R.id.tv_jump_to_details, "field 'tvJumpToDetails'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_data1, "field 'tvData1'");
    // The eight value labels are bound in order, one to eight, each to the field with the same
    // number.
    target.tvData1 = finder.castView(view, R.id.tv_data1, "field 'tvData1'");
    view = finder.findRequiredView(source, R.id.tv_data2, "field 'tvData2'");
    target.tvData2 = finder.castView(view, R.id.tv_data2, "field 'tvData2'");
    view = finder.findRequiredView(source, R.id.tv_data3, "field 'tvData3'");
    target.tvData3 = finder.castView(view, R.id.tv_data3, "field 'tvData3'");
    view = finder.findRequiredView(source, R.id.tv_data4, "field 'tvData4'");
    target.tvData4 = finder.castView(view, R.id.tv_data4, "field 'tvData4'");
    view = finder.findRequiredView(source, R.id.tv_data5, "field 'tvData5'");
    target.tvData5 = finder.castView(view, R.id.tv_data5, "field 'tvData5'");
    view = finder.findRequiredView(source, R.id.tv_data6, "field 'tvData6'");
    target.tvData6 = finder.castView(view, R.id.tv_data6, "field 'tvData6'");
    view = finder.findRequiredView(source, R.id.tv_data7, "field 'tvData7'");
    target.tvData7 = finder.castView(view, R.id.tv_data7, "field 'tvData7'");
    view = finder.findRequiredView(source, R.id.tv_data8, "field 'tvData8'");
    target.tvData8 = finder.castView(view, R.id.tv_data8, "field 'tvData8'");
  }

  @Override public void unbind(T target) {
    // Nulling every field drops the holder's references to the row's views once it is unbound.
    target.cimgPaitentAvater = null;
    target.tvPatientNameSex = null;
    target.tvJumpToDetails = null;
    target.tvTime = null;
    target.tvData1 = null;
    target.tvData2 = null;
    target.tvData3 = null;
    target.tvData4 = null;
    target.tvData5 = null;
    target.tvData6 = null;
    target.tvData7 = null;
    target.tvData8 = null;
  }
}
