/*
 * Looks up each annotated view of the record activity by its layout id and stores it in the
 * matching activity field, after the base activity's binder has bound its own views. Each lookup
 * goes through findRequiredView and castView, which report the quoted field description when a
 * view is absent or of the wrong type. The phone icon and the add-record text also get click
 * listeners that forward to the activity's single onClick. unbind undoes bind in the same shape,
 * letting the superclass clear its fields first.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * T is bounded by the activity type so the binder can write the activity's package-visible fields
 * directly.
 */
public class HomeMedicalContractServiceRecordActivity$$ViewBinder<T extends HomeMedicalContractServiceRecordActivity> extends BaseActivity$$ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so inherited views are in place before this class fills in
        // its own.
        super.bind(finder, target, source);
        target.tvServiceCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_count, "field 'tvServiceCount'"), R.id.tv_service_count, "field 'tvServiceCount'");
        target.imgPatientAvator = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_patient_avator, "field 'imgPatientAvator'"), R.id.img_patient_avator, "field 'imgPatientAvator'");
        target.tvPatientName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName'"), R.id.tv_patient_name, "field 'tvPatientName'");
        target.tvPatientSex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_patient_sex, "field 'tvPatientSex'"), R.id.tv_patient_sex, "field 'tvPatientSex'");
        target.tvPatientAge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_patient_age, "field 'tvPatientAge'"), R.id.tv_patient_age, "field 'tvPatientAge'");
        // The view is found once and reused for both the field and the listener, which is why the
        // description names the field and the method together.
        View view = (View) finder.findRequiredView(source, R.id.img_patient_phone, "field 'imgPatientPhone' and method 'onClick'");
        target.imgPatientPhone = (ImageView) finder.castView(view, R.id.img_patient_phone, "field 'imgPatientPhone'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start
        // two add-record screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The empty-state layout and the list are both bound here; loadRecords toggles the former
        // by the size of the shared records list.
        target.rlNoRecord = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_no_record, "field 'rlNoRecord'"), R.id.rl_no_record, "field 'rlNoRecord'");
        target.includeRecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'"), R.id.include_recyclerview, "field 'includeRecyclerview'");
        target.ptrframelayout = (PtrFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptrframelayout, "field 'ptrframelayout'"), R.id.ptrframelayout, "field 'ptrframelayout'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_add_record, "field 'tvAddRecord' and method 'onClick'");
        target.tvAddRecord = (TextView) finder.castView(view2, R.id.tv_add_record, "field 'tvAddRecord'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared here; the click listeners stay on the views themselves.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.tvServiceCount = null;
        target.imgPatientAvator = null;
        target.tvPatientName = null;
        target.tvPatientSex = null;
        target.tvPatientAge = null;
        target.imgPatientPhone = null;
        target.rlNoRecord = null;
        target.includeRecyclerview = null;
        target.ptrframelayout = null;
        target.tvAddRecord = null;
    }
}
