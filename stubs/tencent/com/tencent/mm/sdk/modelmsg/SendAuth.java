// Stand-in for the WeChat SDK's SendAuth (not served by any registry): signing in with WeChat.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /** The user's answer: on ERR_OK, the code the app exchanges for the user's openid. */
    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
