/*
 * Connects the doctor practice form's views to the fragment's fields and attaches debounced click
 * handlers, after the base binder has handled the shared views. Rows for level, hospital,
 * department, symptom and work time are each stored and passed, as the clicked view, to a matching
 * select method, while their paired text views are bound as plain fields. Picture slots follow,
 * with deletion handled by separate per-slot delete views that have no fields. unbind clears each
 * field bound here, in bind order, after the base class clears its own.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the doctor practice-info views and their click handlers after the base fragment's views.
 */
public class EmployedInfoDoctorFragment$$ViewBinder<T extends EmployedInfoDoctorFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * target is final so the anonymous listeners can capture it. A missing id anywhere below makes
   * findRequiredView throw partway, leaving the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // selectLevel receives the row view as its argument, as do the other select methods below.
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_level, "field 'employedDoctorRlLevel' and method 'selectLevel'");
    target.employedDoctorRlLevel = finder.castView(view, R.id.employed_doctor_rl_level, "field 'employedDoctorRlLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectLevel(p0);
      }
    });
    // Two level text views are bound from employed_doctor_tv_level and employed_docor_tv_level.
    // Both ids must exist in the layout, and since they differ by one letter, check which one is
    // meant before editing either.
    view = finder.findRequiredView(source, R.id.employed_doctor_tv_level, "field 'employedDoctorTVLevel'");
    target.employedDoctorTVLevel = finder.castView(view, R.id.employed_doctor_tv_level, "field 'employedDoctorTVLevel'");
    view = finder.findRequiredView(source, R.id.employed_docor_tv_level, "field 'employedDocorTVLevel'");
    target.employedDocorTVLevel = finder.castView(view, R.id.employed_docor_tv_level, "field 'employedDocorTVLevel'");
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_hospital, "field 'employedDoctorRlHospital' and method 'selectHospital'");
    target.employedDoctorRlHospital = finder.castView(view, R.id.employed_doctor_rl_hospital, "field 'employedDoctorRlHospital'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectHospital(p0);
      }
    });
    // The hospital, department and symptom groups each bind a selectone, selecttwo or selectthree
    // text view and a docor text view alongside their row.
    view = finder.findRequiredView(source, R.id.employed_doctor_tv_selectone, "field 'employedDoctorTvSelectone'");
    target.employedDoctorTvSelectone = finder.castView(view, R.id.employed_doctor_tv_selectone, "field 'employedDoctorTvSelectone'");
    view = finder.findRequiredView(source, R.id.employed_docor_tv_hospital, "field 'employedDocorTvHospital'");
    target.employedDocorTvHospital = finder.castView(view, R.id.employed_docor_tv_hospital, "field 'employedDocorTvHospital'");
    // serviceSettingLlDepartment is a field only; the department click goes to
    // employedDoctorRlDepartment below.
    view = finder.findRequiredView(source, R.id.service_setting_ll_department, "field 'serviceSettingLlDepartment'");
    target.serviceSettingLlDepartment = finder.castView(view, R.id.service_setting_ll_department, "field 'serviceSettingLlDepartment'");
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_department, "field 'employedDoctorRlDepartment' and method 'selectDepartment'");
    target.employedDoctorRlDepartment = finder.castView(view, R.id.employed_doctor_rl_department, "field 'employedDoctorRlDepartment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectDepartment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.employed_doctor_tv_selecttwo, "field 'employedDoctorTvSelecttwo'");
    target.employedDoctorTvSelecttwo = finder.castView(view, R.id.employed_doctor_tv_selecttwo, "field 'employedDoctorTvSelecttwo'");
    view = finder.findRequiredView(source, R.id.employed_docor_tv_department, "field 'employedDocorTvDepartment'");
    target.employedDocorTvDepartment = finder.castView(view, R.id.employed_docor_tv_department, "field 'employedDocorTvDepartment'");
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_symptom, "field 'employedDoctorRlSymptom' and method 'selectSymptom'");
    target.employedDoctorRlSymptom = finder.castView(view, R.id.employed_doctor_rl_symptom, "field 'employedDoctorRlSymptom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectSymptom(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.employed_doctor_tv_selectthree, "field 'employedDoctorTvSelectthree'");
    target.employedDoctorTvSelectthree = finder.castView(view, R.id.employed_doctor_tv_selectthree, "field 'employedDoctorTvSelectthree'");
    view = finder.findRequiredView(source, R.id.employed_docor_tv_symptom, "field 'employedDocorTvSymptom'");
    target.employedDocorTvSymptom = finder.castView(view, R.id.employed_docor_tv_symptom, "field 'employedDocorTvSymptom'");
    // Work time follows the same pattern as level: a row with a handler, a doctor text view and a
    // docor text view.
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_work_time, "field 'employedDoctorRlWorktime' and method 'selectWorktime'");
    target.employedDoctorRlWorktime = finder.castView(view, R.id.employed_doctor_rl_work_time, "field 'employedDoctorRlWorktime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectWorktime(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.employed_doctor_tv_work_time, "field 'employedDoctorTVWorktime'");
    target.employedDoctorTVWorktime = finder.castView(view, R.id.employed_doctor_tv_work_time, "field 'employedDoctorTVWorktime'");
    view = finder.findRequiredView(source, R.id.employed_docor_tv_work_time, "field 'employedDocorTVWorktime'");
    target.employedDocorTVWorktime = finder.castView(view, R.id.employed_docor_tv_work_time, "field 'employedDocorTVWorktime'");
    view = finder.findRequiredView(source, R.id.employed_doctor_et_goodat, "field 'employedDoctorEtGoodat'");
    target.employedDoctorEtGoodat = finder.castView(view, R.id.employed_doctor_et_goodat, "field 'employedDoctorEtGoodat'");
    view = finder.findRequiredView(source, R.id.employed_doctor_et_edu, "field 'employedDoctorEtEdu'");
    target.employedDoctorEtEdu = finder.castView(view, R.id.employed_doctor_et_edu, "field 'employedDoctorEtEdu'");
    view = finder.findRequiredView(source, R.id.employed_doctor_checkedone, "field 'employedDoctorCheckedone'");
    target.employedDoctorCheckedone = finder.castView(view, R.id.employed_doctor_checkedone, "field 'employedDoctorCheckedone'");
    // Here eduContent is attached to the container employedDoctorLlEdu, whereas the accompanying
    // binder attaches it to a separate row; the container is what gets passed in.
    view = finder.findRequiredView(source, R.id.employed_doctor_ll_edu, "field 'employedDoctorLlEdu' and method 'eduContent'");
    target.employedDoctorLlEdu = finder.castView(view, R.id.employed_doctor_ll_edu, "field 'employedDoctorLlEdu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.eduContent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.employed_doctor_et_res, "field 'employedDoctorEtRes'");
    target.employedDoctorEtRes = finder.castView(view, R.id.employed_doctor_et_res, "field 'employedDoctorEtRes'");
    view = finder.findRequiredView(source, R.id.employed_doctor_checkedtwo, "field 'employedDoctorCheckedtwo'");
    target.employedDoctorCheckedtwo = finder.castView(view, R.id.employed_doctor_checkedtwo, "field 'employedDoctorCheckedtwo'");
    // resContent likewise sits on the research container and receives employedDoctorLlRes.
    view = finder.findRequiredView(source, R.id.employed_doctor_ll_res, "field 'employedDoctorLlRes' and method 'resContent'");
    target.employedDoctorLlRes = finder.castView(view, R.id.employed_doctor_ll_res, "field 'employedDoctorLlRes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resContent(p0);
      }
    });
    // This is a field only; no handler is attached to this image view here.
    view = finder.findRequiredView(source, R.id.employed_doctor_iv_selectpictures, "field 'employedDoctorIvSelectpictures'");
    target.employedDoctorIvSelectpictures = finder.castView(view, R.id.employed_doctor_iv_selectpictures, "field 'employedDoctorIvSelectpictures'");
    view = finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    target.employedAddpicll = finder.castView(view, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    // addPicture is on employedClickaddpicll in this layout, while employedAddpicll just above
    // stays a plain field.
    view = finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll' and method 'addPicture'");
    target.employedClickaddpicll = finder.castView(view, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addPicture(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.employed_doctor_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.employed_doctor_scrollview, "field 'mScrollView'");
    // This is a field only in this binder; nothing here attaches a listener to it.
    view = finder.findRequiredView(source, R.id.employed_info_tv_searchresult, "field 'employedInfoTvSearchresult'");
    target.employedInfoTvSearchresult = finder.castView(view, R.id.employed_info_tv_searchresult, "field 'employedInfoTvSearchresult'");
    // choosePic takes no view, so only the tap itself reaches the fragment.
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default' and method 'choosePic'");
    target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choosePic();
      }
    });
    // Frames and images are bound as fields in slot order, one to four, and in this layout neither
    // kind gets a handler.
    view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'fr_one'");
    target.fr_one = finder.castView(view, R.id.insert_pic_fram_one, "field 'fr_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'fr_two'");
    target.fr_two = finder.castView(view, R.id.insert_pic_fram_two, "field 'fr_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'fr_three'");
    target.fr_three = finder.castView(view, R.id.insert_pic_fram_three, "field 'fr_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'fr_four'");
    target.fr_four = finder.castView(view, R.id.insert_pic_fram_four, "field 'fr_four'");
    view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
    // Delete handlers sit on dedicated views that are bound without fields, so unbind has nothing
    // of theirs to clear. Each id maps to the handler with the same slot number.
    view = finder.findRequiredView(source, R.id.insert_pic_one_delete, "method 'deletePicOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicOne();
      }
    });
    view = finder.findRequiredView(source, R.id.insert_pic_two_delete, "method 'deletePicTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicTwo();
      }
    });
    view = finder.findRequiredView(source, R.id.insert_pic_three_delete, "method 'deletePicThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicThree();
      }
    });
    view = finder.findRequiredView(source, R.id.insert_pic_four_delete, "method 'deletePicFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicFour();
      }
    });
  }

  /**
   * Clears each field set in bind, in the same order; the click listeners remain on their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.employedDoctorRlLevel = null;
    target.employedDoctorTVLevel = null;
    target.employedDocorTVLevel = null;
    target.employedDoctorRlHospital = null;
    target.employedDoctorTvSelectone = null;
    target.employedDocorTvHospital = null;
    target.serviceSettingLlDepartment = null;
    target.employedDoctorRlDepartment = null;
    target.employedDoctorTvSelecttwo = null;
    target.employedDocorTvDepartment = null;
    target.employedDoctorRlSymptom = null;
    target.employedDoctorTvSelectthree = null;
    target.employedDocorTvSymptom = null;
    target.employedDoctorRlWorktime = null;
    target.employedDoctorTVWorktime = null;
    target.employedDocorTVWorktime = null;
    target.employedDoctorEtGoodat = null;
    target.employedDoctorEtEdu = null;
    target.employedDoctorCheckedone = null;
    target.employedDoctorLlEdu = null;
    target.employedDoctorEtRes = null;
    target.employedDoctorCheckedtwo = null;
    target.employedDoctorLlRes = null;
    target.employedDoctorIvSelectpictures = null;
    target.employedAddpicll = null;
    target.employedClickaddpicll = null;
    target.mScrollView = null;
    target.employedInfoTvSearchresult = null;
    target.img_default = null;
    target.fr_one = null;
    target.img_one = null;
    target.fr_two = null;
    target.img_two = null;
    target.fr_three = null;
    target.img_three = null;
    target.fr_four = null;
    target.img_four = null;
  }
}
