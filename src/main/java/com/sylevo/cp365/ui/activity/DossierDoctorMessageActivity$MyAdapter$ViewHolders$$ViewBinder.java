/*
 * Fills one list row holder's content and time text views from the row view by id, and clears them
 * again on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class DossierDoctorMessageActivity$MyAdapter$ViewHolders$$ViewBinder<T extends com.sylevo.cp365.ui.activity.DossierDoctorMessageActivity.MyAdapter.ViewHolders> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the row layout lacks this id, so the layout
    // and these ids must stay in step.
    view = finder.findRequiredView(source, R.id.doctor_content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.doctor_content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.doctor_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.doctor_time_tv, "field 'timeTv'");
  }

  @Override
  public void unbind(T target) {
    target.contentTv = null;
    target.timeTv = null;
  }
}
