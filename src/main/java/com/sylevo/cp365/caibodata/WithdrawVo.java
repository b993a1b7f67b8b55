/*
 * Getter/setter bean with two text fields, msg and linkAuthMsg, so a reader that fills objects
 * through setters can populate it.
 */
package com.sylevo.cp365.caibodata;

/**
 * Raw reply of AppClient.drawMoney, read with fastjson.
 */
public class WithdrawVo {
    private String msg;
    private String linkAuthMsg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLinkAuthMsg() {
        return linkAuthMsg;
    }

    public void setLinkAuthMsg(String linkAuthMsg) {
        this.linkAuthMsg = linkAuthMsg;
    }
}
