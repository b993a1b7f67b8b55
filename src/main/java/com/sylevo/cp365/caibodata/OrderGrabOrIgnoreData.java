/*
 * Holds a code, a message and a data object with a single field, checkBy.
 */
package com.sylevo.cp365.caibodata;

/**
 * Reply of the grabOrIgnore* calls; data.checkBy "1" = the grab needs confirmation.
 */
public class OrderGrabOrIgnoreData {
    private String code;
    private DataEntity data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataEntity {
        /**
         * A null data object or null checkBy cannot equal "1", so a null-safe test such as
         * "1".equals(...) treats it as needing no confirmation.
         */
        private String checkBy;

        public String getCheckBy() {
            return checkBy;
        }
    }
}
