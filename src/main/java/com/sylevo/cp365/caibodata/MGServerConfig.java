/*
 * Holds a server configuration response that extends BaseData and adds a DataBean of settings, a
 * long serverTime and an int timeSpan. Gson's @SerializedName annotations bind the JSON key "time"
 * to serverTime and "signTime" to timeSpan, so the Java names differ from the wire names. DataBean
 * fields carry no annotations and bind by their own spelling. Getters and setters pass values
 * through unchanged.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

public class MGServerConfig extends BaseData {
    /**
     * Null until setData runs.
     */
    private DataBean data;

    /**
     * Declared long, so values above 2147483647 fit; if the "time" key is absent, the field stays
     * 0.
     */
    @SerializedName("time")
    private long serverTime;

    /**
     * If "signTime" is absent, timeSpan stays 0; renaming the Java field changes nothing on the
     * wire, but editing the annotation string changes which key fills it.
     */
    @SerializedName("signTime")
    private int timeSpan;


    public DataBean getData() {
        return data;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    public void setData(DataBean data) {

        this.data = data;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setTimeSpan(int timeSpan) {
        this.timeSpan = timeSpan;
    }

    /**
     * Field names use mixed snake_case and camelCase, and each one is the key Gson matches, so
     * renaming any of them changes what gets bound.
     */
    public static class DataBean {
        private String h5_flowcharge_url;
        private String role_code_accompany_name;
        private String registerMoble;
        private String serviceMobile;
        private String gh_price;
        private String gh_message;
        private String slot_machineflag;
        /**
         * The two int fields read 0 when unset, while the String fields read null.
         */
        private int sync_stepinfo_timespan;
        private int isSync_stepinfo;

        public String getH5_flowcharge_url() {
            return h5_flowcharge_url;
        }

        public String getRole_code_accompany_name() {
            return role_code_accompany_name;
        }

        public String getRegisterMoble() {
            return registerMoble;
        }

        public String getServiceMobile() {
            return serviceMobile;
        }

        public String getGh_price() {
            return gh_price;
        }

        public String getGh_message() {
            return gh_message;
        }

        public String getSlot_machineflag() {
            return slot_machineflag;
        }

        public int getSync_stepinfo_timespan() {
            return sync_stepinfo_timespan;
        }

        public int getIsSync_stepinfo() {
            return isSync_stepinfo;
        }

        public void setH5_flowcharge_url(String h5_flowcharge_url) {
            this.h5_flowcharge_url = h5_flowcharge_url;
        }

        public void setRole_code_accompany_name(String role_code_accompany_name) {
            this.role_code_accompany_name = role_code_accompany_name;
        }

        public void setRegisterMoble(String registerMoble) {
            this.registerMoble = registerMoble;
        }

        public void setServiceMobile(String serviceMobile) {
            this.serviceMobile = serviceMobile;
        }

        public void setGh_price(String gh_price) {
            this.gh_price = gh_price;
        }

        public void setGh_message(String gh_message) {
            this.gh_message = gh_message;
        }

        public void setSlot_machineflag(String slot_machineflag) {
            this.slot_machineflag = slot_machineflag;
        }

        public void setSync_stepinfo_timespan(int sync_stepinfo_timespan) {
            this.sync_stepinfo_timespan = sync_stepinfo_timespan;
        }

        public void setIsSync_stepinfo(int isSync_stepinfo) {
            this.isSync_stepinfo = isSync_stepinfo;
        }
    }
}
