/*
 * Holds a response envelope of code, message, sysTime and one data object, with Gson mapping each
 * JSON key named in @SerializedName onto the field beside it. The data object carries one doctor's
 * hospital and department strings plus a nested list of dated diagnosis entries. Reading a
 * diagnosis therefore takes getData(), then getResultList(), then each entry's getters. Every
 * value is kept as the raw string from the payload, and nothing here parses or checks it.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DosseierMedicalRecordInfoData {

    /**
     * The status code is a String, so it must be compared as a string and not as a number.
     */
    @SerializedName("code")
    private String code;
    /**
     * Gson leaves this null when the payload has no data key, so callers must check it before
     * reaching into the nested result list.
     */
    @SerializedName("data")
    private DataData data;
    @SerializedName("message")
    private String message;
    @SerializedName("sysTime")
    private String sysTime;

    public String getCode() {
        return code;
    }

    public DataData getData() {
        return data;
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

    public void setData(DataData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    /**
     * Static so Gson can build it without an enclosing instance. The name DataData recurs in
     * sibling classes of this package, so references must qualify it by its outer class.
     */
    public static class DataData {
        @SerializedName("departCode")
        private String departCode;
        @SerializedName("docHeadPicUrl")
        private String docHeadPicUrl;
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
        /**
         * The getter returns this same list reference, not a copy, so a caller that sorts or edits
         * the returned list changes this object's state. A JSON empty array gives an empty list,
         * while a missing key leaves it null.
         */
        @SerializedName("resultList")
        private List<ResultListData> resultList;

        public String getDepartCode() {
            return departCode;
        }

        public String getDocHeadPicUrl() {
            return docHeadPicUrl;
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

        public void setDepartCode(String departCode) {
            this.departCode = departCode;
        }

        public void setDocHeadPicUrl(String docHeadPicUrl) {
            this.docHeadPicUrl = docHeadPicUrl;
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

        public List<ResultListData> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListData> resultList) {
            this.resultList = resultList;
        }

        /**
         * Each entry pairs a createDate string with a diagnosisResult string. Entries keep the
         * order of the JSON array, since nothing here sorts them.
         */
        public static class ResultListData {
            @SerializedName("createDate")
            private String createDate;
            @SerializedName("diagnosisResult")
            private String diagnosisResult;

            public String getCreateDate() {
                return createDate;
            }

            public String getDiagnosisResult() {
                return diagnosisResult;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDiagnosisResult(String diagnosisResult) {
                this.diagnosisResult = diagnosisResult;
            }
        }
    }
}
