/*
 * Wires the views of IdentificateInfoActivity's layout into the activity's fields and attaches
 * click handlers that forward taps to its methods. bind looks up each view by resource id in
 * source through the ButterKnife Finder, casts it to the field's type and stores it on target. Six
 * views get a click listener: the work-time, doctor-level, hospital-level, hospital and department
 * rows, and the save button. unbind clears the same fields after the base class has cleared its
 * own, so bind must run before the activity uses any of these views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * T is bounded by the activity, so this binder also serves its subclasses; fields declared in
 * BaseActivity are bound by the parent binder.
 */
public class IdentificateInfoActivity$$ViewBinder<T extends IdentificateInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields inherited from BaseActivity are filled before this
    // class's fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView stops binding with an error that quotes the description string when the id
    // is not in the layout; castView then casts the found view to the target field's declared
    // type.
    target.employedDoctorTVWorktime = finder.castView(finder.findRequiredView(source, R.id.employed_doctor_tv_work_time, "field 'employedDoctorTVWorktime'"), R.id.employed_doctor_tv_work_time, "field 'employedDoctorTVWorktime'");
    target.employedDocorTVWorktime = finder.castView(finder.findRequiredView(source, R.id.employed_docor_tv_work_time, "field 'employedDocorTVWorktime'"), R.id.employed_docor_tv_work_time, "field 'employedDocorTVWorktime'");
    // The row view is held in a local so the same instance can receive both the field assignment
    // and the click listener below.
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_work_time, "field 'employedDoctorRlWorktime' and method 'selectWorktime'");
    target.employedDoctorRlWorktime = finder.castView(view, R.id.employed_doctor_rl_work_time, "field 'employedDoctorRlWorktime'");
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
    // handled, so a fast double tap opens the picker once instead of stacking two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectWorktime(v);
      }
    });
    target.employedDoctorTVLevel = finder.castView(finder.findRequiredView(source, R.id.employed_doctor_tv_level, "field 'employedDoctorTVLevel'"), R.id.employed_doctor_tv_level, "field 'employedDoctorTVLevel'");
    target.employedDocorTVLevel = finder.castView(finder.findRequiredView(source, R.id.employed_docor_tv_level, "field 'employedDocorTVLevel'"), R.id.employed_docor_tv_level, "field 'employedDocorTVLevel'");
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_level, "field 'employedDoctorRlLevel' and method 'selectLevel'");
    target.employedDoctorRlLevel = finder.castView(view, R.id.employed_doctor_rl_level, "field 'employedDoctorRlLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectLevel(v);
      }
    });
    target.employedHospTVLevel = finder.castView(finder.findRequiredView(source, R.id.employed_hosp_tv_level, "field 'employedHospTVLevel'"), R.id.employed_hosp_tv_level, "field 'employedHospTVLevel'");
    target.employedHosTVLevel = finder.castView(finder.findRequiredView(source, R.id.employed_hos_tv_level, "field 'employedHosTVLevel'"), R.id.employed_hos_tv_level, "field 'employedHosTVLevel'");
    view = finder.findRequiredView(source, R.id.employed_hosp_rl_level, "field 'employedHospRlLevel' and method 'selectHospLevel'");
    target.employedHospRlLevel = finder.castView(view, R.id.employed_hosp_rl_level, "field 'employedHospRlLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectHospLevel(v);
      }
    });
    // The hospital row gets only a field and a listener; its text views are bound separately on
    // the next lines.
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_hospital, "field 'employedDoctorRlHospital' and method 'selectHospital'");
    target.employedDoctorRlHospital = finder.castView(view, R.id.employed_doctor_rl_hospital, "field 'employedDoctorRlHospital'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectHospital(v);
      }
    });
    target.employedDoctorTvSelectone = finder.castView(finder.findRequiredView(source, R.id.employed_doctor_tv_selectone, "field 'employedDoctorTvSelectone'"), R.id.employed_doctor_tv_selectone, "field 'employedDoctorTvSelectone'");
    target.employedDocorTvHospital = finder.castView(finder.findRequiredView(source, R.id.employed_docor_tv_hospital, "field 'employedDocorTvHospital'"), R.id.employed_docor_tv_hospital, "field 'employedDocorTvHospital'");
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_department, "field 'employedDoctorRlDepartment' and method 'selectDepartment'");
    target.employedDoctorRlDepartment = finder.castView(view, R.id.employed_doctor_rl_department, "field 'employedDoctorRlDepartment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDepartment(v);
      }
    });
    target.employedDoctorTvSelecttwo = finder.castView(finder.findRequiredView(source, R.id.employed_doctor_tv_selecttwo, "field 'employedDoctorTvSelecttwo'"), R.id.employed_doctor_tv_selecttwo, "field 'employedDoctorTvSelecttwo'");
    target.employedDocorTvDepartment = finder.castView(finder.findRequiredView(source, R.id.employed_docor_tv_department, "field 'employedDocorTvDepartment'"), R.id.employed_docor_tv_department, "field 'employedDocorTvDepartment'");
    target.employedDoctorEtGoodat = finder.castView(finder.findRequiredView(source, R.id.employed_doctor_et_goodat, "field 'employedDoctorEtGoodat'"), R.id.employed_doctor_et_goodat, "field 'employedDoctorEtGoodat'");
    target.countNumbers = finder.castView(finder.findRequiredView(source, R.id.numbers_count, "field 'countNumbers'"), R.id.numbers_count, "field 'countNumbers'");
    target.content_sv = finder.castView(finder.findRequiredView(source, R.id.content_sv, "field 'content_sv'"), R.id.content_sv, "field 'content_sv'");
    target.content_tv = finder.castView(finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'"), R.id.content_tv, "field 'content_tv'");
    target.employed_doctor_scrollview = finder.castView(finder.findRequiredView(source, R.id.employed_doctor_scrollview, "field 'employed_doctor_scrollview'"), R.id.employed_doctor_scrollview, "field 'employed_doctor_scrollview'");
    // The save button is both stored for later hiding and wired to the submit method.
    view = finder.findRequiredView(source, R.id.save_completeInfo_btn, "field 'save_completeInfo_btn' and method 'uploadIdentificateInfo'");
    target.save_completeInfo_btn = finder.castView(view, R.id.save_completeInfo_btn, "field 'save_completeInfo_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // uploadIdentificateInfo takes no arguments, so the tapped view is not forwarded, unlike
        // the row handlers above.
        target.uploadIdentificateInfo();
      }
    });
    target.tips_tv = finder.castView(finder.findRequiredView(source, R.id.tips_tv, "field 'tips_tv'"), R.id.tips_tv, "field 'tips_tv'");
  }

  /**
   * The parent binder's fields are released first, then this class's own fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Setting each field to null drops the activity's references to the layout; any code that
    // touches these fields after unbind would get a NullPointerException.
    target.employedDoctorTVWorktime = null;
    target.employedDocorTVWorktime = null;
    target.employedDoctorRlWorktime = null;
    target.employedDoctorTVLevel = null;
    target.employedDocorTVLevel = null;
    target.employedDoctorRlLevel = null;
    target.employedHospTVLevel = null;
    target.employedHosTVLevel = null;
    target.employedHospRlLevel = null;
    target.employedDoctorRlHospital = null;
    target.employedDoctorTvSelectone = null;
    target.employedDocorTvHospital = null;
    target.employedDoctorRlDepartment = null;
    target.employedDoctorTvSelecttwo = null;
    target.employedDocorTvDepartment = null;
    target.employedDoctorEtGoodat = null;
    target.countNumbers = null;
    target.content_sv = null;
    target.content_tv = null;
    target.employed_doctor_scrollview = null;
    target.save_completeInfo_btn = null;
    target.tips_tv = null;
  }
}
