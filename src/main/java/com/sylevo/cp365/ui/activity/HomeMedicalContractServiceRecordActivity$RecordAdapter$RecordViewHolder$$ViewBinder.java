/*
 * Fills the two text fields of one record row's view holder from the row view passed as source,
 * and clears them again in unbind. There is no superclass binder, so these two fields are all it
 * handles.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeMedicalContractServiceRecordActivity$RecordAdapter$RecordViewHolder$$ViewBinder<T extends HomeMedicalContractServiceRecordActivity.RecordAdapter.RecordViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The source here is the inflated row view, so the ids are looked up inside that row only.
        target.tvRecordInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_record_info, "field 'tvRecordInfo'"), R.id.tv_record_info, "field 'tvRecordInfo'");
        target.tvRecordTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_record_time, "field 'tvRecordTime'"), R.id.tv_record_time, "field 'tvRecordTime'");
    }

    public void unbind(T target) {
        target.tvRecordInfo = null;
        target.tvRecordTime = null;
    }
}
