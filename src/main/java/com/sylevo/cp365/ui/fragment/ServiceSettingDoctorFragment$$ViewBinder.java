/*
 * Binds the fragment's two LinearLayout fields to their views. bind lets the BaseFragment binder
 * handle its own fields first, then looks up each id in source and casts it into the target field;
 * unbind runs the parent step and then clears both fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingDoctorFragment$$ViewBinder<T extends ServiceSettingDoctorFragment> extends BaseFragment$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A required view must exist under this id; the quoted text names the field in the failure
    // message.
    view = finder.findRequiredView(source, R.id.service_setting_ll_department, "field 'serviceSettingLlDepartment'");
    target.serviceSettingLlDepartment = finder.castView(view, R.id.service_setting_ll_department, "field 'serviceSettingLlDepartment'");
    view = finder.findRequiredView(source, R.id.servicecontent_ll, "field 'servicecontentll'");
    target.servicecontentll = finder.castView(view, R.id.servicecontent_ll, "field 'servicecontentll'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.serviceSettingLlDepartment = null;
    target.servicecontentll = null;
  }
}
