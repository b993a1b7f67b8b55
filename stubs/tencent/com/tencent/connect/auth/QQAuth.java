// Stand-in for the Tencent QQ SDK's QQAuth (not served by any registry): signing in with QQ.
// There is no QQ app on this machine, so the authorisation the user would give in QQ is taken from
// the system property "tencent.qq.login": a JSON object such as
// {"openid":"...","access_token":"...","expires_in":7776000}, which the listener's onComplete gets
// as a JSONObject, or "cancel" (the default: the user backed out of QQ). Text that is neither
// ends in onError. The answer comes on the main looper; a completed login makes the session valid
// until logout.
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QQAuth {
    private JSONObject session;

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth();
    }

    public boolean isSessionValid() {
        return session != null;
    }

    public void login(Activity activity, String scope, final IUiListener listener) {
        final String answer = System.getProperty("tencent.qq.login", "cancel");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if ("cancel".equals(answer)) {
                    listener.onCancel();
                    return;
                }
                JSONObject response;
                try {
                    response = new JSONObject(answer);
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, "login response is not JSON", answer));
                    return;
                }
                session = response;
                listener.onComplete(response);
            }
        });
    }

    public void logout(Context context) {
        session = null;
    }
}
