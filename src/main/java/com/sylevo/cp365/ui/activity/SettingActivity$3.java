package com.sylevo.cp365.ui.activity;

import android.content.Intent;

import com.sylevo.cp365.callback.IRespCallBack;

class SettingActivity$3 implements IRespCallBack {
    final SettingActivity activity;

    SettingActivity$3(SettingActivity activiy) {
        activity = activiy;
    }

    @Override
    public boolean onResponse(int statusCode, Object... objects) {
        // Only status 100 acts. Logged-in users get the online chat page and everyone else gets
        // the login screen. Every status returns true as consumed.
        if (statusCode == 100) {
            if (activity.isLogin()) {

                Intent intent = new Intent(activity.context, CompleteInfoProjectIntroductionActivity.class);
                intent.putExtra("projectUrl", "http://a1.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID");
                intent.putExtra("servetitle", "在线客服");
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity.context, LoginActivity.class);
                activity.startActivity(intent);
            }
        }
        return true;// 消费事件
    }
}
