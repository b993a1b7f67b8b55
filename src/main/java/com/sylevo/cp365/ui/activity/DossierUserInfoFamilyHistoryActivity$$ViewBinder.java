/*
 * Connects the family-history screen to its layout: bind finds three required views by id, casts
 * them into the activity's fields and puts a click listener on the no-history row that calls the
 * activity's onClick(). unbind clears the same three fields. Each method calls super first, so
 * BaseActivity's own views are handled as well.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class DossierUserInfoFamilyHistoryActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.DossierUserInfoFamilyHistoryActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.img_selceted, "field 'imgSelceted'");
    target.imgSelceted = finder.castView(view, R.id.img_selceted, "field 'imgSelceted'");
    view = finder.findRequiredView(source, R.id.rl_no_history, "field 'rlNoHistory' and method 'onClick'");
    target.rlNoHistory = finder.castView(view, R.id.rl_no_history, "field 'rlNoHistory'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap toggles the row only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rv_family_history, "field 'rvFamilyHistory'");
    target.rvFamilyHistory = finder.castView(view, R.id.rv_family_history, "field 'rvFamilyHistory'");
  }

  /**
   * Clearing the fields keeps the binder from holding views once the activity is unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.imgSelceted = null;
    target.rlNoHistory = null;
    target.rvFamilyHistory = null;
  }
}
