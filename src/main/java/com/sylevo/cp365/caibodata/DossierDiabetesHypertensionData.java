/*
 * Maps a response envelope whose data object holds cureMedicine and diabetesType values,
 * monitorDateStart and monitorDateEnd strings, and a list of monitoring rows. Gson binds each JSON
 * key named in @SerializedName to its field, going from the envelope into DataData and then
 * building one MonitorDataData per array element. Each row stores eight unnamed slots, data1 to
 * data8, plus three identifiers, a date in two forms and a week value, all as unparsed strings.
 * Callers walk getData(), then getMonitorData(), then read the slots they need.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DossierDiabetesHypertensionData {

    /**
     * Kept as a string, so any success check against it must be a string comparison.
     */
    @SerializedName("code")
    private String code;
    /**
     * Null when the payload lacks a data key, so check it before calling getMonitorData() or the
     * date getters.
     */
    @SerializedName("data")
    private DataData data;
    @SerializedName("message")
    private String message;
    @SerializedName("sysTime")
    private String sysTime;

    public String getCode() {
        return code;
    }

    public DataData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getSysTime() {
        return sysTime;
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

    public static class DataData {
        @SerializedName("cureMedicine")
        private String cureMedicine;
        @SerializedName("diabetesType")
        private String diabetesType;
        /**
         * monitorDateEnd and monitorDateStart arrive as separate strings. Nothing here checks that
         * the start precedes the end or that the rows fall inside that range.
         */
        @SerializedName("monitorDateEnd")
        private String monitorDateEnd;
        @SerializedName("monitorDateStart")
        private String monitorDateStart;
        /**
         * The getter returns this list itself, so edits by a caller show up here. A JSON empty
         * array gives an empty list, and a missing key gives null, so callers must handle both
         * cases.
         */
        @SerializedName("monitorData")
        private List<MonitorDataData> monitorData;

        public String getCureMedicine() {
            return cureMedicine;
        }

        public String getDiabetesType() {
            return diabetesType;
        }

        public String getMonitorDateEnd() {
            return monitorDateEnd;
        }

        public String getMonitorDateStart() {
            return monitorDateStart;
        }

        public void setCureMedicine(String cureMedicine) {
            this.cureMedicine = cureMedicine;
        }

        public void setDiabetesType(String diabetesType) {
            this.diabetesType = diabetesType;
        }

        public void setMonitorDateEnd(String monitorDateEnd) {
            this.monitorDateEnd = monitorDateEnd;
        }

        public void setMonitorDateStart(String monitorDateStart) {
            this.monitorDateStart = monitorDateStart;
        }

        public List<MonitorDataData> getMonitorData() {
            return monitorData;
        }

        public void setMonitorData(List<MonitorDataData> monitorData) {
            this.monitorData = monitorData;
        }

        /**
         * One element of the monitorData array. It is static so Gson can instantiate it without an
         * outer DataData.
         */
        public static class MonitorDataData {
            /**
             * The eight slots data1 to data8 share one shape and carry no meaning of their own.
             * Which reading sits in which slot is set by the payload, not by this class, and a
             * missing slot key leaves that field null.
             */
            @SerializedName("data1")
            private String data1;
            @SerializedName("data2")
            private String data2;
            @SerializedName("data3")
            private String data3;
            @SerializedName("data4")
            private String data4;
            @SerializedName("data5")
            private String data5;
            @SerializedName("data6")
            private String data6;
            @SerializedName("data7")
            private String data7;
            @SerializedName("data8")
            private String data8;
            /**
             * id, monitorId and userId are three distinct keys, each kept as a string. Nothing
             * here ties one to another or checks that they are unique across rows.
             */
            @SerializedName("id")
            private String id;
            /**
             * monitorDate and monitorDateStr are separate JSON keys, each stored as sent. Neither
             * is derived from the other, so the two can disagree if the payload does.
             */
            @SerializedName("monitorDate")
            private String monitorDate;
            @SerializedName("monitorDateStr")
            private String monitorDateStr;
            @SerializedName("monitorId")
            private String monitorId;
            @SerializedName("userId")
            private String userId;
            /**
             * week is stored exactly as sent and is never computed from monitorDate here.
             */
            @SerializedName("week")
            private String week;

            public String getData1() {
                return data1;
            }

            public String getData2() {
                return data2;
            }

            public String getData3() {
                return data3;
            }

            public String getData4() {
                return data4;
            }

            public String getData5() {
                return data5;
            }

            public String getData6() {
                return data6;
            }

            public String getData7() {
                return data7;
            }

            public String getData8() {
                return data8;
            }

            public String getId() {
                return id;
            }

            public String getMonitorDate() {
                return monitorDate;
            }

            public String getMonitorDateStr() {
                return monitorDateStr;
            }

            public String getMonitorId() {
                return monitorId;
            }

            public String getUserId() {
                return userId;
            }

            public String getWeek() {
                return week;
            }

            public void setData1(String data1) {
                this.data1 = data1;
            }

            public void setData2(String data2) {
                this.data2 = data2;
            }

            public void setData3(String data3) {
                this.data3 = data3;
            }

            public void setData4(String data4) {
                this.data4 = data4;
            }

            public void setData5(String data5) {
                this.data5 = data5;
            }

            public void setData6(String data6) {
                this.data6 = data6;
            }

            public void setData7(String data7) {
                this.data7 = data7;
            }

            public void setData8(String data8) {
                this.data8 = data8;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMonitorDate(String monitorDate) {
                this.monitorDate = monitorDate;
            }

            public void setMonitorDateStr(String monitorDateStr) {
                this.monitorDateStr = monitorDateStr;
            }

            public void setMonitorId(String monitorId) {
                this.monitorId = monitorId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setWeek(String week) {
                this.week = week;
            }
        }
    }
}
