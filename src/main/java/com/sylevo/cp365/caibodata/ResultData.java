package com.sylevo.cp365.caibodata;

/**
 * The code/message every reply carries; msg is the older envelope's message.
 */
public class ResultData {
    public String code;
    public String message;
    public String msg;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
