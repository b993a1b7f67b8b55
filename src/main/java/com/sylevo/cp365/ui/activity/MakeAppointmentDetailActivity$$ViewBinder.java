/*
 * Wires the detail activity's layout views to its fields and click handlers through ButterKnife,
 * and clears those fields again. bind runs the base binder first, then for each id looks the view
 * up in source through the Finder, casts it to the field's type and stores it on target; three of
 * these views also get debounced click listeners that call methods on target. unbind mirrors this:
 * the base binder releases its fields, then every field assigned in bind is set back to null in
 * the same order. A field added to bind needs a matching line in unbind, or the activity keeps a
 * reference to that view after unbinding.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Generic over any subclass of MakeAppointmentDetailActivity so a subclass can reuse these
 * bindings; extending the base binder means fields declared in BaseActivity are bound by the same
 * call.
 */
public class MakeAppointmentDetailActivity$$ViewBinder<T extends MakeAppointmentDetailActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * source is the root searched for ids, and finder decides how that root is queried; target
     * receives every field and is captured final so the click listeners below can call back into
     * it.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Binds the fields BaseActivity declares; without this call those fields stay null.
        // Because it runs first, any field that the base binder also assigns is overwritten by the
        // assignments below.
        super.bind(finder, target, source);

        // One local is reused for every lookup; after a lookup it also serves as the view the
        // following listener is attached to, so a listener must be set before the next lookup
        // replaces it.
        View view;
        // findRequiredView throws an IllegalStateException quoting the description when the layout
        // has no view with this id, so a missing view fails here at bind time instead of as a
        // NullPointerException later.
        view = finder.findRequiredView(source, R.id.tv_fee_type, "field 'tvFeeType'");
        // castView assigns the found view to the field's declared type and reports a type mismatch
        // using the same description text.
        target.tvFeeType = finder.castView(view, R.id.tv_fee_type, "field 'tvFeeType'");
        view = finder.findRequiredView(source, R.id.tv_fee_number, "field 'tvFeeNumber'");
        target.tvFeeNumber = finder.castView(view, R.id.tv_fee_number, "field 'tvFeeNumber'");
        view = finder.findRequiredView(source, R.id.tv_fee_status, "field 'tvFeeStatus'");
        target.tvFeeStatus = finder.castView(view, R.id.tv_fee_status, "field 'tvFeeStatus'");
        // The id and the field name differ here; error messages come from the description string,
        // so they name the field, not the id.
        view = finder.findRequiredView(source, R.id.make_appointment_ll_visitdoor_pay, "field 'llVisitdoorPay'");
        target.llVisitdoorPay = finder.castView(view, R.id.make_appointment_ll_visitdoor_pay, "field 'llVisitdoorPay'");
        view = finder.findRequiredView(source, R.id.phone_ll, "field 'phone_ll'");
        target.phone_ll = finder.castView(view, R.id.phone_ll, "field 'phone_ll'");
        view = finder.findRequiredView(source, R.id.rl_reward, "field 'rl_reward'");
        target.rl_reward = finder.castView(view, R.id.rl_reward, "field 'rl_reward'");
        // Another case where the id and field name differ, so a lookup failure is reported as
        // field 'ivReward'.
        view = finder.findRequiredView(source, R.id.item_make_appoint_iv_reward, "field 'ivReward'");
        target.ivReward = finder.castView(view, R.id.item_make_appoint_iv_reward, "field 'ivReward'");
        view = finder.findRequiredView(source, R.id.tv_user_tips, "field 'tvUserTips'");
        target.tvUserTips = finder.castView(view, R.id.tv_user_tips, "field 'tvUserTips'");
        view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
        target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_user_sex_age, "field 'tvUserSexAge'");
        target.tvUserSexAge = finder.castView(view, R.id.tv_user_sex_age, "field 'tvUserSexAge'");
        view = finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
        target.tvMakeAppointmentType = finder.castView(view, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
        view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
        target.tvMakeAppointmentContent = finder.castView(view, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
        view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
        target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
        view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
        target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
        view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'");
        target.tvUserDate = finder.castView(view, R.id.tv_user_date, "field 'tvUserDate'");
        view = finder.findRequiredView(source, R.id.tv_user_time, "field 'tvUserTime'");
        target.tvUserTime = finder.castView(view, R.id.tv_user_time, "field 'tvUserTime'");
        view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
        target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
        view = finder.findRequiredView(source, R.id.iv_position, "field 'ivPosition'");
        target.ivPosition = finder.castView(view, R.id.iv_position, "field 'ivPosition'");
        view = finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'");
        target.tvUserDiseaseExplain = finder.castView(view, R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'");
        // The id evaluation is stored in llEvaluation; renaming either the id or the field means
        // updating both the R.id reference and the description string.
        view = finder.findRequiredView(source, R.id.evaluation, "field 'llEvaluation'");
        target.llEvaluation = finder.castView(view, R.id.evaluation, "field 'llEvaluation'");
        view = finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
        target.rbPatientEvaluation = finder.castView(view, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
        view = finder.findRequiredView(source, R.id.tv_user_evaluation, "field 'tvUserEvaluation'");
        target.tvUserEvaluation = finder.castView(view, R.id.tv_user_evaluation, "field 'tvUserEvaluation'");
        view = finder.findRequiredView(source, R.id.ll_pictures, "field 'llPictures'");
        target.llPictures = finder.castView(view, R.id.ll_pictures, "field 'llPictures'");
        // The default picture and the signature picture are bound separately from the four
        // numbered picture slots that follow.
        view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default'");
        target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
        view = finder.findRequiredView(source, R.id.insert_sign_pic, "field 'insert_sign_pic'");
        target.insert_sign_pic = finder.castView(view, R.id.insert_sign_pic, "field 'insert_sign_pic'");
        // Four picture slots are bound as parallel sets: the image here, a delete icon from
        // insert_pic_delete_one, and a frame from insert_pic_fram_one, each repeated for two,
        // three and four; adding a slot means adding all three lookups and their nulls in unbind.
        view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
        target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
        view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
        target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
        view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
        target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
        view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
        target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
        view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "field 'img_delete_one'");
        target.img_delete_one = finder.castView(view, R.id.insert_pic_delete_one, "field 'img_delete_one'");
        view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "field 'img_delete_two'");
        target.img_delete_two = finder.castView(view, R.id.insert_pic_delete_two, "field 'img_delete_two'");
        view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "field 'img_delete_three'");
        target.img_delete_three = finder.castView(view, R.id.insert_pic_delete_three, "field 'img_delete_three'");
        view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "field 'img_delete_four'");
        target.img_delete_four = finder.castView(view, R.id.insert_pic_delete_four, "field 'img_delete_four'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'img_one_fl'");
        target.img_one_fl = finder.castView(view, R.id.insert_pic_fram_one, "field 'img_one_fl'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'img_two_fl'");
        target.img_two_fl = finder.castView(view, R.id.insert_pic_fram_two, "field 'img_two_fl'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'img_three_fl'");
        target.img_three_fl = finder.castView(view, R.id.insert_pic_fram_three, "field 'img_three_fl'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'img_four_fl'");
        target.img_four_fl = finder.castView(view, R.id.insert_pic_fram_four, "field 'img_four_fl'");
        // From here on each lookup is required again; every one of these ids must exist in the
        // layout or bind throws.
        view = finder.findRequiredView(source, R.id.ll_check_data, "field 'llCheckData'");
        target.llCheckData = finder.castView(view, R.id.ll_check_data, "field 'llCheckData'");
        view = finder.findRequiredView(source, R.id.ll_user_status, "field 'll_user_status'");
        target.ll_user_status = finder.castView(view, R.id.ll_user_status, "field 'll_user_status'");
        view = finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'");
        target.ll_voice = finder.castView(view, R.id.ll_voice, "field 'll_voice'");
        view = finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
        target.ll_publicEvalution = finder.castView(view, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
        view = finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tv_user_relationship'");
        target.tv_user_relationship = finder.castView(view, R.id.tv_user_relationship, "field 'tv_user_relationship'");
        view = finder.findRequiredView(source, R.id.tv_user_remarks, "field 'tv_user_remarks'");
        target.tv_user_remarks = finder.castView(view, R.id.tv_user_remarks, "field 'tv_user_remarks'");
        view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
        target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
        view = finder.findRequiredView(source, R.id.tv_hulue, "field 'tvHulue'");
        target.tvHulue = finder.castView(view, R.id.tv_hulue, "field 'tvHulue'");
        // The tvPz fields share one pattern of tv_user_pz ids, except tvPzName, which comes from
        // tv_pz_name.
        view = finder.findRequiredView(source, R.id.tv_user_pzhospital, "field 'tvPzHospital'");
        target.tvPzHospital = finder.castView(view, R.id.tv_user_pzhospital, "field 'tvPzHospital'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdepartment, "field 'tvPzDepartment'");
        target.tvPzDepartment = finder.castView(view, R.id.tv_user_pzdepartment, "field 'tvPzDepartment'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdoctorname, "field 'tvPzDoctorName'");
        target.tvPzDoctorName = finder.castView(view, R.id.tv_user_pzdoctorname, "field 'tvPzDoctorName'");
        view = finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'tvPzIdcard'");
        target.tvPzIdcard = finder.castView(view, R.id.tv_user_pzidcard, "field 'tvPzIdcard'");
        view = finder.findRequiredView(source, R.id.tv_pz_name, "field 'tvPzName'");
        target.tvPzName = finder.castView(view, R.id.tv_pz_name, "field 'tvPzName'");
        view = finder.findRequiredView(source, R.id.ill_detail_ll, "field 'ill_detail_ll'");
        target.ill_detail_ll = finder.castView(view, R.id.ill_detail_ll, "field 'ill_detail_ll'");
        view = finder.findRequiredView(source, R.id.ll_sign_pic, "field 'll_sign_pic'");
        target.ll_sign_pic = finder.castView(view, R.id.ll_sign_pic, "field 'll_sign_pic'");
        // img_dial is bound as a field only; no click listener is attached to it here.
        view = finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'");
        target.img_dial = finder.castView(view, R.id.img_dial, "field 'img_dial'");
        // findOptionalView returns null instead of throwing when the id is absent, and the
        // description is null because no error is raised; code that reads sixinLl must therefore
        // handle null.
        view = finder.findOptionalView(source, R.id.order_detail_sixin_ll, null);
        // Casting a null view yields null, so sixinLl is simply left null when the layout lacks
        // the id.
        target.sixinLl = finder.castView(view, R.id.order_detail_sixin_ll, "field 'sixinLl'");
        // This lookup is required because the listener below is attached to the result; its
        // description names the click method jumpToSiXin, so a missing id is reported against that
        // handler.
        view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
        target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
        // DebouncingOnClickListener ignores further clicks until its reset has run on the main
        // thread, so two taps arriving before that reset call jumpToSiXin only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.jumpToSiXin();
            }
        });
        // Optional like sixinLl: a layout without this id leaves sixinNumTv null instead of
        // failing.
        view = finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null);
        target.sixinNumTv = finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
        // The description names both the field and the click method, since this one view feeds the
        // tv_order_insurance1 field and the jumpToPiccWeb listener.
        view = finder.findRequiredView(source, R.id.tv_order_insurance1, "field 'tv_order_insurance1' and method 'jumpToPiccWeb'");
        target.tv_order_insurance1 = finder.castView(view, R.id.tv_order_insurance1, "field 'tv_order_insurance1'");
        // Attached to the insurance text view found just above; a burst of taps before the
        // debounce resets calls jumpToPiccWeb once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.jumpToPiccWeb();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_order_insurance, "field 'll_order_insurance'");
        target.ll_order_insurance = finder.castView(view, R.id.ll_order_insurance, "field 'll_order_insurance'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
        target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
        // Four voice views are bound here, and a matching duration view for each follows from
        // voice_1_time; the numbering of views and durations lines up one to one.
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
        view = finder.findRequiredView(source, R.id.tv_dot_status, "field 'tv_dot_status'");
        target.tv_dot_status = finder.castView(view, R.id.tv_dot_status, "field 'tv_dot_status'");
        view = finder.findRequiredView(source, R.id.detail_expandlv, "field 'exlv'");
        target.exlv = finder.castView(view, R.id.detail_expandlv, "field 'exlv'");
        // baseLl is both a field and a click target; the description lists both so a missing id is
        // reported against each use.
        view = finder.findRequiredView(source, R.id.nurse_service_record_basell, "field 'baseLl' and method 'showOrHideView'");
        target.baseLl = finder.castView(view, R.id.nurse_service_record_basell, "field 'baseLl'");
        // Each debounced click on baseLl calls showOrHideView on target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.showOrHideView();
            }
        });
        view = finder.findRequiredView(source, R.id.nurse_service_list_ll, "field 'recordLl'");
        target.recordLl = finder.castView(view, R.id.nurse_service_list_ll, "field 'recordLl'");
        // remainTv and usedTv come from the myremain_times_tv and myused_times_tv ids, so the
        // field names and ids are not a direct match.
        view = finder.findRequiredView(source, R.id.myremain_times_tv, "field 'remainTv'");
        target.remainTv = finder.castView(view, R.id.myremain_times_tv, "field 'remainTv'");
        view = finder.findRequiredView(source, R.id.myused_times_tv, "field 'usedTv'");
        target.usedTv = finder.castView(view, R.id.myused_times_tv, "field 'usedTv'");
        view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
        target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
        view = finder.findRequiredView(source, R.id.confirm_info, "field 'confirmInfo'");
        target.confirmInfo = finder.castView(view, R.id.confirm_info, "field 'confirmInfo'");
        view = finder.findRequiredView(source, R.id.tv_confirm_info, "field 'tvConfirmInfo'");
        target.tvConfirmInfo = finder.castView(view, R.id.tv_confirm_info, "field 'tvConfirmInfo'");
        // The toolbar is bound after super.bind, so if the base binder also assigns
        // mActionBarToolbar, the view under toolbar_actionbar_detail is the one that stays.
        view = finder.findRequiredView(source, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
        target.mActionBarToolbar = finder.castView(view, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
        view = finder.findRequiredView(source, R.id.rl_remark_peizhen, "field 'remarkRl'");
        target.remarkRl = finder.castView(view, R.id.rl_remark_peizhen, "field 'remarkRl'");
        view = finder.findRequiredView(source, R.id.remark_et, "field 'remarkEt'");
        target.remarkEt = finder.castView(view, R.id.remark_et, "field 'remarkEt'");
    }

    /**
     * Called when the activity releases its bindings; it clears references but does not look views
     * up again.
     */
    @Override
    public void unbind(T target) {
        // The base binder clears the BaseActivity fields first, matching the order bind used.
        super.unbind(target);
        
        // Nulling each field drops the activity's references to its views; the click listeners set
        // in bind stay attached to the views and keep their reference to target.
        target.tvFeeType = null;
        target.tvFeeNumber = null;
        target.tvFeeStatus = null;
        target.llVisitdoorPay = null;
        target.phone_ll = null;
        target.rl_reward = null;
        target.ivReward = null;
        target.tvUserTips = null;
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvUserSexAge = null;
        target.tvMakeAppointmentType = null;
        target.tvMakeAppointmentContent = null;
        target.tvUserPhone = null;
        target.tvUserAddress = null;
        target.tvUserDate = null;
        target.tvUserTime = null;
        target.llAddress = null;
        target.ivPosition = null;
        target.tvUserDiseaseExplain = null;
        target.llEvaluation = null;
        target.rbPatientEvaluation = null;
        target.tvUserEvaluation = null;
        target.llPictures = null;
        target.img_default = null;
        target.insert_sign_pic = null;
        target.img_one = null;
        target.img_two = null;
        target.img_three = null;
        target.img_four = null;
        target.img_delete_one = null;
        target.img_delete_two = null;
        target.img_delete_three = null;
        target.img_delete_four = null;
        target.img_one_fl = null;
        target.img_two_fl = null;
        target.img_three_fl = null;
        target.img_four_fl = null;
        target.llCheckData = null;
        target.ll_user_status = null;
        target.ll_voice = null;
        target.ll_publicEvalution = null;
        target.tv_user_relationship = null;
        target.tv_user_remarks = null;
        target.tv_user_chat = null;
        target.tvHulue = null;
        target.tvPzHospital = null;
        target.tvPzDepartment = null;
        target.tvPzDoctorName = null;
        target.tvPzIdcard = null;
        target.tvPzName = null;
        target.ill_detail_ll = null;
        target.ll_sign_pic = null;
        target.img_dial = null;
        // sixinLl and sixinNumTv may already be null when the layout lacked their ids; assigning
        // null again has no effect.
        target.sixinLl = null;
        target.sixinFl = null;
        target.sixinNumTv = null;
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
        target.confirmInfo = null;
        target.tvConfirmInfo = null;
        target.mActionBarToolbar = null;
        target.remarkRl = null;
        target.remarkEt = null;
    }
}
