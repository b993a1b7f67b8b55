/*
 * Message-only Throwable subtype, distinguished from other errors by type alone.
 */
package com.sylevo.cp365.network.exception;

public class UserNoExitErrorThrowable extends Throwable {
    public UserNoExitErrorThrowable(final String s) {
        super(s);
    }
}
