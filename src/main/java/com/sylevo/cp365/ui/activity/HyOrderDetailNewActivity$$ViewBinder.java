/*
 * Binds the activity's views and its one click handler, as ButterKnife's generated binder does.
 * bind runs the base binder first, then looks up each required view by id in the source, casts it
 * to the type of the matching field and stores it on the target. It also wires the patient-info
 * row to the activity's showPtientInfo method. unbind runs the base unbind, then nulls each field
 * that bind set, so the target no longer holds those views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.FlowLayout;

/**
 * The type parameter lets the binder accept this activity or any subclass of it, while still
 * reaching the fields declared here.
 */
public class HyOrderDetailNewActivity$$ViewBinder<T extends HyOrderDetailNewActivity>
        extends BaseActivity$$ViewBinder<T> {
  /**
   * finder abstracts where views are looked up and source is the object searched, normally the
   * activity itself; target receives the bound fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared in BaseActivity are set before this class's
    // own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not of the field's type; the quoted description is what those errors name.
    view = finder.findRequiredView(source, R.id.tv_fee_number, "field 'tv_fee_number'");
    target.tv_fee_number = finder.castView(view, R.id.tv_fee_number, "field 'tv_fee_number'");
    view = finder.findRequiredView(source, R.id.tv_fee_status, "field 'tv_fee_status'");
    target.tv_fee_status = finder.castView(view, R.id.tv_fee_status, "field 'tv_fee_status'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tv_make_appointment_content'");
    target.tv_make_appointment_content = finder.castView(view, R.id.tv_make_appointment_content, "field 'tv_make_appointment_content'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'");
    target.img_dial = finder.castView(view, R.id.img_dial, "field 'img_dial'");
    view = finder.findRequiredView(source, R.id.tv_server_address, "field 'tv_server_address'");
    target.tv_server_address = finder.castView(view, R.id.tv_server_address, "field 'tv_server_address'");
    view = finder.findRequiredView(source, R.id.iv_position, "field 'iv_position'");
    target.iv_position = finder.castView(view, R.id.iv_position, "field 'iv_position'");
    // The id names differ from the field names here: user_date_service_time fills
    // user_service_time, and user_date_starttime fills user_start_time.
    view = finder.findRequiredView(source, R.id.user_date_service_time, "field 'user_service_time'");
    target.user_service_time = finder.castView(view, R.id.user_date_service_time, "field 'user_service_time'");
    view = finder.findRequiredView(source, R.id.user_date_starttime, "field 'user_start_time'");
    target.user_start_time = finder.castView(view, R.id.user_date_starttime, "field 'user_start_time'");
    view = finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    target.tv_user_relationship = finder.castView(view, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    view = finder.findRequiredView(source, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    target.ill_detail_ll = finder.castView(view, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'desc_tv'");
    target.desc_tv = finder.castView(view, R.id.desc_tv, "field 'desc_tv'");
    view = finder.findRequiredView(source, R.id.voice_content_ll, "field 'voice_content_ll'");
    target.voice_content_ll = finder.castView(view, R.id.voice_content_ll, "field 'voice_content_ll'");
    view = finder.findRequiredView(source, R.id.evaluation, "field 'evaluation'");
    target.evaluation = finder.castView(view, R.id.evaluation, "field 'evaluation'");
    view = finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'");
    target.rb_patient_evaluation = finder.castView(view, R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'");
    view = finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
    target.ll_publicEvalution = finder.castView(view, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
    view = finder.findRequiredView(source, R.id.tv_user_evaluation, "field 'tv_user_evaluation'");
    target.tv_user_evaluation = finder.castView(view, R.id.tv_user_evaluation, "field 'tv_user_evaluation'");
    view = finder.findRequiredView(source, R.id.tv_hulue, "field 'tv_hulue'");
    target.tv_hulue = finder.castView(view, R.id.tv_hulue, "field 'tv_hulue'");
    view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
    target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
    target.tv_order_id = finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
    target.tv_create_time = finder.castView(view, R.id.tv_create_time, "field 'tv_create_time'");
    view = finder.findRequiredView(source, R.id.order_detail_patient_info_tv, "field 'tv_order_detail_patient_info'");
    target.tv_order_detail_patient_info = finder.castView(view, R.id.order_detail_patient_info_tv, "field 'tv_order_detail_patient_info'");
    view = finder.findRequiredView(source, R.id.order_detail_patient_info_ll, "field 'll_order_detail_patient_info'");
    target.ll_order_detail_patient_info = finder.castView(view, R.id.order_detail_patient_info_ll, "field 'll_order_detail_patient_info'");
    // The quoted text names the Java field tvUserPzidcard, not the tv_user_pzidcard id, so an
    // error message points at the field a maintainer would search for.
    view = finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'tvUserPzidcard'");
    target.tvUserPzidcard = finder.castView(view, R.id.tv_user_pzidcard, "field 'tvUserPzidcard'");
    // The row is looked up only to attach a listener and is not stored on the target, so unbind
    // has no field to clear for it.
    view = finder.findRequiredView(source, R.id.order_detail_info_rl, "method 'showPtientInfo'");
    // The debouncing listener ignores repeat taps that arrive before it re-enables itself, so a
    // double tap does not toggle the panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showPtientInfo();
      }
    });
  }

  /**
   * Runs the base unbind first, then clears exactly the 25 fields set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    // The base binder clears the fields it bound in BaseActivity.
    super.unbind(target);

    // Nulling the fields drops the target's references to the view hierarchy, so any later use of
    // these fields fails fast with a NullPointerException.
    target.tv_fee_number = null;
    target.tv_fee_status = null;
    target.tv_user_name = null;
    target.tv_make_appointment_content = null;
    target.tv_phone = null;
    target.img_dial = null;
    target.tv_server_address = null;
    target.iv_position = null;
    target.user_service_time = null;
    target.user_start_time = null;
    target.tv_user_relationship = null;
    target.ill_detail_ll = null;
    target.desc_tv = null;
    target.voice_content_ll = null;
    target.evaluation = null;
    target.rb_patient_evaluation = null;
    target.ll_publicEvalution = null;
    target.tv_user_evaluation = null;
    target.tv_hulue = null;
    target.tv_user_chat = null;
    target.tv_order_id = null;
    target.tv_create_time = null;
    target.tv_order_detail_patient_info = null;
    target.ll_order_detail_patient_info = null;
    target.tvUserPzidcard = null;
  }
}
