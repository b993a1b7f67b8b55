/*
 * Holds a dictionary list response: code, message, a server time string and a list of DataBean
 * entries. Each entry has a type, an id, a name, create and operate dates, and an int isEnable
 * value. Fields are stored and returned unchanged.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class LevelListData {

    private String code;
    private String message;
    private String sysTime;
    /**
     * Null until set, and held by reference rather than copied.
     */
    private List<DataBean> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSysTime() {
        return sysTime;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String operateDate;
        private String dicType;
        private String dicId;
        private String dicName;
        private String createDate;
        /**
         * isEnable is a primitive int, so if it is never set it reads 0 and cannot be told apart
         * from an explicit 0, while the String fields read null in that case.
         */
        private int isEnable;

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public void setDicType(String dicType) {
            this.dicType = dicType;
        }

        public void setDicId(String dicId) {
            this.dicId = dicId;
        }

        public void setDicName(String dicName) {
            this.dicName = dicName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public String getDicType() {
            return dicType;
        }

        public String getDicId() {
            return dicId;
        }

        public String getDicName() {
            return dicName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getIsEnable() {
            return isEnable;
        }
    }
}
