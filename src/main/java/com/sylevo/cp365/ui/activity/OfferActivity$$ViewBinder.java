/*
 * Looks up each view of the offer screen by resource id and stores it in the matching field of an
 * OfferActivity, after the base binder has handled the fields it knows about. unbind clears the
 * same fields back to null. bind needs the activity's layout to be in place already, because each
 * lookup is a required one. The only event hook sends taps on the modify-time button to
 * clickModifyTime through a debouncing listener.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

/**
 * T is bounded by OfferActivity so that its package-private view fields, in this same package, can
 * be assigned directly.
 */
public class OfferActivity$$ViewBinder<T extends OfferActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * source is the object searched for views. The quoted description in each call names the field
   * (and method) that is reported if the lookup or cast fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base class fields are bound first, so this class only adds the ones OfferActivity
    // declares.
    super.bind(finder, target, source);

    View view;
    // Each view is bound in two steps: findRequiredView fails when the id is absent from the
    // layout, and castView then converts it to the declared type of the field.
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
    // Field names here do not always match their ids (offer_time goes to oferrTime, hulu to
    // hunlue), so a renamed id or field has to be changed in both places.
    view = finder.findRequiredView(source, R.id.offer_time, "field 'oferrTime'");
    target.oferrTime = finder.castView(view, R.id.offer_time, "field 'oferrTime'");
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
    // The description names both the field and the click method, because this single lookup serves
    // both of them.
    view = finder.findRequiredView(source, R.id.modify_time, "field 'modify_time' and method 'clickModifyTime'");
    target.modify_time = finder.castView(view, R.id.modify_time, "field 'modify_time'");
    // A debouncing listener collapses taps that arrive in quick succession into one doClick, so
    // the time picker is not launched twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clickModifyTime();
      }
    });
    // This is the last view bound. Adding a view to OfferActivity needs a matching pair of lines
    // here and a null assignment in unbind.
    view = finder.findRequiredView(source, R.id.new_addservice_ll, "field 'newAddserviceLl'");
    target.newAddserviceLl = finder.castView(view, R.id.new_addservice_ll, "field 'newAddserviceLl'");
  }

  /**
   * The base class fields are released first, then every field that bind assigned is set to null
   * so the activity stops holding views. The click listener set on modify_time is not removed
   * here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // The order mirrors bind, which makes it easy to check that no bound field is left out.
    target.tvMakeAppointmentContent = null;
    target.tvUserPzdepartment = null;
    target.tvUserPzdoctorname = null;
    target.tvUserAddress = null;
    target.tvUserDate = null;
    target.tvUserRelationship = null;
    target.oferrTime = null;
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
    target.modify_time = null;
    target.newAddserviceLl = null;
  }
}
