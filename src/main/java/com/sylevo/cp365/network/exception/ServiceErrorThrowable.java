/*
 * Throwable that pairs a message with a service code string, which getCode returns exactly as
 * passed in.
 */
package com.sylevo.cp365.network.exception;

public class ServiceErrorThrowable extends Throwable {
    private String code;

    public ServiceErrorThrowable(final String s, final String code) {
        super(s);
        this.code = "";
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
