/*
 * Maps a response with a code, a message and a list of DataBean entries, each pairing a commonId
 * and its commonLanguage text with a docId.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class GetWZCommonLanguageData {

    private String code;
    private String message;
    /**
     * The getter returns this list itself, so a caller that adds or removes entries changes this
     * object. It stays null until set or bound.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * commonId and commonLanguage start as empty strings, so a DataBean built with the no-arg
         * constructor reads them as non-null until set. docId has no initializer and starts null.
         * The setters accept null, which replaces the initial value.
         */
        private String commonId = "";
        private String commonLanguage = "";
        private String docId;

        public String getCommonId() {
            return commonId;
        }

        public void setCommonId(String commonId) {
            this.commonId = commonId;
        }

        public String getCommonLanguage() {
            return commonLanguage;
        }

        public void setCommonLanguage(String commonLanguage) {
            this.commonLanguage = commonLanguage;
        }

        public String getDocId() {
            return docId;
        }

        public void setDocId(String docId) {
            this.docId = docId;
        }
    }
}
