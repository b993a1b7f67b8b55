/*
 * Holds one detail reply: a code and a message, plus a DataEntity with a description, picture and
 * voice slots, and evaluation values. No field has a naming annotation, so a reflective JSON
 * reader that matches on field names needs keys spelled exactly like these fields, e.g.
 * "diseaseDesc". Only DataEntity implements Serializable. The entity can therefore go through Java
 * serialization on its own, while the wrapper cannot.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;

/**
 * 抢询界面详细内容
 */

public class OnlineInterrogationDetailData {

    private String code;
    /**
     * data is null until it is set or filled, so callers of getData() check it before reading any
     * field.
     */
    private DataEntity data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Every field is a String, so Java serialization of this class writes all of them. No
     * serialVersionUID is declared, so the JVM derives one from the class shape: adding, removing
     * or retyping a field makes bytes written with the older shape fail to read, with an
     * InvalidClassException.
     */
    public static class DataEntity implements Serializable {

        /**
         * age and sex sit beside userAge and userSex as separate fields; each pair is filled and
         * stored on its own, and nothing here copies one into the other.
         */
        private String age;
        private String sex;
        private String realName;
        /**
         * rewardAmount is kept as text; callers convert it, e.g. new BigDecimal("12.50"), which
         * throws on null or non-numeric text.
         */
        private String rewardAmount;
        /**
         * The four pic and four voice fields are fixed slots rather than a list, so each slot is
         * checked on its own, and any slot the sender omits stays null.
         */
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;
        private String voice1;
        private String voice2;
        private String voice3;
        private String voice4;
        private String diseaseDesc;
        private String relationship;
        private String departmentName;
        private String inorId;
        private String createTime;
        private String orderId;
        private String userHeadpicUrl;
        private String userRealName;
        private String userSex;
        private String userAge;
        private String evaluationContent;

        /**
         * starCount and publicEvaluation are stored as text, so a rating such as "4" must be
         * parsed before any arithmetic.
         */
        private String starCount;
        private String publicEvaluation;

        public String getStarCount() {
            return starCount;
        }

        public void setStarCount(String starCount) {
            this.starCount = starCount;
        }

        public String getPublicEvaluation() {
            return publicEvaluation;
        }

        public void setPublicEvaluation(String publicEvaluation) {
            this.publicEvaluation = publicEvaluation;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getUserHeadpicUrl() {
            return userHeadpicUrl;
        }

        public void setUserHeadpicUrl(String userHeadpicUrl) {
            this.userHeadpicUrl = userHeadpicUrl;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public void setUserRealName(String userRealName) {
            this.userRealName = userRealName;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public String getUserAge() {
            return userAge;
        }

        public void setUserAge(String userAge) {
            this.userAge = userAge;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public void setEvaluationContent(String evaluationContent) {
            this.evaluationContent = evaluationContent;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(String rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public String getPic1() {
            return pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public String getPic2() {
            return pic2;
        }

        public void setPic2(String pic2) {
            this.pic2 = pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public void setPic3(String pic3) {
            this.pic3 = pic3;
        }

        public String getPic4() {
            return pic4;
        }

        public void setPic4(String pic4) {
            this.pic4 = pic4;
        }

        public String getVoice1() {
            return voice1;
        }

        public void setVoice1(String voice1) {
            this.voice1 = voice1;
        }

        public String getVoice2() {
            return voice2;
        }

        public void setVoice2(String voice2) {
            this.voice2 = voice2;
        }

        public String getVoice3() {
            return voice3;
        }

        public void setVoice3(String voice3) {
            this.voice3 = voice3;
        }

        public String getVoice4() {
            return voice4;
        }

        public void setVoice4(String voice4) {
            this.voice4 = voice4;
        }

        public String getDiseaseDesc() {
            return diseaseDesc;
        }

        public void setDiseaseDesc(String diseaseDesc) {
            this.diseaseDesc = diseaseDesc;
        }

        public String getRelationship() {
            return relationship;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getInorId() {
            return inorId;
        }

        public void setInorId(String inorId) {
            this.inorId = inorId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
