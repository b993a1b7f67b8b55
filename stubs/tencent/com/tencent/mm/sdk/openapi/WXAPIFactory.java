// Stand-in for the WeChat SDK's WXAPIFactory (not served by any registry). There is no WeChat app
// on this machine, so the IWXAPI made here answers for it:
// - system property "tencent.wechat.installed" (default "true"): whether WeChat counts as
//   installed; when it does not, sendReq sends nothing and returns false;
// - a SendAuth.Req is answered the way WeChat answers it: by starting the app's WeChat callback
//   activity (the manifest's activity named "<app id>.wxapi.WXEntryActivity") with the answer,
//   which that activity reads with handleIntent. The answer is the code in system property
//   "tencent.wechat.code" (the code the user's consent in WeChat would give); while the property
//   is unset the user backs out of WeChat and the answer is ERR_USER_CANCEL;
// - a SendMessageToWX.Req is logged and answered with the broadcast
//   "com.sylevo.caibo.weixinshare.RECEIVER_ACTION" with extra "key_weixinshare": true when the
//   user completes the share in WeChat, false when they cancel it; system property
//   "tencent.wechat.share" ("complete", the default, or "cancel") says which.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class WXAPIFactory {
    // How an answer to a sign-in travels in the intent that starts the callback activity.
    private static final String RESP_ERR_CODE = "wechat.resp.errCode";
    private static final String RESP_AUTH_CODE = "wechat.resp.code";
    private static final String RESP_AUTH_STATE = "wechat.resp.state";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApi(context.getApplicationContext(), appId);
    }

    private static class WXApi implements IWXAPI {
        private final Context context;
        private final String appId;

        WXApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean isWXAppInstalled() {
            return Boolean.parseBoolean(System.getProperty("tencent.wechat.installed", "true"));
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!isWXAppInstalled()) {
                return false;
            }
            if (req instanceof SendAuth.Req) {
                String code = System.getProperty("tencent.wechat.code");
                String entry = entryActivity();
                if (entry == null) {
                    Log.w("WXAPI", "app " + appId + " has no .wxapi.WXEntryActivity: WeChat's answer goes nowhere");
                    return true;
                }
                Intent intent = new Intent().setClassName(context, entry).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(RESP_ERR_CODE, code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK);
                intent.putExtra(RESP_AUTH_CODE, code);
                intent.putExtra(RESP_AUTH_STATE, ((SendAuth.Req) req).state);
                context.startActivity(intent);
                return true;
            }
            if (req instanceof SendMessageToWX.Req) {
                SendMessageToWX.Req share = (SendMessageToWX.Req) req;
                String target = share.message.mediaObject instanceof WXWebpageObject
                        ? ((WXWebpageObject) share.message.mediaObject).webpageUrl
                        : ((WXImageObject) share.message.mediaObject).imageUrl;
                Log.i("WXAPI", "app " + appId + " shares to scene " + share.scene + ": "
                        + share.message.title + " / " + share.message.description + " / " + target);
                Intent intent = new Intent("com.sylevo.caibo.weixinshare.RECEIVER_ACTION");
                intent.setPackage(context.getPackageName());
                intent.putExtra("key_weixinshare", !"cancel".equals(System.getProperty("tencent.wechat.share", "complete")));
                context.sendBroadcast(intent);
                return true;
            }
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (!intent.hasExtra(RESP_ERR_CODE)) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra(RESP_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            resp.code = intent.getStringExtra(RESP_AUTH_CODE);
            resp.state = intent.getStringExtra(RESP_AUTH_STATE);
            handler.onResp(resp);
            return true;
        }

        /** The class name of the app's WeChat callback activity, or null. */
        private String entryActivity() {
            try {
                ActivityInfo[] activities = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                if (activities != null) {
                    for (ActivityInfo activity : activities) {
                        if (activity.name.endsWith(".wxapi.WXEntryActivity")) {
                            return activity.name;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            return null;
        }
    }
}
