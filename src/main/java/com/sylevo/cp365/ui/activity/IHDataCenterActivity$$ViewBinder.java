/*
 * Connects IHDataCenterActivity's twelve TextView fields to its layout for ButterKnife. bind lets
 * the base binder run first, then for each field finds the view with the matching id in source,
 * casts it to the field's type and assigns it. A missing id makes findRequiredView fail, with the
 * quoted field name in its message. unbind runs the base unbind and then sets all twelve fields to
 * null.
 */
package com.sylevo.cp365.ui.activity;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class IHDataCenterActivity$$ViewBinder<T extends IHDataCenterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own fields before these.
    super.bind(finder, target, source);

    // The fields come in threes for date, people, treatment and earning. Each has a today value, a
    // _yest value and a _month value, and the ids match the field names exactly.
    target.date_time = finder.castView(finder.findRequiredView(source, R.id.date_time, "field 'date_time'"), R.id.date_time, "field 'date_time'");
    target.date_time_yest = finder.castView(finder.findRequiredView(source, R.id.date_time_yest, "field 'date_time_yest'"), R.id.date_time_yest, "field 'date_time_yest'");
    target.date_time_month = finder.castView(finder.findRequiredView(source, R.id.date_time_month, "field 'date_time_month'"), R.id.date_time_month, "field 'date_time_month'");
    target.number_pople = finder.castView(finder.findRequiredView(source, R.id.number_pople, "field 'number_pople'"), R.id.number_pople, "field 'number_pople'");
    target.number_pople_yest = finder.castView(finder.findRequiredView(source, R.id.number_pople_yest, "field 'number_pople_yest'"), R.id.number_pople_yest, "field 'number_pople_yest'");
    target.number_pople_month = finder.castView(finder.findRequiredView(source, R.id.number_pople_month, "field 'number_pople_month'"), R.id.number_pople_month, "field 'number_pople_month'");
    target.number_treatment = finder.castView(finder.findRequiredView(source, R.id.number_treatment, "field 'number_treatment'"), R.id.number_treatment, "field 'number_treatment'");
    target.number_treatment_yest = finder.castView(finder.findRequiredView(source, R.id.number_treatment_yest, "field 'number_treatment_yest'"), R.id.number_treatment_yest, "field 'number_treatment_yest'");
    target.number_treatment_month = finder.castView(finder.findRequiredView(source, R.id.number_treatment_month, "field 'number_treatment_month'"), R.id.number_treatment_month, "field 'number_treatment_month'");
    target.number_earning = finder.castView(finder.findRequiredView(source, R.id.number_earning, "field 'number_earning'"), R.id.number_earning, "field 'number_earning'");
    target.number_earning_yest = finder.castView(finder.findRequiredView(source, R.id.number_earning_yest, "field 'number_earning_yest'"), R.id.number_earning_yest, "field 'number_earning_yest'");
    target.number_earning_month = finder.castView(finder.findRequiredView(source, R.id.number_earning_month, "field 'number_earning_month'"), R.id.number_earning_month, "field 'number_earning_month'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After unbind none of these references is valid, so the activity must not update these labels
    // once unbound.
    target.date_time = null;
    target.date_time_yest = null;
    target.date_time_month = null;
    target.number_pople = null;
    target.number_pople_yest = null;
    target.number_pople_month = null;
    target.number_treatment = null;
    target.number_treatment_yest = null;
    target.number_treatment_month = null;
    target.number_earning = null;
    target.number_earning_yest = null;
    target.number_earning_month = null;
  }
}
