/*
 * Holder of a code, message and sysTime string plus one nested entry of nine counts. The counts
 * form a grid of three kinds (order, develop, receive) by three periods (today, yest, month). All
 * counts are Strings and no code here parses, totals or checks them.
 */
package com.sylevo.cp365.caibodata;

public class DataCenterData {

    private String code;
    /**
     * A single entry, not a list; null until setData is called, so getData().getTodayOrderNum()
     * throws NullPointerException on a holder whose data was never set.
     */
    private DataBean data;
    private String message;
    private String sysTime;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public static class DataBean {

        /**
         * Counts are held as String, so any arithmetic or comparison needs parsing first: compared
         * as text, "9" sorts after "10", and Integer.parseInt throws NumberFormatException on null
         * or non-digit text.
         */
        private String todayOrderNum;
        private String todayDevelopNum;
        private String todayReceiveNum;
        private String yestOrderNum;
        private String yestDevelopNum;
        private String yestReceiveNum;
        /**
         * The three month fields are stored independently of the today and yest fields; nothing
         * here checks that a month value is at least as large as a day value.
         */
        private String monthOrderNum;
        private String monthDevelopNum;
        private String monthReceiveNum;

        public String getTodayOrderNum() {
            return todayOrderNum;
        }

        public String getTodayDevelopNum() {
            return todayDevelopNum;
        }

        public String getTodayReceiveNum() {
            return todayReceiveNum;
        }

        public String getYestOrderNum() {
            return yestOrderNum;
        }

        public String getYestDevelopNum() {
            return yestDevelopNum;
        }

        public String getYestReceiveNum() {
            return yestReceiveNum;
        }

        public String getMonthOrderNum() {
            return monthOrderNum;
        }

        public String getMonthDevelopNum() {
            return monthDevelopNum;
        }

        public String getMonthReceiveNum() {
            return monthReceiveNum;
        }

        public void setTodayOrderNum(String todayOrderNum) {
            this.todayOrderNum = todayOrderNum;
        }

        public void setTodayDevelopNum(String todayDevelopNum) {
            this.todayDevelopNum = todayDevelopNum;
        }

        public void setTodayReceiveNum(String todayReceiveNum) {
            this.todayReceiveNum = todayReceiveNum;
        }

        public void setYestOrderNum(String yestOrderNum) {
            this.yestOrderNum = yestOrderNum;
        }

        public void setYestDevelopNum(String yestDevelopNum) {
            this.yestDevelopNum = yestDevelopNum;
        }

        public void setYestReceiveNum(String yestReceiveNum) {
            this.yestReceiveNum = yestReceiveNum;
        }

        public void setMonthOrderNum(String monthOrderNum) {
            this.monthOrderNum = monthOrderNum;
        }

        public void setMonthDevelopNum(String monthDevelopNum) {
            this.monthDevelopNum = monthDevelopNum;
        }

        public void setMonthReceiveNum(String monthReceiveNum) {
            this.monthReceiveNum = monthReceiveNum;
        }
    }
}
