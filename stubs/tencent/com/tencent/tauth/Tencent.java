// Stand-in for the Tencent QQ SDK's Tencent (not served by any registry): the QQ app check and
// sharing to QQ and Qzone. There is no QQ app on this machine, so the stand-in answers for it:
// - system property "tencent.qq.installed" (default "true"): whether QQ counts as installed;
// - system property "tencent.qq.share" (default "complete"): how a share ends: "complete",
//   "cancel", or any other text, which is the error detail of a failed share.
// The answer comes on the main looper. a(..) and b(..) are the shortened names of shareToQQ and
// shareToQzone that part of the app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Whether QQ is installed. */
    public static boolean a(Activity activity) {
        return Boolean.parseBoolean(System.getProperty("tencent.qq.installed", "true"));
    }

    /**
     * QQ's activity results. The stand-in starts no QQ activity (logins and shares answer their
     * listener directly), so no result here is QQ's.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share("QQ", params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share("Qzone", params, listener);
    }

    public void a(Activity activity, Bundle params, IUiListener listener) {
        shareToQQ(activity, params, listener);
    }

    public void b(Activity activity, Bundle params, IUiListener listener) {
        shareToQzone(activity, params, listener);
    }

    private void share(String target, Bundle params, final IUiListener listener) {
        Log.i("Tencent", "app " + appId + " shares to " + target + ": " + params);
        final String outcome = System.getProperty("tencent.qq.share", "complete");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if ("complete".equals(outcome)) {
                    JSONObject response = new JSONObject();
                    try {
                        response.put("ret", 0);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    listener.onComplete(response);
                } else if ("cancel".equals(outcome)) {
                    listener.onCancel();
                } else {
                    listener.onError(new UiError(-1, "share failed", outcome));
                }
            }
        });
    }
}
