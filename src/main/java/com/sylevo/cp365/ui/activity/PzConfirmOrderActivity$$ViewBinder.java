/*
 * Links the confirm-order layout to PzConfirmOrderActivity. bind looks up each required view by
 * its resource id, casts it, and stores it in the matching activity field. It then attaches
 * listeners that route the ignore, submit and modify-time buttons to hulueData, submitData and
 * clickModifyTime. Every lookup is required, so bind can only succeed once the layout holding all
 * these ids is in place. unbind clears the same fields after the base class has cleared its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * T is bounded by PzConfirmOrderActivity, so the writes below reach its package-private fields.
 * Extending BaseActivity$$ViewBinder chains the base class's bindings.
 */
public class PzConfirmOrderActivity$$ViewBinder<T extends PzConfirmOrderActivity> extends BaseActivity$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // The base class binds first, so a failure there stops this method before any of this
        // subclass's fields are set.
        super.bind(finder, t, obj);
        // findRequiredView fails with the quoted description when the id is absent. castView
        // reports the same description when the view is not the expected type.
        t.tv_service_fee_tab = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.service_fee_tab_tv, "field 'tv_service_fee_tab'"), R.id.service_fee_tab_tv, "field 'tv_service_fee_tab'");
        t.tv_service_fee = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.service_fee_tv, "field 'tv_service_fee'"), R.id.service_fee_tv, "field 'tv_service_fee'");
        t.tv_order_time = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.order_time_tv, "field 'tv_order_time'"), R.id.order_time_tv, "field 'tv_order_time'");
        t.tv_user_pzhospital = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id
                .tv_user_pzhospital, "field 'tv_user_pzhospital'"), R.id.tv_user_pzhospital, "field 'tv_user_pzhospital'");
        t.tv_user_pzdepartment = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id
                .tv_user_pzdepartment, "field 'tv_user_pzdepartment'"), R.id.tv_user_pzdepartment, "field 'tv_user_pzdepartment'");
        t.tv_user_pzdoctorname = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id
                .tv_user_pzdoctorname, "field 'tv_user_pzdoctorname'"), R.id.tv_user_pzdoctorname, "field 'tv_user_pzdoctorname'");
        t.tv_user_date = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_user_date, "field 'tv_user_date'"), R.id.tv_user_date, "field 'tv_user_date'");
        t.tv_order_detail_patient_info = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id
                .order_detail_patient_info_tv, "field 'tv_order_detail_patient_info'"), R.id.order_detail_patient_info_tv, "field 'tv_order_detail_patient_info'");
        t.tv_user_orderforwho = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id
                .tv_user_orderforwho, "field 'tv_user_orderforwho'"), R.id.tv_user_orderforwho, "field 'tv_user_orderforwho'");
        // The field tv_user_name is filled from the view with id tv_patient_name, so any rename of
        // the field or the layout id must keep this pairing.
        t.tv_user_name = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id
                .tv_patient_name, "field 'tv_user_name'"), R.id.tv_patient_name, "field 'tv_user_name'");
        t.tv_user_phone = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id
                .tv_user_phone, "field 'tv_user_phone'"), R.id.tv_user_phone, "field 'tv_user_phone'");
        t.tv_user_pzidcard = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id
                .tv_user_pzidcard, "field 'tv_user_pzidcard'"), R.id.tv_user_pzidcard, "field 'tv_user_pzidcard'");
        t.ll_order_detail_patient_info = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id
                .order_detail_patient_info_ll, "field 'll_order_detail_patient_info'"), R.id.order_detail_patient_info_ll, "field 'll_order_detail_patient_info'");
        // tv_gh_type comes from the view tv_make_appointment_content, where the activity writes
        // the highlighted service line.
        t.tv_gh_type = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id
                .tv_make_appointment_content, "field 'tv_gh_type'"), R.id.tv_make_appointment_content, "field 'tv_gh_type'");
        t.createTimeTv = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id
                .offer_pz_createtime, "field 'createTimeTv'"), R.id.offer_pz_createtime, "field 'createTimeTv'");
        t.orderIdTv = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id
                .offer_pz_orderid, "field 'orderIdTv'"), R.id.offer_pz_orderid, "field 'orderIdTv'");
        t.orderRemark = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id
                .tv_order_remark, "field 'orderRemark'"), R.id.tv_order_remark, "field 'orderRemark'");
        t.LLorderRemark = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id
                .ll_order_remark, "field 'LLorderRemark'"), R.id.ll_order_remark, "field 'LLorderRemark'");
        t.tv_user_pzdisease = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id
                .tv_user_pzdisease, "field 'tv_user_pzdisease'"), R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'");
        t.newAddserviceLl = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id
                .new_addservice_ll, "field 'newAddserviceLl'"), R.id.new_addservice_ll, "field 'newAddserviceLl'");
        // One lookup serves both the field and the listener, which is why the description names
        // the field and the method together.
        View view = (View) finder.findRequiredView(obj, R.id.hulue_btn, "field 'btn_hulue' and method 'hulueData'");
        t.btn_hulue = (Button) finder.castView(view, R.id.hulue_btn, "field 'btn_hulue'");
        // The listener holds the activity instance whose fields were just bound, so a click
        // reaches hulueData on that same object.
        view.setOnClickListener(new IgnoreClickListener(this, t));
        view = (View) finder.findRequiredView(obj, R.id.submit_btn, "field 'btn_submit' and method 'submitData'");
        t.btn_submit = (Button) finder.castView(view, R.id.submit_btn, "field 'btn_submit'");
        // Submit is wired the same way. The modify-time button that follows gets only a listener
        // and no field, so unbind has nothing to clear for it.
        view.setOnClickListener(new SubmitClickListener(this, t));
        ((View) finder.findRequiredView(obj, R.id.modify_time_btn, "method 'clickModifyTime'")).setOnClickListener(new ModifyTimeClickListener(this, t));
    }

    /**
     * Nulls every field set in bind. The click listeners stay attached to their views and keep
     * their activity references.
     */
    public void unbind(T t) {
        super.unbind(t);
        t.tv_service_fee_tab = null;
        t.tv_service_fee = null;
        t.tv_order_time = null;
        t.tv_user_pzhospital = null;
        t.tv_user_pzdepartment = null;
        t.tv_user_pzdoctorname = null;
        t.tv_user_date = null;
        t.tv_order_detail_patient_info = null;
        t.tv_user_orderforwho = null;
        t.tv_user_name = null;
        t.tv_user_phone = null;
        t.tv_user_pzidcard = null;
        t.ll_order_detail_patient_info = null;
        t.tv_gh_type = null;
        t.createTimeTv = null;
        t.orderIdTv = null;
        t.orderRemark = null;
        t.LLorderRemark = null;
        t.tv_user_pzdisease = null;
        t.newAddserviceLl = null;
        t.btn_hulue = null;
        t.btn_submit = null;
    }

    /**
     * DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
     * main thread, so a fast double tap runs doClick only once.
     */
    private static class IgnoreClickListener extends DebouncingOnClickListener {
        final PzConfirmOrderActivity$$ViewBinder binder;
        final PzConfirmOrderActivity activity;

        IgnoreClickListener(PzConfirmOrderActivity$$ViewBinder pzConfirmOrderActivity$$ViewBinder, PzConfirmOrderActivity pzConfirmOrderActivity) {
            this.binder = pzConfirmOrderActivity$$ViewBinder;
            this.activity = pzConfirmOrderActivity;
        }

        /**
         * hulueData opens a progress dialog, sends the ignore request and finishes the activity in
         * the same call.
         */
        public void doClick(View view) {
            this.activity.hulueData();
        }
    }

    private static class SubmitClickListener extends DebouncingOnClickListener {
        final PzConfirmOrderActivity$$ViewBinder binder;
        final PzConfirmOrderActivity activity;

        SubmitClickListener(PzConfirmOrderActivity$$ViewBinder pzConfirmOrderActivity$$ViewBinder, PzConfirmOrderActivity pzConfirmOrderActivity) {
            this.binder = pzConfirmOrderActivity$$ViewBinder;
            this.activity = pzConfirmOrderActivity;
        }

        /**
         * submitData opens no dialog of its own. The confirm dialog appears only if the rate reply
         * comes back with code "0000".
         */
        public void doClick(View view) {
            this.activity.submitData();
        }
    }

    private static class ModifyTimeClickListener extends DebouncingOnClickListener {
        final PzConfirmOrderActivity$$ViewBinder binder;
        final PzConfirmOrderActivity activity;

        ModifyTimeClickListener(PzConfirmOrderActivity$$ViewBinder pzConfirmOrderActivity$$ViewBinder, PzConfirmOrderActivity pzConfirmOrderActivity) {
            this.binder = pzConfirmOrderActivity$$ViewBinder;
            this.activity = pzConfirmOrderActivity;
        }

        /**
         * clickModifyTime opens the time picker with request code 1, which onActivityResult checks
         * for.
         */
        public void doClick(View view) {
            this.activity.clickModifyTime();
        }
    }
}
