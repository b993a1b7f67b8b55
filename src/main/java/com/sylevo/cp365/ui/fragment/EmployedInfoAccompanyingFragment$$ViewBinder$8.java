package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the second picture's delete area.
 */
class EmployedInfoAccompanyingFragment$$ViewBinder$8 extends DebouncingOnClickListener {
    final EmployedInfoAccompanyingFragment$$ViewBinder binder;
    final EmployedInfoAccompanyingFragment fragment;

    EmployedInfoAccompanyingFragment$$ViewBinder$8(EmployedInfoAccompanyingFragment$$ViewBinder binder,
            EmployedInfoAccompanyingFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.deletePicTwo();
    }
}
