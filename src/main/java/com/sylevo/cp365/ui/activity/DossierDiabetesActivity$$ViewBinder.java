/*
 * Runs the base binder first, then binds the diabetes dossier's own views. All of them are
 * required, so a missing id stops binding. Six of them also get debounced click listeners that
 * call the activity's jump or choose methods. unbind clears the base fields through super, then
 * clears this class's twelve fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the diabetes dossier's views and its six click handlers after the base binder.
 */
public class DossierDiabetesActivity$$ViewBinder<T extends DossierDiabetesActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base binding must run first. If one of the required ids below is missing, the base fields
    // are already set when binding fails.
    super.bind(finder, target, source);

    View view;
    // Every lookup here is required, unlike the optional ones in the base binder. The quoted text
    // only names the member in the error message.
    view = finder.findRequiredView(source, R.id.tzscrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.tzscrollview, "field 'mScrollView'");
    // This view is both stored in a field and given a click handler, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.dossierdiabetes_left_img, "field 'leftImg' and method 'jumpToLeftFragment'");
    target.leftImg = finder.castView(view, R.id.dossierdiabetes_left_img, "field 'leftImg'");
    // Debounced, so a quick double tap on the left arrow runs jumpToLeftFragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToLeftFragment();
      }
    });
    view = finder.findRequiredView(source, R.id.dossierdiabetes_right_img, "field 'rightImg' and method 'jumpToRightFragment'");
    target.rightImg = finder.castView(view, R.id.dossierdiabetes_right_img, "field 'rightImg'");
    // Same pattern for the right arrow, calling jumpToRightFragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToRightFragment();
      }
    });
    view = finder.findRequiredView(source, R.id.dossierdiabetes_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.dossierdiabetes_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.dossierdiabetes_week_tv, "field 'weekTv'");
    target.weekTv = finder.castView(view, R.id.dossierdiabetes_week_tv, "field 'weekTv'");
    view = finder.findRequiredView(source, R.id.dossierdiabetes_monitor_tv, "field 'monitorTv' and method 'chooseMonitorType'");
    target.monitorTv = finder.castView(view, R.id.dossierdiabetes_monitor_tv, "field 'monitorTv'");
    // Tapping the monitor text calls chooseMonitorType.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseMonitorType();
      }
    });
    view = finder.findRequiredView(source, R.id.dossierdiabetes_content_fr, "field 'mContentFr'");
    target.mContentFr = finder.castView(view, R.id.dossierdiabetes_content_fr, "field 'mContentFr'");
    view = finder.findRequiredView(source, R.id.dossierdiabetes_medicine_tv, "field 'medicineTv' and method 'jumpToMedicine'");
    target.medicineTv = finder.castView(view, R.id.dossierdiabetes_medicine_tv, "field 'medicineTv'");
    // Tapping the medicine text calls jumpToMedicine.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToMedicine();
      }
    });
    view = finder.findRequiredView(source, R.id.dossierdiabetes_messagecount_tv, "field 'messageConutTv' and method 'jumpToDoctorWords'");
    target.messageConutTv = finder.castView(view, R.id.dossierdiabetes_messagecount_tv, "field 'messageConutTv'");
    // Tapping the message count calls jumpToDoctorWords.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToDoctorWords();
      }
    });
    // The toolbar is required in this layout, so its absence fails binding like the views above.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar_actionbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.title_ll_bottom, "field 'titleLlBottom'");
    target.titleLlBottom = finder.castView(view, R.id.title_ll_bottom, "field 'titleLlBottom'");
    view = finder.findRequiredView(source, R.id.dossierdiabetes_titleupload_tv, "field 'titleUplodTv' and method 'jumpToUploadPic'");
    target.titleUplodTv = finder.castView(view, R.id.dossierdiabetes_titleupload_tv, "field 'titleUplodTv'");
    // Tapping the upload text calls jumpToUploadPic.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToUploadPic();
      }
    });
  }

  @Override public void unbind(T target) {
    // The base fields are cleared first, then this class's fields. The six click listeners stay on
    // their views.
    super.unbind(target);

    target.mScrollView = null;
    target.leftImg = null;
    target.rightImg = null;
    target.titleTv = null;
    target.weekTv = null;
    target.monitorTv = null;
    target.mContentFr = null;
    target.medicineTv = null;
    target.messageConutTv = null;
    target.mToolBar = null;
    target.titleLlBottom = null;
    target.titleUplodTv = null;
  }
}
