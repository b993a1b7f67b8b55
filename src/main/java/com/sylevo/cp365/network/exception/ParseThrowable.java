package com.sylevo.cp365.network.exception;

/**
 * The reply could not be handled; the message is the full raw response body.
 */
public class ParseThrowable extends Throwable {
    public ParseThrowable(final String s) {
        super(s);
    }
}
