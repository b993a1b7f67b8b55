/*
 * Finds the views of the patient list screen and stores them in the activity's fields. It also
 * wires two of those views to the activity's onClick, and clears the fields again on unbind. bind
 * runs the BaseActivity binder first, then handles each view in the same way: look it up by id in
 * source, cast it to the field's type, and assign it. unbind first runs the parent's unbind and
 * then nulls the same six fields, so the activity holds no views after it is torn down.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.sylevo.cp365.R;

public class PersonalMyPatientActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PersonalMyPatientActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the views BaseActivity declares are bound before this
    // screen's own views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is absent from source. The
    // description string names the field and method that needed the view, so the failure says
    // which binding broke.
    view = finder.findRequiredView(source, R.id.ll_patient_group, "field 'llPatientGroup' and method 'onClick'");
    target.llPatientGroup = (LinearLayout) finder.castView(view, R.id.ll_patient_group, "field 'llPatientGroup'");
    // The debouncing listener suppresses rapid repeat taps. Its handler just forwards the view to
    // target.onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = (RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.indexBar, "field 'indexBar'");
    target.indexBar = (IndexBar) finder.castView(view, R.id.indexBar, "field 'indexBar'");
    view = finder.findRequiredView(source, R.id.tvSideBarHint, "field 'tvSideBarHint'");
    target.tvSideBarHint = (TextView) finder.castView(view, R.id.tvSideBarHint, "field 'tvSideBarHint'");
    view = finder.findRequiredView(source, R.id.tv_share_er_code, "field 'tvShareErCode' and method 'onClick'");
    target.tvShareErCode = (TextView) finder.castView(view, R.id.tv_share_er_code, "field 'tvShareErCode'");
    // Shares the same onClick as the group row; the id check inside onClick tells the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_patient, "field 'llNoPatient'");
    target.llNoPatient = (LinearLayout) finder.castView(view, R.id.ll_no_patient, "field 'llNoPatient'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.llPatientGroup = null;
    target.rv = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.tvShareErCode = null;
    target.llNoPatient = null;
  }
}
