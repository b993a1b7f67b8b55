/*
 * Holds the parsed reply for one appointment detail: a status code, a message and a DataEntity
 * payload, read and written through plain getters and setters. No logic runs here beyond the text
 * built by toString. Under Gson's default naming, each field name is the JSON key that fills it,
 * and one field is mapped to another key by @SerializedName, so renaming a field changes which key
 * it reads. DataEntity stores every order, patient, server-user, consignee and service value as a
 * String, plus two lists of nested entries for added services and diseases. Nothing is checked or
 * converted, so callers parse numbers and flags themselves and must expect null for keys the reply
 * leaves out.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 功能：预约详情data
 */

public class MakeAppointmentDetailData {

    /**
     * Status code kept as text. Nothing in this class compares it, so the caller decides which
     * values count as success.
     */
    private String code;
    /**
     * Payload of the reply. It stays null when the reply has no data key, so callers should check
     * getData before reading fields from it.
     */
    private DataEntity data;
    /**
     * Message text from the reply, stored as received with no trimming or default.
     */
    private String message;

    /**
     * Setters on the outer object assign directly and do no validation, so null is stored like any
     * other value.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored DataEntity itself, not a copy, so changes made through it are seen by
     * every holder of this response.
     */
    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Payload for one appointment. Because it is static, it can be created without an enclosing
     * response instance, which lets a JSON library build it on its own. Every scalar is a String,
     * so ages, prices, counts and status codes arrive as text, and any arithmetic or comparison
     * happens in the caller after parsing.
     */
    public static class DataEntity {

        /**
         * First value printed by toString. Like every other field it is null until a setter or the
         * deserializer writes it.
         */
        private String orderId;
        private String userId;
        private String userName;
        private String userSex;
        private String userAge;
        private String userHeadPicUrl;
        private String patientSex;
        private String patientAge;
        private String relationship;
        private String desc;
        private String distance;
        private String versionFlag;
        /**
         * Its getter and setter sit much further down, apart from the other accessors. The field
         * holds whatever text the reply supplied.
         */
        private String hasTransfusionExperience;

        private String roleType;
        private String departName;
        private String serverUserProfessionName;
        private String serverUserHospital;
        /**
         * Kept as raw text. No mapping of order types to behaviour exists in this class.
         */
        private String orderType;
        private String scrambleDate;
        private String serverUserName;
        private String serverUserProfessionCode;
        private String serverUserDepartment;
        /**
         * Price as text with no numeric type or rounding, so "0.00" and "0" stay different strings
         * and callers must parse before comparing amounts.
         */
        private String price;
        private String address;
        private String payStatus;
        /**
         * Flag kept as text. The values it can take are set by the reply, not by this class.
         */
        private String isNeedTools;
        private String experienced;
        private String serverUserHeadPicUrl;
        private String serverUserIntroduction;
        private String subService;
        private String service;
        private String times;
        /**
         * Status kept as text. No default is set, so it reads as null when the reply omits it.
         */
        private String prizeStatus;
        private String serverUserId;

        /**
         * Accessors here are declared before their fields. Java allows this because declaration
         * order inside a class does not limit access from methods.
         */
        public String getVisible() {
            return visible;
        }

        public void setVisible(String visible) {
            this.visible = visible;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        /**
         * No initializer, so it reads as null until set or filled from the reply.
         */
        private String visible; //是否可见
        private String checkStatus;//医院审核状态
        /**
         * Printed by toString along with the other contact fields that appear in its list.
         */
        private String mobile;

        public String getHealthArchivesId() {
            return healthArchivesId;
        }

        public void setHealthArchivesId(String healthArchivesId) {
            this.healthArchivesId = healthArchivesId;
        }

        private String healthArchivesId;

        public String getInsuranceStatus() {
            return insuranceStatus;
        }

        public void setInsuranceStatus(String insuranceStatus) {
            this.insuranceStatus = insuranceStatus;
        }

        /**
         * The "0" initializer applies to every new instance, so getInsuranceStatus returns "0"
         * rather than null until a setter or the deserializer writes another value.
         */
        private String insuranceStatus="0"; //保险状态   0  未购买过

        public String getInsuranceStatus1() {
            return insuranceStatus1;
        }

        public void setInsuranceStatus1(String insuranceStatus1) {
            this.insuranceStatus1 = insuranceStatus1;
        }

        /**
         * A separate field from insuranceStatus with its own "0" initializer. Setting one leaves
         * the other unchanged.
         */
        private String insuranceStatus1 ="0"; //保险状态   0  未购买过
        private String serverUserMobile;
        private String patientName;
        /**
         * Four numbered voice fields and four numbered picture fields below are independent slots.
         * A caller that wants all of them must read each one; no list groups them.
         */
        private String voice1;
        private String voice2;
        private String voice3;
        private String voice4;
        private String picture1;
        private String picture2;
        private String picture3;
        private String picture4;
        /**
         * Count kept as text, so the caller parses it before using it as a number.
         */
        private String starCount;
        private String publicEvaluation;
        private String evaluationContent;
        private String pzUserIdcard;
        private String pzDoctorName;
        private String pzGhUserName;
        private String pzGhHospital;
        private String pzGhType;
        /**
         * Gson reads and writes this field under the JSON key only_price instead of priceOnly.
         * Without the annotation, the key would have to match the field name.
         */
        @SerializedName("only_price")
        private String priceOnly;
        /**
         * The upper-case name is used as it stands. Under Gson's default naming, it pairs only
         * with a key spelled exactly the same way.
         */
        private String CONFIRM_PIC;
        /**
         * Starts as an empty string instead of null, so a read before any value is written returns
         * "" and string methods can be called on it safely at that point.
         */
        private String p_latitude_longitude="";
        private String communicateFlag;
        private String nativePlace;//籍贯
        private String remark;

        public String getCONFIRM_PIC() {
            return CONFIRM_PIC;
        }

        public void setCONFIRM_PIC(String CONFIRM_PIC) {
            this.CONFIRM_PIC = CONFIRM_PIC;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Getters and setters for the two start/end time pairs come first; their fields are
         * declared after them.
         */
        public String getServiceTimeStart1() {
            return serviceTimeStart1;
        }

        public void setServiceTimeStart1(String serviceTimeStart1) {
            this.serviceTimeStart1 = serviceTimeStart1;
        }

        public String getServiceTimeEnd1() {
            return serviceTimeEnd1;
        }

        public void setServiceTimeEnd1(String serviceTimeEnd1) {
            this.serviceTimeEnd1 = serviceTimeEnd1;
        }

        public String getServiceTimeStart() {
            return serviceTimeStart;
        }

        public void setServiceTimeStart(String serviceTimeStart) {
            this.serviceTimeStart = serviceTimeStart;
        }

        public String getServiceTimeEnd() {
            return serviceTimeEnd;
        }

        public void setServiceTimeEnd(String serviceTimeEnd) {
            this.serviceTimeEnd = serviceTimeEnd;
        }

        /**
         * The pair ending in 1 and the unsuffixed pair are four independent fields, and writing
         * one never touches another. toString prints only the unsuffixed pair.
         */
        private String serviceTimeStart1;
        private String serviceTimeEnd1;
        private String serviceTimeStart;
        private String serviceTimeEnd;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        /**
         * Month kept as text with no format check.
         */
        private String month;

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        /**
         * Free text with no default.
         */
        private String scope;

        public String getHasTransfusionExperience() {
            return hasTransfusionExperience;
        }

        public void setHasTransfusionExperience(String hasTransfusionExperience) {
            this.hasTransfusionExperience = hasTransfusionExperience;
        }

        /**
         * Flag kept as text with no default, so it reads as null when absent.
         */
        private String isOutSourced;

        public String getIsOutSourced() {
            return isOutSourced;
        }

        public void setIsOutSourced(String isOutSourced) {
            this.isOutSourced = isOutSourced;
        }

        public String getIsChangeDate() {
            return isChangeDate;
        }

        public void setIsChangeDate(String isChangeDate) {
            this.isChangeDate = isChangeDate;
        }

        /**
         * Flag kept as text. No date logic is tied to it in this class.
         */
        private String isChangeDate;

        public String getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getIsHasTool() {
            return isHasTool;
        }

        public void setIsHasTool(String isHasTool) {
            this.isHasTool = isHasTool;
        }

        /**
         * Empty-string default, like isHasMedicina below, so an unset flag reads as "" rather than
         * null.
         */
        private String isHasTool="";

        public String getIsHasMedicina() {
            return isHasMedicina;
        }

        public void setIsHasMedicina(String isHasMedicina) {
            this.isHasMedicina = isHasMedicina;
        }

        private String isHasMedicina="";

        public String getGhHospitalRegFlow() {
            return ghHospitalRegFlow;
        }

        public void setGhHospitalRegFlow(String ghHospitalRegFlow) {
            this.ghHospitalRegFlow = ghHospitalRegFlow;
        }

        /**
         * Kept as raw text; nothing here interprets its contents.
         */
        private String ghHospitalRegFlow;

        public String getGhDate() {
            return ghDate;
        }

        public void setGhDate(String ghDate) {
            this.ghDate = ghDate;
        }

        /**
         * Date kept as a string. No parsing or time-zone handling happens here.
         */
        private String ghDate;

        public String getGoSize() {
            return goSize;
        }

        public void setGoSize(String goSize) {
            this.goSize = goSize;
        }

        /**
         * Size kept as text, so callers parse it before counting with it.
         */
        private String goSize;

        public String getIsGo() {
            return isGo;
        }

        public void setIsGo(String isGo) {
            this.isGo = isGo;
        }

        private String isGo;

        public String getDiseaseName() {
            return diseaseName;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        /**
         * Top-level disease name. It is separate from the names inside diseaseList entries, and
         * nothing here keeps the two in step.
         */
        private String diseaseName;

        public String getArchivesId() {
            return archivesId;
        }

        public void setArchivesId(String archivesId) {
            this.archivesId = archivesId;
        }

        /**
         * Independent of healthArchivesId declared earlier. The two can hold different values.
         */
        private String archivesId;

        public String getYHPGB_URL() {
            return YHPGB_URL;
        }

        public void setYHPGB_URL(String YHPGB_URL) {
            this.YHPGB_URL = YHPGB_URL;
        }

        /**
         * The upper-case field name is used as the key as it stands. The value is stored as text
         * and not checked.
         */
        private String YHPGB_URL;

        public String getZQTYH_URL() {
            return ZQTYH_URL;
        }

        public void setZQTYH_URL(String ZQTYH_URL) {
            this.ZQTYH_URL = ZQTYH_URL;
        }

        /**
         * Same handling as YHPGB_URL: upper-case key, text value, no default.
         */
        private String ZQTYH_URL;

        public String getIsNeedTools() {
            return isNeedTools;
        }

        public void setIsNeedTools(String isNeedTools) {
            this.isNeedTools = isNeedTools;
        }

        /**
         * Setters from here on assign the matching field directly with no validation. Null and
         * empty strings are stored exactly as given.
         */
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public void setUserAge(String userAge) {
            this.userAge = userAge;
        }

        public void setUserHeadPicUrl(String userHeadPicUrl) {
            this.userHeadPicUrl = userHeadPicUrl;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setVersionFlag(String versionFlag) {
            this.versionFlag = versionFlag;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public void setServerUserProfessionName(String serverUserProfessionName) {
            this.serverUserProfessionName = serverUserProfessionName;
        }

        public void setServerUserHospital(String serverUserHospital) {
            this.serverUserHospital = serverUserHospital;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setScrambleDate(String scrambleDate) {
            this.scrambleDate = scrambleDate;
        }

        public void setServerUserName(String serverUserName) {
            this.serverUserName = serverUserName;
        }

        public void setServerUserProfessionCode(String serverUserProfessionCode) {
            this.serverUserProfessionCode = serverUserProfessionCode;
        }

        public void setServerUserDepartment(String serverUserDepartment) {
            this.serverUserDepartment = serverUserDepartment;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setExperienced(String experienced) {
            this.experienced = experienced;
        }

        public void setServerUserHeadPicUrl(String serverUserHeadPicUrl) {
            this.serverUserHeadPicUrl = serverUserHeadPicUrl;
        }

        public void setServerUserIntroduction(String serverUserIntroduction) {
            this.serverUserIntroduction = serverUserIntroduction;
        }

        public void setSubService(String subService) {
            this.subService = subService;
        }

        public void setService(String service) {
            this.service = service;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public void setPrizeStatus(String prizeStatus) {
            this.prizeStatus = prizeStatus;
        }

        public void setServerUserId(String serverUserId) {
            this.serverUserId = serverUserId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setServerUserMobile(String serverUserMobile) {
            this.serverUserMobile = serverUserMobile;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setVoice1(String voice1) {
            this.voice1 = voice1;
        }

        public void setVoice2(String voice2) {
            this.voice2 = voice2;
        }

        public void setVoice3(String voice3) {
            this.voice3 = voice3;
        }

        public void setVoice4(String voice4) {
            this.voice4 = voice4;
        }

        public void setPicture1(String picture1) {
            this.picture1 = picture1;
        }

        public void setPicture2(String picture2) {
            this.picture2 = picture2;
        }

        public void setPicture3(String picture3) {
            this.picture3 = picture3;
        }

        public void setPicture4(String picture4) {
            this.picture4 = picture4;
        }

        public void setStarCount(String starCount) {
            this.starCount = starCount;
        }

        public void setPublicEvaluation(String publicEvaluation) {
            this.publicEvaluation = publicEvaluation;
        }

        public void setEvaluationContent(String evaluationContent) {
            this.evaluationContent = evaluationContent;
        }

        public void setPzUserIdcard(String pzUserIdcard) {
            this.pzUserIdcard = pzUserIdcard;
        }

        public void setPzDoctorName(String pzDoctorName) {
            this.pzDoctorName = pzDoctorName;
        }

        public void setPzGhUserName(String pzGhUserName) {
            this.pzGhUserName = pzGhUserName;
        }

        public void setPzGhHospital(String pzGhHospital) {
            this.pzGhHospital = pzGhHospital;
        }

        public void setPzGhType(String pzGhType) {
            this.pzGhType = pzGhType;
        }

        public void setPriceOnly(String priceOnly) {
            this.priceOnly = priceOnly;
        }

        /**
         * Getters from here on return the stored reference unchanged. An absent key reads as null,
         * except for fields that have an initializer.
         */
        public String getOrderId() {
            return orderId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserSex() {
            return userSex;
        }

        public String getUserAge() {
            return userAge;
        }

        public String getUserHeadPicUrl() {
            return userHeadPicUrl;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public String getRelationship() {
            return relationship;
        }

        public String getDesc() {
            return desc;
        }

        public String getDistance() {
            return distance;
        }

        public String getVersionFlag() {
            return versionFlag;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getServerUserProfessionName() {
            return serverUserProfessionName;
        }

        public String getServerUserHospital() {
            return serverUserHospital;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getScrambleDate() {
            return scrambleDate;
        }

        public String getServerUserName() {
            return serverUserName;
        }

        public String getServerUserProfessionCode() {
            return serverUserProfessionCode;
        }

        public String getServerUserDepartment() {
            return serverUserDepartment;
        }

        public String getPrice() {
            return price;
        }

        public String getAddress() {
            return address;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getExperienced() {
            return experienced;
        }

        public String getServerUserHeadPicUrl() {
            return serverUserHeadPicUrl;
        }

        public String getServerUserIntroduction() {
            return serverUserIntroduction;
        }

        public String getSubService() {
            return subService;
        }

        public String getService() {
            return service;
        }

        public String getTimes() {
            return times;
        }

        public String getPrizeStatus() {
            return prizeStatus;
        }

        public String getServerUserId() {
            return serverUserId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getServerUserMobile() {
            return serverUserMobile;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getVoice1() {
            return voice1;
        }

        public String getVoice2() {
            return voice2;
        }

        public String getVoice3() {
            return voice3;
        }

        public String getVoice4() {
            return voice4;
        }

        public String getPicture1() {
            return picture1;
        }

        public String getPicture2() {
            return picture2;
        }

        public String getPicture3() {
            return picture3;
        }

        public String getPicture4() {
            return picture4;
        }

        public String getStarCount() {
            return starCount;
        }

        public String getPublicEvaluation() {
            return publicEvaluation;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public String getPzUserIdcard() {
            return pzUserIdcard;
        }

        public String getPzDoctorName() {
            return pzDoctorName;
        }

        public String getPzGhUserName() {
            return pzGhUserName;
        }

        public String getPzGhHospital() {
            return pzGhHospital;
        }

        public String getPzGhType() {
            return pzGhType;
        }

        public String getPriceOnly() {
            return priceOnly;
        }

        /**
         * Status kept as text and listed in toString. No transitions between values are enforced
         * here.
         */
        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Declared after its accessors, like several other fields in this class.
         */
        private String orderStatus;


        /**
         * The consignee accessors read and write the fields declared after them, one field per
         * pair.
         */
        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public String getConsigneeProvince() {
            return consigneeProvince;
        }

        public void setConsigneeProvince(String consigneeProvince) {
            this.consigneeProvince = consigneeProvince;
        }

        public String getConsigneeCity() {
            return consigneeCity;
        }

        public void setConsigneeCity(String consigneeCity) {
            this.consigneeCity = consigneeCity;
        }

        public String getConsigneeCitycode() {
            return consigneeCitycode;
        }

        public void setConsigneeCitycode(String consigneeCitycode) {
            this.consigneeCitycode = consigneeCitycode;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getConsigneeLatitudeLongitude() {
            return consigneeLatitudeLongitude;
        }

        public void setConsigneeLatitudeLongitude(String consigneeLatitudeLongitude) {
            this.consigneeLatitudeLongitude = consigneeLatitudeLongitude;
        }

        /**
         * Consignee fields form their own group. None of them appear in toString, so log output
         * built from it will not show them.
         */
        private String consigneeMobile;

        private String consigneeProvince;
           private String consigneeCity;
           private String consigneeCitycode;
        private String consigneeName;

        private String consigneeAddress;
        /**
         * Stored as a single string. Any splitting into separate coordinates is left to the
         * reader.
         */
        private String consigneeLatitudeLongitude;


        /**
         * The upper-case accessor names mirror their fields, so the bean-style property name also
         * stays upper case.
         */
        public String getPHYSICAL_SEND_STATUS() {
            return PHYSICAL_SEND_STATUS;
        }

        public void setPHYSICAL_SEND_STATUS(String PHYSICAL_SEND_STATUS) {
            this.PHYSICAL_SEND_STATUS = PHYSICAL_SEND_STATUS;
        }

        public String getPHYSICAL_SEND_ADDRESS() {
            return PHYSICAL_SEND_ADDRESS;
        }

        public void setPHYSICAL_SEND_ADDRESS(String PHYSICAL_SEND_ADDRESS) {
            this.PHYSICAL_SEND_ADDRESS = PHYSICAL_SEND_ADDRESS;
        }

        /**
         * Upper-case names used as they stand. Neither field is printed by toString.
         */
        private  String PHYSICAL_SEND_STATUS;
        private  String PHYSICAL_SEND_ADDRESS;


        /**
         * Builds a readable dump by plain concatenation and wraps each value in single quotes. A
         * null field prints as null inside the quotes, because concatenation turns null into that
         * text. It covers a fixed subset of fields in its own order, so a field added later shows
         * up only if listed here. For example, orderId "12" with a null userId gives
         * DataEntity{orderId='12', userId='null', ...
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "orderId='" + orderId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userSex='" + userSex + '\'' +
                    ", userAge='" + userAge + '\'' +
                    ", userHeadPicUrl='" + userHeadPicUrl + '\'' +
                    ", patientSex='" + patientSex + '\'' +
                    ", patientAge='" + patientAge + '\'' +
                    ", relationship='" + relationship + '\'' +
                    ", desc='" + desc + '\'' +
                    ", serviceTimeEnd='" + serviceTimeEnd + '\'' +
                    ", distance='" + distance + '\'' +
                    ", checkStatus='" + checkStatus + '\'' +
                    ", hasTransfusionExperience='" + hasTransfusionExperience + '\'' +
                    ", roleType='" + roleType + '\'' +
                    ", departName='" + departName + '\'' +
                    ", serverUserProfessionName='" + serverUserProfessionName + '\'' +
                    ", serverUserHospital='" + serverUserHospital + '\'' +
                    ", orderType='" + orderType + '\'' +
                    ", scrambleDate='" + scrambleDate + '\'' +
                    ", serverUserName='" + serverUserName + '\'' +
                    ", serviceTimeStart='" + serviceTimeStart + '\'' +
                    ", subService='" + subService + '\'' +
                    ", orderStatus='" + orderStatus + '\'' +
                    ", serverUserProfessionCode='" + serverUserProfessionCode + '\'' +
                    ", serverUserDepartment='" + serverUserDepartment + '\'' +
                    ", price='" + price + '\'' +
                    ", address='" + address + '\'' +
                    ", payStatus='" + payStatus + '\'' +
                    ", isNeedTools='" + isNeedTools + '\'' +
                    ", experienced='" + experienced + '\'' +
                    ", serverUserHeadPicUrl='" + serverUserHeadPicUrl + '\'' +
                    ", serverUserIntroduction='" + serverUserIntroduction + '\'' +
                    ", service='" + service + '\'' +
                    ", times='" + times + '\'' +
                    ", prizeStatus='" + prizeStatus + '\'' +
                    ", serverUserId='" + serverUserId + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", serverUserMobile='" + serverUserMobile + '\'' +
                    ", patientName='" + patientName + '\'' +
                    ", voice1='" + voice1 + '\'' +
                    ", voice2='" + voice2 + '\'' +
                    ", voice3='" + voice3 + '\'' +
                    ", voice4='" + voice4 + '\'' +
                    ", picture1='" + picture1 + '\'' +
                    ", picture2='" + picture2 + '\'' +
                    ", picture3='" + picture3 + '\'' +
                    ", picture4='" + picture4 + '\'' +
                    ", starCount='" + starCount + '\'' +
                    ", publicEvaluation='" + publicEvaluation + '\'' +
                    ", evaluationContent='" + evaluationContent + '\'' +
                    ", pzUserIdcard='" + pzUserIdcard + '\'' +
                    ", pzDoctorName='" + pzDoctorName + '\'' +
                    ", pzGhUserName='" + pzGhUserName + '\'' +
                    ", pzGhHospital='" + pzGhHospital + '\'' +
                    ", pzGhType='" + pzGhType + '\'' +
                    ", priceOnly='" + priceOnly + '\'' +
                    ", CONFIRM_PIC='" + CONFIRM_PIC + '\'' +
                    ", p_latitude_longitude='" + p_latitude_longitude + '\'' +
                    ", nativePlace='" + nativePlace + '\'' +
                    '}';
        }

        /**
         * getCreateTime and getCREATE_TIME read the same CREATE_TIME field, and both setters write
         * it. Either pair can be used, and the last write through either one wins.
         */
        public String getCreateTime() {
            return CREATE_TIME;
        }

        public void setCreateTime(String createTime) {
            // No this prefix is needed, because the parameter name differs from the field name in
            // case.
            CREATE_TIME = createTime;
        }

        /**
         * The upper-case pair matches the field name, while the camel-case pair above gives the
         * same value under another name.
         */
        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        /**
         * The single backing field for both accessor pairs above. It is not printed by toString.
         */
        private String CREATE_TIME;


        /**
         * Flag kept as text with no default, so it reads as null when absent.
         */
        public String getCommunicateFlag() {
            return communicateFlag;
        }

        public void setCommunicateFlag(String communicateFlag) {
            this.communicateFlag = communicateFlag;
        }

        /**
         * Returns "" rather than null when nothing has been written, because of the field
         * initializer.
         */
        public String getP_latitude_longitude() {
            return p_latitude_longitude;
        }

        public void setP_latitude_longitude(String p_latitude_longitude) {
            this.p_latitude_longitude = p_latitude_longitude;
        }

        /**
         * The parameter shares the field's capitalized name, so this is required to reach the
         * field and not the parameter.
         */
        public void setServiceDescrip(String ServiceDescrip) {
            this.ServiceDescrip = ServiceDescrip;
        }

        public String getServiceDescrip() {
            return ServiceDescrip;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getSubServiceCode() {
            return subServiceCode;
        }

        public void setSubServiceCode(String subServiceCode) {
            this.subServiceCode = subServiceCode;
        }

        /**
         * Stored independently of subServiceCode. Neither code is checked against the service
         * text.
         */
        private String serviceCode;//商品编码
        private String subServiceCode;//商品编码
        private String ServiceDescrip;//商品描述
        /**
         * Price kept as text. Nothing here adds it to addedServiceTotalPrice or compares the two.
         */
        private String packagePrice;//服务套餐价格

        public String getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        /**
         * Kept as text and not recomputed from addedService, so nothing here checks that it equals
         * the sum of the item prices.
         */
        private String addedServiceTotalPrice;//增值服务总价
        /**
         * Null when the reply omits it. An empty JSON array gives an empty list instead, so
         * callers should handle both cases.
         */
        private ArrayList<AddedServiceEntity> addedService;//增值服务
        /**
         * Same handling as addedService: null when absent, and empty when the reply sends an empty
         * array.
         */
        private ArrayList<DiseaseListData> diseaseList;

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * entity.
         */
        public ArrayList<AddedServiceEntity> getAddedService() {
            return this.addedService;
        }

        public String getAddedServiceTotalPrice() {
            return addedServiceTotalPrice;
        }

        public void setAddedServiceTotalPrice(String addedServiceTotalPrice) {
            this.addedServiceTotalPrice = addedServiceTotalPrice;
        }

        /**
         * Returns the stored list itself. Callers iterating it should first check for null.
         */
        public ArrayList<DiseaseListData> getDiseaseList() {
            return diseaseList;
        }

        /**
         * Stores the given list reference without copying, so later changes by the caller show
         * through getDiseaseList.
         */
        public void setDiseaseList(ArrayList<DiseaseListData> diseaseList) {
            this.diseaseList = diseaseList;
        }

        /**
         * Stores the reference as given, so the caller and this entity share one list.
         */
        public void setAddedService(ArrayList<AddedServiceEntity> addedService) {
            this.addedService = addedService;
        }


        /**
         * One added-service line with its item name and price, both as text. It is declared
         * without static, so each instance belongs to an enclosing DataEntity, and plain code can
         * construct it only through one, as in entity.new AddedServiceEntity().
         */
        public class AddedServiceEntity {
            /**
             * addedServiceItem : 出院接送
             * addedServicePrice:0.00
             */
            private String addedServiceItem;
            /**
             * Price kept as text, in the form shown in the example above, so callers parse it
             * before summing.
             */
            private String addedServicePrice;

            public String getAddedServiceItem() {
                return addedServiceItem;
            }

            public String getAddedServicePrice() {
                return addedServicePrice;
            }

            /**
             * Assigns the name directly. No check for empty or null is made.
             */
            public void setAddedServiceItem(String addedServiceItem) {

                this.addedServiceItem = addedServiceItem;
            }

            public void setAddedServicePrice(String addedServicePrice) {
                this.addedServicePrice = addedServicePrice;
            }
        }

        /**
         * One disease entry, holding an id and a display name. Because it is static, it can be
         * created on its own without a DataEntity.
         */
        public static class DiseaseListData  {

            /**
             * diseaseId : dsb10764734331501146971
             * diseaseName : 特应性皮炎
             */

            private String diseaseId;
            /**
             * Separate from the diseaseName field of DataEntity. Each list entry carries its own
             * name.
             */
            private String diseaseName;

            public String getDiseaseId() {
                return diseaseId;
            }

            /**
             * Stores the id as given. Nothing here checks for duplicate ids across entries in
             * diseaseList.
             */
            public void setDiseaseId(String diseaseId) {
                this.diseaseId = diseaseId;
            }

            public String getDiseaseName() {
                return diseaseName;
            }

            public void setDiseaseName(String diseaseName) {
                this.diseaseName = diseaseName;
            }


        }
    }
}
