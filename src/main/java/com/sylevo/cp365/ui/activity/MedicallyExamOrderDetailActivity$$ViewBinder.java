/*
 * Connects the detail screen's layout views to the activity's fields and sends their clicks to its
 * handler methods, using ButterKnife's finder and listener types. bind first runs the base binder.
 * Then, for each id, it finds the view in source, casts it to the field's type and stores it on
 * target. Views that carry a handler also get a debouncing click listener that calls the matching
 * target method. unbind clears the stored fields after the base binder has unbound, so the
 * activity stops holding those views. The activity may use these fields only after bind has
 * returned.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * T is tied to the detail activity, so every assignment below is checked at compile time against
 * that class's field names and types. The shared base views are handled by the parent binder.
 */
public class MedicallyExamOrderDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder hides whether that is an activity,
   * a view or a dialog. The activity's fields are filled only when this method returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the base activity's bindings exist before this class adds
    // its own.
    super.bind(finder, target, source);

    // view is reused for every lookup. Each setOnClickListener call must come straight after its
    // own lookup, before view is reassigned, or the handler would attach to the wrong widget.
    View view;
    // A required lookup throws if the id is not in the inflated layout, and the error names the
    // description string. Renaming or removing one of these ids in the layout therefore breaks
    // bind at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.service_fee_tv, "field 'tvFeeNumber'");
    target.tvFeeNumber = finder.castView(view, R.id.service_fee_tv, "field 'tvFeeNumber'");
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'tvFeeStatus'");
    target.tvFeeStatus = finder.castView(view, R.id.order_detail_status, "field 'tvFeeStatus'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
    target.tvMakeAppointmentType = finder.castView(view, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
    view = finder.findRequiredView(source, R.id.order_payment_status, "field 'payTv'");
    target.payTv = finder.castView(view, R.id.order_payment_status, "field 'payTv'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
    target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
    view = finder.findRequiredView(source, R.id.iv_position, "field 'ivPosition'");
    target.ivPosition = finder.castView(view, R.id.iv_position, "field 'ivPosition'");
    view = finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'");
    target.tvUserDiseaseExplain = finder.castView(view, R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'");
    view = finder.findRequiredView(source, R.id.ll_user_status, "field 'll_user_status'");
    target.ll_user_status = finder.castView(view, R.id.ll_user_status, "field 'll_user_status'");
    view = finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'");
    target.ll_voice = finder.castView(view, R.id.ll_voice, "field 'll_voice'");
    view = finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    target.tv_user_relationship = finder.castView(view, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    view = finder.findRequiredView(source, R.id.relationship_ll, "field 'll_relationship'");
    target.ll_relationship = finder.castView(view, R.id.relationship_ll, "field 'll_relationship'");
    view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
    target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
    // The description names both the field and the method because this view is stored and also
    // gets a click handler.
    view = finder.findRequiredView(source, R.id.img_dial, "field 'img_dial' and method 'callPhone'");
    target.img_dial = finder.castView(view, R.id.img_dial, "field 'img_dial'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been let through, so a fast double tap runs callPhone once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callPhone();
        }
      });
    // This is an optional lookup: if the layout lacks the id, the field is left null instead of
    // failing. Code that uses sixinLl has to allow for that.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_ll, null);
    target.sixinLl = finder.castView(view, R.id.order_detail_sixin_ll, "field 'sixinLl'");
    // This lookup is required, unlike sixinLl and sixinNumTv around it. Its click opens the chat
    // through jumpToSiXin.
    view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
    target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToSiXin();
        }
      });
    // The unread badge is optional as well, so sixinNumTv can be null when the layout has no such
    // view.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null);
    target.sixinNumTv = finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
    view = finder.findRequiredView(source, R.id.tv_order_insurance1, "field 'tv_order_insurance1'");
    target.tv_order_insurance1 = finder.castView(view, R.id.tv_order_insurance1, "field 'tv_order_insurance1'");
    view = finder.findRequiredView(source, R.id.ll_order_insurance, "field 'll_order_insurance'");
    target.ll_order_insurance = finder.castView(view, R.id.ll_order_insurance, "field 'll_order_insurance'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.tv_order_content, "field 'tvOrderContent'");
    target.tvOrderContent = finder.castView(view, R.id.tv_order_content, "field 'tvOrderContent'");
    view = finder.findRequiredView(source, R.id.coupons_tv, "field 'couponsTv'");
    target.couponsTv = finder.castView(view, R.id.coupons_tv, "field 'couponsTv'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'");
    target.voice_1 = finder.castView(view, R.id.voice_1, "field 'voice_1'");
    view = finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'");
    target.voice_2 = finder.castView(view, R.id.voice_2, "field 'voice_2'");
    view = finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'");
    target.voice_3 = finder.castView(view, R.id.voice_3, "field 'voice_3'");
    view = finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'");
    target.voice_4 = finder.castView(view, R.id.voice_4, "field 'voice_4'");
    view = finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'");
    target.voice_1_time = finder.castView(view, R.id.voice_1_time, "field 'voice_1_time'");
    view = finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'");
    target.voice_2_time = finder.castView(view, R.id.voice_2_time, "field 'voice_2_time'");
    view = finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'");
    target.voice_3_time = finder.castView(view, R.id.voice_3_time, "field 'voice_3_time'");
    view = finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'");
    target.voice_4_time = finder.castView(view, R.id.voice_4_time, "field 'voice_4_time'");
    // Tapping the status text opens the process description page through jumpToJieshao.
    view = finder.findRequiredView(source, R.id.tv_dot_status, "field 'tv_dot_status' and method 'jumpToJieshao'");
    target.tv_dot_status = finder.castView(view, R.id.tv_dot_status, "field 'tv_dot_status'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToJieshao();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_user_dangan, "field 'tvDangan' and method 'jumpToDangan'");
    target.tvDangan = finder.castView(view, R.id.tv_user_dangan, "field 'tvDangan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToDangan();
        }
      });
    view = finder.findRequiredView(source, R.id.detail_expandlv, "field 'exlv'");
    target.exlv = finder.castView(view, R.id.detail_expandlv, "field 'exlv'");
    // The whole record header is clickable. showOrHideView uses it to expand or collapse recordLl,
    // which is bound just below.
    view = finder.findRequiredView(source, R.id.nurse_service_record_basell, "field 'baseLl' and method 'showOrHideView'");
    target.baseLl = finder.castView(view, R.id.nurse_service_record_basell, "field 'baseLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showOrHideView();
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_service_list_ll, "field 'recordLl'");
    target.recordLl = finder.castView(view, R.id.nurse_service_list_ll, "field 'recordLl'");
    view = finder.findRequiredView(source, R.id.myremain_times_tv, "field 'remainTv'");
    target.remainTv = finder.castView(view, R.id.myremain_times_tv, "field 'remainTv'");
    view = finder.findRequiredView(source, R.id.myused_times_tv, "field 'usedTv'");
    target.usedTv = finder.castView(view, R.id.myused_times_tv, "field 'usedTv'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.medically_orderdetail_post_top_ll, "field 'medicallyExamPostTopLl'");
    target.medicallyExamPostTopLl = finder.castView(view, R.id.medically_orderdetail_post_top_ll, "field 'medicallyExamPostTopLl'");
    // The click is always attached here. jumpToSelectPostPlace then ignores it unless the action
    // button currently offers the sample hand-over.
    view = finder.findRequiredView(source, R.id.medically_orderdetail_post_ll, "field 'medicallyExamPostLl' and method 'jumpToSelectPostPlace'");
    target.medicallyExamPostLl = finder.castView(view, R.id.medically_orderdetail_post_ll, "field 'medicallyExamPostLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToSelectPostPlace();
        }
      });
    view = finder.findRequiredView(source, R.id.medically_orderdetail_post_tv, "field 'meciallyExamPostTv'");
    target.meciallyExamPostTv = finder.castView(view, R.id.medically_orderdetail_post_tv, "field 'meciallyExamPostTv'");
    // One button serves two steps. jumpToJiaoJie chooses between them from the button's current
    // text.
    view = finder.findRequiredView(source, R.id.tv_jiaojie_btn, "field 'JiaoJieTv' and method 'jumpToJiaoJie'");
    target.JiaoJieTv = finder.castView(view, R.id.tv_jiaojie_btn, "field 'JiaoJieTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToJiaoJie();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_wait_confirm, "field 'waitConfirmTv'");
    target.waitConfirmTv = finder.castView(view, R.id.tv_wait_confirm, "field 'waitConfirmTv'");
    view = finder.findRequiredView(source, R.id.medically_bottom_ll, "field 'medicallyBottomLl'");
    target.medicallyBottomLl = finder.castView(view, R.id.medically_bottom_ll, "field 'medicallyBottomLl'");
    view = finder.findRequiredView(source, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
    target.mActionBarToolbar = finder.castView(view, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
    view = finder.findRequiredView(source, R.id.order_detail_waittingfor_ll, "field 'statusLl'");
    target.statusLl = finder.castView(view, R.id.order_detail_waittingfor_ll, "field 'statusLl'");
    view = finder.findRequiredView(source, R.id.order_detail_alarm_iv, "field 'alarmImg'");
    target.alarmImg = finder.castView(view, R.id.order_detail_alarm_iv, "field 'alarmImg'");
    view = finder.findRequiredView(source, R.id.id_waittips, "field 'tipsTv'");
    target.tipsTv = finder.castView(view, R.id.id_waittips, "field 'tipsTv'");
    view = finder.findRequiredView(source, R.id.medically_exam_notice_tv, "field 'NoticeTv'");
    target.NoticeTv = finder.castView(view, R.id.medically_exam_notice_tv, "field 'NoticeTv'");
    // renbao_iv, pingan_iv and tv_kefu are looked up only to attach click handlers. No field keeps
    // them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.renbao_iv, "method 'clickRenbao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickRenbao();
        }
      });
    view = finder.findRequiredView(source, R.id.pingan_iv, "method 'clickPingan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPingan();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_kefu, "method 'callKefu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callKefu();
        }
      });
  }

  /**
   * The parent binder is unbound first. Then every field that bind assigned is set to null, in the
   * same order, so the activity no longer reaches views of a torn-down layout.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Only fields are cleared here. The click listeners stay set on the views themselves.
    target.tvFeeNumber = null;
    target.tvFeeStatus = null;
    target.tvMakeAppointmentType = null;
    target.payTv = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.ivPosition = null;
    target.tvUserDiseaseExplain = null;
    target.ll_user_status = null;
    target.ll_voice = null;
    target.tv_user_relationship = null;
    target.ll_relationship = null;
    target.tv_user_chat = null;
    target.img_dial = null;
    target.sixinLl = null;
    target.sixinFl = null;
    target.sixinNumTv = null;
    target.tv_order_insurance1 = null;
    target.ll_order_insurance = null;
    target.tvOrderName = null;
    target.tvOrderContent = null;
    target.couponsTv = null;
    target.tvCreateTime = null;
    target.tvOrderId = null;
    target.voice_1 = null;
    target.voice_2 = null;
    target.voice_3 = null;
    target.voice_4 = null;
    target.voice_1_time = null;
    target.voice_2_time = null;
    target.voice_3_time = null;
    target.voice_4_time = null;
    target.tv_dot_status = null;
    target.tvDangan = null;
    target.exlv = null;
    target.baseLl = null;
    target.recordLl = null;
    target.remainTv = null;
    target.usedTv = null;
    target.rightImg = null;
    target.medicallyExamPostTopLl = null;
    target.medicallyExamPostLl = null;
    target.meciallyExamPostTv = null;
    target.JiaoJieTv = null;
    target.waitConfirmTv = null;
    target.medicallyBottomLl = null;
    target.mActionBarToolbar = null;
    target.statusLl = null;
    target.alarmImg = null;
    target.tipsTv = null;
    target.NoticeTv = null;
  }
}
