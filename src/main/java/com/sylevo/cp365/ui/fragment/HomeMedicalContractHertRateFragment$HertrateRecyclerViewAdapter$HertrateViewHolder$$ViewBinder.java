/*
 * Looks up each of the twelve views of one list row inside the row's item view, casts it to its
 * field's type and stores it in the view holder. Unbind nulls all twelve again. Unlike the
 * fragment binder, it has no parent binder to call, because it implements ButterKnife.ViewBinder
 * directly instead of extending another binder.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeMedicalContractHertRateFragment$HertrateRecyclerViewAdapter$HertrateViewHolder$$ViewBinder<T extends HomeMedicalContractHertRateFragment.HertrateRecyclerViewAdapter.HertrateViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's item view. Every lookup is required, so a row layout that lacks any of
   * these ids fails here with the quoted field description instead of leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // castView converts the found view to the field's declared type, such as CircleImageView for
    // the avatar. A layout that uses a different view class for this id therefore fails at bind
    // time.
    view = finder.findRequiredView(source, R.id.cimg_paitent_avater, "field 'cimgPaitentAvater'");
    target.cimgPaitentAvater = finder.castView(view, R.id.cimg_paitent_avater, "field 'cimgPaitentAvater'");
    view = finder.findRequiredView(source, R.id.tv_patient_name_sex, "field 'tvPatientNameSex'");
    target.tvPatientNameSex = finder.castView(view, R.id.tv_patient_name_sex, "field 'tvPatientNameSex'");
    view = finder.findRequiredView(source, R.id.tv_jump_to_details, "field 'tvJumpToDetails'");
    target.tvJumpToDetails = finder.castView(view, R.id.tv_jump_to_details, "field 'tvJumpToDetails'");
    // The four time views and the four data views below form the four reading slots. The adapter
    // fills them in order from the entry's four data items.
    view = finder.findRequiredView(source, R.id.tv_time_1, "field 'tvTime1'");
    target.tvTime1 = finder.castView(view, R.id.tv_time_1, "field 'tvTime1'");
    view = finder.findRequiredView(source, R.id.tv_time_2, "field 'tvTime2'");
    target.tvTime2 = finder.castView(view, R.id.tv_time_2, "field 'tvTime2'");
    view = finder.findRequiredView(source, R.id.tv_time_3, "field 'tvTime3'");
    target.tvTime3 = finder.castView(view, R.id.tv_time_3, "field 'tvTime3'");
    view = finder.findRequiredView(source, R.id.tv_time_4, "field 'tvTime4'");
    target.tvTime4 = finder.castView(view, R.id.tv_time_4, "field 'tvTime4'");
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

  /**
   * Only the holder's references are cleared. The views themselves keep their text and listeners.
   */
  @Override public void unbind(T target) {
    target.cimgPaitentAvater = null;
    target.tvPatientNameSex = null;
    target.tvJumpToDetails = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvTime4 = null;
    target.tvTime = null;
    target.tvData1 = null;
    target.tvData2 = null;
    target.tvData3 = null;
    target.tvData4 = null;
  }
}
