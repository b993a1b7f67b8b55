/*
 * Connects the group-editing screen's layout views to the activity's fields after the base class
 * has bound its own. Each view is looked up by id, cast to the field's type and stored on the
 * target. The save, group-name and add-patient views also get click listeners that all route to
 * the single target.onClick, which then switches on the view id. unbind runs the base unbind and
 * then nulls the same seven fields, so the activity drops its view references.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.sylevo.cp365.R;

public class PersonalEditPatientGroupActivity$$ViewBinder<T extends PersonalEditPatientGroupActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so every id bound here must exist in that layout.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // DebouncingOnClickListener ignores further clicks until its reset has been posted to the main
    // thread, so a quick double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName' and method 'onClick'");
    target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_special_patient is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.tv_special_patient, "field 'tvSpecialPatient'");
    target.tvSpecialPatient = finder.castView(view, R.id.tv_special_patient, "field 'tvSpecialPatient'");
    view = finder.findRequiredView(source, R.id.tv_add_patient, "field 'tvAddPatient' and method 'onClick'");
    target.tvAddPatient = finder.castView(view, R.id.tv_add_patient, "field 'tvAddPatient'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.indexBar, "field 'indexBar'");
    target.indexBar = finder.castView(view, R.id.indexBar, "field 'indexBar'");
    view = finder.findRequiredView(source, R.id.tvSideBarHint, "field 'tvSideBarHint'");
    target.tvSideBarHint = finder.castView(view, R.id.tvSideBarHint, "field 'tvSideBarHint'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvSave = null;
    target.tvGroupName = null;
    target.tvSpecialPatient = null;
    target.tvAddPatient = null;
    target.rv = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
  }
}
