/*
 * Binds LoginActivity's layout views to its fields and routes their clicks to its handler methods,
 * after the base binder has done its own binding. bind looks up each view by id as required, casts
 * and stores it where a field is declared, and attaches a debouncing click listener that calls the
 * matching handler where a method is declared. Four views get both a field and a listener, three
 * get only a field and three only a listener. unbind clears the seven fields after the superclass
 * unbinds.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class's views are bound first, so a failure there stops before any of these fields
    // is set.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails on a missing id and names the field from this description in its
    // error, so a layout without this view fails at bind time rather than leaving a null field.
    target.loginEtUsername = finder.castView(finder.findRequiredView(source, R.id.login_et_username, "field 'loginEtUsername'"), R.id.login_et_username, "field 'loginEtUsername'");
    target.loginEtPassword = finder.castView(finder.findRequiredView(source, R.id.login_et_password, "field 'loginEtPassword'"), R.id.login_et_password, "field 'loginEtPassword'");
    // One lookup serves both the field and the click listener, and the description names both
    // bindings so an error points at each.
    view = finder.findRequiredView(source, R.id.login_tv_forgetpassword, "field 'loginTvForgetpassword' and method 'forgetPassword'");
    target.loginTvForgetpassword = finder.castView(view, R.id.login_tv_forgetpassword, "field 'loginTvForgetpassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The listener drops repeat clicks that arrive in quick succession, so a double tap gives
        // one handler call. target is final so the anonymous listener can capture it.
        @Override public void doClick(
          View p0
        ) {
          target.forgetPassword(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_btn_confirm, "field 'loginBtnConfirm' and method 'login'");
    target.loginBtnConfirm = finder.castView(view, R.id.login_btn_confirm, "field 'loginBtnConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.login(p0);
        }
      });
    target.loginBtnRegister = finder.castView(finder.findRequiredView(source, R.id.login_btn_register, "field 'loginBtnRegister'"), R.id.login_btn_register, "field 'loginBtnRegister'");
    view = finder.findRequiredView(source, R.id.login_third_qq, "field 'loginThirdQQ' and method 'doQQLogin'");
    target.loginThirdQQ = finder.castView(view, R.id.login_third_qq, "field 'loginThirdQQ'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // doQQLogin takes no view argument, so the clicked view p0 is dropped here. The same
          // holds for the WeChat and Huawei handlers.
          target.doQQLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.login_third_wechat, "field 'loginThirdWechat' and method 'doWechatLogin'");
    target.loginThirdWechat = finder.castView(view, R.id.login_third_wechat, "field 'loginThirdWechat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doWechatLogin();
        }
      });
    // This view is only wired to a handler and never stored, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.login_third_huawei, "method 'huaweiLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.huaweiLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.login_callphone, "method 'callPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callPhone(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_register_tv, "method 'register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.register(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the fields are nulled. The click listeners stay attached to their views.
    super.unbind(target);

    target.loginEtUsername = null;
    target.loginEtPassword = null;
    target.loginTvForgetpassword = null;
    target.loginBtnConfirm = null;
    target.loginBtnRegister = null;
    target.loginThirdQQ = null;
    target.loginThirdWechat = null;
  }
}
