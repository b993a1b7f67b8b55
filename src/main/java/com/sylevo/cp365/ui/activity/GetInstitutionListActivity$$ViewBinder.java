/*
 * Connects the add-hospital button, after the base class has bound its own views, so that a click
 * calls the target's getHospitalName with the clicked view.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class GetInstitutionListActivity$$ViewBinder<T extends GetInstitutionListActivity> extends
        BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.search_addhos_btn, "method 'getHospitalName'");
        // The debouncing listener filters taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getHospitalName(p0);
            }
        });
    }

    /**
     * Bind sets no field here, so there is nothing to clear beyond the base class.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
