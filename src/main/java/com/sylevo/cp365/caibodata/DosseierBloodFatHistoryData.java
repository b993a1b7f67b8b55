/*
 * Holds a status code, a message and a data object that wraps the list of monitoring records. Each
 * record keeps its date, medicine and numbered readings as text, so any arithmetic or charting
 * must parse them first. No code here assigns the fields.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of AppClient.getBloodFatHistory.
 */
public class DosseierBloodFatHistoryData {
    private String code;
    /**
     * An extra level sits between the reply and the list: read getData().getResultList().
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
        private List<ResultListData> resultList;

        public List<ResultListData> getResultList() {
            return resultList;
        }

        /**
         * data3..data6 are CHOL, TG, HDL and LDL; in heart-rate records data2 is the symptoms, data7
         * the heart rate and data9 the heart-disease type.
         */
        public static class ResultListData {
            /**
             * The numbered fields are positional; the type of record decides what each one holds.
             */
            private String monitorDate;
            private String cureMedicine;
            private String data2;
            private String data3;
            private String data4;
            private String data5;
            private String data6;
            private String data7;
            /**
             * There are no data1 or data8 fields, so those keys in a reply are not kept.
             */
            private String data9;

            public String getMonitorDate() {
                return monitorDate;
            }

            public String getCureMedicine() {
                return cureMedicine;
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

            public String getData9() {
                return data9;
            }
        }
    }
}
