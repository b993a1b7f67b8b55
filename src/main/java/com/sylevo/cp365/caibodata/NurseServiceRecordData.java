/*
 * Holds a code, a message and a top-level list whose entries each carry one time string.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of AppClient.getNurseServiceRecord: the visits done (top-level list).
 */
public class NurseServiceRecordData {
    private String code;
    private List<ListEntity> list;
    private String message;

    public String getCode() {
        return code;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public static class ListEntity {
        /**
         * Its only content is a time string, left unparsed; the field and its getter keep the
         * upper-case name.
         */
        private String OPERATETIME;

        public String getOPERATETIME() {
            return OPERATETIME;
        }
    }
}
