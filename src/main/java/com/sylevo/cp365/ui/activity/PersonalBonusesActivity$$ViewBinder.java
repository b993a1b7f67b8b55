/*
 * Looks up the bonuses_number, mine_qrearn, how_toget_binuses and toolbar_actionbar views after
 * the base binder runs, stores them on PersonalBonusesActivity and makes a tap on
 * how_toget_binuses call goTOBonusesDesc. unbind clears the same four fields after the base binder
 * clears its own. Every lookup is required, so a missing id ends binding with an error that names
 * the field.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds PersonalBonusesActivity's four views after BaseActivity's own and routes taps on
 * how_toget_binuses to goTOBonusesDesc, in the form ButterKnife's processor writes.
 */
public class PersonalBonusesActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PersonalBonusesActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bonuses_number, "field 'bonuses_number'");
    target.bonuses_number = (TextView) finder.castView(view, R.id.bonuses_number, "field 'bonuses_number'");
    view = finder.findRequiredView(source, R.id.mine_qrearn, "field 'mine_qrearn'");
    target.mine_qrearn = (TextView) finder.castView(view, R.id.mine_qrearn, "field 'mine_qrearn'");
    view = finder.findRequiredView(source, R.id.how_toget_binuses, "field 'how_toget_binuses' and method 'goTOBonusesDesc'");
    target.how_toget_binuses = (TextView) finder.castView(view, R.id.how_toget_binuses, "field 'how_toget_binuses'");
    // The debounced listener drops a second tap that comes before its re-enable runs on the main
    // thread, so a double tap calls goTOBonusesDesc once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goTOBonusesDesc();
        }
      });
    // toolbar_actionbar is looked up in the same source as the other views, so the activity's own
    // layout must contain the toolbar.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = (Toolbar) finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.bonuses_number = null;
    target.mine_qrearn = null;
    target.how_toget_binuses = null;
    target.toolbarActionbar = null;
  }
}
