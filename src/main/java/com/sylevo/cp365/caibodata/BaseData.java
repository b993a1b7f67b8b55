package com.sylevo.cp365.caibodata;

/**
 * Reply envelope: code and message, and data for the replies that carry one.
 */
public class BaseData<T> {
    public String code;
    public String message;
    public T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
