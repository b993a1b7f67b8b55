/*
 * Maps a response envelope whose data key holds an array. Each element is a flat record with a
 * creation date, a diagnosis result and doctor, hospital and department strings. Gson binds every
 * key named in @SerializedName to the field under it and builds one DataData per array element.
 * The info class in this package nests dated results under a single doctor block, but each record
 * here repeats its own doctor and department values.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DossierMedicalRecordData {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("sysTime")
    private String sysTime;
    /**
     * Declared after the other envelope fields, but Gson matches by key and not by position, so
     * field order does not affect parsing. The getter returns the live list, and a missing key
     * leaves it null.
     */
    @SerializedName("data")
    private List<DataData> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public List<DataData> getData() {
        return data;
    }

    public void setData(List<DataData> data) {
        this.data = data;
    }

    /**
     * Static so Gson can create instances without an enclosing object. Two records with the same
     * doctorId stay separate entries, because nothing here merges or deduplicates them.
     */
    public static class DataData {
        /**
         * createDate is a raw string, so any ordering or filtering by date is left to callers, who
         * must parse it first.
         */
        @SerializedName("createDate")
        private String createDate;
        @SerializedName("departCode")
        private String departCode;
        @SerializedName("diagnosisResult")
        private String diagnosisResult;
        @SerializedName("docRealName")
        private String docRealName;
        @SerializedName("doctorId")
        private String doctorId;
        @SerializedName("hospitalName")
        private String hospitalName;
        @SerializedName("subDepartCode")
        private String subDepartCode;
        @SerializedName("subDepartName")
        private String subDepartName;

        public String getCreateDate() {
            return createDate;
        }

        public String getDepartCode() {
            return departCode;
        }

        public String getDiagnosisResult() {
            return diagnosisResult;
        }

        public String getDocRealName() {
            return docRealName;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getSubDepartCode() {
            return subDepartCode;
        }

        public String getSubDepartName() {
            return subDepartName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDepartCode(String departCode) {
            this.departCode = departCode;
        }

        public void setDiagnosisResult(String diagnosisResult) {
            this.diagnosisResult = diagnosisResult;
        }

        public void setDocRealName(String docRealName) {
            this.docRealName = docRealName;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setSubDepartCode(String subDepartCode) {
            this.subDepartCode = subDepartCode;
        }

        public void setSubDepartName(String subDepartName) {
            this.subDepartName = subDepartName;
        }
    }
}
