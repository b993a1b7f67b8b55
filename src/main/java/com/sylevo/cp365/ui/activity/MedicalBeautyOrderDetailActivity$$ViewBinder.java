/*
 * Binds the order detail activity's annotated view fields and click handlers to the views found in
 * a layout source, and clears them again. bind runs the base activity's binding first and then
 * looks up each view by resource id, casting it to the field's declared type. Five views also get
 * debounced click listeners that call back into target methods. unbind undoes the field
 * assignments in the same order, after the base class has cleared its own fields. The activity
 * reads these fields right after its content view is set, so bind must have run by then.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type bound is limited to the activity or a subclass, so every field and method named below
 * resolves on the target directly.
 */
public class MedicalBeautyOrderDetailActivity$$ViewBinder<T extends MedicalBeautyOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Binding the base class first means fields declared in BaseActivity are ready before this
        // activity's own views are looked up.
        super.bind(finder, target, source);
        // The view variable is filled only for the depart button, where the same view is both
        // stored in a field and given a listener.
        View view;
        // A required lookup fails with the quoted description when the id is absent from the
        // layout, and the cast fails with it when the view's type does not match the field.
        target.tvFeeType = finder.castView((View) finder.findRequiredView(source, R.id.tv_fee_type, "field 'tvFeeType'"), R.id.tv_fee_type, "field 'tvFeeType'");
        target.tvFeeNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_fee_number, "field 'tvFeeNumber'"), R.id.tv_fee_number, "field 'tvFeeNumber'");
        // The field name and the resource id differ here, so renaming either side means editing
        // both the activity annotation and this line.
        target.tvFeeStatus = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_status, "field 'tvFeeStatus'"), R.id.order_detail_status, "field 'tvFeeStatus'");
        target.tvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
        target.tvMakeAppointmentType = finder.castView((View) finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'"), R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
        target.tvUserPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'"), R.id.tv_user_phone, "field 'tvUserPhone'");
        target.tvUserAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'"), R.id.tv_user_address, "field 'tvUserAddress'");
        target.tvUserDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'"), R.id.tv_user_date, "field 'tvUserDate'");
        target.ivPosition = finder.castView((View) finder.findRequiredView(source, R.id.iv_position, "field 'ivPosition'"), R.id.iv_position, "field 'ivPosition'");
        target.tvUserDiseaseExplain = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'"), R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'");
        target.ll_user_status = finder.castView((View) finder.findRequiredView(source, R.id.ll_user_status, "field 'll_user_status'"), R.id.ll_user_status, "field 'll_user_status'");
        target.ll_voice = finder.castView((View) finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'"), R.id.ll_voice, "field 'll_voice'");
        target.tv_user_relationship = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tv_user_relationship'"), R.id.tv_user_relationship, "field 'tv_user_relationship'");
        target.ll_relationship = finder.castView((View) finder.findRequiredView(source, R.id.relationship_ll, "field 'll_relationship'"), R.id.relationship_ll, "field 'll_relationship'");
        target.tv_user_remarks = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_remarks, "field 'tv_user_remarks'"), R.id.tv_user_remarks, "field 'tv_user_remarks'");
        target.tv_hulue = finder.castView((View) finder.findRequiredView(source, R.id.tv_hulue, "field 'tv_hulue'"), R.id.tv_hulue, "field 'tv_hulue'");
        target.tv_user_chat = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'"), R.id.tv_user_chat, "field 'tv_user_chat'");
        target.img_dial = finder.castView((View) finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'"), R.id.img_dial, "field 'img_dial'");
        // Optional lookup: when the layout has no such id, the field is set to null instead of
        // failing the whole bind.
        target.sixinLl = finder.castView((View) finder.findOptionalView(source, R.id.order_detail_sixin_ll, null), R.id.order_detail_sixin_ll, "field 'sixinLl'");
        // The private-message frame is required even though its field is marked nullable, because
        // it also carries the jumpToSiXin click handler.
        View view2 = (View) finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
        target.sixinFl = finder.castView(view2, R.id.order_detail_sixin_fl, "field 'sixinFl'");
        // The debouncing listener filters rapid repeat taps, so a double tap calls jumpToSiXin
        // once rather than twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToSiXin();
            }
        });
        // Like the private-message layout, the unread badge is optional and may be left null.
        target.sixinNumTv = finder.castView((View) finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null), R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
        target.chufaRl = finder.castView((View) finder.findRequiredView(source, R.id.chufa_rl, "field 'chufaRl'"), R.id.chufa_rl, "field 'chufaRl'");
        // The depart button's view is kept in a variable so it can be cast into chufaTv and also
        // receive the goDoor listener.
        view = (View) finder.findRequiredView(source, R.id.chufa_tv, "field 'chufaTv' and method 'goDoor'");
        target.chufaTv = finder.castView(view, R.id.chufa_tv, "field 'chufaTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // goDoor checks the button's current text itself, so this listener fires for every
                // state of the button.
                target.goDoor();
            }
        });
        target.tv_order_insurance1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_insurance1, "field 'tv_order_insurance1'"), R.id.tv_order_insurance1, "field 'tv_order_insurance1'");
        target.ll_order_insurance = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_insurance, "field 'll_order_insurance'"), R.id.ll_order_insurance, "field 'll_order_insurance'");
        target.tvCreateTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvOrderId = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'"), R.id.tv_order_id, "field 'tvOrderId'");
        target.voice_1 = finder.castView((View) finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'"), R.id.voice_1, "field 'voice_1'");
        target.voice_2 = finder.castView((View) finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'"), R.id.voice_2, "field 'voice_2'");
        target.voice_3 = finder.castView((View) finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'"), R.id.voice_3, "field 'voice_3'");
        target.voice_4 = finder.castView((View) finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'"), R.id.voice_4, "field 'voice_4'");
        target.voice_1_time = finder.castView((View) finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'"), R.id.voice_1_time, "field 'voice_1_time'");
        target.voice_2_time = finder.castView((View) finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'"), R.id.voice_2_time, "field 'voice_2_time'");
        target.voice_3_time = finder.castView((View) finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'"), R.id.voice_3_time, "field 'voice_3_time'");
        target.voice_4_time = finder.castView((View) finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'"), R.id.voice_4_time, "field 'voice_4_time'");
        target.tv_dot_status = finder.castView((View) finder.findRequiredView(source, R.id.tv_dot_status, "field 'tv_dot_status'"), R.id.tv_dot_status, "field 'tv_dot_status'");
        target.exlv = finder.castView((View) finder.findRequiredView(source, R.id.detail_expandlv, "field 'exlv'"), R.id.detail_expandlv, "field 'exlv'");
        // view2 is reused for the service-record header; the earlier frame it held already has its
        // listener, so overwriting the variable loses nothing.
        view2 = (View) finder.findRequiredView(source, R.id.nurse_service_record_basell, "field 'baseLl' and method 'showOrHideView'");
        target.baseLl = finder.castView(view2, R.id.nurse_service_record_basell, "field 'baseLl'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showOrHideView();
            }
        });
        target.recordLl = finder.castView((View) finder.findRequiredView(source, R.id.nurse_service_list_ll, "field 'recordLl'"), R.id.nurse_service_list_ll, "field 'recordLl'");
        target.remainTv = finder.castView((View) finder.findRequiredView(source, R.id.myremain_times_tv, "field 'remainTv'"), R.id.myremain_times_tv, "field 'remainTv'");
        target.usedTv = finder.castView((View) finder.findRequiredView(source, R.id.myused_times_tv, "field 'usedTv'"), R.id.myused_times_tv, "field 'usedTv'");
        target.rightImg = finder.castView((View) finder.findRequiredView(source, R.id.right_img, "field 'rightImg'"), R.id.right_img, "field 'rightImg'");
        // The detail toolbar is bound under mActionBarToolbar; onCreate sets its title, icon and
        // back handler immediately after the content view is set.
        target.mActionBarToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'"), R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
        ((View) finder.findRequiredView(source, R.id.renbao_iv, "method 'clickRenbao'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The two insurance images are not stored in fields; each lookup exists only to
                // attach a listener that opens a description page.
                target.clickRenbao();
            }
        });
        ((View) finder.findRequiredView(source, R.id.pingan_iv, "method 'clickPingan'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPingan();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The base class is unbound first, then the fields assigned in bind are cleared.
        super.unbind(target);
        // Each field is set back to null so the activity holds no view references afterwards; the
        // click listeners stay attached to the views themselves.
        target.tvFeeType = null;
        target.tvFeeNumber = null;
        target.tvFeeStatus = null;
        target.tvUserName = null;
        target.tvMakeAppointmentType = null;
        target.tvUserPhone = null;
        target.tvUserAddress = null;
        target.tvUserDate = null;
        target.ivPosition = null;
        target.tvUserDiseaseExplain = null;
        target.ll_user_status = null;
        target.ll_voice = null;
        target.tv_user_relationship = null;
        target.ll_relationship = null;
        target.tv_user_remarks = null;
        target.tv_hulue = null;
        target.tv_user_chat = null;
        target.img_dial = null;
        // The optional fields are nulled the same way whether or not their lookup found a view.
        target.sixinLl = null;
        target.sixinFl = null;
        target.sixinNumTv = null;
        target.chufaRl = null;
        target.chufaTv = null;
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
        target.mActionBarToolbar = null;
    }
}
