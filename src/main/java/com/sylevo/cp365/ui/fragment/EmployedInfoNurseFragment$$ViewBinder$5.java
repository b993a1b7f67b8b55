package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that opens or closes the awards section.
 */
class EmployedInfoNurseFragment$$ViewBinder$5 extends DebouncingOnClickListener {
    final EmployedInfoNurseFragment$$ViewBinder binder;
    final EmployedInfoNurseFragment fragment;

    EmployedInfoNurseFragment$$ViewBinder$5(EmployedInfoNurseFragment$$ViewBinder binder,
            EmployedInfoNurseFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.resContent(view);
    }
}
