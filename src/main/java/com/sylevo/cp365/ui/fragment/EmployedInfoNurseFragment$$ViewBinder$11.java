package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the add picture layout shown after pictures are chosen.
 */
class EmployedInfoNurseFragment$$ViewBinder$11 extends DebouncingOnClickListener {
    final EmployedInfoNurseFragment$$ViewBinder binder;
    final EmployedInfoNurseFragment fragment;

    EmployedInfoNurseFragment$$ViewBinder$11(EmployedInfoNurseFragment$$ViewBinder binder,
            EmployedInfoNurseFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Forwards the clicked view to addPicture, which decides between the dialog and the
        // picker.
        fragment.addPicture(view);
    }
}
