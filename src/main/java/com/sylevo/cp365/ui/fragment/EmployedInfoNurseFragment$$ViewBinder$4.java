package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that opens or closes the education section.
 */
class EmployedInfoNurseFragment$$ViewBinder$4 extends DebouncingOnClickListener {
    final EmployedInfoNurseFragment$$ViewBinder binder;
    final EmployedInfoNurseFragment fragment;

    EmployedInfoNurseFragment$$ViewBinder$4(EmployedInfoNurseFragment$$ViewBinder binder,
            EmployedInfoNurseFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.eduContent(view);
    }
}
