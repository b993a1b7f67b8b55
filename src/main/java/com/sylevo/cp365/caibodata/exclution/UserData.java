/*
 * Holds one user account result as a mutable bean: a top-level code and message, some
 * bonus-related strings, and two nested records, UserEntity and UserInfoDetailEntity, each reached
 * through its own getter on the outer object. No method computes or checks anything. Every getter
 * returns exactly what its matching setter last stored, or null if that setter was never called.
 * All values are Strings, including counts, fees and body measurements, so any numeric use needs
 * parsing by the caller. Both nested classes are static, so each can be created and filled on its
 * own and then attached with setUser or setUserInfoDetail, in either order.
 */
package com.sylevo.cp365.caibodata.exclution;

/**
 * A fresh instance has every field null, including user and userInfoDetail, so callers must check
 * getUser() and getUserInfoDetail() before reading nested values; otherwise a chained call such as
 * getUser().getUserId() throws a NullPointerException.
 */
public class UserData {

    /**
     * Kept as a String, so a caller comparing it with an expected value needs equals rather than
     * ==; this class attaches no meaning to any particular code.
     */
    private String code;

    /**
     * Holds the very reference passed to setUser, not a copy, so later changes made to that
     * UserEntity are seen through getUser.
     */
    private UserEntity user;

    /**
     * Same reference semantics as user: the object given to setUserInfoDetail is stored and
     * returned as is.
     */
    private UserInfoDetailEntity userInfoDetail;
    private String message;
    private String bonusUrl;
    /**
     * Stored as text. Turning it into a number, for example "5" into 5 with Integer.parseInt, is
     * left to the caller, and parsing a null value throws.
     */
    private String myBonus;
    /**
     * The field and its accessors are spelled recommedCount, so getRecommedCount and
     * setRecommedCount are the names to call.
     */
    private String recommedCount; // 醫生分享有礼邀请人数

    /**
     * Accessors follow the getX/setX pattern on field x, so renaming a field without its
     * accessors, or the reverse, changes the property name seen by anything that works through
     * accessors.
     */
    public String getBonusUrl() {
        return bonusUrl;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMyBonus() {
        return myBonus;
    }

    public String getRecommedCount() {
        return recommedCount;
    }

    public UserEntity getUser() {
        return user;
    }

    public UserInfoDetailEntity getUserInfoDetail() {
        return userInfoDetail;
    }

    public void setBonusUrl(String bonusUrl) {
        this.bonusUrl = bonusUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMyBonus(String myBonus) {
        this.myBonus = myBonus;
    }

    public void setRecommedCount(String recommedCount) {
        this.recommedCount = recommedCount;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public void setUserInfoDetail(UserInfoDetailEntity userInfoDetail) {
        this.userInfoDetail = userInfoDetail;
    }

    /**
     * Being a static nested class, it needs no UserData instance: it is built as new
     * UserData.UserEntity() and then attached with setUser.
     */
    public static class UserEntity {
        private String userId;
        private String userName;
        private String userPwd;
        private String userRealName;
        private String userMobile;
        private String userSex;
        private String userType;
        private String userIdCardNo;
        /**
         * userNoChangeFee, userValidFee and freezeFee are three separate strings. Nothing here
         * keeps a sum or any relation between them, so updating one leaves the others as they
         * were.
         */
        private String userNoChangeFee;
        private String userValidFee;
        private String freezeFee;
        /**
         * userAccountStatus and userStatus are independent strings, and no set of allowed values
         * is checked here.
         */
        private String userAccountStatus;
        private String userStatus;
        /**
         * These counters are text. To add one, for example going from "3" to 4, a caller must
         * parse the string, increment it, and store the new string back through the setter.
         */
        private String attentionSize;
        private String commentsSize;
        private String answerSize;
        private String praiseSize;
        private String sid;
        /**
         * virtualIntegral, virtualIntegralStatus and virtualChangeIntegral are set and read
         * separately, and none is derived from another.
         */
        private String virtualIntegral;
        private String virtualIntegralStatus;
        private String virtualChangeIntegral;

        private String userPartId;

        private String userHeadPicUrl;
        private String nickName;
        private String createDate;
        private String operateDate;
        /**
         * Raw strings with no unit or range enforced, so null, an empty string and any other text
         * can all be stored and are returned unchanged.
         */
        private String height;
        private String waistline;
        private String weight;

        private String recommendId;

        public String getAnswerSize() {
            return answerSize;
        }

        public String getAttentionSize() {
            return attentionSize;
        }

        public String getCommentsSize() {
            return commentsSize;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getFreezeFee() {
            return freezeFee;
        }

        public String getHeight() {
            return height;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public String getPraiseSize() {
            return praiseSize;
        }

        public String getRecommendId() {
            return recommendId;
        }

        public String getSid() {
            return sid;
        }

        public String getUserAccountStatus() {
            return userAccountStatus;
        }

        public String getUserHeadPicUrl() {
            return userHeadPicUrl;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserIdCardNo() {
            return userIdCardNo;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserNoChangeFee() {
            return userNoChangeFee;
        }

        public String getUserPartId() {
            return userPartId;
        }

        /**
         * Returns the stored string unchanged, because this class applies no transformation to any
         * field.
         */
        public String getUserPwd() {
            return userPwd;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getUserSex() {
            return userSex;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public String getUserType() {
            return userType;
        }

        public String getUserValidFee() {
            return userValidFee;
        }

        public String getVirtualIntegralStatus() {
            return virtualIntegralStatus;
        }

        public String getVirtualChangeIntegral() {
            return virtualChangeIntegral;
        }

        public String getVirtualIntegral() {
            return virtualIntegral;
        }

        public String getWaistline() {
            return waistline;
        }

        public String getWeight() {
            return weight;
        }

        public void setAnswerSize(String answerSize) {
            this.answerSize = answerSize;
        }

        public void setAttentionSize(String attentionSize) {
            this.attentionSize = attentionSize;
        }

        public void setCommentsSize(String commentsSize) {
            this.commentsSize = commentsSize;
        }

        /**
         * Dates are plain strings. No format is parsed or checked, so whatever text is set comes
         * back as is from getCreateDate, and the same holds for operateDate.
         */
        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setFreezeFee(String freezeFee) {
            this.freezeFee = freezeFee;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public void setPraiseSize(String praiseSize) {
            this.praiseSize = praiseSize;
        }

        public void setRecommendId(String recommendId) {
            this.recommendId = recommendId;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setUserAccountStatus(String userAccountStatus) {
            this.userAccountStatus = userAccountStatus;
        }

        public void setUserHeadPicUrl(String userHeadPicUrl) {
            this.userHeadPicUrl = userHeadPicUrl;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserIdCardNo(String userIdCardNo) {
            this.userIdCardNo = userIdCardNo;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserNoChangeFee(String userNoChangeFee) {
            this.userNoChangeFee = userNoChangeFee;
        }

        public void setUserPartId(String userPartId) {
            this.userPartId = userPartId;
        }

        public void setUserPwd(String userPwd) {
            this.userPwd = userPwd;
        }

        public void setUserRealName(String userRealName) {
            this.userRealName = userRealName;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setUserValidFee(String userValidFee) {
            this.userValidFee = userValidFee;
        }

        public void setVirtualIntegralStatus(String virtualIntegralStatus) {
            this.virtualIntegralStatus = virtualIntegralStatus;
        }

        public void setVirtualChangeIntegral(String virtualChangeIntegral) {
            this.virtualChangeIntegral = virtualChangeIntegral;
        }

        public void setVirtualIntegral(String virtualIntegral) {
            this.virtualIntegral = virtualIntegral;
        }

        public void setWaistline(String waistline) {
            this.waistline = waistline;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * Static like UserEntity and filled separately. Its userid field is stored apart from
     * UserEntity.userId, and nothing here checks that the two match.
     */
    public static class UserInfoDetailEntity {
        private String userid;
        private String angelValue;
        private String hospitalName;
        private String professionName;
        /**
         * Department ids are Strings here but ints in UserInfoDetailData.DataEntity. Copying
         * between the two needs Integer.parseInt one way and String.valueOf the other, for example
         * "12" becomes 12.
         */
        private String firstDepartmentId;
        private String firstDepartmentName;
        private String secondDepartmentId;
        private String secondDepartmentName;
        private String symptom;
        /**
         * commentsSize, praiseSize and attentionSize also exist on UserEntity. They are separate
         * fields, so setting one copy leaves the other untouched and the two can disagree.
         */
        private String commentsSize;
        private String praiseSize;
        private String feedbackate;
        private String heartNum;
        /**
         * Only a first certificate photo is held here, whereas UserInfoDetailData.DataEntity
         * carries four separate photo fields.
         */
        private String certificatePhoto1;
        private String subscribeSize;
        private String overallHeadImg;
        private String attentionSize;

        public String getAngelValue() {
            return angelValue;
        }

        public String getAttentionSize() {
            return attentionSize;
        }

        public String getCertificatePhoto1() {
            return certificatePhoto1;
        }

        public String getCommentsSize() {
            return commentsSize;
        }

        public String getFeedbackate() {
            return feedbackate;
        }

        public String getFirstDepartmentId() {
            return firstDepartmentId;
        }

        public String getFirstDepartmentName() {
            return firstDepartmentName;
        }

        public String getHeartNum() {
            return heartNum;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getOverallHeadImg() {
            return overallHeadImg;
        }

        public String getPraiseSize() {
            return praiseSize;
        }

        public String getProfessionName() {
            return professionName;
        }

        public String getSecondDepartmentId() {
            return secondDepartmentId;
        }

        public String getSecondDepartmentName() {
            return secondDepartmentName;
        }

        public String getSubscribeSize() {
            return subscribeSize;
        }

        public String getSymptom() {
            return symptom;
        }

        /**
         * The lower-case "id" makes the accessor getUserid, not getUserId as on UserEntity, so the
         * two cannot be swapped by name.
         */
        public String getUserid() {
            return userid;
        }

        public void setAngelValue(String angelValue) {
            this.angelValue = angelValue;
        }

        public void setAttentionSize(String attentionSize) {
            this.attentionSize = attentionSize;
        }

        public void setCertificatePhoto1(String certificatePhoto1) {
            this.certificatePhoto1 = certificatePhoto1;
        }

        public void setCommentsSize(String commentsSize) {
            this.commentsSize = commentsSize;
        }

        public void setFeedbackate(String feedbackate) {
            this.feedbackate = feedbackate;
        }

        public void setFirstDepartmentId(String firstDepartmentId) {
            this.firstDepartmentId = firstDepartmentId;
        }

        public void setFirstDepartmentName(String firstDepartmentName) {
            this.firstDepartmentName = firstDepartmentName;
        }

        public void setHeartNum(String heartNum) {
            this.heartNum = heartNum;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setOverallHeadImg(String overallHeadImg) {
            this.overallHeadImg = overallHeadImg;
        }

        public void setPraiseSize(String praiseSize) {
            this.praiseSize = praiseSize;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        public void setSecondDepartmentId(String secondDepartmentId) {
            this.secondDepartmentId = secondDepartmentId;
        }

        public void setSecondDepartmentName(String secondDepartmentName) {
            this.secondDepartmentName = secondDepartmentName;
        }

        public void setSubscribeSize(String subscribeSize) {
            this.subscribeSize = subscribeSize;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
