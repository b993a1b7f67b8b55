/*
 * Binds the views of NurseMakeAppointmentDetailActivity's layout to its fields and attaches its
 * click handlers through ButterKnife. bind runs the base binder first. It then looks up each id in
 * source through the Finder, casts the view to the field's type and stores it on the target. Views
 * that also take clicks get one of the nested listener classes, and each of those forwards to a
 * single activity method. unbind clears every field that bind set, so the fields are usable only
 * between the two calls.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The binder is generic in T, so it can bind the activity or any subclass of it. Extending the
 * base binder lets super.bind and super.unbind run for whatever the base activity declares.
 */
public class NurseMakeAppointmentDetailActivity$$ViewBinder<T extends NurseMakeAppointmentDetailActivity>
  extends BaseActivity$$ViewBinder<T>
{
  /**
   * Each findRequiredView call throws when the id is missing from source, and the error carries
   * the quoted description, such as "field 'tvFeeType'". A layout that drops one of these ids
   * therefore fails at bind time rather than later with a null field. castView fails the same way
   * when the view's class does not match the field type, for example if tv_fee_type became an
   * ImageView.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The base binder runs before any field here is set, so anything it binds is already in place
    // when this subclass's fields are assigned.
    super.bind(finder, target, source);
    target.tvFeeType = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_fee_type, "field 'tvFeeType'"), R.id.tv_fee_type, "field 'tvFeeType'"));
    target.tvFeeNumber = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_fee_number, "field 'tvFeeNumber'"), R.id.tv_fee_number, "field 'tvFeeNumber'"));
    // Field names and ids do not always match. tvFeeStatus comes from order_detail_status, so
    // searching the layout for tv_fee_status finds nothing. The same holds for tv_go_to_map,
    // ll_relationship, tv_no_tools_tips and several fields further down.
    target.tvFeeStatus = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.order_detail_status, "field 'tvFeeStatus'"), R.id.order_detail_status, "field 'tvFeeStatus'"));
    target.tvUserName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'"));
    target.tvMakeAppointmentType = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'"), R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'"));
    target.tvUserPhone = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'"), R.id.tv_user_phone, "field 'tvUserPhone'"));
    target.tvUserAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'"), R.id.tv_user_address, "field 'tvUserAddress'"));
    target.tvUserDate = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'"), R.id.tv_user_date, "field 'tvUserDate'"));
    target.tv_go_to_map = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.go_to_map_tv, "field 'tv_go_to_map'"), R.id.go_to_map_tv, "field 'tv_go_to_map'"));
    target.tvUserDiseaseExplain = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'"), R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'"));
    target.ll_user_status = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_user_status, "field 'll_user_status'"), R.id.ll_user_status, "field 'll_user_status'"));
    target.ll_voice = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'"), R.id.ll_voice, "field 'll_voice'"));
    target.tv_user_relationship = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tv_user_relationship'"), R.id.tv_user_relationship, "field 'tv_user_relationship'"));
    target.ll_relationship = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.relationship_ll, "field 'll_relationship'"), R.id.relationship_ll, "field 'll_relationship'"));
    target.tv_user_remarks = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_remarks, "field 'tv_user_remarks'"), R.id.tv_user_remarks, "field 'tv_user_remarks'"));
    target.tv_no_tools_tips = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.no_tools_tips_tv, "field 'tv_no_tools_tips'"), R.id.no_tools_tips_tv, "field 'tv_no_tools_tips'"));
    target.tv_hulue = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_hulue, "field 'tv_hulue'"), R.id.tv_hulue, "field 'tv_hulue'"));
    target.tv_user_chat = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'"), R.id.tv_user_chat, "field 'tv_user_chat'"));
    target.img_dial = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'"), R.id.img_dial, "field 'img_dial'"));
    // Only this view and sixinNumTv use findOptionalView, which returns null instead of throwing
    // when the id is absent. Both fields may therefore be null after bind, and any code that uses
    // them must check first.
    target.sixinLl = ((LinearLayout)finder.castView((View)finder.findOptionalView(source, R.id.order_detail_sixin_ll, null), R.id.order_detail_sixin_ll, "field 'sixinLl'"));
    // The view is kept in a local because it serves two purposes: it is stored in sixinFl and it
    // receives the click listener, so one lookup covers both. A missing id still throws even
    // though the description names only the method.
    View view = (View)finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
    target.sixinFl = ((FrameLayout)finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'"));
    // Clicks on this frame call jumpToSiXin on the activity. The listener holds the target itself,
    // and unbind does not remove it.
    view.setOnClickListener(new PrivateMessageClickListener(this, target));
    target.sixinNumTv = ((TextView)finder.castView((View)finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null), R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'"));
    target.chufaRl = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.chufa_rl, "field 'chufaRl'"), R.id.chufa_rl, "field 'chufaRl'"));
    // The same local is reused for the next view that is both a field and a click target. The
    // description names both the field and goDoor, so the error says which bindings need the id.
    view = (View)finder.findRequiredView(source, R.id.chufa_tv, "field 'chufaTv' and method 'goDoor'");
    target.chufaTv = ((TextView)finder.castView(view, R.id.chufa_tv, "field 'chufaTv'"));
    view.setOnClickListener(new DepartureClickListener(this, target));
    target.ll_consent_evaluation = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_consent_evaluation, "field 'll_consent_evaluation'"), R.id.ll_consent_evaluation, "field 'll_consent_evaluation'"));
    target.tv_order_insurance1 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order_insurance1, "field 'tv_order_insurance1'"), R.id.tv_order_insurance1, "field 'tv_order_insurance1'"));
    target.ll_order_insurance = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_order_insurance, "field 'll_order_insurance'"), R.id.ll_order_insurance, "field 'll_order_insurance'"));
    target.tvCreateTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'"));
    target.tvOrderId = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'"), R.id.tv_order_id, "field 'tvOrderId'"));
    target.voice_1 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'"), R.id.voice_1, "field 'voice_1'"));
    target.voice_2 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'"), R.id.voice_2, "field 'voice_2'"));
    target.voice_3 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'"), R.id.voice_3, "field 'voice_3'"));
    target.voice_4 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'"), R.id.voice_4, "field 'voice_4'"));
    target.voice_1_time = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'"), R.id.voice_1_time, "field 'voice_1_time'"));
    target.voice_2_time = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'"), R.id.voice_2_time, "field 'voice_2_time'"));
    target.voice_3_time = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'"), R.id.voice_3_time, "field 'voice_3_time'"));
    target.voice_4_time = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'"), R.id.voice_4_time, "field 'voice_4_time'"));
    target.tv_dot_status = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dot_status, "field 'tv_dot_status'"), R.id.tv_dot_status, "field 'tv_dot_status'"));
    target.exlv = ((ExpandableListView)finder.castView((View)finder.findRequiredView(source, R.id.detail_expandlv, "field 'exlv'"), R.id.detail_expandlv, "field 'exlv'"));
    // Clicking the nurse_service_record_basell container, stored in baseLl, calls showOrHideView
    // on the activity.
    view = (View)finder.findRequiredView(source, R.id.nurse_service_record_basell, "field 'baseLl' and method 'showOrHideView'");
    target.baseLl = ((LinearLayout)finder.castView(view, R.id.nurse_service_record_basell, "field 'baseLl'"));
    view.setOnClickListener(new RecordToggleClickListener(this, target));
    target.recordLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.nurse_service_list_ll, "field 'recordLl'"), R.id.nurse_service_list_ll, "field 'recordLl'"));
    target.remainTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.myremain_times_tv, "field 'remainTv'"), R.id.myremain_times_tv, "field 'remainTv'"));
    target.usedTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.myused_times_tv, "field 'usedTv'"), R.id.myused_times_tv, "field 'usedTv'"));
    target.rightImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.right_img, "field 'rightImg'"), R.id.right_img, "field 'rightImg'"));
    target.ll_disease = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.disease_ll, "field 'll_disease'"), R.id.disease_ll, "field 'll_disease'"));
    target.tv_disease = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.disease_tv, "field 'tv_disease'"), R.id.disease_tv, "field 'tv_disease'"));
    target.tv_disease_tip = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.disease_tip_tv, "field 'tv_disease_tip'"), R.id.disease_tip_tv, "field 'tv_disease_tip'"));
    // disease_iv is stored in iv_disease, and its clicks call clickToShowDisease.
    view = (View)finder.findRequiredView(source, R.id.disease_iv, "field 'iv_disease' and method 'clickToShowDisease'");
    target.iv_disease = ((ImageView)finder.castView(view, R.id.disease_iv, "field 'iv_disease'"));
    view.setOnClickListener(new DiseaseIconClickListener(this, target));
    // The toolbar must be the support-library Toolbar class, or castView throws. After it, four
    // views (consent_form, evaluation_form, renbao_iv and pingan_iv) only receive click listeners
    // and are stored in no field, so unbind has nothing to clear for them.
    target.mActionBarToolbar = ((Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'"), R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'"));
    ((View)finder.findRequiredView(source, R.id.consent_form, "method 'goConsentForm'")).setOnClickListener(new ConsentFormClickListener(this, target));
    ((View)finder.findRequiredView(source, R.id.evaluation_form, "method 'goEvaluationForm'")).setOnClickListener(new EvaluationFormClickListener(this, target));
    ((View)finder.findRequiredView(source, R.id.renbao_iv, "method 'clickRenbao'")).setOnClickListener(new RenbaoClickListener(this, target));
    ((View)finder.findRequiredView(source, R.id.pingan_iv, "method 'clickPingan'")).setOnClickListener(new PinganClickListener(this, target));
  }
  
  /**
   * Clearing these fields means the activity itself no longer references any bound view. The click
   * listeners stay attached to their views and still point at target.
   */
  @Override
  public void unbind(T target)
  {
    super.unbind(target);
    // This order mirrors bind. A field added to bind needs a matching line here, or it keeps its
    // view after unbind.
    target.tvFeeType = null;
    target.tvFeeNumber = null;
    target.tvFeeStatus = null;
    target.tvUserName = null;
    target.tvMakeAppointmentType = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tvUserDate = null;
    target.tv_go_to_map = null;
    target.tvUserDiseaseExplain = null;
    target.ll_user_status = null;
    target.ll_voice = null;
    target.tv_user_relationship = null;
    target.ll_relationship = null;
    target.tv_user_remarks = null;
    target.tv_no_tools_tips = null;
    target.tv_hulue = null;
    target.tv_user_chat = null;
    target.img_dial = null;
    // sixinLl and sixinNumTv may already be null from the optional lookup, and setting them to
    // null again has no effect.
    target.sixinLl = null;
    target.sixinFl = null;
    target.sixinNumTv = null;
    target.chufaRl = null;
    target.chufaTv = null;
    target.ll_consent_evaluation = null;
    target.tv_order_insurance1 = null;
    target.ll_order_insurance = null;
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
    target.exlv = null;
    target.baseLl = null;
    target.recordLl = null;
    target.remainTv = null;
    target.usedTv = null;
    target.rightImg = null;
    target.ll_disease = null;
    target.tv_disease = null;
    target.tv_disease_tip = null;
    target.iv_disease = null;
    target.mActionBarToolbar = null;
  }

  /**
   * Every nested listener follows the same pattern: it keeps the binder and the activity, and its
   * doClick forwards the click to exactly one activity method. Because it extends
   * DebouncingOnClickListener, doClick runs in place of onClick. ButterKnife drops a click that
   * arrives while an earlier click on any of its debouncing listeners is still pending in the same
   * frame, so a quick double tap does not call the method twice.
   */
  private static class PrivateMessageClickListener extends DebouncingOnClickListener {
      final NurseMakeAppointmentDetailActivity$$ViewBinder binder;
      final NurseMakeAppointmentDetailActivity target;

      /**
       * The class is static, so it gets the activity as an argument instead of through an
       * enclosing instance; bind passes itself and the target.
       */
      PrivateMessageClickListener(NurseMakeAppointmentDetailActivity$$ViewBinder binder,
                                                       NurseMakeAppointmentDetailActivity nurseMakeAppointmentDetailActivity) {
          this.binder = binder;
          this.target = nurseMakeAppointmentDetailActivity;
      }

      /**
       * This runs only for clicks that the debouncing base lets through, and it ignores the view
       * argument.
       */
      @Override
      public void doClick(View view) {
          this.target.jumpToSiXin();
      }
  }

  /**
   * Forwards clicks on chufa_tv to the activity's goDoor.
   */
  private static class DepartureClickListener extends DebouncingOnClickListener {
      final NurseMakeAppointmentDetailActivity$$ViewBinder binder;
      final NurseMakeAppointmentDetailActivity target;

      DepartureClickListener(NurseMakeAppointmentDetailActivity$$ViewBinder binder,
                                                       NurseMakeAppointmentDetailActivity nurseMakeAppointmentDetailActivity) {
          this.binder = binder;
          this.target = nurseMakeAppointmentDetailActivity;
      }

      @Override
      public void doClick(View view) {
          this.target.goDoor();
      }
  }

  /**
   * Forwards clicks on the baseLl container to showOrHideView.
   */
  private static class RecordToggleClickListener extends DebouncingOnClickListener {
      final NurseMakeAppointmentDetailActivity$$ViewBinder binder;
      final NurseMakeAppointmentDetailActivity target;

      RecordToggleClickListener(NurseMakeAppointmentDetailActivity$$ViewBinder binder,
                                                       NurseMakeAppointmentDetailActivity nurseMakeAppointmentDetailActivity) {
          this.binder = binder;
          this.target = nurseMakeAppointmentDetailActivity;
      }

      @Override
      public void doClick(View view) {
          this.target.showOrHideView();
      }
  }

  /**
   * Forwards clicks on disease_iv to clickToShowDisease.
   */
  private static class DiseaseIconClickListener extends DebouncingOnClickListener {
    final NurseMakeAppointmentDetailActivity$$ViewBinder binder;
    final NurseMakeAppointmentDetailActivity target;
  
    DiseaseIconClickListener(NurseMakeAppointmentDetailActivity$$ViewBinder binder, NurseMakeAppointmentDetailActivity target)
    {
      this.binder = binder;
      this.target = target;
    }
  
    @Override
    public void doClick(View view)
    {
      this.target.clickToShowDisease();
    }
  }

  /**
   * Forwards clicks on the consent_form view to goConsentForm.
   */
  private static class ConsentFormClickListener extends DebouncingOnClickListener {
    final NurseMakeAppointmentDetailActivity$$ViewBinder binder;
    final NurseMakeAppointmentDetailActivity target;
  
    ConsentFormClickListener(NurseMakeAppointmentDetailActivity$$ViewBinder binder, NurseMakeAppointmentDetailActivity target)
    {
      this.binder = binder;
      this.target = target;
    }
  
    @Override
    public void doClick(View view)
    {
      this.target.goConsentForm();
    }
  }

  /**
   * Forwards clicks on the evaluation_form view to goEvaluationForm.
   */
  private static class EvaluationFormClickListener extends DebouncingOnClickListener {
    final NurseMakeAppointmentDetailActivity$$ViewBinder binder;
    final NurseMakeAppointmentDetailActivity target;
  
    EvaluationFormClickListener(NurseMakeAppointmentDetailActivity$$ViewBinder binder, NurseMakeAppointmentDetailActivity target)
    {
      this.binder = binder;
      this.target = target;
    }
  
    @Override
    public void doClick(View view)
    {
      this.target.goEvaluationForm();
    }
  }

  /**
   * Forwards clicks on renbao_iv to clickRenbao.
   */
  private static class RenbaoClickListener extends DebouncingOnClickListener {
    final NurseMakeAppointmentDetailActivity$$ViewBinder binder;
    final NurseMakeAppointmentDetailActivity target;
  
    RenbaoClickListener(NurseMakeAppointmentDetailActivity$$ViewBinder binder, NurseMakeAppointmentDetailActivity target)
    {
      this.binder = binder;
      this.target = target;
    }
  
    @Override
    public void doClick(View view)
    {
      this.target.clickRenbao();
    }
  }

  /**
   * Forwards clicks on pingan_iv to clickPingan.
   */
  private static class PinganClickListener extends DebouncingOnClickListener {
    final NurseMakeAppointmentDetailActivity$$ViewBinder binder;
    final NurseMakeAppointmentDetailActivity target;
  
    PinganClickListener(NurseMakeAppointmentDetailActivity$$ViewBinder binder, NurseMakeAppointmentDetailActivity target)
    {
      this.binder = binder;
      this.target = target;
    }
  
    @Override
    public void doClick(View view)
    {
      this.target.clickPingan();
    }
  }
}
