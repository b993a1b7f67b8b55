/*
 * Validates the password-reset form and hands the work to static helpers on RegisterActivity. The
 * code button checks the mobile number and calls sendCode. submit runs its checks in order, shows
 * a toast at the first failure, and otherwise calls codeLogin with the new password.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

/**
 * 找回密码：手机号、验证码和新密码（LoginActivity 的"忘记密码"打开）。验证码登录后设置新密码，进入首页。
 */
public class IHFindPasswordConfirmActivity extends BaseActivity {

    EditText mobileEt;
    EditText codeEt;
    EditText passwordEt;
    EditText repeatEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ih_find_password_confirm);
        setActionBarTitleMethod("找回密码");
        mobileEt = (EditText) findViewById(R.id.find_password_et_mobile);
        codeEt = (EditText) findViewById(R.id.find_password_et_code);
        passwordEt = (EditText) findViewById(R.id.find_password_et_new);
        repeatEt = (EditText) findViewById(R.id.find_password_et_repeat);
        findViewById(R.id.find_password_tv_getcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is validated before a code is requested, so sendCode only gets
                // numbers that pass StringUtil.isMobile.
                if (!StringUtil.isMobile(mobileEt.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                RegisterActivity.sendCode(IHFindPasswordConfirmActivity.this, mobileEt.getText().toString());
            }
        });
        findViewById(R.id.find_password_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Checks run in order: mobile number, code, password present, password rule, repeat match.
     * Only the first failure is reported.
     */
    void submit() {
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
        // Any result other than 0 from Util.checkPassword counts as a rejected password.
        if (Util.checkPassword(password) != 0) {
            showToast("密码不符合规则");
            return;
        }
        if (!password.equals(repeatEt.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        // The code, number and new password go together to codeLogin, which decides what happens
        // after the reset.
        RegisterActivity.codeLogin(this, mobileEt.getText().toString(), codeEt.getText().toString(), password);
    }
}
