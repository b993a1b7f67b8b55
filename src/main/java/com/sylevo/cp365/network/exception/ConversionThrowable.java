package com.sylevo.cp365.network.exception;

/**
 * The transport could not read the reply (Retrofit conversion error).
 */
public class ConversionThrowable extends Throwable {
    public ConversionThrowable(final String s) {
        super(s);
    }
}
