/*
 * Sets a new login password after local checks. submit checks the length and the repeat match,
 * sends both values to setPassword, and finishes on the reply. Only type "1" opens MainActivity
 * before finishing.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * 设置登录密码。type "1"：首次验证码登录后设置，完成后进入首页；type "0"：从设置页进入，完成后返回。
 */
public class IHSetPasswordActivity extends BaseActivity {

    EditText passwordEt;
    EditText repeatEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ih_set_password);
        passwordEt = (EditText) findViewById(R.id.set_password_et_new);
        repeatEt = (EditText) findViewById(R.id.set_password_et_repeat);
        findViewById(R.id.set_password_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    void submit() {
        String password = passwordEt.getText().toString();
        String repeat = repeatEt.getText().toString();
        // The bounds are inclusive: 6 and 16 characters pass, while 5 or 17 are rejected.
        if (password.length() < 6 || password.length() > 16) {
            showToast(getString(R.string.password_length_limit));
            return;
        }
        if (!password.equals(repeat)) {
            showToast("两次输入的密码不一致");
            return;
        }
        showDialog("请稍等...");
        // Both the password and its repeat are sent, even though they were already checked to be
        // equal.
        bindObservable(mAppClient.setPassword(password, repeat), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                closeDialog();
                showToast("密码设置成功");
                // Any other type, or none, just finishes and returns to the previous screen.
                if ("1".equals(getIntent().getStringExtra("type"))) {
                    startActivity(new Intent(IHSetPasswordActivity.this, MainActivity.class));
                }
                finish();
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // The base ErrorAction handles the error first, then the progress dialog is
                // closed.
                super.call(throwable);
                closeDialog();
            }
        });
    }
}
