/*
 * Wires the offer screen's widgets to its fields and detaches them again. bind first lets the base
 * activity binder fill its own fields, then looks up each layout id in source, casts the found
 * view to the field's declared type and stores it on target; modify_time also gets a click
 * listener that calls target.clickModifyTime. unbind hands off to the base binder and then nulls
 * every field bind set. ButterKnife.bind(this) in the activity reaches bind with the activity as
 * both target and source, so it has to run after the layout is inflated.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**Generated code from Butter Knife. Do not modify!*/
public class PzOfferActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PzOfferActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * Each pair of lines follows one pattern: findRequiredView throws an exception naming the quoted
   * field when the id is absent from source, and castView converts the view to the field's
   * declared type, so a widget whose type differs from the field fails here rather than later.
   * Adding a bound field means adding a pair here and a matching null in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before any lookup here, so fields declared on the base activity are filled first; the
    // lookups below reuse the same finder and source.
    super.bind(finder, target, source);

    // One local is reused for every lookup; only the modify_time lookup uses it after the cast, to
    // attach the click listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
    target.tvMakeAppointmentContent = finder.castView(view, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdepartment, "field 'tvUserPzdepartment'");
    target.tvUserPzdepartment = finder.castView(view, R.id.tv_user_pzdepartment, "field 'tvUserPzdepartment'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdoctorname, "field 'tvUserPzdoctorname'");
    target.tvUserPzdoctorname = finder.castView(view, R.id.tv_user_pzdoctorname, "field 'tvUserPzdoctorname'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
    target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
    view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'");
    target.tvUserDate = finder.castView(view, R.id.tv_user_date, "field 'tvUserDate'");
    view = finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tvUserRelationship'");
    target.tvUserRelationship = finder.castView(view, R.id.tv_user_relationship, "field 'tvUserRelationship'");
    view = finder.findRequiredView(source, R.id.offer_time, "field 'oferrTime'");
    target.oferrTime = finder.castView(view, R.id.offer_time, "field 'oferrTime'");
    view = finder.findRequiredView(source, R.id.offer_head_time, "field 'oferrTimeHeadTv'");
    target.oferrTimeHeadTv = finder.castView(view, R.id.offer_head_time, "field 'oferrTimeHeadTv'");
    view = finder.findRequiredView(source, R.id.hulu, "field 'hunlue'");
    target.hunlue = finder.castView(view, R.id.hulu, "field 'hunlue'");
    view = finder.findRequiredView(source, R.id.qiangyue, "field 'qiangyue'");
    target.qiangyue = finder.castView(view, R.id.qiangyue, "field 'qiangyue'");
    view = finder.findRequiredView(source, R.id.offer_edit, "field 'offerEdit'");
    target.offerEdit = finder.castView(view, R.id.offer_edit, "field 'offerEdit'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_user_sex_age, "field 'tv_user_sex_age'");
    target.tv_user_sex_age = finder.castView(view, R.id.tv_user_sex_age, "field 'tv_user_sex_age'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head'");
    target.iv_user_head = finder.castView(view, R.id.iv_user_head, "field 'iv_user_head'");
    view = finder.findRequiredView(source, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    target.ill_detail_ll = finder.castView(view, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    view = finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'");
    target.tv_user_disease_explain = finder.castView(view, R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'");
    view = finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'");
    target.ll_voice = finder.castView(view, R.id.ll_voice, "field 'll_voice'");
    view = finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'");
    target.voice_1 = finder.castView(view, R.id.voice_1, "field 'voice_1'");
    view = finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'");
    target.voice_1_time = finder.castView(view, R.id.voice_1_time, "field 'voice_1_time'");
    view = finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'");
    target.voice_2 = finder.castView(view, R.id.voice_2, "field 'voice_2'");
    view = finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'");
    target.voice_2_time = finder.castView(view, R.id.voice_2_time, "field 'voice_2_time'");
    view = finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'");
    target.voice_3 = finder.castView(view, R.id.voice_3, "field 'voice_3'");
    view = finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'");
    target.voice_3_time = finder.castView(view, R.id.voice_3_time, "field 'voice_3_time'");
    view = finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'");
    target.voice_4 = finder.castView(view, R.id.voice_4, "field 'voice_4'");
    view = finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'");
    target.voice_4_time = finder.castView(view, R.id.voice_4_time, "field 'voice_4_time'");
    view = finder.findRequiredView(source, R.id.tv_offer_desc, "field 'tv_offer_desc'");
    target.tv_offer_desc = finder.castView(view, R.id.tv_offer_desc, "field 'tv_offer_desc'");
    view = finder.findRequiredView(source, R.id.offer_suggest, "field 'offer_suggest'");
    target.offer_suggest = finder.castView(view, R.id.offer_suggest, "field 'offer_suggest'");
    view = finder.findRequiredView(source, R.id.iv_position, "field 'iv_position'");
    target.iv_position = finder.castView(view, R.id.iv_position, "field 'iv_position'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tv_make_appointment_type'");
    target.tv_make_appointment_type = finder.castView(view, R.id.tv_make_appointment_type, "field 'tv_make_appointment_type'");
    view = finder.findRequiredView(source, R.id.tv_order_remark, "field 'orderRemark'");
    target.orderRemark = finder.castView(view, R.id.tv_order_remark, "field 'orderRemark'");
    view = finder.findRequiredView(source, R.id.ll_order_remark, "field 'LLorderRemark'");
    target.LLorderRemark = finder.castView(view, R.id.ll_order_remark, "field 'LLorderRemark'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'");
    target.tv_user_pzdisease = finder.castView(view, R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'");
    // The description names both the field and the method because this one view serves both, so a
    // missing modify_time view breaks the field binding and the click handler together.
    view = finder.findRequiredView(source, R.id.modify_time, "field 'modify_time' and method 'clickModifyTime'");
    target.modify_time = finder.castView(view, R.id.modify_time, "field 'modify_time'");
    // The debouncing listener filters rapid repeat taps, which helps keep a double tap on
    // modify_time from calling clickModifyTime twice and opening the time picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // target is captured as a final parameter, so the listener keeps calling the activity this
        // binder was given; unbind nulls the field but leaves this listener on the view.
        target.clickModifyTime();
      }
    });
    view = finder.findRequiredView(source, R.id.new_addservice_ll, "field 'newAddserviceLl'");
    target.newAddserviceLl = finder.castView(view, R.id.new_addservice_ll, "field 'newAddserviceLl'");
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'patientNameTv'");
    target.patientNameTv = finder.castView(view, R.id.tv_patient_name, "field 'patientNameTv'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'patientPhoneTv'");
    target.patientPhoneTv = finder.castView(view, R.id.tv_user_phone, "field 'patientPhoneTv'");
    view = finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'patientIdCardTv'");
    target.patientIdCardTv = finder.castView(view, R.id.tv_user_pzidcard, "field 'patientIdCardTv'");
    view = finder.findRequiredView(source, R.id.offer_pz_createtime, "field 'createTimeTv'");
    target.createTimeTv = finder.castView(view, R.id.offer_pz_createtime, "field 'createTimeTv'");
    view = finder.findRequiredView(source, R.id.offer_pz_orderid, "field 'orderIdTv'");
    target.orderIdTv = finder.castView(view, R.id.offer_pz_orderid, "field 'orderIdTv'");
    view = finder.findRequiredView(source, R.id.tv_username_name, "field 'tv_username_name'");
    target.tv_username_name = finder.castView(view, R.id.tv_username_name, "field 'tv_username_name'");
  }

  /**
   * Undoes bind: the base binder clears its own fields first, then every field assigned in bind is
   * set to null so the activity stops holding its views. The order of the nulls does not matter,
   * but the list must stay in step with bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvMakeAppointmentContent = null;
    target.tvUserPzdepartment = null;
    target.tvUserPzdoctorname = null;
    target.tvUserAddress = null;
    target.tvUserDate = null;
    target.tvUserRelationship = null;
    target.oferrTime = null;
    target.oferrTimeHeadTv = null;
    target.hunlue = null;
    target.qiangyue = null;
    target.offerEdit = null;
    target.tv_user_name = null;
    target.tv_user_sex_age = null;
    target.iv_user_head = null;
    target.ill_detail_ll = null;
    target.tv_user_disease_explain = null;
    target.ll_voice = null;
    target.voice_1 = null;
    target.voice_1_time = null;
    target.voice_2 = null;
    target.voice_2_time = null;
    target.voice_3 = null;
    target.voice_3_time = null;
    target.voice_4 = null;
    target.voice_4_time = null;
    target.tv_offer_desc = null;
    target.offer_suggest = null;
    target.iv_position = null;
    target.tv_make_appointment_type = null;
    target.orderRemark = null;
    target.LLorderRemark = null;
    target.tv_user_pzdisease = null;
    target.modify_time = null;
    target.newAddserviceLl = null;
    target.patientNameTv = null;
    target.patientPhoneTv = null;
    target.patientIdCardTv = null;
    target.createTimeTv = null;
    target.orderIdTv = null;
    target.tv_username_name = null;
  }
}
