package com.sylevo.cp365.caibodata;

/**
 * Reply of AppClient.getUnreadMsgNum; data is the count as text.
 */
public class UnReadMsgNumData {
    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
