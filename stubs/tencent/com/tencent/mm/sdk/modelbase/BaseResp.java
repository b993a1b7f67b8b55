// Stand-in for the WeChat SDK's BaseResp (not served by any registry): WeChat's answer to a
// request, handed to the app's WeChat callback activity.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
}
