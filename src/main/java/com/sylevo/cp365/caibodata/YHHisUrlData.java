/*
 * Wraps a response of code, message, sysTime and a nested data object whose only field is url.
 * Gson's @SerializedName fixes the JSON key for each field. The getters and setters only store and
 * return values.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

public class YHHisUrlData {

    @SerializedName("code")
    private String code;
    @SerializedName("data")
    private DataData data;
    @SerializedName("message")
    private String message;
    @SerializedName("sysTime")
    private String sysTime;

    public String getCode() {
        return this.code;
    }

    public DataData getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public String getSysTime() {
        return this.sysTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    /**
     * Being static, this class needs no enclosing YHHisUrlData instance to be constructed. getData
     * returns null when no data object was set.
     */
    public static class DataData {

        @SerializedName("url")
        private String url;

        public String getUrl() {
            return this.url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
