/*
 * Gson maps the code, data, sysTime and message keys onto this envelope, whose data holds a list
 * of UsersData records. Each UsersData extends the index bar library's BaseIndexPinyinBean.
 * getTarget supplies the real name for pinyin conversion, and the isTop flag set through setTop
 * switches off both pinyin handling and the suspension header for that entry.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;
import java.util.List;

/**
 * 查询患者列表
 */

public class MyPatientData {

    @SerializedName("code")
    private String code;
    @SerializedName("data")
    private DataData data;
    /**
     * Kept as the raw string received; no conversion to a time type happens here.
     */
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

    public static class DataData {
        @SerializedName("users")
        private List<UsersData> users;

        public List<UsersData> getUsers() {
            return users;
        }

        public void setUsers(List<UsersData> users) {
            this.users = users;
        }

        public static class UsersData extends BaseIndexPinyinBean implements Serializable {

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
            /**
             * Not annotated and starts false, so entries take part in pinyin handling unless
             * setTop(true) is called. It has no getter, so only the overrides below read it.
             */
            private boolean isTop;
            private boolean isSelect = false;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }


            /**
             * 置顶项不参与拼音排序，也不显示悬停标题
             */

            public UsersData setTop(boolean top) {
                // Returns this so the call can be chained right after building an item, as in new
                // UsersData().setTop(true).
                isTop = top;
                return this;
            }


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

            @Override
            public String getTarget() {
                // Returns userRealName as is, so a null name is passed straight to the library.
                return userRealName;
            }

            @Override
            public boolean isNeedToPinyin() {
                // Both this override and isShowSuspension invert isTop: with isTop true they
                // return false, and with the default false they return true.
                return !isTop;
            }

            @Override
            public boolean isShowSuspension() {
                return !isTop;
            }

        }
    }
}
