/*
 * Wires every @Bind field of PersonalDetailActivity to its view. bind looks up each id under the
 * source through the ButterKnife finder and casts the view to the field's type. unbind sets the
 * same fields back to null. Both methods first delegate to BaseActivity$$ViewBinder, so the
 * inherited fields are handled before these. Every lookup here is required, so the views holding
 * these ids must already be under the source when bind runs.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Generic over T, so a subclass of PersonalDetailActivity is bound by the same code. Extending the
 * base binder chains binding up the class hierarchy.
 */
public class PersonalDetailActivity$$ViewBinder<T extends PersonalDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Repeats one pattern per field: findRequiredView locates the view by id under source, then
   * castView converts it to the type of the field it is assigned to, inferred from that
   * assignment. The quoted description names the field in the exception ButterKnife raises when a
   * view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the inherited fields first, so a failure there stops binding before any field of this
    // class is touched.
    super.bind(finder, target, source);

    // Scratch holder reused by every lookup; only the typed field keeps the reference.
    View view;
    // The read-only text rows filled from the loaded profile, starting with the service, range,
    // hospital, department and symptom rows.
    view = finder.findRequiredView(source, R.id.employed_services_content, "field 'mServicesContent'");
    target.mServicesContent = finder.castView(view, R.id.employed_services_content, "field 'mServicesContent'");
    view = finder.findRequiredView(source, R.id.employed_range_content, "field 'mRangeContent'");
    target.mRangeContent = finder.castView(view, R.id.employed_range_content, "field 'mRangeContent'");
    view = finder.findRequiredView(source, R.id.employed_hospital_content, "field 'mHospitalContent'");
    target.mHospitalContent = finder.castView(view, R.id.employed_hospital_content, "field 'mHospitalContent'");
    view = finder.findRequiredView(source, R.id.employed_department_content, "field 'mDepartmentContent'");
    target.mDepartmentContent = finder.castView(view, R.id.employed_department_content, "field 'mDepartmentContent'");
    view = finder.findRequiredView(source, R.id.employed_symptom_content, "field 'mSymptomContent'");
    target.mSymptomContent = finder.castView(view, R.id.employed_symptom_content, "field 'mSymptomContent'");
    // Container that onCreate shows or hides as a whole, depending on the user type extra.
    view = finder.findRequiredView(source, R.id.detail_doctor_ll, "field 'detailDoctorLl'");
    target.detailDoctorLl = finder.castView(view, R.id.detail_doctor_ll, "field 'detailDoctorLl'");
    view = finder.findRequiredView(source, R.id.employed_experience_content, "field 'mExperienceContent'");
    target.mExperienceContent = finder.castView(view, R.id.employed_experience_content, "field 'mExperienceContent'");
    view = finder.findRequiredView(source, R.id.employed_workingunit_content, "field 'mWorkingunitContent'");
    target.mWorkingunitContent = finder.castView(view, R.id.employed_workingunit_content, "field 'mWorkingunitContent'");
    // The first of the three editable fields whose contents the commit button sends; this one also
    // drives whether the button is enabled.
    view = finder.findRequiredView(source, R.id.employed_doctor_et_goodat, "field 'mDoctorEtGoodat'");
    target.mDoctorEtGoodat = finder.castView(view, R.id.employed_doctor_et_goodat, "field 'mDoctorEtGoodat'");
    view = finder.findRequiredView(source, R.id.employed_goodat_title, "field 'mGoodatTitle'");
    target.mGoodatTitle = finder.castView(view, R.id.employed_goodat_title, "field 'mGoodatTitle'");
    // Title labels that onCreate relabels for one user type; here the field name and the id
    // differ, so match them by id.
    view = finder.findRequiredView(source, R.id.id_employed_info_tv_educationbg, "field 'meducationTitle'");
    target.meducationTitle = finder.castView(view, R.id.id_employed_info_tv_educationbg, "field 'meducationTitle'");
    view = finder.findRequiredView(source, R.id.employed_doctor_et_edu, "field 'mDoctorEtEdu'");
    target.mDoctorEtEdu = finder.castView(view, R.id.employed_doctor_et_edu, "field 'mDoctorEtEdu'");
    view = finder.findRequiredView(source, R.id.employed_doctor_et_res, "field 'mDoctorEtRes'");
    target.mDoctorEtRes = finder.castView(view, R.id.employed_doctor_et_res, "field 'mDoctorEtRes'");
    // The button whose click handler submits the edited fields.
    view = finder.findRequiredView(source, R.id.employed_commit_btn, "field 'mCommitBtn'");
    target.mCommitBtn = finder.castView(view, R.id.employed_commit_btn, "field 'mCommitBtn'");
    view = finder.findRequiredView(source, R.id.employed_doctor_ll_res, "field 'mDoctorLlRes'");
    target.mDoctorLlRes = finder.castView(view, R.id.employed_doctor_ll_res, "field 'mDoctorLlRes'");
    // Second container, toggled opposite detailDoctorLl by user type.
    view = finder.findRequiredView(source, R.id.detail_nurseworker_ll, "field 'detailNurseworkerLl'");
    target.detailNurseworkerLl = finder.castView(view, R.id.detail_nurseworker_ll, "field 'detailNurseworkerLl'");
    view = finder.findRequiredView(source, R.id.employed_workingunit_rl, "field 'workingunit_rl'");
    target.workingunit_rl = finder.castView(view, R.id.employed_workingunit_rl, "field 'workingunit_rl'");
    view = finder.findRequiredView(source, R.id.employed_symptom_rl, "field 'symptom_rl'");
    target.symptom_rl = finder.castView(view, R.id.employed_symptom_rl, "field 'symptom_rl'");
    view = finder.findRequiredView(source, R.id.id_employed_doctor_rl_picture, "field 'picture_title_rl'");
    target.picture_title_rl = finder.castView(view, R.id.id_employed_doctor_rl_picture, "field 'picture_title_rl'");
    view = finder.findRequiredView(source, R.id.id_employed_doctor_rl_result, "field 'employed_result_rl'");
    target.employed_result_rl = finder.castView(view, R.id.id_employed_doctor_rl_result, "field 'employed_result_rl'");
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_picture_content, "field 'picture_list_ll'");
    target.picture_list_ll = finder.castView(view, R.id.employed_doctor_rl_picture_content, "field 'picture_list_ll'");
    view = finder.findRequiredView(source, R.id.employed_practicetime_content, "field 'mPracticeTimeContent'");
    target.mPracticeTimeContent = finder.castView(view, R.id.employed_practicetime_content, "field 'mPracticeTimeContent'");
    // A default placeholder plus four numbered image slots; onCreate hides the placeholder and
    // fills the numbered slots from the certificate photo URLs.
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default'");
    target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
    view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
    // Delete icons for the four slots, which onCreate hides on this screen.
    view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "field 'img_delete_one'");
    target.img_delete_one = finder.castView(view, R.id.insert_pic_delete_one, "field 'img_delete_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "field 'img_delete_two'");
    target.img_delete_two = finder.castView(view, R.id.insert_pic_delete_two, "field 'img_delete_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "field 'img_delete_three'");
    target.img_delete_three = finder.castView(view, R.id.insert_pic_delete_three, "field 'img_delete_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "field 'img_delete_four'");
    target.img_delete_four = finder.castView(view, R.id.insert_pic_delete_four, "field 'img_delete_four'");
    // Frame around each slot; onCreate makes a frame visible and clickable only when its photo URL
    // is non-empty.
    view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'img_one_fl'");
    target.img_one_fl = finder.castView(view, R.id.insert_pic_fram_one, "field 'img_one_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'img_two_fl'");
    target.img_two_fl = finder.castView(view, R.id.insert_pic_fram_two, "field 'img_two_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'img_three_fl'");
    target.img_three_fl = finder.castView(view, R.id.insert_pic_fram_three, "field 'img_three_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'img_four_fl'");
    target.img_four_fl = finder.castView(view, R.id.insert_pic_fram_four, "field 'img_four_fl'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity stops holding view references after
   * unbinding. A field added to bind needs a matching null assignment here.
   */
  @Override public void unbind(T target) {
    // Lets the base binder clear its inherited fields as well.
    super.unbind(target);

    target.mServicesContent = null;
    target.mRangeContent = null;
    target.mHospitalContent = null;
    target.mDepartmentContent = null;
    target.mSymptomContent = null;
    target.detailDoctorLl = null;
    target.mExperienceContent = null;
    target.mWorkingunitContent = null;
    target.mDoctorEtGoodat = null;
    target.mGoodatTitle = null;
    target.meducationTitle = null;
    target.mDoctorEtEdu = null;
    target.mDoctorEtRes = null;
    target.mCommitBtn = null;
    target.mDoctorLlRes = null;
    target.detailNurseworkerLl = null;
    target.workingunit_rl = null;
    target.symptom_rl = null;
    target.picture_title_rl = null;
    target.employed_result_rl = null;
    target.picture_list_ll = null;
    target.mPracticeTimeContent = null;
    // Image slot references, cleared in the same order they were bound.
    target.img_default = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.img_delete_one = null;
    target.img_delete_two = null;
    target.img_delete_three = null;
    target.img_delete_four = null;
    target.img_one_fl = null;
    target.img_two_fl = null;
    target.img_three_fl = null;
    target.img_four_fl = null;
  }
}
