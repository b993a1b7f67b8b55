package com.sylevo.cp365.network.exception;

/**
 * The session is not valid (code "0100" or no account logged in); ErrorAction logs the app out.
 */
public class SecurityThrowable extends Throwable {
    public SecurityThrowable(final String s) {
        super(s);
    }
}
