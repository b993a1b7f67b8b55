package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards clicks to the target fragment's checkProtocal. It keeps
 * the binder and target passed in.
 */
class EmployedInfoMedicalBeautyFragment$$ViewBinder$1 extends DebouncingOnClickListener {
    final EmployedInfoMedicalBeautyFragment$$ViewBinder binder;
    final EmployedInfoMedicalBeautyFragment target;

    EmployedInfoMedicalBeautyFragment$$ViewBinder$1(EmployedInfoMedicalBeautyFragment$$ViewBinder binder, EmployedInfoMedicalBeautyFragment employedInfoMedicalBeautyFragment) {
        super();
        this.binder = binder;
        this.target = employedInfoMedicalBeautyFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.checkProtocal();
    }
}
