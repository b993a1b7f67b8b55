/*
 * Binds the views and the next-step click of the profile completion activity after the base binder
 * has bound its own fields. bind looks up each required view by id, casts it into the matching
 * field of the target, and sends debounced clicks on the next-step button to onStep. unbind lets
 * the base clear its fields first, then sets every field assigned here to null so the target no
 * longer holds those views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.R;

/**
 * 自动生成的绑定辅助类。<br>
 */
public class CompleteInfoActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.CompleteInfoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // The base bind runs first, so inherited fields are already set when this class's views
        // are looked up.
        super.bind(finder, target, source);

        target.completeinfocitytv = finder.castView((View) finder
                .findRequiredView(source, R.id.completeinfo_city, "field 'completeinfocitytv'"), R.id.completeinfo_city, "field 'completeinfocitytv'");
        target.completeinfotitletv = finder.castView((View) finder
                .findRequiredView(source, R.id.completeinfo_title, "field 'completeinfotitletv'"), R.id.completeinfo_title, "field 'completeinfotitletv'");
        target.tvproject = finder.castView((View) finder
                .findRequiredView(source, R.id.completeinfo_project_tv, "field 'tvproject'"), R.id.completeinfo_project_tv, "field 'tvproject'");
        target.mProgressBar = finder.castView((View) finder
                .findRequiredView(source, R.id.progressBar, "field 'mProgressBar'"), R.id.progressBar, "field 'mProgressBar'");
        View view;
        // One lookup serves both the field and the click listener, so the description names both;
        // if the view is missing, the required lookup fails with that text.
        view = finder.findRequiredView(source, R.id.completeInfo_btn_nextstep, "field 'nextstep' and method 'onStep'");
        target.nextstep = finder.castView(view, R.id.completeInfo_btn_nextstep, "field 'nextstep'");
        // The debouncing listener ignores clicks that come too soon after an earlier one, so a
        // quick double tap calls onStep only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onStep();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.completeinfocitytv = null;
        target.completeinfotitletv = null;
        target.tvproject = null;
        target.mProgressBar = null;
        target.nextstep = null;
    }
}
