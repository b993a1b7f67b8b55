/*
 * Holds the reply to a third-party login: a status code and message, the login id and its source,
 * a token, a session id, a verification flag and two user objects. user is typed as UserInfo and
 * is also a public field, so it can be read or replaced directly as well as through getUser and
 * setUser. The nested UserInfoDetailEntity carries profile details as Strings, such as hospital,
 * department ids and names, profession and symptom text. Nothing here validates or converts
 * values.
 */
package com.sylevo.cp365.caibodata;

public class ThirdLoginData {
    private String code;
    /**
     * Public and also wrapped by getUser and setUser; both routes read and write this one field.
     */
    public UserInfo user;

    private UserInfoDetailEntity userInfoDetail;

    private String message;
    private String thirdLoginId;
    private String thirdLoginSource;
    /**
     * token and sessionId are plain Strings held in memory; this class neither encodes nor clears
     * them.
     */
    private String token;
    /**
     * Read through getSessionId; this class declares no setSessionId.
     */
    private String sessionId;
    /**
     * A String rather than a boolean, so tests must compare text; the set of allowed values is not
     * defined here.
     */
    private String isVerifyUserInfo;

    public String getCode() {
        return code;
    }

    public UserInfo getUser() {
        return user;
    }

    public UserInfoDetailEntity getUserInfoDetail() {
        return userInfoDetail;
    }

    public String getMessage() {
        return message;
    }

    public String getThirdLoginId() {
        return thirdLoginId;
    }

    public String getThirdLoginSource() {
        return thirdLoginSource;
    }

    public String getToken() {
        return token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getIsVerifyUserInfo() {
        return isVerifyUserInfo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public void setUserInfoDetail(UserInfoDetailEntity userInfoDetail) {
        this.userInfoDetail = userInfoDetail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThirdLoginId(String thirdLoginId) {
        this.thirdLoginId = thirdLoginId;
    }

    public void setThirdLoginSource(String thirdLoginSource) {
        this.thirdLoginSource = thirdLoginSource;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setIsVerifyUserInfo(String isVerifyUserInfo) {
        this.isVerifyUserInfo = isVerifyUserInfo;
    }



    /**
     * Static nested, so an instance can exist without a ThirdLoginData; getUserInfoDetail returns
     * null until setUserInfoDetail is called.
     */
    public static class UserInfoDetailEntity {
        /**
         * departmentsId sits beside separate first- and second-level department ids and names; the
         * class keeps them independent and never checks that they agree.
         */
        private String departmentsId;
        private String firstDepartmentId;
        private String firstDepartmentName;
        private String hospital;
        private String hospitalName;
        private String overallHeadImg;
        private String professionName;
        private String roleProfessionCode;
        private String secondDepartmentId;
        private String secondDepartmentName;
        private String skilledSymptom;
        private String symptom;
        /**
         * Spelled with a lower-case i, and its accessors getUserid and setUserid follow that
         * spelling, so property-name lookups must match it.
         */
        private String userid;

        public String getDepartmentsId() {
            return departmentsId;
        }

        public String getFirstDepartmentId() {
            return firstDepartmentId;
        }

        public String getFirstDepartmentName() {
            return firstDepartmentName;
        }

        public String getHospital() {
            return hospital;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getOverallHeadImg() {
            return overallHeadImg;
        }

        public String getProfessionName() {
            return professionName;
        }

        public String getRoleProfessionCode() {
            return roleProfessionCode;
        }

        public String getSecondDepartmentId() {
            return secondDepartmentId;
        }

        public String getSecondDepartmentName() {
            return secondDepartmentName;
        }

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public String getSymptom() {
            return symptom;
        }

        public String getUserid() {
            return userid;
        }

        public void setDepartmentsId(String departmentsId) {
            this.departmentsId = departmentsId;
        }

        public void setFirstDepartmentId(String firstDepartmentId) {
            this.firstDepartmentId = firstDepartmentId;
        }

        public void setFirstDepartmentName(String firstDepartmentName) {
            this.firstDepartmentName = firstDepartmentName;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setOverallHeadImg(String overallHeadImg) {
            this.overallHeadImg = overallHeadImg;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        public void setRoleProfessionCode(String roleProfessionCode) {
            this.roleProfessionCode = roleProfessionCode;
        }

        public void setSecondDepartmentId(String secondDepartmentId) {
            this.secondDepartmentId = secondDepartmentId;
        }

        public void setSecondDepartmentName(String secondDepartmentName) {
            this.secondDepartmentName = secondDepartmentName;
        }

        public void setSkilledSymptom(String skilledSymptom) {
            this.skilledSymptom = skilledSymptom;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
