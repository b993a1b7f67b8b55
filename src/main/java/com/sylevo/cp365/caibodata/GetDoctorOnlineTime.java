/*
 * Maps a response envelope whose data object holds two lists. One list has time slots, each with
 * onlineStatus, setStatus, snum and time strings; the other has days, each with date, setStatus
 * and week strings. With no @SerializedName present, JSON keys must match these field names as
 * written. The two lists are independent: nothing here links a time slot to a day, so any pairing
 * of them is left to the caller.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class GetDoctorOnlineTime {

    /**
     * Null when the payload lacks data, so check it before calling getTimes() or getWeeks().
     */
    private DataEntity data;
    private String code;
    private String message;
    private String sysTime;

    public void setData(DataEntity data) {
        this.data = data;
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

    public DataEntity getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSysTime() {
        return sysTime;
    }

    public static class DataEntity {
        /**
         * times and weeks are not required to have equal length or matching order. Each getter
         * returns its list as stored, not a copy.
         */
        private List<TimesEntity> times;
        private List<WeeksEntity> weeks;

        public void setTimes(List<TimesEntity> times) {
            this.times = times;
        }

        public void setWeeks(List<WeeksEntity> weeks) {
            this.weeks = weeks;
        }

        public List<TimesEntity> getTimes() {
            return times;
        }

        public List<WeeksEntity> getWeeks() {
            return weeks;
        }

        public static class TimesEntity {
            private String onlineStatus;
            /**
             * This setStatus is separate from the one in WeeksEntity, so a value set on a day does
             * not carry over to its time slots.
             */
            private String setStatus;
            /**
             * snum is kept as a string, so numeric sorting or arithmetic needs the caller to parse
             * it. A non-numeric value would then fail in the caller, not here.
             */
            private String snum;
            private String time;

            public void setOnlineStatus(String onlineStatus) {
                this.onlineStatus = onlineStatus;
            }

            public void setSetStatus(String setStatus) {
                this.setStatus = setStatus;
            }

            public void setSnum(String snum) {
                this.snum = snum;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getOnlineStatus() {
                return onlineStatus;
            }

            public String getSetStatus() {
                return setStatus;
            }

            public String getSnum() {
                return snum;
            }

            public String getTime() {
                return time;
            }
        }

        public static class WeeksEntity {
            private String date;
            private String setStatus;
            private String week;

            public void setDate(String date) {
                this.date = date;
            }

            public void setSetStatus(String setStatus) {
                this.setStatus = setStatus;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public String getDate() {
                return date;
            }

            public String getSetStatus() {
                return setStatus;
            }

            public String getWeek() {
                return week;
            }
        }
    }
}
