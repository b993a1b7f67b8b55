package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that calls deletePicOne, removing the picture at index 0 from both
 * parallel lists.
 */
class EmployedInfoMedicalBeautyFragment$$ViewBinder$5 extends DebouncingOnClickListener {
    final EmployedInfoMedicalBeautyFragment$$ViewBinder binder;
    final EmployedInfoMedicalBeautyFragment target;

    EmployedInfoMedicalBeautyFragment$$ViewBinder$5(EmployedInfoMedicalBeautyFragment$$ViewBinder binder, EmployedInfoMedicalBeautyFragment employedInfoMedicalBeautyFragment) {
        super();
        this.binder = binder;
        this.target = employedInfoMedicalBeautyFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.deletePicOne();
    }
}
