/*
 * Holds a status code and one consent text in three parts: head, body and foot. No code here
 * assigns them.
 */
package com.sylevo.cp365.caibodata;

/**
 * Reply of AppClient.getConsent: the consent text of a service type.
 */
public class ConsentData {
    private String code;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * The three parts are returned separately; joining them is left to the caller.
     */
    public static class DataEntity {
        private String head;
        private String body;
        private String foot;

        public String getHead() {
            return head;
        }

        public String getBody() {
            return body;
        }

        public String getFoot() {
            return foot;
        }
    }
}
