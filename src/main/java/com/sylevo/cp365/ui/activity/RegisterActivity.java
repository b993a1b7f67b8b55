/*
 * Validates a phone number, an SMS code and a password typed twice, then logs in with the code,
 * saves the session and login, sets the password and opens MainActivity. The two static helpers
 * take any BaseActivity, so other screens reuse the same code-sending and code-login steps, and
 * codeLogin finishes whichever activity called it. The password request is nested in the login
 * success, so it is sent only after the returned session and user are saved.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import rx.functions.Action1;

/**
 * 注册：短信验证码登录（新号码由服务器开户），设置密码，进入首页。LoginActivity 以请求码 1 打开，
 * RESULT_OK 时关闭登录页。
 */
public class RegisterActivity extends BaseActivity {

    EditText mobileEt;
    EditText codeEt;
    EditText passwordEt;
    EditText repeatEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setActionBarTitleMethod("注册");
        mobileEt = (EditText) findViewById(R.id.register_et_mobile);
        codeEt = (EditText) findViewById(R.id.register_et_code);
        passwordEt = (EditText) findViewById(R.id.register_et_password);
        repeatEt = (EditText) findViewById(R.id.register_et_repeat);
        findViewById(R.id.register_tv_getcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A code is requested only for a number that passes StringUtil.isMobile.
                if (!StringUtil.isMobile(mobileEt.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                sendCode(RegisterActivity.this, mobileEt.getText().toString());
            }
        });
        findViewById(R.id.register_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    void submit() {
        // Checks run in screen order and stop at the first failure, so each tap shows at most one
        // toast; the password is taken as typed, without trimming.
        String password = passwordEt.getText().toString();
        if (!StringUtil.isMobile(mobileEt.getText().toString())) {
            showToast("请输入正确的手机号");
            return;
        }
        if (StringUtil.isEmpty(codeEt.getText().toString())) {
            showToast("请输入验证码");
            return;
        }
        if (StringUtil.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // Any nonzero result from Util.checkPassword is treated as a rule failure, whichever rule
        // it stands for.
        if (Util.checkPassword(password) != 0) {
            showToast("密码不符合规则");
            return;
        }
        // The match is checked after the rule check, so a mismatch is reported only for a password
        // that already meets the rules.
        if (!password.equals(repeatEt.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        codeLogin(this, mobileEt.getText().toString(), codeEt.getText().toString(), password);
    }

    /**
     * 发送短信验证码（同新登录页的验证码登录；找回密码、绑定手机号也用）。
     */
    static void sendCode(final BaseActivity activity, String mobile) {
        // No progress dialog is shown while sending, so the plain ErrorAction needs no cleanup.
        activity.bindObservable(activity.mAppClient.sendLoginCode(mobile, "1"), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                activity.showToast("验证码已发送");
            }
        }, new ErrorAction(activity));
    }

    /**
     * 验证码登录并保存登录（同新登录页），再设置密码，进入首页（找回密码也用）。
     */
    static void codeLogin(final BaseActivity activity, String mobile, String code, final String password) {
        // One handler serves both requests, so a failure in either the login or the password step
        // reports the error and closes the dialog opened below.
        final ErrorAction failed = new ErrorAction(activity) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                activity.closeDialog();
            }
        };
        activity.showDialog("请稍等...");
        // The value stored under CITYCODE in CaiboSetting is sent with the login.
        activity.bindObservable(activity.mAppClient.codeLogin(mobile, code, CaiboSetting.getString2(activity, "CITYCODE", "")),
                new Action1<LoginData>() {
                    @Override
                    public void call(LoginData data) {
                        // Session and login are saved before the password request is made, so they
                        // stay in place even if setting the password then fails.
                        CaiboApp.getInstance().saveSessionId(data.getSessionId());
                        activity.saveLogin(data.getUser(), data.getToken());
                        activity.bindObservable(activity.mAppClient.setPassword(password, password), new Action1<BaseData>() {
                            @Override
                            public void call(BaseData result) {
                                activity.closeDialog();
                                activity.startActivity(new Intent(activity, MainActivity.class));
                                // RESULT_OK is set on whichever activity called codeLogin, just
                                // before it finishes.
                                activity.setResult(RESULT_OK);
                                activity.finish();
                            }
                        }, failed);
                    }
                }, failed);
    }
}
