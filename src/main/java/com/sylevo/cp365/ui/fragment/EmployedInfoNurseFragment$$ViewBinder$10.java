package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the fourth picture's delete button.
 */
class EmployedInfoNurseFragment$$ViewBinder$10 extends DebouncingOnClickListener {
    final EmployedInfoNurseFragment$$ViewBinder binder;
    final EmployedInfoNurseFragment fragment;

    EmployedInfoNurseFragment$$ViewBinder$10(EmployedInfoNurseFragment$$ViewBinder binder,
            EmployedInfoNurseFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Removes list position 3, the last of the four slots.
        fragment.deletePicFour();
    }
}
