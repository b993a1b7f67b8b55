package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for PzOrderDetailActivity. Each field name and id here must match the
 * annotated field in the activity.
 */
public class PzOrderDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PzOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base class binds its own views first.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws when the id is absent, naming the field in the message; castView
        // checks that the view has the field's type.
        view = finder.findRequiredView(source, R.id.service_fee_tab_tv, "field 'tv_service_fee_tab'");
        target.tv_service_fee_tab = finder.castView(view, R.id.service_fee_tab_tv, "field 'tv_service_fee_tab'");
        view = finder.findRequiredView(source, R.id.service_fee_tv, "field 'tv_service_fee'");
        target.tv_service_fee = finder.castView(view, R.id.service_fee_tv, "field 'tv_service_fee'");
        view = finder.findRequiredView(source, R.id.tv_user_pzhospital, "field 'tv_user_pzhospital'");
        target.tv_user_pzhospital = finder.castView(view, R.id.tv_user_pzhospital, "field 'tv_user_pzhospital'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdepartment, "field 'tv_user_pzdepartment'");
        target.tv_user_pzdepartment = finder.castView(view, R.id.tv_user_pzdepartment, "field 'tv_user_pzdepartment'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdoctorname, "field 'tv_user_pzdoctorname'");
        target.tv_user_pzdoctorname = finder.castView(view, R.id.tv_user_pzdoctorname, "field 'tv_user_pzdoctorname'");
        view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tv_user_date'");
        target.tv_user_date = finder.castView(view, R.id.tv_user_date, "field 'tv_user_date'");
        view = finder.findRequiredView(source, R.id.tv_user_orderforwho, "field 'tv_user_orderforwho'");
        target.tv_user_orderforwho = finder.castView(view, R.id.tv_user_orderforwho, "field 'tv_user_orderforwho'");
        view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tv_user_name'");
        target.tv_user_name = finder.castView(view, R.id.tv_patient_name, "field 'tv_user_name'");
        view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tv_user_phone'");
        target.tv_user_phone = finder.castView(view, R.id.tv_user_phone, "field 'tv_user_phone'");
        view = finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'tv_user_pzidcard'");
        target.tv_user_pzidcard = finder.castView(view, R.id.tv_user_pzidcard, "field 'tv_user_pzidcard'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
        target.tv_create_time = finder.castView(view, R.id.tv_create_time, "field 'tv_create_time'");
        view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
        target.tv_order_id = finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'");
        view = finder.findRequiredView(source, R.id.order_state_tv, "field 'tv_order_status'");
        target.tv_order_status = finder.castView(view, R.id.order_state_tv, "field 'tv_order_status'");
        view = finder.findRequiredView(source, R.id.img_dial, "field 'iv_dial'");
        target.iv_dial = finder.castView(view, R.id.img_dial, "field 'iv_dial'");
        // Fields marked @Nullable use findOptionalView and receive null when the layout lacks the
        // id.
        view = finder.findOptionalView(source, R.id.order_detail_sixin_ll, null);
        target.sixinLl = finder.castView(view, R.id.order_detail_sixin_ll, "field 'sixinLl'");
        // Looked up as required despite @Nullable because the click handler is attached to it. The
        // message names the method, not the field.
        view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
        target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
        // The debouncing listener drops a click that follows another too quickly, so jumpToSiXin
        // does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.jumpToSiXin();
            }
        });
        // Optional badge view; it is null when the layout has no such id.
        view = finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null);
        target.sixinNumTv = finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
        view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tv_gh_type'");
        target.tv_gh_type = finder.castView(view, R.id.tv_make_appointment_content, "field 'tv_gh_type'");
        view = finder.findRequiredView(source, R.id.evaluation, "field 'llEvaluation'");
        target.llEvaluation = finder.castView(view, R.id.evaluation, "field 'llEvaluation'");
        view = finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
        target.rbPatientEvaluation = finder.castView(view, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
        view = finder.findRequiredView(source, R.id.tv_user_evaluation, "field 'tvUserEvaluation'");
        target.tvUserEvaluation = finder.castView(view, R.id.tv_user_evaluation, "field 'tvUserEvaluation'");
        view = finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
        target.ll_publicEvalution = finder.castView(view, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
        view = finder.findRequiredView(source, R.id.confirm_info, "field 'confirmInfo'");
        target.confirmInfo = finder.castView(view, R.id.confirm_info, "field 'confirmInfo'");
        view = finder.findRequiredView(source, R.id.tv_confirm_info, "field 'tvConfirmInfo'");
        target.tvConfirmInfo = finder.castView(view, R.id.tv_confirm_info, "field 'tvConfirmInfo'");
        view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
        target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
        view = finder.findRequiredView(source, R.id.rl_remark_peizhen, "field 'remarkRl'");
        target.remarkRl = finder.castView(view, R.id.rl_remark_peizhen, "field 'remarkRl'");
        view = finder.findRequiredView(source, R.id.remark_et, "field 'remarkEt'");
        target.remarkEt = finder.castView(view, R.id.remark_et, "field 'remarkEt'");
        view = finder.findRequiredView(source, R.id.tv_order_remark, "field 'orderRemark'");
        target.orderRemark = finder.castView(view, R.id.tv_order_remark, "field 'orderRemark'");
        view = finder.findRequiredView(source, R.id.ll_order_remark, "field 'LLorderRemark'");
        target.LLorderRemark = finder.castView(view, R.id.ll_order_remark, "field 'LLorderRemark'");
        view = finder.findRequiredView(source, R.id.order_detail_reach_address_ll, "field 'll_reach_address'");
        target.ll_reach_address = finder.castView(view, R.id.order_detail_reach_address_ll, "field 'll_reach_address'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'");
        target.tv_user_pzdisease = finder.castView(view, R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'");
        view = finder.findRequiredView(source, R.id.new_addservice_ll, "field 'newAddserviceLl'");
        target.newAddserviceLl = finder.castView(view, R.id.new_addservice_ll, "field 'newAddserviceLl'");
        view = finder.findRequiredView(source, R.id.order_detail_reacher, "field 'recherNameTv'");
        target.recherNameTv = finder.castView(view, R.id.order_detail_reacher, "field 'recherNameTv'");
        view = finder.findRequiredView(source, R.id.order_detail_reach_phone, "field 'recherPhoneTv'");
        target.recherPhoneTv = finder.castView(view, R.id.order_detail_reach_phone, "field 'recherPhoneTv'");
        view = finder.findRequiredView(source, R.id.order_detail_reach_address, "field 'recherPlaceTv'");
        target.recherPlaceTv = finder.castView(view, R.id.order_detail_reach_address, "field 'recherPlaceTv'");
        view = finder.findRequiredView(source, R.id.recher_place_ll, "field 'recherPlaceLl'");
        target.recherPlaceLl = finder.castView(view, R.id.recher_place_ll, "field 'recherPlaceLl'");
    }

    @Override
    public void unbind(T target) {
        // Base class fields are released first.
        super.unbind(target);
        // Clearing every bound field lets the views be collected while the activity object is
        // still referenced. No field may be used after unbind.
        target.tv_service_fee_tab = null;
        target.tv_service_fee = null;
        target.tv_user_pzhospital = null;
        target.tv_user_pzdepartment = null;
        target.tv_user_pzdoctorname = null;
        target.tv_user_date = null;
        target.tv_user_orderforwho = null;
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.tv_user_pzidcard = null;
        target.tv_create_time = null;
        target.tv_order_id = null;
        target.tv_order_status = null;
        target.iv_dial = null;
        target.sixinLl = null;
        target.sixinFl = null;
        target.sixinNumTv = null;
        target.tv_gh_type = null;
        target.llEvaluation = null;
        target.rbPatientEvaluation = null;
        target.tvUserEvaluation = null;
        target.ll_publicEvalution = null;
        target.confirmInfo = null;
        target.tvConfirmInfo = null;
        target.tv_user_chat = null;
        target.remarkRl = null;
        target.remarkEt = null;
        target.orderRemark = null;
        target.LLorderRemark = null;
        target.ll_reach_address = null;
        target.tv_user_pzdisease = null;
        target.newAddserviceLl = null;
        target.recherNameTv = null;
        target.recherPhoneTv = null;
        target.recherPlaceTv = null;
        target.recherPlaceLl = null;
    }
}
