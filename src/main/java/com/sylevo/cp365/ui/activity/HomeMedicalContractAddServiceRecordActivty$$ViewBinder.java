/*
 * Binds the date label, content field and save button of the service-record screen to the
 * activity's fields after the base class bindings, and sends debounced save-button clicks to the
 * activity's onClick. Each view is looked up as required, so a layout lacking one of the ids fails
 * at bind time instead of leaving a null field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class HomeMedicalContractAddServiceRecordActivty$$ViewBinder<T extends HomeMedicalContractAddServiceRecordActivty> extends
        BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_add_record_date, "field 'tvAddRecordDate'");
        target.tvAddRecordDate = finder.castView(view, R.id.tv_add_record_date, "field 'tvAddRecordDate'");
        view = finder.findRequiredView(source, R.id.et_add_record_content, "field 'etAddRecordContent'");
        target.etAddRecordContent = finder.castView(view, R.id.et_add_record_content, "field 'etAddRecordContent'");
        view = finder.findRequiredView(source, R.id.btn_save_add_record, "field 'btnSaveAddRecord' and method 'onClick'");
        target.btnSaveAddRecord = finder.castView(view, R.id.btn_save_add_record, "field 'btnSaveAddRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Clears the three fields bound above, so the activity holds no view references once it is
     * unbound.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tvAddRecordDate = null;
        target.etAddRecordContent = null;
        target.btnSaveAddRecord = null;
    }
}
