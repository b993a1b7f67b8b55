/*
 * Binds the evaluation screen's views to EvaluationActivity's fields and wires three of them to
 * click handlers, as the ButterKnife binder for that activity. bind looks up each id in the given
 * source, casts the view to the field's type and stores it. The patient-sign, user-sign and
 * confirm views also get click listeners that call goSign, goSignUser and goUploadPic. unbind
 * first lets the parent binder clear its own fields, then sets every field assigned here back to
 * null.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class EvaluationActivity$$ViewBinder<T extends EvaluationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The BaseActivity binder runs first, so fields declared on the parent are bound before the
    // ones declared on EvaluationActivity.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error that quotes this description string if the id is
    // missing from the layout, so every id here must exist in activity_evaluation.
    view = finder.findRequiredView(source, R.id.evaluation_patient_sign, "field 'evaluation_patient_sign' and method 'goSign'");
    target.evaluation_patient_sign = finder.castView(view, R.id.evaluation_patient_sign, "field 'evaluation_patient_sign'");
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap opens the
    // signature screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goSign();
      }
    });
    view = finder.findRequiredView(source, R.id.evaluation_user_sign, "field 'evaluation_user_sign' and method 'goSignUser'");
    target.evaluation_user_sign = finder.castView(view, R.id.evaluation_user_sign, "field 'evaluation_user_sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goSignUser();
      }
    });
    // The wrapper layout is bound as a field only; onActivityResult makes it visible to reveal the
    // confirm control once the second signature returns.
    view = finder.findRequiredView(source, R.id.ll_evaluation_sign_sure, "field 'll_evaluation_sign_sure'");
    target.ll_evaluation_sign_sure = finder.castView(view, R.id.ll_evaluation_sign_sure, "field 'll_evaluation_sign_sure'");
    // The same view serves both as the field evaluation_sign_sure and as the click target that
    // starts the confirm-and-upload dialog.
    view = finder.findRequiredView(source, R.id.evaluation_sign_sure, "field 'evaluation_sign_sure' and method 'goUploadPic'");
    target.evaluation_sign_sure = finder.castView(view, R.id.evaluation_sign_sure, "field 'evaluation_sign_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goUploadPic();
      }
    });
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'user_sex'");
    target.user_sex = finder.castView(view, R.id.user_sex, "field 'user_sex'");
    view = finder.findRequiredView(source, R.id.user_age, "field 'user_age'");
    target.user_age = finder.castView(view, R.id.user_age, "field 'user_age'");
    view = finder.findRequiredView(source, R.id.ll_evaluation_agreement, "field 'evaluationAgreement'");
    target.evaluationAgreement = finder.castView(view, R.id.ll_evaluation_agreement, "field 'evaluationAgreement'");
    view = finder.findRequiredView(source, R.id.iv_evaluation_patient_sign, "field 'patientSignPic'");
    target.patientSignPic = finder.castView(view, R.id.iv_evaluation_patient_sign, "field 'patientSignPic'");
    view = finder.findRequiredView(source, R.id.iv_evaluation_user_sign, "field 'userSignPic'");
    target.userSignPic = finder.castView(view, R.id.iv_evaluation_user_sign, "field 'userSignPic'");
    view = finder.findRequiredView(source, R.id.evaluation_list, "field 'evaluationList'");
    target.evaluationList = finder.castView(view, R.id.evaluation_list, "field 'evaluationList'");
    // LLEvaluationList is the container that onCreate inflates one question row into for each
    // question received.
    view = finder.findRequiredView(source, R.id.ll_evaluation_list, "field 'LLEvaluationList'");
    target.LLEvaluationList = finder.castView(view, R.id.ll_evaluation_list, "field 'LLEvaluationList'");
  }

  @Override public void unbind(T target) {
    // The parent's fields are cleared first, then each field assigned in bind, in the same order,
    // so no view reference from this binder outlives the unbind.
    super.unbind(target);

    target.evaluation_patient_sign = null;
    target.evaluation_user_sign = null;
    target.ll_evaluation_sign_sure = null;
    target.evaluation_sign_sure = null;
    target.user_name = null;
    target.user_sex = null;
    target.user_age = null;
    target.evaluationAgreement = null;
    target.patientSignPic = null;
    target.userSignPic = null;
    target.evaluationList = null;
    target.LLEvaluationList = null;
  }
}
