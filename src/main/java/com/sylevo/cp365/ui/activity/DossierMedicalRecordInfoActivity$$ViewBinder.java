/*
 * Copies the six header and list views of the medical record detail screen into the activity's
 * fields once the base class has bound its own views. It clears those same six fields again on
 * unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class DossierMedicalRecordInfoActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.DossierMedicalRecordInfoActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base class views are bound first. Each lookup below is required, so a layout missing one of
    // these ids makes binding fail with the quoted field name in the message.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_doctor_avator, "field 'imgDoctorAvator'");
    target.imgDoctorAvator = finder.castView(view, R.id.img_doctor_avator, "field 'imgDoctorAvator'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_hospital_department, "field 'tvHospitalDepartment'");
    target.tvHospitalDepartment = finder.castView(view, R.id.tv_hospital_department, "field 'tvHospitalDepartment'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    view = finder.findRequiredView(source, R.id.ptrframelayout, "field 'ptrframelayout'");
    target.ptrframelayout = finder.castView(view, R.id.ptrframelayout, "field 'ptrframelayout'");
  }

  @Override public void unbind(T target) {
    // Base fields are cleared first, then the six fields bound above, so the activity holds none
    // of these views afterwards.
    super.unbind(target);

    target.imgDoctorAvator = null;
    target.tvDoctorName = null;
    target.tvHospitalDepartment = null;
    target.tvHospitalName = null;
    target.includeRecyclerview = null;
    target.ptrframelayout = null;
  }
}
