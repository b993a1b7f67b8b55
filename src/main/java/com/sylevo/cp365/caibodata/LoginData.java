/*
 * Offers the user record in two places, user at the top level and loginUser inside data, alongside
 * code, message, sessionId and token; all are read-only.
 */
package com.sylevo.cp365.caibodata;

/**
 * Reply of the login calls; sessionId is the session of all later calls.
 */
public class LoginData {
    private String code;
    private String message;
    private String sessionId;
    private String token;
    /**
     * Readers must check which of user and data.loginUser is filled, since whichever is not stays
     * null.
     */
    private DataEntity data;
    private UserInfo user;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }

    public DataEntity getData() {
        return data;
    }

    public UserInfo getUser() {
        return user;
    }

    public static class DataEntity {
        private UserInfo loginUser;

        public UserInfo getLoginUser() {
            return loginUser;
        }
    }
}
