/*
 * Binds the two text views of one record row's view holder, looking each up in the row view passed
 * as the source, and nulls both on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class DossierMedicalRecordInfoActivity$RecordAdapter$RecordViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.DossierMedicalRecordInfoActivity.RecordAdapter.RecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Both ids are required in the row layout; if one is missing, binding fails and the error
    // names the field.
    view = finder.findRequiredView(source, R.id.tv_record_info, "field 'tvRecordInfo'");
    target.tvRecordInfo = finder.castView(view, R.id.tv_record_info, "field 'tvRecordInfo'");
    view = finder.findRequiredView(source, R.id.tv_record_time, "field 'tvRecordTime'");
    target.tvRecordTime = finder.castView(view, R.id.tv_record_time, "field 'tvRecordTime'");
  }

  @Override public void unbind(T target) {

    target.tvRecordInfo = null;
    target.tvRecordTime = null;
  }
}
