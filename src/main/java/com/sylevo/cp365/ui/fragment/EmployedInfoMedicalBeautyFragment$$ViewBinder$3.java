package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards clicks to selectLevel, which starts institution selection
 * with request code 6.
 */
class EmployedInfoMedicalBeautyFragment$$ViewBinder$3 extends DebouncingOnClickListener {
    final EmployedInfoMedicalBeautyFragment$$ViewBinder binder;
    final EmployedInfoMedicalBeautyFragment target;

    EmployedInfoMedicalBeautyFragment$$ViewBinder$3(EmployedInfoMedicalBeautyFragment$$ViewBinder binder, EmployedInfoMedicalBeautyFragment employedInfoMedicalBeautyFragment) {
        super();
        this.binder = binder;
        this.target = employedInfoMedicalBeautyFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.selectLevel();
    }
}
