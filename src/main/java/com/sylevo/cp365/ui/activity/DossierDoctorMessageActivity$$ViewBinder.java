/*
 * Connects the message screen's views to the activity after the parent binder has run. It looks up
 * the list and the text input by id, casts them into the activity's fields, and sets a click
 * listener on the save button that calls the save method. Unbind clears those two fields again.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class DossierDoctorMessageActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.DossierDoctorMessageActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so any fields it sets are in place before this class adds
        // its own.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.dossierdoctor_message_edit, "field 'messageEt'");
        target.messageEt = finder.castView(view, R.id.dossierdoctor_message_edit, "field 'messageEt'");
        view = finder.findRequiredView(source, R.id.dossier_doctor_save_tv, "method 'saveMesage'");
        view.setOnClickListener(new SaveClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mRecyclerView = null;
        target.messageEt = null;
    }
}
