/*
 * Generated view binder that looks up the add-patient screen's views by resource id, stores them
 * in the activity's fields and sends clicks on the save and share views to the activity's onClick.
 * bind runs the base activity's binding first, then binds this screen's own views. unbind clears
 * the same fields after the base class has cleared its own.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.sylevo.cp365.R;

public class PersonalEditGroupAddPatientActivity$$ViewBinder<T extends PersonalEditGroupAddPatientActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the base activity's views before this screen's views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
    // pending, so fast double taps reach onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // castView casts to the field's declared type and reports the field name if the view has
    // another type.
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.indexBar = finder.castView(finder.findRequiredView(source, R.id.indexBar, "field 'indexBar'"), R.id.indexBar, "field 'indexBar'");
    target.tvSideBarHint = finder.castView(finder.findRequiredView(source, R.id.tvSideBarHint, "field 'tvSideBarHint'"), R.id.tvSideBarHint, "field 'tvSideBarHint'");
    view = finder.findRequiredView(source, R.id.tv_share_er_code, "field 'tvShareErCode' and method 'onClick'");
    target.tvShareErCode = finder.castView(view, R.id.tv_share_er_code, "field 'tvShareErCode'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    target.llNoPatient = finder.castView(finder.findRequiredView(source, R.id.ll_no_patient, "field 'llNoPatient'"), R.id.ll_no_patient, "field 'llNoPatient'");
  }

  @Override public void unbind(T target) {
    // Drops the references to the views so the activity no longer holds them once it is unbound.
    super.unbind(target);

    target.tvSave = null;
    target.rv = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.tvShareErCode = null;
    target.llNoPatient = null;
  }
}
