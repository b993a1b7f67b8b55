package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

/**
 * 注册。LoginActivity 以请求码 1 打开，RESULT_OK 时关闭登录页。
 * The server offers no registration call (no code sending, no register request), so the form only
 * checks its input.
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
                if (!StringUtil.isMobile(mobileEt.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                showToast("暂不支持在线注册");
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
        if (Util.checkPassword(password) != 0) {
            showToast("密码不符合规则");
            return;
        }
        if (!password.equals(repeatEt.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        showToast("暂不支持在线注册");
    }
}
