/*
 * Gson fills an envelope of code, data, sysTime and message, where data is one group rather than a
 * list: its id, its name, a userNumber count and the ucUsers list of members. UcUsersData reads
 * the same five annotated keys as MyPatientData's UsersData. It is a plain class, though, with no
 * index bar base class, no Serializable and no selection or top flags.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 查询患者分组
 */

public class MyPatientGroupUsersData {

    @SerializedName("code")
    private String code;
    @SerializedName("data")
    private DataData data;
    @SerializedName("sysTime")
    private String sysTime;
    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public DataData getData() {
        return data;
    }

    public String getSysTime() {
        return sysTime;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataData data) {
        this.data = data;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so Gson or a caller can create it without an outer instance; a missing data
     * key leaves getData() null.
     */
    public static class DataData {

        /**
         * groupId and groupName are plain strings stored as received, with no validation.
         */
        @SerializedName("groupId")
        private String groupId;
        @SerializedName("groupName")
        private String groupName;
        /**
         * An int supplied by the sender, not computed from ucUsers. It reads 0 if the key is
         * absent and can differ from getUcUsers().size().
         */
        @SerializedName("userNumber")
        private int userNumber;
        /**
         * Returned by reference from getUcUsers; it is null when the key is missing, which callers
         * must tell apart from an empty group.
         */
        @SerializedName("ucUsers")
        private List<UcUsersData> ucUsers;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getUserNumber() {
            return userNumber;
        }

        public List<UcUsersData> getUcUsers() {
            return ucUsers;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setUserNumber(int userNumber) {
            this.userNumber = userNumber;
        }

        public void setUcUsers(List<UcUsersData> ucUsers) {
            this.ucUsers = ucUsers;
        }

        /**
         * Every field is a String, including userAge, so age comparisons need parsing; all fields
         * start null.
         */
        public static class UcUsersData {

            @SerializedName("userId")
            private String userId;
            @SerializedName("userRealName")
            private String userRealName;
            @SerializedName("userSex")
            private String userSex;
            @SerializedName("userAge")
            private String userAge;
            @SerializedName("userHeadPicUrl")
            private String userHeadPicUrl;

            public String getUserId() {
                return userId;
            }

            public String getUserRealName() {
                return userRealName;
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

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserRealName(String userRealName) {
                this.userRealName = userRealName;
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
        }
    }
}
