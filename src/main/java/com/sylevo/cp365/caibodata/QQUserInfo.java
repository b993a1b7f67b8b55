package com.sylevo.cp365.caibodata;

/**
 * QQ sign-in user info.
 */
public class QQUserInfo {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
