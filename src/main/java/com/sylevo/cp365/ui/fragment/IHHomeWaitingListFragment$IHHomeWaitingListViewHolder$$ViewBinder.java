/*
 * Binds the patient-name TextView inside each waiting-list row and nulls it on unbind. It
 * implements ViewBinder directly, so there is no superclass bind to call first.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class IHHomeWaitingListFragment$IHHomeWaitingListViewHolder$$ViewBinder<T extends IHHomeWaitingListFragment.IHHomeWaitingListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.patient_name_tv, "field 'tvPatientName'");
    target.tvPatientName = (TextView) finder.castView(view, R.id.patient_name_tv, "field 'tvPatientName'");
  }

  @Override public void unbind(T target) {
    target.tvPatientName = null;
  }
}
