/*
 * Holds a symptom-list reply: a code, a message and a list of disease entries, all read through
 * getters and never set in this class.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of AppClient.getSymptomList; diseaseType 1 = common disease.
 */
public class SymptomData {
    private String code;
    private List<DataEntity> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataEntity {
        private String diseaseId;
        private String diseaseName;
        private int diseaseType;
        /**
         * Public and without a getter, so a screen can tick or untick an entry directly; it starts
         * false.
         */
        public boolean isCheck;

        public String getDiseaseId() {
            return diseaseId;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public int getDiseaseType() {
            return diseaseType;
        }
    }
}
