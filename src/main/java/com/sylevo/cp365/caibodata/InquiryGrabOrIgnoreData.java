/*
 * Only a code and a message, both read-only; unlike OrderGrabOrIgnoreData there is no data object.
 */
package com.sylevo.cp365.caibodata;

/**
 * Reply of AppClient.grabOrIgnoreInquiry.
 */
public class InquiryGrabOrIgnoreData {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
