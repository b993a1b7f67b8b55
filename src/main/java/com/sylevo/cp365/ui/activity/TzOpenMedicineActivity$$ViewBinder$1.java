package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the search row; DebouncingOnClickListener drops rapid repeat taps before
 * forwarding to onClick.
 */
class TzOpenMedicineActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final TzOpenMedicineActivity$$ViewBinder binder;
    final TzOpenMedicineActivity target;

    TzOpenMedicineActivity$$ViewBinder$1(TzOpenMedicineActivity$$ViewBinder binder, TzOpenMedicineActivity tzOpenMedicineActivity) {
        this.binder = binder;
        this.target = tzOpenMedicineActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
