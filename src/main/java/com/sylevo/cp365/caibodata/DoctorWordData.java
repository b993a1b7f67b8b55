/*
 * Holds a status code and one page of notes, each with its creation time and message text, both as
 * Strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of AppClient.getDoctorWords: the doctor's guidance notes, one page.
 */
public class DoctorWordData {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String createTime;
        private String message;

        public String getCreateTime() {
            return createTime;
        }

        public String getMessage() {
            return message;
        }
    }
}
