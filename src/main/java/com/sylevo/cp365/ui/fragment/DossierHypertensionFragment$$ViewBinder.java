/*
 * Binds a dossier fragment to its layout after the base fragment binding. It finds one grid
 * RecyclerView and seven day-header text views, all required, and stores them in the target.
 * unbind runs the base unbinding first, then clears the same eight fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the week grid and its seven day headers after the base binder.
 */
public class DossierHypertensionFragment$$ViewBinder<T extends DossierHypertensionFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // These lookups use the same dossierdiabetes ids as the diabetes binder, so this fragment's
    // layout must declare those ids. Any missing id throws.
    view = finder.findRequiredView(source, R.id.recyclerview_dossierdiabetes, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview_dossierdiabetes, "field 'mRecyclerView'");
    // weekTv1 through weekTv7 map to dossierdiabetes_week1 through week7 in order. Code that fills
    // the headers in sequence relies on that mapping.
    view = finder.findRequiredView(source, R.id.dossierdiabetes_week1, "field 'weekTv1'");
    target.weekTv1 = finder.castView(view, R.id.dossierdiabetes_week1, "field 'weekTv1'");
    view = finder.findRequiredView(source, R.id.dossierdiabetes_week2, "field 'weekTv2'");
    target.weekTv2 = finder.castView(view, R.id.dossierdiabetes_week2, "field 'weekTv2'");
    view = finder.findRequiredView(source, R.id.dossierdiabetes_week3, "field 'weekTv3'");
    target.weekTv3 = finder.castView(view, R.id.dossierdiabetes_week3, "field 'weekTv3'");
    view = finder.findRequiredView(source, R.id.dossierdiabetes_week4, "field 'weekTv4'");
    target.weekTv4 = finder.castView(view, R.id.dossierdiabetes_week4, "field 'weekTv4'");
    view = finder.findRequiredView(source, R.id.dossierdiabetes_week5, "field 'weekTv5'");
    target.weekTv5 = finder.castView(view, R.id.dossierdiabetes_week5, "field 'weekTv5'");
    view = finder.findRequiredView(source, R.id.dossierdiabetes_week6, "field 'weekTv6'");
    target.weekTv6 = finder.castView(view, R.id.dossierdiabetes_week6, "field 'weekTv6'");
    view = finder.findRequiredView(source, R.id.dossierdiabetes_week7, "field 'weekTv7'");
    target.weekTv7 = finder.castView(view, R.id.dossierdiabetes_week7, "field 'weekTv7'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After unbind these fields are null, so the fragment must not use them again.
    target.mRecyclerView = null;
    target.weekTv1 = null;
    target.weekTv2 = null;
    target.weekTv3 = null;
    target.weekTv4 = null;
    target.weekTv5 = null;
    target.weekTv6 = null;
    target.weekTv7 = null;
  }
}
