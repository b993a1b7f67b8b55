/*
 * Fills one list row's holder with its avatar, name, sex badge container and icon, age text and
 * divider by resource id, and nulls those six fields on unbind; unlike the activity binder it has
 * no base binder to call first.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class IHPersonalAttentionMeActivity$IHPersonalAttentionMeAdapter$AttentionMeViewHolder$$ViewBinder<T extends IHPersonalAttentionMeActivity.IHPersonalAttentionMeAdapter.AttentionMeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // Each required lookup fails if the id is absent from the row layout, so renaming an id in
        // item_attention_me needs the matching change here.
        target.cimgPaitentAvater = finder.castView((View) finder.findRequiredView(source, R.id.cimg_paitent_avater, "field 'cimgPaitentAvater'"), R.id.cimg_paitent_avater, "field 'cimgPaitentAvater'");
        target.tvPatientName = finder.castView((View) finder.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName'"), R.id.tv_patient_name, "field 'tvPatientName'");
        target.llSexChanged = finder.castView((View) finder.findRequiredView(source, R.id.sex_changed_ll, "field 'llSexChanged'"), R.id.sex_changed_ll, "field 'llSexChanged'");
        target.ivSexChanged = finder.castView((View) finder.findRequiredView(source, R.id.sex_changed_iv, "field 'ivSexChanged'"), R.id.sex_changed_iv, "field 'ivSexChanged'");
        target.tvUserAge = finder.castView((View) finder.findRequiredView(source, R.id.user_age_tv, "field 'tvUserAge'"), R.id.user_age_tv, "field 'tvUserAge'");
        // The divider field is declared as a plain View, so the found view is assigned without a
        // cast.
        target.viewLine = (View) finder.findRequiredView(source, R.id.line_view, "field 'viewLine'");
    }

    @Override
    public void unbind(T target) {

        target.cimgPaitentAvater = null;
        target.tvPatientName = null;
        target.llSexChanged = null;
        target.ivSexChanged = null;
        target.tvUserAge = null;
        target.viewLine = null;
    }
}
