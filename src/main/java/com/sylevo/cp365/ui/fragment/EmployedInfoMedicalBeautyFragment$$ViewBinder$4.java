package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that calls addPicture with the clicked view. Picture adding starts from
 * here.
 */
class EmployedInfoMedicalBeautyFragment$$ViewBinder$4 extends DebouncingOnClickListener {
    final EmployedInfoMedicalBeautyFragment$$ViewBinder binder;
    final EmployedInfoMedicalBeautyFragment target;

    EmployedInfoMedicalBeautyFragment$$ViewBinder$4(EmployedInfoMedicalBeautyFragment$$ViewBinder binder, EmployedInfoMedicalBeautyFragment employedInfoMedicalBeautyFragment) {
        super();
        this.binder = binder;
        this.target = employedInfoMedicalBeautyFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.addPicture(view);
    }
}
