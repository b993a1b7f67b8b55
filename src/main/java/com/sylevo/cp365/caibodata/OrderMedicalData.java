/*
 * Holds a member order-list reply: a code, a message, a server time and a list of DataData rows.
 * The first five row fields are bound to their keys by @SerializedName, while patientHeadUrl and
 * patientId have no annotation and rely on the field name itself. DataData implements
 * Serializable, so a single row can be serialized alone. Its fields are Strings and ints, so all
 * of them are written with it.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 成员订单列表
 */

public class OrderMedicalData {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("sysTime")
    private String sysTime;
    @SerializedName("data")
    private List<DataData> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSysTime() {
        return sysTime;
    }

    public List<DataData> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public void setData(List<DataData> data) {
        this.data = data;
    }

    public static class DataData implements Serializable {

        @SerializedName("orderId")
        private String orderId;
        @SerializedName("orderStatus")
        private String orderStatus;
        @SerializedName("patientName")
        private String patientName;
        /**
         * patientSex and patientAge are ints, so an absent key leaves 0, which cannot be told
         * apart from a sent 0. Gson reads a quoted number such as "30" into an int, but throws
         * JsonSyntaxException on non-numeric text.
         */
        @SerializedName("patientSex")
        private int patientSex;
        @SerializedName("patientAge")
        private int patientAge;
        private String patientHeadUrl;

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        /**
         * Its place after the accessors has no effect; the field is filled from a key spelled
         * patientId and stays null when that key is missing.
         */
        private String patientId;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPatientName() {
            return patientName;
        }

        public int getPatientSex() {
            return patientSex;
        }

        public int getPatientAge() {
            return patientAge;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setPatientSex(int patientSex) {
            this.patientSex = patientSex;
        }

        public void setPatientAge(int patientAge) {
            this.patientAge = patientAge;
        }


        public void setPatientHeadUrl(String patientHeadUrl) {
            this.patientHeadUrl = patientHeadUrl;
        }


        public String getPatientHeadUrl() {

            return patientHeadUrl;
        }
    }
}
