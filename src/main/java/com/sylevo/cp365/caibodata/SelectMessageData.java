/*
 * Holds a code and one notice object with title, content, a date string and a picture address, all
 * read-only.
 */
package com.sylevo.cp365.caibodata;

/**
 * Reply of AppClient.selectMessage: one notice.
 */
public class SelectMessageData {
    private String code;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Fields and getters keep their upper-case names; the date already arrives as a string, so
         * no formatting happens here.
         */
        private String TITLE;
        private String CONTENT;
        private String CREATE_DATE_STR;
        private String SYSTEM_PIC_URL;

        public String getTITLE() {
            return TITLE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getCREATE_DATE_STR() {
            return CREATE_DATE_STR;
        }

        public String getSYSTEM_PIC_URL() {
            return SYSTEM_PIC_URL;
        }
    }
}
