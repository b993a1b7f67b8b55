/*
 * Binds the dossier photo fragment's image view after the base binding, and clears it after the
 * base unbinding.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the picture view after the base binder.
 */
public class DossierPhotoFragment$$ViewBinder<T extends DossierPhotoFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // This throws when the layout has no dossier_photo_img.
    view = finder.findRequiredView(source, R.id.dossier_photo_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.dossier_photo_img, "field 'mImageView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mImageView = null;
  }
}
