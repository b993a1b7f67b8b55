/*
 * Attaches the activity's views to its fields and its bottom button to the click handler, then
 * detaches them again. bind first lets the BaseActivity binder handle whatever it binds. It then
 * looks up each id in source through the Finder, casts the view to the field's type and stores it
 * on target. unbind runs the parent's unbind and then nulls the same nineteen fields. The two
 * methods must stay in step: a field added to bind needs a matching null in unbind, or the view
 * stays referenced after unbinding.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type parameter is bound to the activity so the field writes compile against its
 * package-private fields. Extending the base binder lets the parent bind the views it knows about.
 */
public class TzElectronicRecipeActivity$$ViewBinder<T extends TzElectronicRecipeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before this class's lookups, so the parent's views are set first; unbind follows the
    // same order.
    super.bind(finder, target, source);

    View view;
    // Every pair below follows one pattern. findRequiredView throws, naming the quoted field, if
    // the id is absent from source. castView throws the same way if the view is not of the field's
    // declared type. So a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.electronicrecipe_orderstatus_img, "field 'electronicrecipeOrderstatusImg'");
    target.electronicrecipeOrderstatusImg = finder.castView(view, R.id.electronicrecipe_orderstatus_img, "field 'electronicrecipeOrderstatusImg'");
    view = finder.findRequiredView(source, R.id.electronicrecipe_ordernum_tv, "field 'electronicrecipeOrdernumTv'");
    target.electronicrecipeOrdernumTv = finder.castView(view, R.id.electronicrecipe_ordernum_tv, "field 'electronicrecipeOrdernumTv'");
    view = finder.findRequiredView(source, R.id.electronicrecipe_department_tv, "field 'electronicrecipeDepartmentTv'");
    target.electronicrecipeDepartmentTv = finder.castView(view, R.id.electronicrecipe_department_tv, "field 'electronicrecipeDepartmentTv'");
    view = finder.findRequiredView(source, R.id.electronicrecipe_patientname_tv, "field 'electronicrecipePatientnameTv'");
    target.electronicrecipePatientnameTv = finder.castView(view, R.id.electronicrecipe_patientname_tv, "field 'electronicrecipePatientnameTv'");
    view = finder.findRequiredView(source, R.id.electronicrecipe_patientsex_tv, "field 'electronicrecipePatientsexTv'");
    target.electronicrecipePatientsexTv = finder.castView(view, R.id.electronicrecipe_patientsex_tv, "field 'electronicrecipePatientsexTv'");
    view = finder.findRequiredView(source, R.id.electronicrecipe_patientage_tv, "field 'electronicrecipePatientageTv'");
    target.electronicrecipePatientageTv = finder.castView(view, R.id.electronicrecipe_patientage_tv, "field 'electronicrecipePatientageTv'");
    view = finder.findRequiredView(source, R.id.electronicrecipe_patientlinchuang_tv, "field 'electronicrecipePatientlinchuangTv'");
    target.electronicrecipePatientlinchuangTv = finder.castView(view, R.id.electronicrecipe_patientlinchuang_tv, "field 'electronicrecipePatientlinchuangTv'");
    view = finder.findRequiredView(source, R.id.electronicrecipe_recyclerview, "field 'electronicrecipeRecyclerview'");
    target.electronicrecipeRecyclerview = finder.castView(view, R.id.electronicrecipe_recyclerview, "field 'electronicrecipeRecyclerview'");
    view = finder.findRequiredView(source, R.id.electronicrecipe_buchongdesc_tv, "field 'electronicrecipeBuchongdescTv'");
    target.electronicrecipeBuchongdescTv = finder.castView(view, R.id.electronicrecipe_buchongdesc_tv, "field 'electronicrecipeBuchongdescTv'");
    view = finder.findRequiredView(source, R.id.electronicrecipe_feemoney_tv, "field 'electronicrecipefeeMoneyTv'");
    target.electronicrecipefeeMoneyTv = finder.castView(view, R.id.electronicrecipe_feemoney_tv, "field 'electronicrecipefeeMoneyTv'");
    view = finder.findRequiredView(source, R.id.electronicrecipe_money_tv, "field 'electronicrecipeMoneyTv'");
    target.electronicrecipeMoneyTv = finder.castView(view, R.id.electronicrecipe_money_tv, "field 'electronicrecipeMoneyTv'");
    view = finder.findRequiredView(source, R.id.electronicrecipe_time_tv, "field 'electronicrecipeTimeTv'");
    target.electronicrecipeTimeTv = finder.castView(view, R.id.electronicrecipe_time_tv, "field 'electronicrecipeTimeTv'");
    view = finder.findRequiredView(source, R.id.electronicrecipe_hulianwyiyuan_img, "field 'electronicrecipeHulianwyiyuanImg'");
    target.electronicrecipeHulianwyiyuanImg = finder.castView(view, R.id.electronicrecipe_hulianwyiyuan_img, "field 'electronicrecipeHulianwyiyuanImg'");
    view = finder.findRequiredView(source, R.id.electronicrecipe_doctorname_tv, "field 'electronicrecipeDoctornameTv'");
    target.electronicrecipeDoctornameTv = finder.castView(view, R.id.electronicrecipe_doctorname_tv, "field 'electronicrecipeDoctornameTv'");
    view = finder.findRequiredView(source, R.id.electronicrecipe_tiaopei_tv, "field 'electronicrecipeTiaopeiTv'");
    target.electronicrecipeTiaopeiTv = finder.castView(view, R.id.electronicrecipe_tiaopei_tv, "field 'electronicrecipeTiaopeiTv'");
    view = finder.findRequiredView(source, R.id.electronicrecipe_fayao_tv, "field 'electronicrecipeFayaoTv'");
    target.electronicrecipeFayaoTv = finder.castView(view, R.id.electronicrecipe_fayao_tv, "field 'electronicrecipeFayaoTv'");
    // The description names both the field and the method because this view also receives the
    // click listener set just below.
    view = finder.findRequiredView(source, R.id.electronicrecipe_bottom_btn, "field 'electronicrecipeBottomBtn' and method 'onClick'");
    target.electronicrecipeBottomBtn = finder.castView(view, R.id.electronicrecipe_bottom_btn, "field 'electronicrecipeBottomBtn'");
    // ButterKnife's debouncing listener ignores a click that arrives before it has re-enabled
    // itself after the previous one, so a rapid double tap does not call onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the activity's no-argument handler; the clicked view is not passed on.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.electronicmedicine_back_tv, "field 'electronicrecipeBackTv'");
    target.electronicrecipeBackTv = finder.castView(view, R.id.electronicmedicine_back_tv, "field 'electronicrecipeBackTv'");
  }

  /**
   * Only drops the field references. It does not remove the click listener that bind set on the
   * button.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clears the fields in the order they were bound. After this, any activity code that touches
    // these fields sees null.
    target.toolbarActionbar = null;
    target.electronicrecipeOrderstatusImg = null;
    target.electronicrecipeOrdernumTv = null;
    target.electronicrecipeDepartmentTv = null;
    target.electronicrecipePatientnameTv = null;
    target.electronicrecipePatientsexTv = null;
    target.electronicrecipePatientageTv = null;
    target.electronicrecipePatientlinchuangTv = null;
    target.electronicrecipeRecyclerview = null;
    target.electronicrecipeBuchongdescTv = null;
    target.electronicrecipefeeMoneyTv = null;
    target.electronicrecipeMoneyTv = null;
    target.electronicrecipeTimeTv = null;
    target.electronicrecipeHulianwyiyuanImg = null;
    target.electronicrecipeDoctornameTv = null;
    target.electronicrecipeTiaopeiTv = null;
    target.electronicrecipeFayaoTv = null;
    target.electronicrecipeBottomBtn = null;
    target.electronicrecipeBackTv = null;
  }
}
