/*
 * Binds the six text views of the draw detail screen into the target after the base binder has
 * bound the shared ones. unbind sets all six back to null so the activity holds no views once it
 * is unbound.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PersonalDrawDetailActivity$$ViewBinder<T extends PersonalDrawDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tikuantime, "field 'tikuantime'");
    target.tikuantime = finder.castView(view, R.id.tikuantime, "field 'tikuantime'");
    view = finder.findRequiredView(source, R.id.tikuanmoney, "field 'tikuanmoney'");
    target.tikuanmoney = finder.castView(view, R.id.tikuanmoney, "field 'tikuanmoney'");
    view = finder.findRequiredView(source, R.id.tikuantype, "field 'tikuantype'");
    target.tikuantype = finder.castView(view, R.id.tikuantype, "field 'tikuantype'");
    // The layout id is tikuanstatue while the field is tikuanstutas; both names must stay as
    // written for the lookup and the assignment to match.
    view = finder.findRequiredView(source, R.id.tikuanstatue, "field 'tikuanstutas'");
    target.tikuanstutas = finder.castView(view, R.id.tikuanstatue, "field 'tikuanstutas'");
    view = finder.findRequiredView(source, R.id.tikuanbeizhu, "field 'tikuanbeizhu'");
    target.tikuanbeizhu = finder.castView(view, R.id.tikuanbeizhu, "field 'tikuanbeizhu'");
    view = finder.findRequiredView(source, R.id.tikuandingdanhao, "field 'tikuandingdanhao'");
    target.tikuandingdanhao = finder.castView(view, R.id.tikuandingdanhao, "field 'tikuandingdanhao'");
  }

  /**
   * Runs the base unbind first, then clears this class's own fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tikuantime = null;
    target.tikuanmoney = null;
    target.tikuantype = null;
    target.tikuanstutas = null;
    target.tikuanbeizhu = null;
    target.tikuandingdanhao = null;
  }
}
