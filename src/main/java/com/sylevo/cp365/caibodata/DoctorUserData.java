/*
 * Doctor profile holder: a code, message and sysTime string plus one nested entry of 23 String
 * fields covering identity, hospital, department, profession, status and several picture links.
 * Every member is a plain getter or setter with no validation, and nothing here converts between
 * this entry and the similar fields in Account.
 */
package com.sylevo.cp365.caibodata;

public class DoctorUserData {

    private String code;
    /**
     * A single entry, not a list; null until setData is called.
     */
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
     * Name and code fields come in separate pairs (departmentName and departmentCode,
     * subDepartmentName and subDepartmentCode, professionName and professionCode, hospitalGrade
     * and hospitalGradeName). Each setter stores only its own field, so nothing here keeps a pair
     * consistent; changing a code means setting the matching name as well.
     */
    public static class DataBean {

        private String docId;
        private String docRealName;
        private String practiceTime;
        private String hospitalName;
        private String professionName;
        private String docIdCardNo;
        private String docHeadPicUrl;
        /**
         * Although the name starts with is, the field is a String and its accessor is
         * getIsPwdStatus, not a boolean isXxx getter, so bean introspection reports the property
         * as isPwdStatus.
         */
        private String isPwdStatus;
        private String skilledSymptom;
        private String departmentName;
        private String certificatePicUrl;
        /**
         * Department codes are Strings here, while the sub-department codes in AllDepartmentData
         * are int, so matching subDepartmentCode against getSubDepartCode needs a conversion, e.g.
         * "305" against 305.
         */
        private String departmentCode;
        private String subDepartmentName;
        private String subDepartmentCode;
        private String professionCode;
        private String hospitalGrade;
        private String hospitalGradeName;
        private String docStatus;
        /**
         * Held as a String with no date parsing, so any ordering by it is plain text comparison
         * unless the caller parses it.
         */
        private String checkDate;
        /**
         * The picture fields hold strings only; nothing in this class loads or checks what they
         * point to.
         */
        private String eduPicUrl;
        private String praticePicUrl;
        private String signaturePicUrl;
        /**
         * Held as a String like every other field; any arithmetic on it needs parsing by the
         * caller, and it stays null until setDocValidFee is called.
         */
        private String docValidFee;

        public String getDocId() {
            return docId;
        }

        public String getDocRealName() {
            return docRealName;
        }

        public String getPracticeTime() {
            return practiceTime;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getProfessionName() {
            return professionName;
        }

        public String getDocIdCardNo() {
            return docIdCardNo;
        }

        public String getDocHeadPicUrl() {
            return docHeadPicUrl;
        }

        public String getIsPwdStatus() {
            return isPwdStatus;
        }

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getCertificatePicUrl() {
            return certificatePicUrl;
        }

        public String getDepartmentCode() {
            return departmentCode;
        }

        public String getSubDepartmentName() {
            return subDepartmentName;
        }

        public String getSubDepartmentCode() {
            return subDepartmentCode;
        }

        public String getProfessionCode() {
            return professionCode;
        }

        public String getHospitalGrade() {
            return hospitalGrade;
        }

        public String getHospitalGradeName() {
            return hospitalGradeName;
        }

        public String getDocStatus() {
            return docStatus;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public String getEduPicUrl() {
            return eduPicUrl;
        }

        public String getPraticePicUrl() {
            return praticePicUrl;
        }

        public String getSignaturePicUrl() {
            return signaturePicUrl;
        }

        public String getDocValidFee() {
            return docValidFee;
        }

        public void setDocId(String docId) {
            this.docId = docId;
        }

        public void setDocRealName(String docRealName) {
            this.docRealName = docRealName;
        }

        public void setPracticeTime(String practiceTime) {
            this.practiceTime = practiceTime;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        public void setDocIdCardNo(String docIdCardNo) {
            this.docIdCardNo = docIdCardNo;
        }

        public void setDocHeadPicUrl(String docHeadPicUrl) {
            this.docHeadPicUrl = docHeadPicUrl;
        }

        public void setIsPwdStatus(String isPwdStatus) {
            this.isPwdStatus = isPwdStatus;
        }

        public void setSkilledSymptom(String skilledSymptom) {
            this.skilledSymptom = skilledSymptom;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setCertificatePicUrl(String certificatePicUrl) {
            this.certificatePicUrl = certificatePicUrl;
        }

        public void setDepartmentCode(String departmentCode) {
            this.departmentCode = departmentCode;
        }

        public void setSubDepartmentName(String subDepartmentName) {
            this.subDepartmentName = subDepartmentName;
        }

        public void setSubDepartmentCode(String subDepartmentCode) {
            this.subDepartmentCode = subDepartmentCode;
        }

        public void setProfessionCode(String professionCode) {
            this.professionCode = professionCode;
        }

        public void setHospitalGrade(String hospitalGrade) {
            this.hospitalGrade = hospitalGrade;
        }

        public void setHospitalGradeName(String hospitalGradeName) {
            this.hospitalGradeName = hospitalGradeName;
        }

        public void setDocStatus(String docStatus) {
            this.docStatus = docStatus;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public void setEduPicUrl(String eduPicUrl) {
            this.eduPicUrl = eduPicUrl;
        }

        public void setPraticePicUrl(String praticePicUrl) {
            this.praticePicUrl = praticePicUrl;
        }

        public void setSignaturePicUrl(String signaturePicUrl) {
            this.signaturePicUrl = signaturePicUrl;
        }

        public void setDocValidFee(String docValidFee) {
            this.docValidFee = docValidFee;
        }
    }
}
