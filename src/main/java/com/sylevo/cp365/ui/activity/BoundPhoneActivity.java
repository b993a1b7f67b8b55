package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.StringUtil;

/**
 * 绑定手机号：第三方账号（thirdLoginSource "0" 微信、"1" QQ、"2" 华为）尚未绑定时由登录页打开（服务器返回 0205）。
 * The server offers no call to bind a phone to a third-party id, so the form only checks its
 * input.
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
                if (!StringUtil.isMobile(mobileEt.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                showToast("暂不支持绑定手机号");
            }
        });
        findViewById(R.id.bound_phone_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isMobile(mobileEt.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (StringUtil.isEmpty(codeEt.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                showToast("暂不支持绑定手机号");
            }
        });
    }
}
