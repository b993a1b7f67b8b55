/*
 * Binds TzRecipeActivity's view fields to the views with matching ids in the source, and sends
 * clicks on three views to the activity's onClick. bind first lets the BaseActivity binder handle
 * the fields declared there. Then, for each field, it finds the required view, casts it to the
 * field's declared type and stores it. unbind calls the parent unbind and then sets the same
 * fields back to null. Each description string names the field or method the lookup serves, so a
 * missing view can be reported by name.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzRecipeActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzRecipeActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder must run first so the base class fields are set before this class's own
    // fields.
    super.bind(finder, target, source);

    View view;
    // Each binding is a pair of calls: findRequiredView locates the view by id within the source,
    // and castView converts it to the field's type, with the description identifying the binding
    // if either step fails.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.makerecipe_username_tv, "field 'makerecipeUsernameTv'");
    target.makerecipeUsernameTv = finder.castView(view, R.id.makerecipe_username_tv, "field 'makerecipeUsernameTv'");
    view = finder.findRequiredView(source, R.id.makerecipe_age_tv, "field 'makerecipeAgeTv'");
    target.makerecipeAgeTv = finder.castView(view, R.id.makerecipe_age_tv, "field 'makerecipeAgeTv'");
    view = finder.findRequiredView(source, R.id.makerecipe_sex_tv, "field 'makerecipeSexTv'");
    target.makerecipeSexTv = finder.castView(view, R.id.makerecipe_sex_tv, "field 'makerecipeSexTv'");
    view = finder.findRequiredView(source, R.id.makerecipe_department_tv, "field 'makerecipeDepartmentTv'");
    target.makerecipeDepartmentTv = finder.castView(view, R.id.makerecipe_department_tv, "field 'makerecipeDepartmentTv'");
    view = finder.findRequiredView(source, R.id.makerecipe_num_img, "field 'makerecipeNumImg'");
    target.makerecipeNumImg = finder.castView(view, R.id.makerecipe_num_img, "field 'makerecipeNumImg'");
    // makerecipeNumTv is bound both as a field and as a click source, so the same view is cast
    // into the field and then gets a listener.
    view = finder.findRequiredView(source, R.id.makerecipe_num_tv, "field 'makerecipeNumTv' and method 'onClick'");
    target.makerecipeNumTv = finder.castView(view, R.id.makerecipe_num_tv, "field 'makerecipeNumTv'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches target.onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.makerecipe_selfpay_tv, "field 'makerecipeSelfpayTv'");
    target.makerecipeSelfpayTv = finder.castView(view, R.id.makerecipe_selfpay_tv, "field 'makerecipeSelfpayTv'");
    view = finder.findRequiredView(source, R.id.makerecipe_recipedesc_edit, "field 'makerecipeRecipedescEdit'");
    target.makerecipeRecipedescEdit = finder.castView(view, R.id.makerecipe_recipedesc_edit, "field 'makerecipeRecipedescEdit'");
    view = finder.findRequiredView(source, R.id.makerecipe_openmedicine_recyclerview, "field 'makerecipeOpenmedicineRecyclerview'");
    target.makerecipeOpenmedicineRecyclerview = finder.castView(view, R.id.makerecipe_openmedicine_recyclerview, "field 'makerecipeOpenmedicineRecyclerview'");
    view = finder.findRequiredView(source, R.id.makerecipe_openmedicine_tv, "field 'makerecipeOpenmedicineTv' and method 'onClick'");
    target.makerecipeOpenmedicineTv = finder.castView(view, R.id.makerecipe_openmedicine_tv, "field 'makerecipeOpenmedicineTv'");
    // The add-medicine view forwards to the same onClick as the other two views; the activity
    // tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.makerecipe_openmedicine_desc_edit, "field 'makerecipeOpenmedicineDescEdit'");
    target.makerecipeOpenmedicineDescEdit = finder.castView(view, R.id.makerecipe_openmedicine_desc_edit, "field 'makerecipeOpenmedicineDescEdit'");
    view = finder.findRequiredView(source, R.id.makerecipe_openmedicine_desc_ll, "field 'makerecipeOpenmedicineDescLl'");
    target.makerecipeOpenmedicineDescLl = finder.castView(view, R.id.makerecipe_openmedicine_desc_ll, "field 'makerecipeOpenmedicineDescLl'");
    view = finder.findRequiredView(source, R.id.makerecipe_createtime_tv, "field 'makerecipeCreatetimeTv'");
    target.makerecipeCreatetimeTv = finder.castView(view, R.id.makerecipe_createtime_tv, "field 'makerecipeCreatetimeTv'");
    view = finder.findRequiredView(source, R.id.makerecipe_doctorsign_cb, "field 'makerecipeDoctorsignCb'");
    target.makerecipeDoctorsignCb = finder.castView(view, R.id.makerecipe_doctorsign_cb, "field 'makerecipeDoctorsignCb'");
    // send_recipe_tv has only a method binding and no field, so it gets a listener here but has
    // nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.send_recipe_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbarActionbar = null;
    target.makerecipeUsernameTv = null;
    target.makerecipeAgeTv = null;
    target.makerecipeSexTv = null;
    target.makerecipeDepartmentTv = null;
    target.makerecipeNumImg = null;
    target.makerecipeNumTv = null;
    target.makerecipeSelfpayTv = null;
    target.makerecipeRecipedescEdit = null;
    target.makerecipeOpenmedicineRecyclerview = null;
    target.makerecipeOpenmedicineTv = null;
    target.makerecipeOpenmedicineDescEdit = null;
    target.makerecipeOpenmedicineDescLl = null;
    target.makerecipeCreatetimeTv = null;
    target.makerecipeDoctorsignCb = null;
  }
}
