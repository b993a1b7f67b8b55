package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener created by the view binder; the debouncing base suppresses rapid repeat clicks
 * before forwarding to addPicture.
 */
class EmployedInfoAccompanyingFragment$$ViewBinder$6 extends DebouncingOnClickListener {
    final EmployedInfoAccompanyingFragment$$ViewBinder binder;
    final EmployedInfoAccompanyingFragment target;

    EmployedInfoAccompanyingFragment$$ViewBinder$6(EmployedInfoAccompanyingFragment$$ViewBinder binder, EmployedInfoAccompanyingFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.addPicture(view);
    }
}
