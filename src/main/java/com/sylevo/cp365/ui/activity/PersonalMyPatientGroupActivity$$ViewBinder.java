/*
 * Wires the patient group screen's views once the base class binding is done. It looks up four
 * required views by id and casts each one into its field on the activity. Clicks on the add icon
 * and on the create-group text both go to the activity's onClick through a debouncing listener.
 * unbind clears the same four fields after the base unbind, so the activity keeps no views once it
 * is unbound.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PersonalMyPatientGroupActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PersonalMyPatientGroupActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string names the field, and it appears in the error raised when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.rv_patient_group, "field 'rvPatientGroup'");
    target.rvPatientGroup = finder.castView(view, R.id.rv_patient_group, "field 'rvPatientGroup'");
    view = finder.findRequiredView(source, R.id.img_add_group, "field 'imgAddGroup' and method 'onClick'");
    target.imgAddGroup = finder.castView(view, R.id.img_add_group, "field 'imgAddGroup'");
    // The debouncing listener ignores a second click that arrives before the first one is handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_creat_new_group, "field 'tvCreatNewGroup' and method 'onClick'");
    target.tvCreatNewGroup = finder.castView(view, R.id.tv_creat_new_group, "field 'tvCreatNewGroup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_no_group, "field 'llNoGroup'");
    target.llNoGroup = finder.castView(view, R.id.ll_no_group, "field 'llNoGroup'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rvPatientGroup = null;
    target.imgAddGroup = null;
    target.tvCreatNewGroup = null;
    target.llNoGroup = null;
  }
}
