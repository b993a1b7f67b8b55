/*
 * Binds the love points screen's seven views to the activity's fields once the base class binding
 * is done, casting each one to its field type. Clicks on the exchange button go to the activity's
 * doExchage through a debouncing listener. unbind nulls all seven fields after the base unbind, so
 * the activity keeps no views once it is unbound.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PersonalMyloveActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PersonalMyloveActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.personal_img, "field 'personalImg'");
    target.personalImg = finder.castView(view, R.id.personal_img, "field 'personalImg'");
    view = finder.findRequiredView(source, R.id.mylove_num, "field 'myloveNum'");
    target.myloveNum = finder.castView(view, R.id.mylove_num, "field 'myloveNum'");
    // The description names both the field and the click method. It appears in the error raised if
    // the button's id is missing from the layout.
    view = finder.findRequiredView(source, R.id.personal_exchagebtn, "field 'personalExchagebtn' and method 'doExchage'");
    target.personalExchagebtn = finder.castView(view, R.id.personal_exchagebtn, "field 'personalExchagebtn'");
    // The debouncing listener ignores a second click that arrives before the first one is handled,
    // so a quick double tap calls doExchage once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doExchage();
        }
      });
    view = finder.findRequiredView(source, R.id.getlovenum, "field 'getlovenum'");
    target.getlovenum = finder.castView(view, R.id.getlovenum, "field 'getlovenum'");
    view = finder.findRequiredView(source, R.id.exchangenum, "field 'exchangenum'");
    target.exchangenum = finder.castView(view, R.id.exchangenum, "field 'exchangenum'");
    view = finder.findRequiredView(source, R.id.mylovedetail_list, "field 'mylovedetailList'");
    target.mylovedetailList = finder.castView(view, R.id.mylovedetail_list, "field 'mylovedetailList'");
  }

  /**
   * The parent unbind runs first, and then this class clears its own fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbarActionbar = null;
    target.personalImg = null;
    target.myloveNum = null;
    target.personalExchagebtn = null;
    target.getlovenum = null;
    target.exchangenum = null;
    target.mylovedetailList = null;
  }
}
