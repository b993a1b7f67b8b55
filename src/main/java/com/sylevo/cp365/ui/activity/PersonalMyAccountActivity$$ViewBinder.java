/*
 * Binds the account screen's views to the activity's fields after the base class binding, and
 * routes three of them to activity methods on click; unbind releases the same fields. bind must
 * run after the layout is set, because each lookup is a required one and fails with a message
 * naming the field when the id is missing or the view has the wrong type. unbind runs the base
 * class first and then nulls all eight references that bind assigned, so the activity stops
 * holding these views.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PersonalMyAccountActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PersonalMyAccountActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Base class bindings are made first, so inherited fields are ready before this screen's own
    // views are looked up.
    super.bind(finder, target, source);
    // One local is reused for every lookup; each listener below is attached to the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.myaccount_balance, "field 'myaccountBalance'");
    target.myaccountBalance = finder.castView(view, R.id.myaccount_balance, "field 'myaccountBalance'");
    view = finder.findRequiredView(source, R.id.myaccount_drawmoney, "field 'myaccountDrawmoney' and method 'JumptoDrawmoeny'");
    target.myaccountDrawmoney = finder.castView(view, R.id.myaccount_drawmoney, "field 'myaccountDrawmoney'");
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on the draw button
    // starts the draw screen once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.JumptoDrawmoeny();
      }
    });
    view = finder.findRequiredView(source, R.id.myaccount_drawmoney_arrowtip, "field 'myaccountDrawmoneyArrowtip'");
    target.myaccountDrawmoneyArrowtip = finder.castView(view, R.id.myaccount_drawmoney_arrowtip, "field 'myaccountDrawmoneyArrowtip'");
    view = finder.findRequiredView(source, R.id.myaccount_showlist_ll, "field 'myaccountShowlistLl' and method 'OpenListShow'");
    target.myaccountShowlistLl = finder.castView(view, R.id.myaccount_showlist_ll, "field 'myaccountShowlistLl'");
    // The click goes on the whole header row, not on the arrow image inside it, so tapping
    // anywhere on the row toggles the list.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OpenListShow();
      }
    });
    view = finder.findRequiredView(source, R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'");
    target.myaccountListRecyclerview = finder.castView(view, R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'");
    // This row uses a different naming pattern, but it is bound and cleared like the others.
    view = finder.findRequiredView(source, R.id.ll_user_status, "field 'user_status_ll' and method 'JumpDrawDetail'");
    target.user_status_ll = finder.castView(view, R.id.ll_user_status, "field 'user_status_ll'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.JumpDrawDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.myaccount_tips, "field 'myaccount_tips'");
    target.myaccount_tips = finder.castView(view, R.id.myaccount_tips, "field 'myaccount_tips'");
    view = finder.findRequiredView(source, R.id.rl_news_rolling, "field 'rl_news_rolling'");
    target.rl_news_rolling = finder.castView(view, R.id.rl_news_rolling, "field 'rl_news_rolling'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Each field set in bind is cleared here; a field added to bind needs a matching line.
    target.myaccountBalance = null;
    target.myaccountDrawmoney = null;
    target.myaccountDrawmoneyArrowtip = null;
    target.myaccountShowlistLl = null;
    target.myaccountListRecyclerview = null;
    target.user_status_ll = null;
    target.myaccount_tips = null;
    target.rl_news_rolling = null;
  }
}
