/*
 * Binds one grid cell's holder to its text view and clears it on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the single text of one grid cell.
 */
public class DossierDiabetesFragment$MyAdapter$ViewHolder$$ViewBinder<T extends DossierDiabetesFragment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This throws if the cell layout lacks dossierdiabetes_item_tv.
    view = finder.findRequiredView(source, R.id.dossierdiabetes_item_tv, "field 'itemTv'");
    target.itemTv = finder.castView(view, R.id.dossierdiabetes_item_tv, "field 'itemTv'");
  }

  @Override public void unbind(T target) {
    target.itemTv = null;
  }
}
