/*
 * Wires the draw activity's layout to its fields and click handlers. bind resolves each view by id
 * through the finder, casts it into the matching field of the target, and attaches debounced click
 * listeners that call the activity's handler methods. unbind clears the same six fields. Both
 * methods call the parent binder first, so the base activity's own bindings are set or cleared
 * alongside these.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class IHInternetBankDrawActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.IHInternetBankDrawActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id looked
    // up here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.now_amount_tv, "field 'tvNowAmount'");
    target.tvNowAmount = finder.castView(view, R.id.now_amount_tv, "field 'tvNowAmount'");
    view = finder.findRequiredView(source, R.id.tixian_money_et, "field 'etTixianMoney'");
    target.etTixianMoney = finder.castView(view, R.id.tixian_money_et, "field 'etTixianMoney'");
    view = finder.findRequiredView(source, R.id.mtixian_scrollview, "field 'mtixian_scrollview'");
    target.mtixian_scrollview = finder.castView(view, R.id.mtixian_scrollview, "field 'mtixian_scrollview'");
    view = finder.findRequiredView(source, R.id.tixian_all_lin, "field 'tixianAllLin'");
    target.tixianAllLin = finder.castView(view, R.id.tixian_all_lin, "field 'tixianAllLin'");
    // The succeed text is both a bound field and a click target, so one lookup serves both;
    // tapping it runs clickToBack.
    view = finder.findRequiredView(source, R.id.succeed_tv, "field 'tvSucceed' and method 'clickToBack'");
    target.tvSucceed = finder.castView(view, R.id.succeed_tv, "field 'tvSucceed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickToBack();
        }
      });
    view = finder.findRequiredView(source, R.id.bank_name_tv, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.bank_name_tv, "field 'tvBankName'");
    // These two views get only listeners and no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.select_bankcard_ll, "method 'selectBankCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectBankCard();
        }
      });
    view = finder.findRequiredView(source, R.id.tixian_btn, "method 'clickToTixian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickToTixian();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field references are nulled here; the click listeners stay attached to their views.
    target.tvNowAmount = null;
    target.etTixianMoney = null;
    target.mtixian_scrollview = null;
    target.tixianAllLin = null;
    target.tvSucceed = null;
    target.tvBankName = null;
  }
}
