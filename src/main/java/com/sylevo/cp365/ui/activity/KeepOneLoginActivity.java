/*
 * Shows the 下线通知 screen with a single relogin button, which opens IHNewLoginActivity and finishes
 * this screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylevo.cp365.R;

/**
 * 下线通知：账号在其他设备登录后，本机已退出（RongCloudEvent 在 KICKED_OFFLINE_BY_OTHER_CLIENT 时打开）。
 */
public class KeepOneLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keep_one_login);
        setActionBarTitleMethod("下线通知");
        findViewById(R.id.keep_one_login_btn_relogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(KeepOneLoginActivity.this, IHNewLoginActivity.class));
                // Finishing takes the notice off the back stack, so Back from the login screen
                // does not return to it.
                finish();
            }
        });
    }
}
