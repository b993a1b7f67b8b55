/*
 * Connects the login screen's layout to IHNewLoginActivity. After the base class binds its own
 * views, it looks up this screen's views by id, stores four of them in the target's fields and
 * attaches click listeners that call six target methods. unbind clears only those four fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class IHNewLoginActivity$$ViewBinder<T extends IHNewLoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings run first, so inherited fields are set before this screen's own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every listed
    // view must exist in the layout.
    view = finder.findRequiredView(source, R.id.login_btn_confirm, "field 'btnLoginConfirm' and method 'onLogin'");
    target.btnLoginConfirm = finder.castView(view, R.id.login_btn_confirm, "field 'btnLoginConfirm'");
    // DebouncingOnClickListener ignores taps that arrive before the current click is handled, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLogin();
      }
    });
    target.codeTextTv = finder.castView(finder.findRequiredView(source, R.id.yuyin_yanzheng_text, "field 'codeTextTv'"), R.id.yuyin_yanzheng_text, "field 'codeTextTv'");
    view = finder.findRequiredView(source, R.id.register_tv_yuyincode, "field 'codeTv' and method 'onYuYinCode'");
    target.codeTv = finder.castView(view, R.id.register_tv_yuyincode, "field 'codeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // This is the only handler here that receives the clicked view.
        target.onYuYinCode(p0);
      }
    });
    target.rlVoiceVerifyCode = finder.castView(finder.findRequiredView(source, R.id.rl_voice_verify_code, "field 'rlVoiceVerifyCode'"), R.id.rl_voice_verify_code, "field 'rlVoiceVerifyCode'");
    // These ids only get click listeners; no fields are stored for them.
    view = finder.findRequiredView(source, R.id.register_tv_protocal, "method 'onProtocalClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onProtocalClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_third_wechat, "method 'doWechatLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doWechatLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.login_third_huawei, "method 'onHuaweiLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHuaweiLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.login_third_qq, "method 'doQQLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doQQLogin();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The listeners stay attached to the views; only the field references are dropped.
    target.btnLoginConfirm = null;
    target.codeTextTv = null;
    target.codeTv = null;
    target.rlVoiceVerifyCode = null;
  }
}
