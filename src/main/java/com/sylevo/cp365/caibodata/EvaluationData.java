/*
 * Holds a code, a message and a list of EvaluationInfo entries, each with subject, type and three
 * item strings. No field carries @SerializedName, so when Gson binds it the JSON keys must match
 * these field names exactly as spelled.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class EvaluationData {
    private String code;
    private String message;
    /**
     * Null until set or bound. The getter returns this same list, so edits made by a caller show
     * up here.
     */
    private List<EvaluationInfo> data;

    /**
     * Static nested so it can be built without an EvaluationData instance. The three item fields
     * are independent strings, and no count or ordering among them is enforced.
     */
    public static class EvaluationInfo {
        private String itemOne;
        private String itemTwo;
        private String subject;
        private String type;
        private String itemThree;

        public String getItemOne() {
            return itemOne;
        }

        public void setItemOne(String itemOne) {
            this.itemOne = itemOne;
        }

        public String getItemThree() {
            return itemThree;
        }

        public void setItemThree(String itemThree) {
            this.itemThree = itemThree;
        }

        public String getItemTwo() {
            return itemTwo;
        }

        public void setItemTwo(String itemTwo) {
            this.itemTwo = itemTwo;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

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

    public List<EvaluationInfo> getData() {
        return data;
    }

    public void setData(List<EvaluationInfo> data) {
        this.data = data;
    }
}
