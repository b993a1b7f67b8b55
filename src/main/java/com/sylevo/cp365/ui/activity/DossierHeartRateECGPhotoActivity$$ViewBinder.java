/*
 * Binds the required photoview view to the activity's photoview field after the base binder runs,
 * and clears that field again on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

import io.rong.photoview.PhotoView;

public class DossierHeartRateECGPhotoActivity$$ViewBinder<T extends DossierHeartRateECGPhotoActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the given field description if the layout lacks
        // R.id.photoview.
        view = finder.findRequiredView(source, R.id.photoview, "field 'photoview'");
        target.photoview = finder.castView(view, R.id.photoview, "field 'photoview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.photoview = null;
    }

}
