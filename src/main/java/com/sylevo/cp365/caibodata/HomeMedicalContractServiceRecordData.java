/*
 * Holds a code and message plus a data object that pairs a total count with one list of records,
 * each a creation time and its text.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of AppClient.getServiceRecords; size is the total count.
 */
public class HomeMedicalContractServiceRecordData {
    private String code;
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
         * Kept apart from records, so it need not equal records.size(); as a string it has to be
         * parsed before any comparison, and parsing null throws.
         */
        private String size;
        private List<RecordsData> records;

        public String getSize() {
            return size;
        }

        public List<RecordsData> getRecords() {
            return records;
        }

        public static class RecordsData {
            private String createTime;
            private String record;

            public String getCreateTime() {
                return createTime;
            }

            public String getRecord() {
                return record;
            }
        }
    }
}
