package com.sylevo.cp365.network;

/**
 * Error of the calls NewHomeFragment makes through RxJava 2: ecode is the reply's code, msg its
 * message.
 */
public class HttpThrowable extends Throwable {
    /** Session not valid: the code the server sends for it ("0100"). */
    public static final String NEED_LOGIN = "0100";
    /** The account must complete its certification data first (code chosen for this client). */
    public static final String NEED_PERFECT_INFO = "0101";

    public String ecode;
    public String msg;

    public HttpThrowable(final String ecode, final String msg) {
        super(msg);
        this.ecode = ecode;
        this.msg = msg;
    }
}
