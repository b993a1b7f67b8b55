/*
 * Holds a small Gson-parsed reply: a status code, a message, a server time string and a count,
 * each read through its @SerializedName key and kept as unparsed text.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

public class OfferPriceNumber {

    @SerializedName("code")
    private String code;
    @SerializedName("curTime")
    private String curTime;
    @SerializedName("message")
    private String message;
    /**
     * num stays text; a caller that needs a number parses it, and a missing key leaves it null.
     */
    @SerializedName("num")
    private String num;

    public String getCode() {
        return code;
    }

    public String getCurTime() {
        return curTime;
    }

    public String getMessage() {
        return message;
    }

    public String getNum() {
        return num;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
