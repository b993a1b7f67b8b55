/*
 * Connects SelecteAgeDialog's layout to its fields; bind must run before any click reaches
 * onClick, because onClick identifies the tapped view by comparing it against these fields.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the four image fields; a tap on either sex image goes to the dialog's onClick.
 */
public class SelecteAgeDialog$$ViewBinder <T extends SelecteAgeDialog> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view= (View) finder.findRequiredView(source, R.id.sex_selected_iv_male, "field 'sexSelectedIvMale'");
        target.sexSelectedIvMale= (ImageView) finder.castView(view, R.id.sex_selected_iv_male, "field 'sexSelectedIvMale'");
        // view still holds the male image here, so the listener goes on the tapped image itself;
        // the check-mark images bound next get no listener and only have their visibility changed.
        view.setOnClickListener(target);

        view= (View) finder.findRequiredView(source, R.id.sex_selected_iv_check_male, "field 'sexSelectedIvCheckMale'");
        target.sexSelectedIvCheckMale= (ImageView) finder.castView(view, R.id.sex_selected_iv_check_male, "field 'sexSelectedIvCheckMale'");

        view= (View) finder.findRequiredView(source, R.id.sex_selected_iv_female, "field 'sexSelectedIvFemale'");
        target.sexSelectedIvFemale= (ImageView) finder.castView(view, R.id.sex_selected_iv_female, "field 'sexSelectedIvFemale'");
        view.setOnClickListener(target);

        view= (View) finder.findRequiredView(source, R.id.sex_selected_iv_check_female, "field 'sexSelectedIvCheckFemale'");
        target.sexSelectedIvCheckFemale= (ImageView) finder.castView(view, R.id.sex_selected_iv_check_female, "field 'sexSelectedIvCheckFemale'");


    }

    @Override
    public void unbind(T target) {
        // After unbind, onClick's equals checks compare against null and match nothing, so a late
        // click does nothing.
        target.sexSelectedIvMale = null;
        target.sexSelectedIvCheckMale = null;
        target.sexSelectedIvFemale = null;
        target.sexSelectedIvCheckFemale = null;
    }
}
