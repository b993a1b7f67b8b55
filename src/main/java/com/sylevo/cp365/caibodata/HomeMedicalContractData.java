/*
 * Nests the reply three levels deep: code and message at the top, a data object holding the list
 * of per-patient rows, and inside each row eight plain reading columns plus four time and value
 * pairs. All fields are private with getters only, so a reader walks
 * getData().getUserHealthDatas() and must null-check each level, since any object or list left
 * unfilled stays null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of the contract-patient lists: each patient with the latest readings of one kind.
 */
public class HomeMedicalContractData {
    private String code;
    /**
     * A wrapper object; the row list is one level further down.
     */
    private DataData data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataData {
        /**
         * Null when not filled, which is distinct from an empty list; callers should handle both
         * before showing rows.
         */
        private List<UserHealthDatasData> userHealthDatas;

        public List<UserHealthDatasData> getUserHealthDatas() {
            return userHealthDatas;
        }

        /**
         * week is "<date> <weekday>"; data1..data8 are the reading columns; xdata0..3 the heart-rate rows.
         */
        public static class UserHealthDatasData {
            /**
             * The ids are strings, so they must be compared with equals rather than ==.
             */
            private String orderId;
            private String userId;
            private String healthInfoId;
            private String monitorId;
            private String userRealName;
            private String userSex;
            private String userHeadpicUrl;
            private String week;
            /**
             * data1 to data8 are untyped strings; this class does not fix which reading each
             * column holds, so a view has to map them itself.
             */
            private String data1;
            private String data2;
            private String data3;
            private String data4;
            private String data5;
            private String data6;
            private String data7;
            private String data8;
            /**
             * Four fixed fields rather than a list, so showing more rows needs new fields and
             * getters; each may be null on its own.
             */
            private XdataData xdata0;
            private XdataData xdata1;
            private XdataData xdata2;
            private XdataData xdata3;

            public String getOrderId() {
                return orderId;
            }

            public String getUserId() {
                return userId;
            }

            public String getHealthInfoId() {
                return healthInfoId;
            }

            public String getMonitorId() {
                return monitorId;
            }

            public String getUserRealName() {
                return userRealName;
            }

            public String getUserSex() {
                return userSex;
            }

            public String getUserHeadpicUrl() {
                return userHeadpicUrl;
            }

            public String getWeek() {
                return week;
            }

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

            public XdataData getXdata0() {
                return xdata0;
            }

            public XdataData getXdata1() {
                return xdata1;
            }

            public XdataData getXdata2() {
                return xdata2;
            }

            public XdataData getXdata3() {
                return xdata3;
            }

            /**
             * A single time and value pair, both strings, so plotting or sorting them needs
             * parsing.
             */
            public static class XdataData {
                private String monitorTime;
                private String monitorData;

                public String getMonitorTime() {
                    return monitorTime;
                }

                public String getMonitorData() {
                    return monitorData;
                }
            }
        }
    }
}
