/*
 * Holds a group-list reply: a code, a message, a server time and a list of DataData groups, each
 * with its own list of UcUsersData members. Every field is bound to its JSON key by
 * @SerializedName, so the annotation strings, not the Java names, fix the wire format. Both nested
 * types implement Serializable, which lets a group be serialized together with its member list.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 分组列表model
 */

public class PatientGroupData {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("sysTime")
    private String sysTime;
    @SerializedName("data")
    private List<DataData> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSysTime() {
        return sysTime;
    }

    public List<DataData> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public void setData(List<DataData> data) {
        this.data = data;
    }

    /**
     * Serializing a group also serializes ucUsers and every element in it. UcUsersData must
     * therefore stay Serializable, or writing a group throws NotSerializableException. The list
     * object must be serializable too, as the ArrayList that Gson builds by default is.
     */
    public static class DataData implements Serializable {
        @SerializedName("groupName")
        private String groupName;
        /**
         * groupId and userNumber are ints that stay 0 when their keys are missing; userNumber is
         * stored as sent, and nothing here keeps it equal to ucUsers.size().
         */
        @SerializedName("groupId")
        private int groupId;
        @SerializedName("userNumber")
        private int userNumber;
        /**
         * ucUsers is null when the key is absent and empty for an empty array, so callers handle
         * both.
         */
        @SerializedName("ucUsers")
        private List<UcUsersData> ucUsers;

        public String getGroupName() {
            return groupName;
        }

        public int getGroupId() {
            return groupId;
        }

        public int getUserNumber() {
            return userNumber;
        }

        public List<UcUsersData> getUcUsers() {
            return ucUsers;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setUserNumber(int userNumber) {
            this.userNumber = userNumber;
        }

        public void setUcUsers(List<UcUsersData> ucUsers) {
            this.ucUsers = ucUsers;
        }

        public static class UcUsersData implements Serializable {

            @SerializedName("userRealName")
            private String userRealName;
            @SerializedName("userId")
            private String userId;
            @SerializedName("userHeadPicUrl")
            private String userHeadPicUrl;
            /**
             * userSex and userAge are text here, while OrderMedicalData rows hold patientSex and
             * patientAge as ints, so values from the two types need conversion before they are
             * compared.
             */
            @SerializedName("userSex")
            private String userSex;
            @SerializedName("userAge")
            private String userAge;

            public String getUserRealName() {
                return userRealName;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserHeadPicUrl() {
                return userHeadPicUrl;
            }

            public String getUserSex() {
                return userSex;
            }

            public String getUserAge() {
                return userAge;
            }

            public void setUserRealName(String userRealName) {
                this.userRealName = userRealName;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserHeadPicUrl(String userHeadPicUrl) {
                this.userHeadPicUrl = userHeadPicUrl;
            }

            public void setUserSex(String userSex) {
                this.userSex = userSex;
            }

            public void setUserAge(String userAge) {
                this.userAge = userAge;
            }
        }
    }
}
