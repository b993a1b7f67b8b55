package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that sends a click on the default picture slot to choosePic, which
 * opens the camera/gallery chooser.
 */
class EmployedInfoMedicalBeautyFragment$$ViewBinder$2 extends DebouncingOnClickListener {
    final EmployedInfoMedicalBeautyFragment$$ViewBinder binder;
    final EmployedInfoMedicalBeautyFragment target;

    EmployedInfoMedicalBeautyFragment$$ViewBinder$2(EmployedInfoMedicalBeautyFragment$$ViewBinder binder, EmployedInfoMedicalBeautyFragment employedInfoMedicalBeautyFragment) {
        super();
        this.binder = binder;
        this.target = employedInfoMedicalBeautyFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.choosePic();
    }
}
