package com.sylevo.cp365.caibodata;

/**
 * Reply of the old profile, password and message calls that only report a code.
 */
public class FeedBackData {
    public String code;
    public String message;
}
