/*
 * Copies views out of a layout into the ConsultationDetailActivity fields they belong to, and
 * clears those fields again. bind first lets the BaseActivity binder fill the inherited fields.
 * Then, for each view id, it looks the view up under source with findRequiredView, casts it to the
 * field's type with castView and stores it on target. unbind runs the parent unbind and then sets
 * every field assigned in bind back to null. The two methods must stay in step: a field added to
 * one and not the other is either never filled or kept alive after unbinding.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * The type parameter lets this binder serve ConsultationDetailActivity or any subclass of it.
 * Extending the BaseActivity binder chains this screen's fields onto those of the parent screen.
 */
public class ConsultationDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ConsultationDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so inherited fields are set before this screen's own. An
        // exception thrown there stops binding before any field below is touched.
        super.bind(finder, target, source);
        // One local holds each looked-up view just long enough to be cast, and it is overwritten
        // for every id.
        View view;
        // Each id is required. findRequiredView fails with an error naming the quoted field if the
        // view is absent under source, and castView fails the same way if the view is not of the
        // field's type. A layout change that drops or retypes one of these ids therefore breaks
        // the whole bind at run time.
        view = finder.findRequiredView(source, R.id.consultation_reply_rv_replys, "field 'mRecyclerView'");
        // castView is given the id and the same description again so that a type mismatch error
        // can name both.
        target.mRecyclerView = finder.castView(view, R.id.consultation_reply_rv_replys, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
        target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_user_sex, "field 'tvUserSex'");
        target.tvUserSex = finder.castView(view, R.id.tv_user_sex, "field 'tvUserSex'");
        view = finder.findRequiredView(source, R.id.tv_user_age, "field 'tvUserAge'");
        target.tvUserAge = finder.castView(view, R.id.tv_user_age, "field 'tvUserAge'");
        view = finder.findRequiredView(source, R.id.tv_patient_type, "field 'tvPatientType'");
        target.tvPatientType = finder.castView(view, R.id.tv_patient_type, "field 'tvPatientType'");
        view = finder.findRequiredView(source, R.id.tv_patient_content, "field 'tvPatientContent'");
        target.tvPatientContent = finder.castView(view, R.id.tv_patient_content, "field 'tvPatientContent'");
        view = finder.findRequiredView(source, R.id.tv_patient_sex, "field 'tvPatientSex'");
        target.tvPatientSex = finder.castView(view, R.id.tv_patient_sex, "field 'tvPatientSex'");
        view = finder.findRequiredView(source, R.id.tv_text_disease, "field 'tvTextDisease'");
        target.tvTextDisease = finder.castView(view, R.id.tv_text_disease, "field 'tvTextDisease'");
        view = finder.findRequiredView(source, R.id.item_make_appoint_iv_reward, "field 'itemMakeAppointIvReward'");
        target.itemMakeAppointIvReward = finder.castView(view, R.id.item_make_appoint_iv_reward, "field 'itemMakeAppointIvReward'");
        view = finder.findRequiredView(source, R.id.tv_user_tips, "field 'tvUserTips'");
        target.tvUserTips = finder.castView(view, R.id.tv_user_tips, "field 'tvUserTips'");
        view = finder.findRequiredView(source, R.id.rl_reward, "field 'rlReward'");
        target.rlReward = finder.castView(view, R.id.rl_reward, "field 'rlReward'");
        view = finder.findRequiredView(source, R.id.tv_disease_content, "field 'tvDiseaseContent'");
        target.tvDiseaseContent = finder.castView(view, R.id.tv_disease_content, "field 'tvDiseaseContent'");
        view = finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
        target.rbPatientEvaluation = finder.castView(view, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
        view = finder.findRequiredView(source, R.id.tv_user_comment, "field 'tvUserComment'");
        target.tvUserComment = finder.castView(view, R.id.tv_user_comment, "field 'tvUserComment'");
        // The id and the field name differ here: consultation_evaluation fills ll_evaluation, the
        // container whose visibility the activity toggles for the rating and comment.
        view = finder.findRequiredView(source, R.id.consultation_evaluation, "field 'll_evaluation'");
        target.ll_evaluation = finder.castView(view, R.id.consultation_evaluation, "field 'll_evaluation'");
        // ll_pictures and ll_check_data are separate containers with separate fields. The activity
        // shows or hides ll_check_data based on the first picture URL.
        view = finder.findRequiredView(source, R.id.ll_pictures, "field 'llPictures'");
        target.llPictures = finder.castView(view, R.id.ll_pictures, "field 'llPictures'");
        view = finder.findRequiredView(source, R.id.ll_check_data, "field 'll_check_data'");
        target.ll_check_data = finder.castView(view, R.id.ll_check_data, "field 'll_check_data'");
        view = finder.findRequiredView(source, R.id.tv_patient_age, "field 'tv_patient_age'");
        target.tv_patient_age = finder.castView(view, R.id.tv_patient_age, "field 'tv_patient_age'");
        view = finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'");
        target.ll_voice = finder.castView(view, R.id.ll_voice, "field 'll_voice'");
        view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
        target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
        view = finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
        target.ll_publicEvalution = finder.castView(view, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
        // The picture block comes in parallel sets of four, each indexed one to four: image views,
        // their delete icons and the frames around them, plus a single default image. The activity
        // addresses each of these by its own field, not by index.
        view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default'");
        target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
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
        // The insert_pic_fram ids fill the *_fl frame fields. The activity makes one frame visible
        // for each picture URL it receives.
        view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'img_one_fl'");
        target.img_one_fl = finder.castView(view, R.id.insert_pic_fram_one, "field 'img_one_fl'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'img_two_fl'");
        target.img_two_fl = finder.castView(view, R.id.insert_pic_fram_two, "field 'img_two_fl'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'img_three_fl'");
        target.img_three_fl = finder.castView(view, R.id.insert_pic_fram_three, "field 'img_three_fl'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'img_four_fl'");
        target.img_four_fl = finder.castView(view, R.id.insert_pic_fram_four, "field 'img_four_fl'");
        // Each voice_n label pairs with a voice_n_time label for the same clip number.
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
        // tv_time is stored as tvPublishTime, so a search for the id and a search for the field
        // name lead to different lines.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvPublishTime'");
        target.tvPublishTime = finder.castView(view, R.id.tv_time, "field 'tvPublishTime'");
        view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    }

    @Override
    public void unbind(T target) {
        // The parent unbind runs before these fields are cleared, mirroring the order in bind.
        super.unbind(target);
        // Setting each view field to null drops the activity's references to the inflated views.
        // After this, any activity code that touches these fields sees null.
        target.mRecyclerView = null;
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvUserSex = null;
        target.tvUserAge = null;
        target.tvPatientType = null;
        target.tvPatientContent = null;
        target.tvPatientSex = null;
        target.tvTextDisease = null;
        target.itemMakeAppointIvReward = null;
        target.tvUserTips = null;
        target.rlReward = null;
        target.tvDiseaseContent = null;
        target.rbPatientEvaluation = null;
        target.tvUserComment = null;
        target.ll_evaluation = null;
        target.llPictures = null;
        target.ll_check_data = null;
        target.tv_patient_age = null;
        target.ll_voice = null;
        target.tv_user_chat = null;
        target.ll_publicEvalution = null;
        target.img_default = null;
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
        target.voice_1 = null;
        target.voice_2 = null;
        target.voice_3 = null;
        target.voice_4 = null;
        target.voice_1_time = null;
        target.voice_2_time = null;
        target.voice_3_time = null;
        target.voice_4_time = null;
        target.tvPublishTime = null;
        // tvOrderNo is also the last field bound in bind. This list must cover the same fields as
        // bind, one for one.
        target.tvOrderNo = null;
    }
}
