/*
 * Code and message of a doc user info save, read only through getters.
 */
package com.sylevo.cp365.caibodata;

/**
 * Reply of AppClient.saveDocUserInfo.
 */
public class VerifyUserInfo {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
