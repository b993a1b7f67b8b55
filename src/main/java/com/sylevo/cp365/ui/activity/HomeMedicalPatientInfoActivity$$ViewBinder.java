/*
 * Attaches the patient-detail screen's views to the fields of a HomeMedicalPatientInfoActivity,
 * and detaches them again. bind lets the base class bind its own views first. It then finds each
 * required view by id in source, casts it to the field's type and stores it on target, and wires
 * the medical-record row to the activity's onClick. unbind lets the base class clear its fields,
 * then sets every field bound here back to null. bind has to run after setContentView, because
 * every lookup searches the layout that is already inflated.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class HomeMedicalPatientInfoActivity$$ViewBinder<T extends HomeMedicalPatientInfoActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The quoted text passed with each id names the field, and ButterKnife uses it in the exception
   * it throws when a required view is missing or has the wrong type. A layout that lacks any of
   * these nineteen ids therefore fails here, rather than with a null later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds BaseActivity's fields first, so the base views are in place before this
    // screen's views are looked up.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each assignment replaces the previous view before the
    // next cast.
    View view;
    view = finder.findRequiredView(source, R.id.cimg_patient_avator, "field 'cimgPatientAvator'");
    target.cimgPatientAvator = finder.castView(view, R.id.cimg_patient_avator, "field 'cimgPatientAvator'");
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName'");
    target.tvPatientName = finder.castView(view, R.id.tv_patient_name, "field 'tvPatientName'");
    view = finder.findRequiredView(source, R.id.tv_patient_sex, "field 'tvPatientSex'");
    target.tvPatientSex = finder.castView(view, R.id.tv_patient_sex, "field 'tvPatientSex'");
    view = finder.findRequiredView(source, R.id.tv_patient_age, "field 'tvPatientAge'");
    target.tvPatientAge = finder.castView(view, R.id.tv_patient_age, "field 'tvPatientAge'");
    view = finder.findRequiredView(source, R.id.tv_patient_group, "field 'tvPatientGroup'");
    target.tvPatientGroup = finder.castView(view, R.id.tv_patient_group, "field 'tvPatientGroup'");
    view = finder.findRequiredView(source, R.id.ll_patient_group, "field 'llPatientGroup'");
    target.llPatientGroup = finder.castView(view, R.id.ll_patient_group, "field 'llPatientGroup'");
    view = finder.findRequiredView(source, R.id.tv_patient_height, "field 'tvPatientHeight'");
    target.tvPatientHeight = finder.castView(view, R.id.tv_patient_height, "field 'tvPatientHeight'");
    view = finder.findRequiredView(source, R.id.tv_patient_weight, "field 'tvPatientWeight'");
    target.tvPatientWeight = finder.castView(view, R.id.tv_patient_weight, "field 'tvPatientWeight'");
    view = finder.findRequiredView(source, R.id.tv_patient_bmi, "field 'tvPatientBmi'");
    target.tvPatientBmi = finder.castView(view, R.id.tv_patient_bmi, "field 'tvPatientBmi'");
    view = finder.findRequiredView(source, R.id.tv_patient_whc, "field 'tvPatientWhc'");
    target.tvPatientWhc = finder.castView(view, R.id.tv_patient_whc, "field 'tvPatientWhc'");
    view = finder.findRequiredView(source, R.id.tv_patient_smoke, "field 'tvPatientSmoke'");
    target.tvPatientSmoke = finder.castView(view, R.id.tv_patient_smoke, "field 'tvPatientSmoke'");
    view = finder.findRequiredView(source, R.id.tv_patient_sport, "field 'tvPatientSport'");
    target.tvPatientSport = finder.castView(view, R.id.tv_patient_sport, "field 'tvPatientSport'");
    view = finder.findRequiredView(source, R.id.tv_patient_drink, "field 'tvPatientDrink'");
    target.tvPatientDrink = finder.castView(view, R.id.tv_patient_drink, "field 'tvPatientDrink'");
    view = finder.findRequiredView(source, R.id.tv_patient_sleep, "field 'tvPatientSleep'");
    target.tvPatientSleep = finder.castView(view, R.id.tv_patient_sleep, "field 'tvPatientSleep'");
    view = finder.findRequiredView(source, R.id.tv_patient_eat, "field 'tvPatientEat'");
    target.tvPatientEat = finder.castView(view, R.id.tv_patient_eat, "field 'tvPatientEat'");
    view = finder.findRequiredView(source, R.id.tv_patient_mood, "field 'tvPatientMood'");
    target.tvPatientMood = finder.castView(view, R.id.tv_patient_mood, "field 'tvPatientMood'");
    view = finder.findRequiredView(source, R.id.tv_patient_family_history, "field 'tvPatientFamilyHistory'");
    target.tvPatientFamilyHistory = finder.castView(view, R.id.tv_patient_family_history, "field 'tvPatientFamilyHistory'");
    // This description also names onClick, because the same view both fills rlMedicalRecord and
    // receives the click handler set just below.
    view = finder.findRequiredView(source, R.id.rl_medical_record, "field 'rlMedicalRecord' and method 'onClick'");
    target.rlMedicalRecord = finder.castView(view, R.id.rl_medical_record, "field 'rlMedicalRecord'");
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // quick double tap starts the records screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view p0 is ignored, because the activity's onClick takes no parameters.
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_body, "field 'llBody'");
    target.llBody = finder.castView(view, R.id.ll_body, "field 'llBody'");
  }

  /**
   * Clearing the fields drops the activity's references to its views; the click listener set in
   * bind stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    // The base class clears its own fields first, the same order that bind uses.
    super.unbind(target);

    target.cimgPatientAvator = null;
    target.tvPatientName = null;
    target.tvPatientSex = null;
    target.tvPatientAge = null;
    target.tvPatientGroup = null;
    target.llPatientGroup = null;
    target.tvPatientHeight = null;
    target.tvPatientWeight = null;
    target.tvPatientBmi = null;
    target.tvPatientWhc = null;
    target.tvPatientSmoke = null;
    target.tvPatientSport = null;
    target.tvPatientDrink = null;
    target.tvPatientSleep = null;
    target.tvPatientEat = null;
    target.tvPatientMood = null;
    target.tvPatientFamilyHistory = null;
    target.rlMedicalRecord = null;
    target.llBody = null;
  }
}
