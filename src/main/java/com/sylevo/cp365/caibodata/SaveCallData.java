/*
 * Holds a code, a message and a data object whose single field is serverNum.
 */
package com.sylevo.cp365.caibodata;

/**
 * Reply of AppClient.saveCall: the relay number to dial.
 */
public class SaveCallData {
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
         * Check getData() and this value for null before dialing, since either stays null when not
         * filled.
         */
        private String serverNum;

        public String getServerNum() {
            return serverNum;
        }
    }
}
