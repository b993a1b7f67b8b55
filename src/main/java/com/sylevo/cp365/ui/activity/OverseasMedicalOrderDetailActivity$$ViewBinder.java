/*
 * Binds the order-detail screen's view fields and its two click handlers to the views in a layout
 * source. bind first lets the base binder bind its own views. It then looks up each required view
 * by resource id, casts it to the field's declared type and stores it on the target. Two of those
 * views also get listeners that call back into the activity. unbind first runs the base unbind,
 * then nulls every field bind set. bind needs the layout already in place, because a missing id
 * fails the lookup at once.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.FlowLayout;

/**
 * T is bounded by the activity, so this binder serves the activity and any subclass of it. It
 * extends the base binder, so views declared higher up are left to the parent.
 */
public class OverseasMedicalOrderDetailActivity$$ViewBinder<T extends OverseasMedicalOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Runs before any lookup here, so the base activity's own views are bound by its own
        // binder first.
        super.bind(finder, target, source);
        // Every line below follows one pattern. findRequiredView fails with an error naming the
        // quoted field when the id is absent from the layout, and castView checks that the view
        // has the field's type. A layout change that drops or retypes a view therefore fails here,
        // at bind time.
        target.order_door_fee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_door_fee, "field 'order_door_fee'"), R.id.order_door_fee, "field 'order_door_fee'");
        target.order_detail_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_detail_status, "field 'order_detail_status'"), R.id.order_detail_status, "field 'order_detail_status'");
        target.overseas_medical_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.overseas_medical_tv, "field 'overseas_medical_tv'"), R.id.overseas_medical_tv, "field 'overseas_medical_tv'");
        target.order_detail_service_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_detail_service_price, "field 'order_detail_service_price'"), R.id.order_detail_service_price, "field 'order_detail_service_price'");
        target.user_name_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_name_tv, "field 'user_name_tv'"), R.id.user_name_tv, "field 'user_name_tv'");
        // Field name and layout id differ here: tv_phone takes user_phone_tv. The same is true of
        // tv_user_relationship and rightImg below, so renaming either side means editing this line
        // too.
        target.tv_phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_phone_tv, "field 'tv_phone'"), R.id.user_phone_tv, "field 'tv_phone'");
        target.img_dial = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'"), R.id.img_dial, "field 'img_dial'");
        target.tv_user_relationship = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_orderforwho_tv, "field 'tv_user_relationship'"), R.id.user_orderforwho_tv, "field 'tv_user_relationship'");
        target.tv_service_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'"), R.id.tv_service_price, "field 'tv_service_price'");
        target.order_detail_other_service = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.order_detail_other_service, "field 'order_detail_other_service'"), R.id.order_detail_other_service, "field 'order_detail_other_service'");
        target.tv_order_id = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'"), R.id.tv_order_id, "field 'tv_order_id'");
        target.tv_create_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'"), R.id.tv_create_time, "field 'tv_create_time'");
        target.ill_detail_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ill_detail_ll, "field 'ill_detail_ll'"), R.id.ill_detail_ll, "field 'ill_detail_ll'");
        target.tv_user_disease_explain = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'"), R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'");
        target.ll_voice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'"), R.id.ll_voice, "field 'll_voice'");
        target.voice_1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'"), R.id.voice_1, "field 'voice_1'");
        target.voice_1_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'"), R.id.voice_1_time, "field 'voice_1_time'");
        target.voice_2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'"), R.id.voice_2, "field 'voice_2'");
        target.voice_2_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'"), R.id.voice_2_time, "field 'voice_2_time'");
        target.voice_3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'"), R.id.voice_3, "field 'voice_3'");
        target.voice_3_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'"), R.id.voice_3_time, "field 'voice_3_time'");
        target.voice_4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'"), R.id.voice_4, "field 'voice_4'");
        target.voice_4_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'"), R.id.voice_4_time, "field 'voice_4_time'");
        target.order_detail_confirm_btn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.order_detail_confirm_btn, "field 'order_detail_confirm_btn'"), R.id.order_detail_confirm_btn, "field 'order_detail_confirm_btn'");
        target.evaluation = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.evaluation, "field 'evaluation'"), R.id.evaluation, "field 'evaluation'");
        target.rb_patient_evaluation = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'"), R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'");
        target.ll_publicEvalution = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'"), R.id.ll_publicEvalution, "field 'll_publicEvalution'");
        target.tv_user_evaluation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_evaluation, "field 'tv_user_evaluation'"), R.id.tv_user_evaluation, "field 'tv_user_evaluation'");
        target.rightImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.other_service_iv, "field 'rightImg'"), R.id.other_service_iv, "field 'rightImg'");
        // For the two clickable views the looked-up view is kept in a local, so one instance is
        // both stored on the field and given its listener. The message names both the field and
        // the handler method, so a missing view reports both.
        View view = (View) finder.findRequiredView(source, R.id.service_number_rl, "field 'service_number_rl' and method 'showOrHideView'");
        target.service_number_rl = (RelativeLayout) finder.castView(view, R.id.service_number_rl, "field 'service_number_rl'");
        // Clicks go through a debouncing listener, which drops clicks that arrive before its reset
        // is posted back to the main thread. Each accepted click toggles the added-service list.
        view.setOnClickListener(new AddedServiceToggleClickListener(this, target));
        // The local is reused for the chat icon; its clicks open the conversation with the
        // patient.
        view = (View) finder.findRequiredView(source, R.id.order_detail_msg_iv, "field 'chatImage' and method 'onChat'");
        target.chatImage = (ImageView) finder.castView(view, R.id.order_detail_msg_iv, "field 'chatImage'");
        view.setOnClickListener(new ChatClickListener(this, target));
    }

    @Override
    public void unbind(T t) {
        // After the base unbind, each field set in bind is cleared so the activity no longer holds
        // those views. The listeners are not removed from their views.
        super.unbind(t);
        t.order_door_fee = null;
        t.order_detail_status = null;
        t.overseas_medical_tv = null;
        t.order_detail_service_price = null;
        t.user_name_tv = null;
        t.tv_phone = null;
        t.img_dial = null;
        t.tv_user_relationship = null;
        t.tv_service_price = null;
        t.order_detail_other_service = null;
        t.tv_order_id = null;
        t.tv_create_time = null;
        t.ill_detail_ll = null;
        t.tv_user_disease_explain = null;
        t.ll_voice = null;
        t.voice_1 = null;
        t.voice_1_time = null;
        t.voice_2 = null;
        t.voice_2_time = null;
        t.voice_3 = null;
        t.voice_3_time = null;
        t.voice_4 = null;
        t.voice_4_time = null;
        t.order_detail_confirm_btn = null;
        t.evaluation = null;
        t.rb_patient_evaluation = null;
        t.ll_publicEvalution = null;
        t.tv_user_evaluation = null;
        t.rightImg = null;
        t.service_number_rl = null;
        t.chatImage = null;
    }

    /**
     * Keeps the target activity and forwards each debounced click on the added-service row to
     * showOrHideView, which flips the list open or shut.
     */
    private static class AddedServiceToggleClickListener extends DebouncingOnClickListener {
        final OverseasMedicalOrderDetailActivity$$ViewBinder binder;
        final OverseasMedicalOrderDetailActivity target;

        AddedServiceToggleClickListener(OverseasMedicalOrderDetailActivity$$ViewBinder binder, OverseasMedicalOrderDetailActivity overseasMedicalOrderDetailActivity) {
            this.binder = binder;
            this.target = overseasMedicalOrderDetailActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.showOrHideView();
        }
    }

    /**
     * Same forwarding shape as the row listener, but it calls onChat. That saves the chat
     * partner's details and starts a private conversation.
     */
    private static class ChatClickListener extends DebouncingOnClickListener {
        final OverseasMedicalOrderDetailActivity$$ViewBinder binder;
        final OverseasMedicalOrderDetailActivity target;

        ChatClickListener(OverseasMedicalOrderDetailActivity$$ViewBinder binder, OverseasMedicalOrderDetailActivity overseasMedicalOrderDetailActivity) {
            this.binder = binder;
            this.target = overseasMedicalOrderDetailActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onChat();
        }
    }
}
