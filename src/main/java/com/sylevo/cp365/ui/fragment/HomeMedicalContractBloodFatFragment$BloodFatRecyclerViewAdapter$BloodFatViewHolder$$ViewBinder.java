/*
 * Looks up the eight views of one blood-fat list row, stores them in the row holder's fields, and
 * nulls the same eight on unbind. It implements ViewBinder directly, with no parent binder to
 * call. It runs when BloodFatViewHolder's constructor calls ButterKnife.bind with the row's item
 * view as the source.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class HomeMedicalContractBloodFatFragment$BloodFatRecyclerViewAdapter$BloodFatViewHolder$$ViewBinder<T extends HomeMedicalContractBloodFatFragment.BloodFatRecyclerViewAdapter.BloodFatViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each lookup is required, so a row layout missing the id makes binding throw with the quoted
    // field name. castView converts the found view to the field's declared type, such as
    // CircleImageView.
    view = finder.findRequiredView(source, R.id.cimg_paitent_avater, "field 'cimgPaitentAvater'");
    target.cimgPaitentAvater = finder.castView(view, R.id.cimg_paitent_avater, "field 'cimgPaitentAvater'");
    view = finder.findRequiredView(source, R.id.tv_patient_name_sex, "field 'tvPatientNameSex'");
    target.tvPatientNameSex = finder.castView(view, R.id.tv_patient_name_sex, "field 'tvPatientNameSex'");
    view = finder.findRequiredView(source, R.id.tv_jump_to_details, "field 'tvJumpToDetails'");
    target.tvJumpToDetails = finder.castView(view, R.id.tv_jump_to_details, "field 'tvJumpToDetails'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_data1, "field 'tvData1'");
    target.tvData1 = finder.castView(view, R.id.tv_data1, "field 'tvData1'");
    view = finder.findRequiredView(source, R.id.tv_data2, "field 'tvData2'");
    target.tvData2 = finder.castView(view, R.id.tv_data2, "field 'tvData2'");
    view = finder.findRequiredView(source, R.id.tv_data3, "field 'tvData3'");
    target.tvData3 = finder.castView(view, R.id.tv_data3, "field 'tvData3'");
    view = finder.findRequiredView(source, R.id.tv_data4, "field 'tvData4'");
    target.tvData4 = finder.castView(view, R.id.tv_data4, "field 'tvData4'");
  }

  @Override
  public void unbind(T target) {
    // Drops the row's view references, so a holder unbound this way must be bound again before its
    // fields are read.
    target.cimgPaitentAvater = null;
    target.tvPatientNameSex = null;
    target.tvJumpToDetails = null;
    target.tvTime = null;
    target.tvData1 = null;
    target.tvData2 = null;
    target.tvData3 = null;
    target.tvData4 = null;
  }
}
