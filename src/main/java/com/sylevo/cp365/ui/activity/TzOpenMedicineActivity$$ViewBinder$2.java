package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the reduce image; DebouncingOnClickListener drops rapid repeat taps before
 * forwarding to onClick.
 */
class TzOpenMedicineActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final TzOpenMedicineActivity$$ViewBinder binder;
    final TzOpenMedicineActivity target;

    TzOpenMedicineActivity$$ViewBinder$2(TzOpenMedicineActivity$$ViewBinder binder, TzOpenMedicineActivity tzOpenMedicineActivity) {
        this.binder = binder;
        this.target = tzOpenMedicineActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
