/*
 * Connects HycOrderDetailActivity's view fields to its layout for Butter Knife. bind looks up each
 * view id in the source, casts it to the field's type and stores it on the target, and unbind
 * clears the same fields again. In both directions the superclass binder runs first, so views
 * declared in BaseActivity are bound before these ones. Two chat views are looked up as optional.
 * The chat frame also gets the click listener that calls jumpToSiXin.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.FlowLayout;

/**
 * The type parameter lets the binder write the package-private fields of the activity, or of any
 * subclass of it, without reflection.
 */
public class HycOrderDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.HycOrderDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * The source is whatever the finder searches: for an activity it is the activity itself. Each
   * lookup is followed by a castView call, so a view whose class does not match the field fails
   * here with the field's description rather than later with a ClassCastException.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so any views BaseActivity declares are already assigned when
    // this activity's fields are filled.
    super.bind(finder, target, source);

    // One local variable is reused for every lookup. Each cast reads it immediately after the
    // lookup that set it, so the order of each pair of statements must stay intact.
    View view;
    // A required lookup throws if the id is missing from the inflated layout. The quoted text
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.tv_fee_number, "field 'tv_fee_number'");
    target.tv_fee_number = (TextView) finder.castView(view, R.id.tv_fee_number, "field 'tv_fee_number'");
    view = finder.findRequiredView(source, R.id.tv_fee_status, "field 'tv_fee_status'");
    target.tv_fee_status = (TextView) finder.castView(view, R.id.tv_fee_status, "field 'tv_fee_status'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head'");
    target.iv_user_head = (ImageView) finder.castView(view, R.id.iv_user_head, "field 'iv_user_head'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_user_sex_age, "field 'tv_user_sex_age'");
    target.tv_user_sex_age = (TextView) finder.castView(view, R.id.tv_user_sex_age, "field 'tv_user_sex_age'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tv_make_appointment_content'");
    target.tv_make_appointment_content = (TextView) finder.castView(view, R.id.tv_make_appointment_content, "field 'tv_make_appointment_content'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tv_make_appointment_type'");
    target.tv_make_appointment_type = (TextView) finder.castView(view, R.id.tv_make_appointment_type, "field 'tv_make_appointment_type'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'");
    target.img_dial = (ImageView) finder.castView(view, R.id.img_dial, "field 'img_dial'");
    // An optional lookup yields null when the id is absent. sixinLl then stays null instead of the
    // bind failing, which matches the field's @Nullable annotation.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_ll, null);
    // Casting a null view passes null through, so the field may legitimately hold null after bind.
    target.sixinLl = (LinearLayout) finder.castView(view, R.id.order_detail_sixin_ll, "field 'sixinLl'");
    // The description names the method because the @OnClick on jumpToSiXin is what makes this view
    // required. A missing frame is therefore reported against the click handler.
    view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
    // The same view is also stored in the nullable sixinFl field, so this frame serves both as a
    // field and as a click target.
    target.sixinFl = (FrameLayout) finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled. A fast double tap therefore opens the private chat only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // target is final so the anonymous listener can capture it. The listener keeps a
          // reference to the activity for as long as the view holds the listener.
          target.jumpToSiXin();
        }
      });
    // This is the unread-count badge. Like sixinLl it is optional, so the layout may leave it out.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null);
    target.sixinNumTv = (TextView) finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
    view = finder.findRequiredView(source, R.id.tv_server_time, "field 'tv_server_time'");
    target.tv_server_time = (TextView) finder.castView(view, R.id.tv_server_time, "field 'tv_server_time'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.ll_address = (LinearLayout) finder.castView(view, R.id.ll_address, "field 'll_address'");
    view = finder.findRequiredView(source, R.id.tv_server_address, "field 'tv_server_address'");
    target.tv_server_address = (TextView) finder.castView(view, R.id.tv_server_address, "field 'tv_server_address'");
    view = finder.findRequiredView(source, R.id.iv_position, "field 'iv_position'");
    target.iv_position = (ImageView) finder.castView(view, R.id.iv_position, "field 'iv_position'");
    view = finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    target.tv_user_relationship = (TextView) finder.castView(view, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    view = finder.findRequiredView(source, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    target.ill_detail_ll = (LinearLayout) finder.castView(view, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    view = finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'");
    target.tv_user_disease_explain = (TextView) finder.castView(view, R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'");
    // ll_voice is the container whose children the activity addresses by index for the four voice
    // clips. The voice text fields below are bound separately by their own ids.
    view = finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'");
    target.ll_voice = (LinearLayout) finder.castView(view, R.id.ll_voice, "field 'll_voice'");
    view = finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'");
    target.voice_1 = (TextView) finder.castView(view, R.id.voice_1, "field 'voice_1'");
    view = finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'");
    target.voice_1_time = (TextView) finder.castView(view, R.id.voice_1_time, "field 'voice_1_time'");
    view = finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'");
    target.voice_2 = (TextView) finder.castView(view, R.id.voice_2, "field 'voice_2'");
    view = finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'");
    target.voice_2_time = (TextView) finder.castView(view, R.id.voice_2_time, "field 'voice_2_time'");
    view = finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'");
    target.voice_3 = (TextView) finder.castView(view, R.id.voice_3, "field 'voice_3'");
    view = finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'");
    target.voice_3_time = (TextView) finder.castView(view, R.id.voice_3_time, "field 'voice_3_time'");
    view = finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'");
    target.voice_4 = (TextView) finder.castView(view, R.id.voice_4, "field 'voice_4'");
    view = finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'");
    target.voice_4_time = (TextView) finder.castView(view, R.id.voice_4_time, "field 'voice_4_time'");
    view = finder.findRequiredView(source, R.id.evaluation, "field 'evaluation'");
    target.evaluation = (LinearLayout) finder.castView(view, R.id.evaluation, "field 'evaluation'");
    view = finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'");
    target.rb_patient_evaluation = (RatingBar) finder.castView(view, R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'");
    // FlowLayout is the app's custom view. The cast succeeds only if the layout declares this id
    // with that class or a subclass.
    view = finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
    target.ll_publicEvalution = (FlowLayout) finder.castView(view, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
    view = finder.findRequiredView(source, R.id.tv_user_evaluation, "field 'tv_user_evaluation'");
    target.tv_user_evaluation = (TextView) finder.castView(view, R.id.tv_user_evaluation, "field 'tv_user_evaluation'");
    view = finder.findRequiredView(source, R.id.tv_hulue, "field 'tv_hulue'");
    target.tv_hulue = (TextView) finder.castView(view, R.id.tv_hulue, "field 'tv_hulue'");
    view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
    target.tv_user_chat = (TextView) finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
    target.tv_order_id = (TextView) finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
    target.tv_create_time = (TextView) finder.castView(view, R.id.tv_create_time, "field 'tv_create_time'");
  }

  /**
   * unbind releases the activity's view references so they do not outlive the layout. It runs the
   * base class's unbind before clearing the fields listed here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // The fields are cleared in the same order they were bound. Any field added to bind needs a
    // matching null assignment here, or the view stays referenced after unbinding.
    target.tv_fee_number = null;
    target.tv_fee_status = null;
    target.iv_user_head = null;
    target.tv_user_name = null;
    target.tv_user_sex_age = null;
    target.tv_make_appointment_content = null;
    target.tv_make_appointment_type = null;
    target.tv_phone = null;
    target.img_dial = null;
    target.sixinLl = null;
    target.sixinFl = null;
    target.sixinNumTv = null;
    target.tv_server_time = null;
    target.tv_start_time = null;
    target.ll_address = null;
    target.tv_server_address = null;
    target.iv_position = null;
    target.tv_user_relationship = null;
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
    target.evaluation = null;
    target.rb_patient_evaluation = null;
    target.ll_publicEvalution = null;
    target.tv_user_evaluation = null;
    target.tv_hulue = null;
    target.tv_user_chat = null;
    target.tv_order_id = null;
    target.tv_create_time = null;
  }
}
