/*
 * Holds one decoded prescription reply: an outer envelope with a status code, message and server
 * time string around a single DataBean of prescription details. The DataBean reuses
 * SearchMedicineData.DataBean for its medicine lines. A medicine item from a search result can
 * therefore sit in a prescription list unchanged, along with its num value. Every value, prices
 * and age included, is kept as a String, so any parsing or arithmetic is left to callers. The
 * classes only store and return values; nothing here validates or converts them.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope fields start as null and stay so until their setters fill them, so getData returns null
 * when no data object was set.
 */
public class PrescriptionInfoData{

    private String code;
    private DataBean data;
    private String message;
    private String sysTime;
    public String getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    /**
     * Static nested, so it carries no reference to an enclosing PrescriptionInfoData and can be
     * serialized on its own even though the outer class is not Serializable. No serialVersionUID
     * is declared, so Java computes one from the class shape, and changing the field list makes
     * older serialized copies fail to load.
     */
    public static class DataBean implements Serializable{

        private String addExplain;
        private String age;
        private String diagnosisResult;
        /**
         * expressPrice and totalFee are Strings, so summing them needs explicit parsing; nothing
         * here checks that they hold numbers.
         */
        private String expressPrice;
        private String feeType;
        private String orderId;
        /**
         * Three fixed picture slots rather than a list; a slot that is never set stays null.
         */
        private String pic1;
        private String pic2;
        private String pic3;
        private String prescriptionDate;
        private String prescriptionId;
        private String realName;
        private String sex;
        private String status;
        private String subDepartName;
        private String totalFee;
        /**
         * Elements are SearchMedicineData.DataBean, which is also Serializable, so the list
         * contents serialize with this bean as long as the List implementation itself is
         * serializable.
         */
        private List<SearchMedicineData.DataBean> medicineList;

        public String getAddExplain() {
            return addExplain;
        }

        public String getAge() {
            return age;
        }

        public String getDiagnosisResult() {
            return diagnosisResult;
        }

        public String getExpressPrice() {
            return expressPrice;
        }

        public String getFeeType() {
            return feeType;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPic1() {
            return pic1;
        }

        public String getPic2() {
            return pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public String getPrescriptionDate() {
            return prescriptionDate;
        }

        public String getPrescriptionId() {
            return prescriptionId;
        }

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public String getSubDepartName() {
            return subDepartName;
        }

        public String getTotalFee() {
            return totalFee;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this bean.
         */
        public List<SearchMedicineData.DataBean> getMedicineList() {
            return medicineList;
        }

        public void setAddExplain(String addExplain) {
            this.addExplain = addExplain;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setDiagnosisResult(String diagnosisResult) {
            this.diagnosisResult = diagnosisResult;
        }

        public void setExpressPrice(String expressPrice) {
            this.expressPrice = expressPrice;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public void setPic2(String pic2) {
            this.pic2 = pic2;
        }

        public void setPic3(String pic3) {
            this.pic3 = pic3;
        }

        public void setPrescriptionDate(String prescriptionDate) {
            this.prescriptionDate = prescriptionDate;
        }

        public void setPrescriptionId(String prescriptionId) {
            this.prescriptionId = prescriptionId;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubDepartName(String subDepartName) {
            this.subDepartName = subDepartName;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        /**
         * Keeps the caller's list reference; later changes to that list are seen here too.
         */
        public void setMedicineList(List<SearchMedicineData.DataBean> medicineList) {
            this.medicineList = medicineList;
        }
    }
}
