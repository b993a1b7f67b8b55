package com.sylevo.cp365.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 华为帐号登录. The Huawei ID sign-in service is not on this machine: the account the user would
 * pick in it is the open id in the system property "huawei.openid"; while that is unset the user
 * never signs in and nothing is delivered. Once signed in, the account is given again without
 * asking until signOut.
 * IHNewLoginActivity gets the account as message 10000 on its Handler (Bundle key "UserInfo");
 * LoginActivity gets it through its LoginCallback as a map with key "third_id".
 */
public class HuaweiUtil {
    private static final int MSG_LOGIN = 10000;

    public interface LoginCallback {
        void onLogin(HashMap<String, String> map);
    }

    public static class UserInfo implements Serializable {
        public String openId;
    }

    private static Handler loginHandler;
    private static LoginCallback loginCallback;
    private static UserInfo account;

    public static void init(Activity activity, Handler handler) {
        loginHandler = handler;
        loginCallback = null;
    }

    public static void init(Activity activity, LoginCallback callback) {
        loginCallback = callback;
        loginHandler = null;
    }

    public static void login() {
        signIn();
    }

    public static void signIn() {
        if (account == null) {
            String openId = System.getProperty("huawei.openid");
            if (openId == null) {
                return;
            }
            account = new UserInfo();
            account.openId = openId;
        }
        if (loginHandler != null) {
            Message msg = loginHandler.obtainMessage(MSG_LOGIN);
            Bundle data = new Bundle();
            data.putSerializable("UserInfo", account);
            msg.setData(data);
            loginHandler.sendMessage(msg);
        } else if (loginCallback != null) {
            final LoginCallback callback = loginCallback;
            final HashMap<String, String> map = new HashMap<>();
            map.put("third_id", account.openId);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onLogin(map);
                }
            });
        }
    }

    public static void signOut() {
        account = null;
    }
}
