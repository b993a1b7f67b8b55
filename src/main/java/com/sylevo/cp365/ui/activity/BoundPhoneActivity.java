/*
 * Links a third-party account, identified by the launching intent's thirdLoginSource and
 * thirdLoginId, to a mobile number verified by SMS code. The get-code click checks the number and
 * hands sending to RegisterActivity.sendCode. The confirm click checks the number and the code,
 * then calls bind. bind shows a progress dialog and calls bindThirdMobile. On success it stores
 * the session and login, then opens MainActivity. On failure it lets ErrorAction handle the error
 * and closes the dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

/**
 * 绑定手机号：第三方账号（thirdLoginSource "0" 微信、"1" QQ、"2" 华为）尚未绑定时由登录页打开（服务器返回 0205）。
 * 短信验证码验证手机号后把该账号绑定到此手机号并登录，进入首页。
 */
public class BoundPhoneActivity extends BaseActivity {

    /**
     * type: where the screen was opened from ("0" = LoginActivity).
     */
    public static Intent newIntent(Context context, String type, String thirdLoginSource, String thirdLoginId) {
        Intent intent = new Intent(context, BoundPhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("thirdLoginSource", thirdLoginSource);
        intent.putExtra("thirdLoginId", thirdLoginId);
        return intent;
    }

    EditText mobileEt;
    EditText codeEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bound_phone);
        setActionBarTitleMethod("绑定手机号");
        mobileEt = (EditText) findViewById(R.id.bound_phone_et_mobile);
        codeEt = (EditText) findViewById(R.id.bound_phone_et_code);
        findViewById(R.id.bound_phone_tv_getcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read again on every click, so the provider may change it after
                // requesting a code; confirm validates it again.
                if (!StringUtil.isMobile(mobileEt.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                RegisterActivity.sendCode(BoundPhoneActivity.this, mobileEt.getText().toString());
            }
        });
        findViewById(R.id.bound_phone_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isMobile(mobileEt.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The code is only checked for being non-empty here; it is sent to bindThirdMobile
                // exactly as typed.
                if (StringUtil.isEmpty(codeEt.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                bind();
            }
        });
    }

    void bind() {
        showDialog("请稍等...");
        // All arguments are read when the request is made: both fields, the two intent extras, and
        // the stored "CITYCODE", which defaults to "".
        bindObservable(mAppClient.bindThirdMobile(mobileEt.getText().toString(), codeEt.getText().toString(),
                getIntent().getStringExtra("thirdLoginSource"), getIntent().getStringExtra("thirdLoginId"),
                CaiboSetting.getString2(this, "CITYCODE", "")), new Action1<ThirdLoginData>() {
            @Override
            public void call(ThirdLoginData data) {
                closeDialog();
                // The session id and login are saved before MainActivity is started.
                CaiboApp.getInstance().saveSessionId(data.getSessionId());
                saveLogin(data.getUser(), data.getToken());
                startActivity(new Intent(BoundPhoneActivity.this, MainActivity.class));
                // Finishing removes this screen, so back from MainActivity does not return to it.
                finish();
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // super.call lets ErrorAction handle the failure first. The dialog opened in bind
                // must be closed on this path as well as on success.
                super.call(throwable);
                closeDialog();
            }
        });
    }
}
