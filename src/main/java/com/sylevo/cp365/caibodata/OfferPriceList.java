/*
 * Holds a parsed reply with a status code, a message, a size and a list of priced entries. Gson
 * fills each field from the JSON key named in the @SerializedName above it, so renaming a Java
 * field is safe, but changing an annotation string changes which key is read. The nested
 * RetListEntity is one element of retList. The outer object only holds that list and never reads,
 * counts or checks it. Every value, including price and size, stays the raw String, so callers do
 * their own conversion.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferPriceList {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    /**
     * size is kept as text, and nothing here ties it to the length of retList; callers parse it,
     * e.g. Integer.parseInt("3"), which throws on null or non-digit text.
     */
    @SerializedName("size")
    private String size;
    /**
     * With Gson, a missing retList key leaves this null and an empty JSON array gives an empty
     * list, so callers must handle both before iterating.
     */
    @SerializedName("retList")
    private List<RetListEntity> retList;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSize() {
        return size;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object.
     */
    public List<RetListEntity> getRetList() {
        return retList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setRetList(List<RetListEntity> retList) {
        this.retList = retList;
    }

    /**
     * Declared static, so an entry can be created without an OfferPriceList instance; one entry is
     * built per element of the retList array, and each field stays null when its key is absent.
     */
    public static class RetListEntity {

        @SerializedName("department")
        private String department;
        @SerializedName("experience")
        private String experience;
        @SerializedName("hospital")
        private String hospital;
        @SerializedName("nurserName")
        private String nurserName;
        /**
         * price and prizeSize are read from two separate keys and both stay Strings; nothing here
         * derives one from the other or checks that either is numeric.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("prizeSize")
        private String prizeSize;
        @SerializedName("professionId")
        private String professionId;
        @SerializedName("professionName")
        private String professionName;
        @SerializedName("roleId")
        private String roleId;
        @SerializedName("skilledSymptom")
        private String skilledSymptom;
        @SerializedName("userId")
        private String userId;
        /**
         * The Java name userheadImg differs from the key userhead_img; only this annotation links
         * them, and without it Gson's default name matching would leave the field null.
         */
        @SerializedName("userhead_img")
        private String userheadImg;

        public String getDepartment() {
            return department;
        }

        public String getExperience() {
            return experience;
        }

        public String getHospital() {
            return hospital;
        }

        public String getNurserName() {
            return nurserName;
        }

        public String getPrice() {
            return price;
        }

        public String getPrizeSize() {
            return prizeSize;
        }

        public String getProfessionId() {
            return professionId;
        }

        public String getProfessionName() {
            return professionName;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserheadImg() {
            return userheadImg;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public void setNurserName(String nurserName) {
            this.nurserName = nurserName;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPrizeSize(String prizeSize) {
            this.prizeSize = prizeSize;
        }

        public void setProfessionId(String professionId) {
            this.professionId = professionId;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public void setSkilledSymptom(String skilledSymptom) {
            this.skilledSymptom = skilledSymptom;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserheadImg(String userheadImg) {
            this.userheadImg = userheadImg;
        }
    }
}
