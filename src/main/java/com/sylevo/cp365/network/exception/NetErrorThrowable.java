package com.sylevo.cp365.network.exception;

/**
 * The server could not be reached (no network, refused, timed out).
 */
public class NetErrorThrowable extends Throwable {
    public NetErrorThrowable(final String s) {
        super(s);
    }
}
