package com.sylevo.o2o.hulianwangyy_guizhou.provider.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信回调. WeChat opens this screen with its answer to a sign-in request. A granted sign-in is
 * handed to the login screens as the broadcast
 * "com.sylevo.o2o.hulianwangyy_guizhou.provider.weixinauth.RECEIVER_ACTION" with the code in extra
 * "code" and the request's state in extra "state"; a cancelled or refused one ends here, leaving the login screen as it was.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent("com.sylevo.o2o.hulianwangyy_guizhou.provider.weixinauth.RECEIVER_ACTION");
            intent.setPackage(getPackageName());
            intent.putExtra("code", ((SendAuth.Resp) resp).code);
            intent.putExtra("state", ((SendAuth.Resp) resp).state);
            sendBroadcast(intent);
        }
    }
}
