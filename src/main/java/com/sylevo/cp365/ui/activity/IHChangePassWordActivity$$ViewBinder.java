/*
 * Wires the change-password screen's views for ButterKnife. bind lets the base binder fill its own
 * fields first, then looks up each required view by id in source, casts it to the target field's
 * type and stores it. unbind runs the base unbind, then clears the same fields. The quoted field
 * names only appear in the message ButterKnife raises when an id is missing from the layout.
 */
package com.sylevo.cp365.ui.activity;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class IHChangePassWordActivity$$ViewBinder<T extends IHChangePassWordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Each line is an independent lookup, so their order doesn't matter. The three password rows
    // come from lin1, lin2 and lin3, with lin3 going to repeatPassWord further down.
    target.oldPassWord = finder.castView(finder.findRequiredView(source, R.id.lin1, "field 'oldPassWord'"), R.id.lin1, "field 'oldPassWord'");
    target.newPassWord = finder.castView(finder.findRequiredView(source, R.id.lin2, "field 'newPassWord'"), R.id.lin2, "field 'newPassWord'");
    target.passWordWeak = finder.castView(finder.findRequiredView(source, R.id.password_weak, "field 'passWordWeak'"), R.id.password_weak, "field 'passWordWeak'");
    target.passWordMidding = finder.castView(finder.findRequiredView(source, R.id.password_midding, "field 'passWordMidding'"), R.id.password_midding, "field 'passWordMidding'");
    target.passWordStrong = finder.castView(finder.findRequiredView(source, R.id.password_strong, "field 'passWordStrong'"), R.id.password_strong, "field 'passWordStrong'");
    target.mChagepsdll = finder.castView(finder.findRequiredView(source, R.id.xbp_change_psd_ll, "field 'mChagepsdll'"), R.id.xbp_change_psd_ll, "field 'mChagepsdll'");
    target.repeatPassWord = finder.castView(finder.findRequiredView(source, R.id.lin3, "field 'repeatPassWord'"), R.id.lin3, "field 'repeatPassWord'");
    target.okBtn = finder.castView(finder.findRequiredView(source, R.id.password_change_ok, "field 'okBtn'"), R.id.password_change_ok, "field 'okBtn'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Setting every field to null drops the references to the old layout. The activity must not
    // touch these views once it is unbound.
    target.oldPassWord = null;
    target.newPassWord = null;
    target.passWordWeak = null;
    target.passWordMidding = null;
    target.passWordStrong = null;
    target.mChagepsdll = null;
    target.repeatPassWord = null;
    target.okBtn = null;
  }
}
