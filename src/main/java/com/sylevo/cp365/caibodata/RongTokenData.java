package com.sylevo.cp365.caibodata;

/**
 * Raw reply of AppClient.getRongToken.
 */
public class RongTokenData {
    private String token;

    public String getToken() {
        return token;
    }
}
