/*
 * Wires each bound field of DossierUserInfoFragment to its view in the inflated layout and routes
 * click events to the fragment's handlers; unbind later drops those field references. bind first
 * lets the base binder handle BaseFragment's own fields, then for each id looks up the required
 * view and casts it to the field's type. Five views (sex, birth, living habit, family history,
 * save) forward clicks to onClick(View), and the waist-hip container forwards to
 * jumpToChooseWaistHip. Clicks go through ButterKnife's debouncing listener, which drops rapid
 * repeat clicks.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Bounded by DossierUserInfoFragment, so the same binder serves any subclass of the fragment and
 * can assign its package-visible fields directly.
 */
public class DossierUserInfoFragment$$ViewBinder<T extends DossierUserInfoFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The superclass call comes first so BaseFragment's bindings are in place before this
    // fragment's own fields and listeners are set.
    super.bind(finder, target, source);

    // Reused for each view that needs both a field assignment and a click listener, so the lookup
    // is done once per id.
    View view;
    // findRequiredView fails when the id is missing from the layout, and its description string
    // names the field in that failure; castView then casts the view to the field's declared type.
    target.nameTv = finder.castView((View) finder.findRequiredView(source, R.id.dossieruserinfo_name, "field 'nameTv'"), R.id.dossieruserinfo_name, "field 'nameTv'");
    view = (View) finder.findRequiredView(source, R.id.dossieruserinfo_sex, "field 'sexTv' and method 'onClick'");
    target.sexTv = finder.castView(view, R.id.dossieruserinfo_sex, "field 'sexTv'");
    // target is final so the anonymous listener can capture it; every tap reaches onClick on the
    // same fragment instance that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.dossieruserinfo_birth, "field 'birthTv' and method 'onClick'");
    target.birthTv = finder.castView(view, R.id.dossieruserinfo_birth, "field 'birthTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    target.wasithipTv = finder.castView((View) finder.findRequiredView(source, R.id.dossieruserinfo_waisthip_tv, "field 'wasithipTv'"), R.id.dossieruserinfo_waisthip_tv, "field 'wasithipTv'");
    target.heightEt = finder.castView((View) finder.findRequiredView(source, R.id.dossieruserinfo_height, "field 'heightEt'"), R.id.dossieruserinfo_height, "field 'heightEt'");
    target.weightEt = finder.castView((View) finder.findRequiredView(source, R.id.dossieruserinfo_weight, "field 'weightEt'"), R.id.dossieruserinfo_weight, "field 'weightEt'");
    target.bmiLl = finder.castView((View) finder.findRequiredView(source, R.id.dossieruserinfo_bmi_ll, "field 'bmiLl'"), R.id.dossieruserinfo_bmi_ll, "field 'bmiLl'");
    target.bmiTv = finder.castView((View) finder.findRequiredView(source, R.id.dossieruserinfo_bmi_tv, "field 'bmiTv'"), R.id.dossieruserinfo_bmi_tv, "field 'bmiTv'");
    target.whScaleLl = finder.castView((View) finder.findRequiredView(source, R.id.dossieruserinfo_waisthipscale_ll, "field 'whScaleLl'"), R.id.dossieruserinfo_waisthipscale_ll, "field 'whScaleLl'");
    target.whScaleTv = finder.castView((View) finder.findRequiredView(source, R.id.dossieruserinfo_waisthipscale_tv, "field 'whScaleTv'"), R.id.dossieruserinfo_waisthipscale_tv, "field 'whScaleTv'");
    target.tvDossieruserinfoIdNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_dossieruserinfo_id_number, "field 'tvDossieruserinfoIdNumber'"), R.id.tv_dossieruserinfo_id_number, "field 'tvDossieruserinfoIdNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_dossieruserinfo_living_habit, "field 'tvDossieruserinfoLivingHabit' and method 'onClick'");
    target.tvDossieruserinfoLivingHabit = finder.castView(view, R.id.tv_dossieruserinfo_living_habit, "field 'tvDossieruserinfoLivingHabit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.tv_dossieruserinfofamily_history, "field 'tvDossieruserinfofamilyHistory' and method 'onClick'");
    target.tvDossieruserinfofamilyHistory = finder.castView(view, R.id.tv_dossieruserinfofamily_history, "field 'tvDossieruserinfofamilyHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.tv_dossieruserinfo_save, "field 'tvDossieruserinfoSave' and method 'onClick'");
    target.tvDossieruserinfoSave = finder.castView(view, R.id.tv_dossieruserinfo_save, "field 'tvDossieruserinfoSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    // The waist-hip container gets only a listener and no field, so unbind has nothing of it to
    // clear.
    view = (View) finder.findRequiredView(source, R.id.dossieruserinfo_waisthip_ll, "method 'jumpToChooseWaistHip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.jumpToChooseWaistHip();
          }
        });
  }

  /**
   * Nulls all fourteen fields set in bind so the fragment holds no references to views once its
   * view is torn down.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.nameTv = null;
    target.sexTv = null;
    target.birthTv = null;
    target.wasithipTv = null;
    target.heightEt = null;
    target.weightEt = null;
    target.bmiLl = null;
    target.bmiTv = null;
    target.whScaleLl = null;
    target.whScaleTv = null;
    target.tvDossieruserinfoIdNumber = null;
    target.tvDossieruserinfoLivingHabit = null;
    target.tvDossieruserinfofamilyHistory = null;
    target.tvDossieruserinfoSave = null;
  }
}
