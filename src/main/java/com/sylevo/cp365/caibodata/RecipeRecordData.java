/*
 * Holds the reply code and a list of prescription rows, each with its prescription and order ids,
 * the patient's name, sex and age, a medicine count and a service end value.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of AppClient.getPatientMedicalRecord: a patient's prescriptions.
 */
public class RecipeRecordData {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both ids are kept, so a row can be tied to its prescription and to its order.
         */
        private String prescriptionId;
        private String orderId;
        private String patientName;
        private String patientSex;
        private String patientAge;
        /**
         * medicineCount is a string; showing it as a number or looping over it needs parsing with
         * a null check.
         */
        private String medicineCount;
        /**
         * serviceEnd is a raw string; its meaning and format are not fixed in this class.
         */
        private String serviceEnd;

        public String getPrescriptionId() {
            return prescriptionId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public String getMedicineCount() {
            return medicineCount;
        }

        public String getServiceEnd() {
            return serviceEnd;
        }
    }
}
