/*
 * Looks up the ten views of one blood-pressure row (an avatar, name, details link, time and six
 * reading cells) inside the row's view and stores them on the holder, and unbinding sets every one
 * of those fields back to null.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class HomeMedicalContractBloodPressureFragment$BloodPressureRecyclerViewAdapter$BloodPresureViewHolder$$ViewBinder<T extends HomeMedicalContractBloodPressureFragment.BloodPressureRecyclerViewAdapter.BloodPresureViewHolder>
        implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the row's item view passed from the holder's constructor; each findRequiredView
   * call throws with the quoted field description if the layout lacks that id, and castView casts
   * the found view to the field's declared type, such as CircleImageView for the avatar.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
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
    view = finder.findRequiredView(source, R.id.tv_data5, "field 'tvData5'");
    target.tvData5 = finder.castView(view, R.id.tv_data5, "field 'tvData5'");
    view = finder.findRequiredView(source, R.id.tv_data6, "field 'tvData6'");
    target.tvData6 = finder.castView(view, R.id.tv_data6, "field 'tvData6'");
  }

  /**
   * Nulling the fields lets the holder drop its view references; there is no super call because
   * this binder implements the interface directly rather than extending another binder.
   */
  @Override public void unbind(T target) {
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
  }
}
