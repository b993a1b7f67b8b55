/*
 * Read-only list of hospitals, each an id and a name, behind a reply code.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of AppClient.getHospitalList.
 */
public class HospitalNameData {
    private String code;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Both id and name are strings and stay null if not filled.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
