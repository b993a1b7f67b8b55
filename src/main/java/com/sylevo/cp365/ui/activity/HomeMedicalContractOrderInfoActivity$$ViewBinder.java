/*
 * Binds the views of HomeMedicalContractOrderInfoActivity to its fields and connects their clicks.
 * bind lets the base binder attach its own views first. It then finds each id in source, casts the
 * view to the field's type and stores it on target. Six of those views also get a debouncing
 * listener that forwards to target.onClick. unbind calls the base unbind and then clears the same
 * twelve fields, so the activity holds no view references after it.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeMedicalContractOrderInfoActivity$$ViewBinder<T extends HomeMedicalContractOrderInfoActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * If any of these ids is missing from the layout, findRequiredView throws with the quoted
   * description in its message. A layout change that drops an id therefore fails at bind time
   * rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the fields it owns are set before the ones below.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each view is only needed until it is cast and, for
    // clickable ones, given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_home_medical_contract_order_title, "field 'tvHomeMedicalContractOrderTitle'");
    // castView throws if the found view is not the field's declared type, here TextView.
    target.tvHomeMedicalContractOrderTitle = finder.castView(view, R.id.tv_home_medical_contract_order_title, "field 'tvHomeMedicalContractOrderTitle'");
    view = finder.findRequiredView(source, R.id.tv_home_medical_contract_order_state, "field 'tvHomeMedicalContractOrderState'");
    target.tvHomeMedicalContractOrderState = finder.castView(view, R.id.tv_home_medical_contract_order_state, "field 'tvHomeMedicalContractOrderState'");
    view = finder.findRequiredView(source, R.id.tv_home_medical_contract_order_patient_info, "field 'tvHomeMedicalContractOrderPatientInfo'");
    target.tvHomeMedicalContractOrderPatientInfo = finder.castView(view, R.id.tv_home_medical_contract_order_patient_info, "field 'tvHomeMedicalContractOrderPatientInfo'");
    view = finder.findRequiredView(source, R.id.tv_home_medical_contract_order_service_package, "field 'tvHomeMedicalContractOrderServicePackage'");
    target.tvHomeMedicalContractOrderServicePackage = finder.castView(view, R.id.tv_home_medical_contract_order_service_package, "field 'tvHomeMedicalContractOrderServicePackage'");
    // The description names both the field and the onClick method, so a lookup failure reports
    // that the click binding is affected too.
    view = finder.findRequiredView(source, R.id.tv_home_medical_contract_patient_file, "field 'tvHomeMedicalContractPatientFile' and method 'onClick'");
    target.tvHomeMedicalContractPatientFile = finder.castView(view, R.id.tv_home_medical_contract_patient_file, "field 'tvHomeMedicalContractPatientFile'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // delivered, so a quick double tap does not run onClick twice and open two screens.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          // All six listeners call the same onClick, which tells the views apart by their id.
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_medical_contract_blood_presure, "field 'tvHomeMedicalContractBloodPresure' and method 'onClick'");
    target.tvHomeMedicalContractBloodPresure = finder.castView(view, R.id.tv_home_medical_contract_blood_presure, "field 'tvHomeMedicalContractBloodPresure'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_medical_contract_blood_sugar, "field 'tvHomeMedicalContractBloodSugar' and method 'onClick'");
    target.tvHomeMedicalContractBloodSugar = finder.castView(view, R.id.tv_home_medical_contract_blood_sugar, "field 'tvHomeMedicalContractBloodSugar'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_medical_contract_blood_fat, "field 'tvHomeMedicalContractBloodFat' and method 'onClick'");
    target.tvHomeMedicalContractBloodFat = finder.castView(view, R.id.tv_home_medical_contract_blood_fat, "field 'tvHomeMedicalContractBloodFat'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_medical_contract_hert_rate, "field 'tvHomeMedicalContractHertRate' and method 'onClick'");
    target.tvHomeMedicalContractHertRate = finder.castView(view, R.id.tv_home_medical_contract_hert_rate, "field 'tvHomeMedicalContractHertRate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The order number and creation time views get no listener; only their fields are set.
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_create_timet, "field 'tvOrderCreateTimet'");
    target.tvOrderCreateTimet = finder.castView(view, R.id.tv_order_create_timet, "field 'tvOrderCreateTimet'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Runs the base unbind first, then nulls every field set in bind; the listeners stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvHomeMedicalContractOrderTitle = null;
    target.tvHomeMedicalContractOrderState = null;
    target.tvHomeMedicalContractOrderPatientInfo = null;
    target.tvHomeMedicalContractOrderServicePackage = null;
    target.tvHomeMedicalContractPatientFile = null;
    target.tvHomeMedicalContractBloodPresure = null;
    target.tvHomeMedicalContractBloodSugar = null;
    target.tvHomeMedicalContractBloodFat = null;
    target.tvHomeMedicalContractHertRate = null;
    target.tvOrderNumber = null;
    target.tvOrderCreateTimet = null;
    target.tvNext = null;
  }
}
