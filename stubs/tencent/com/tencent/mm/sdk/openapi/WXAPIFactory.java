// Stand-in for the WeChat SDK's WXAPIFactory (not served by any registry). There is no WeChat app
// on this machine, so the IWXAPI made here answers for it the way WeChat and the app's WeChat
// callback activity would, by broadcasts to the app:
// - system property "tencent.wechat.installed" (default "true"): whether WeChat counts as
//   installed; when it does not, sendReq sends nothing and returns false;
// - a SendAuth.Req is answered with the code in system property "tencent.wechat.code" (the code
//   the user's consent in WeChat would give), as the broadcast
//   "com.sylevo.o2o.hulianwangyy_guizhou.provider.weixinauth.RECEIVER_ACTION" with extra "code";
//   when the property is unset the user never confirms and nothing is sent;
// - a SendMessageToWX.Req is logged and answered with the broadcast
//   "com.sylevo.caibo.weixinshare.RECEIVER_ACTION" with extra "key_weixinshare" = true.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class WXAPIFactory {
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
                if (code != null) {
                    Intent intent = new Intent("com.sylevo.o2o.hulianwangyy_guizhou.provider.weixinauth.RECEIVER_ACTION");
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("code", code);
                    context.sendBroadcast(intent);
                }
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
                intent.putExtra("key_weixinshare", true);
                context.sendBroadcast(intent);
                return true;
            }
            return false;
        }
    }
}
