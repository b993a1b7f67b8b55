/*
 * Connects ModifyPasswordActivity's annotated fields to views in its layout. bind first lets the
 * parent binder attach its own views, then looks up each id and casts it into the matching target
 * field. unbind undoes both steps by clearing the parent's fields and nulling these eight.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.lin1, "field 'oldPassWord'");
    target.oldPassWord = finder.castView(view, R.id.lin1, "field 'oldPassWord'");
    view = finder.findRequiredView(source, R.id.lin2, "field 'newPassWord'");
    target.newPassWord = finder.castView(view, R.id.lin2, "field 'newPassWord'");
    view = finder.findRequiredView(source, R.id.password_weak, "field 'passWordWeak'");
    target.passWordWeak = finder.castView(view, R.id.password_weak, "field 'passWordWeak'");
    view = finder.findRequiredView(source, R.id.password_midding, "field 'passWordMidding'");
    target.passWordMidding = finder.castView(view, R.id.password_midding, "field 'passWordMidding'");
    view = finder.findRequiredView(source, R.id.password_strong, "field 'passWordStrong'");
    target.passWordStrong = finder.castView(view, R.id.password_strong, "field 'passWordStrong'");
    view = finder.findRequiredView(source, R.id.xbp_change_psd_ll, "field 'mChagepsdll'");
    target.mChagepsdll = finder.castView(view, R.id.xbp_change_psd_ll, "field 'mChagepsdll'");
    view = finder.findRequiredView(source, R.id.lin3, "field 'repeatPassWord'");
    target.repeatPassWord = finder.castView(view, R.id.lin3, "field 'repeatPassWord'");
    view = finder.findRequiredView(source, R.id.password_change_ok, "field 'okBtn'");
    target.okBtn = finder.castView(view, R.id.password_change_ok, "field 'okBtn'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the view references once the screen is unbound; any later access to
    // them throws NullPointerException.
    super.unbind(target);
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
