/*
 * Holds a home-page response: an envelope with a status code, a message and a server time string,
 * plus a DataEntity with a user count string and a list of UcUsersEntity rows. Objects start
 * empty, are filled through setters and read back through getters. Nothing is validated or
 * converted, so every value stays the text it was set to and any field never set reads as null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class IHHomePageData {

    private String code;
    private String message;
    /**
     * Stays null until setData runs, so callers need to check it before reading userNumber or
     * ucUsers through it.
     */
    private DataEntity data;
    private String sysTime;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public String getSysTime() {
        return sysTime;
    }

    /**
     * Static nested, so an instance can be created without an enclosing IHHomePageData.
     */
    public  static  class DataEntity {
        private String userNumber;
        private List<UcUsersEntity> ucUsers;

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        /**
         * The list reference is stored as given rather than copied, so later changes to the
         * caller's list show through getUcUsers, and a null list stays null.
         */
        public void setUcUsers(List<UcUsersEntity> ucUsers) {
            this.ucUsers = ucUsers;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public List<UcUsersEntity> getUcUsers() {
            return ucUsers;
        }

        /**
         * Every field here is a String, userAge and operateDate included, so sorting or arithmetic
         * needs parsing by the caller; compared as text, an age of "7" sorts after "12" because
         * '7' is greater than '1'.
         */
        public static class UcUsersEntity {
            private String orderId;
            private String userId;
            private String userHeadpicUrl;
            private String userSex;
            private String userRealName;
            private String userAge;
            private String conditionDesc;
            private String operateDate;

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserHeadpicUrl(String userHeadpicUrl) {
                this.userHeadpicUrl = userHeadpicUrl;
            }

            public void setUserSex(String userSex) {
                this.userSex = userSex;
            }

            public void setUserRealName(String userRealName) {
                this.userRealName = userRealName;
            }

            public void setUserAge(String userAge) {
                this.userAge = userAge;
            }

            public void setConditionDesc(String conditionDesc) {
                this.conditionDesc = conditionDesc;
            }

            public void setOperateDate(String operateDate) {
                this.operateDate = operateDate;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserHeadpicUrl() {
                return userHeadpicUrl;
            }

            public String getUserSex() {
                return userSex;
            }

            public String getUserRealName() {
                return userRealName;
            }

            public String getUserAge() {
                return userAge;
            }

            public String getConditionDesc() {
                return conditionDesc;
            }

            public String getOperateDate() {
                return operateDate;
            }
        }
    }
}
