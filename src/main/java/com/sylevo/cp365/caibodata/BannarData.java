/*
 * Banner list holder: a code, message and updateTime string plus an ArrayList of entries, each
 * entry a Serializable bag of 20 upper-case String fields with matching accessors. Both levels
 * override toString for printing their contents, and neither validates or converts any value.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.ArrayList;

public class BannarData {

    private String code;
    private String message;
    private String updateTime;
    /**
     * Declared as ArrayList rather than List, so setData only accepts an ArrayList and getData
     * returns that same instance.
     */
    private ArrayList<BannarContent> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<BannarContent> getData() {
        return data;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(ArrayList<BannarContent> data) {
        this.data = data;
    }

    /**
     * Prints code, message and data but leaves out updateTime; data prints through
     * ArrayList.toString, which calls each entry's toString, and null values appear as the text
     * null, e.g. code "0" with nothing else set gives BannarData{code='0', message='null',
     * data=null}.
     */
    @Override
    public String toString() {

        return "BannarData{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Entries implement Serializable while the outer holder does not, so entries can be written
     * with Java serialization on their own. No serialVersionUID is declared, so the JVM computes
     * one from the class shape, and adding, removing or retyping a field changes it, making
     * previously serialized entries fail to read back.
     */
    public static class BannarContent implements Serializable{

        /**
         * Each accessor appends the exact upper-case field name to get or set, so renaming a field
         * means renaming its accessor pair to match.
         */
        private String JUMP_TYPE;
        private String ROTATION;
        private String ACTIVITY_TITLE;
        private String ANDROID_URL;
        private String IOS_URL;
        private String H5_URL;
        /**
         * WEIGHT, ROTATION and DISTANCE are held as String, so ordering entries by them compares
         * text unless the caller parses them: "10" sorts before "9".
         */
        private String WEIGHT;
        private String PIC_URL;
        private String BEGIN_DATE_STR;
        private String END_DATE_STR;
        private String ROLECODE;
        private String DISTANCE;
        private String GOTO_SECOND_TYPE;
        private String REMARK;
        private String SHARE_ICON;
        private String SHARE_TITLE;
        private String SHARE_URL;
        private String SERVICE_CODE;
        private String ROLENAME;
        private String USER_ID;

        public String getJUMP_TYPE() {
            return JUMP_TYPE;
        }

        public String  getROTATION() {
            return ROTATION;
        }

        public String getACTIVITY_TITLE() {
            return ACTIVITY_TITLE;
        }

        public String getANDROID_URL() {
            return ANDROID_URL;
        }

        public String getIOS_URL() {
            return IOS_URL;
        }

        public String getH5_URL() {
            return H5_URL;
        }

        public String getWEIGHT() {
            return WEIGHT;
        }

        public String getPIC_URL() {
            return PIC_URL;
        }

        public String getBEGIN_DATE_STR() {
            return BEGIN_DATE_STR;
        }

        public String getEND_DATE_STR() {
            return END_DATE_STR;
        }

        public String getROLECODE() {
            return ROLECODE;
        }

        public String  getDISTANCE() {
            return DISTANCE;
        }

        public String  getGOTO_SECOND_TYPE() {
            return GOTO_SECOND_TYPE;
        }

        public String getREMARK() {
            return REMARK;
        }

        public String getSHARE_ICON() {
            return SHARE_ICON;
        }

        public String getSHARE_TITLE() {
            return SHARE_TITLE;
        }

        public String getSHARE_URL() {
            return SHARE_URL;
        }

        public String getSERVICE_CODE() {
            return SERVICE_CODE;
        }

        public String getROLENAME() {
            return ROLENAME;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setJUMP_TYPE(String JUMP_TYPE) {
            this.JUMP_TYPE = JUMP_TYPE;
        }

        public void setROTATION(String ROTATION) {
            this.ROTATION = ROTATION;
        }

        public void setACTIVITY_TITLE(String ACTIVITY_TITLE) {
            this.ACTIVITY_TITLE = ACTIVITY_TITLE;
        }

        public void setANDROID_URL(String ANDROID_URL) {
            this.ANDROID_URL = ANDROID_URL;
        }

        public void setIOS_URL(String IOS_URL) {
            this.IOS_URL = IOS_URL;
        }

        public void setH5_URL(String H5_URL) {
            this.H5_URL = H5_URL;
        }

        public void setWEIGHT(String WEIGHT) {
            this.WEIGHT = WEIGHT;
        }

        public void setPIC_URL(String PIC_URL) {
            this.PIC_URL = PIC_URL;
        }

        public void setBEGIN_DATE_STR(String BEGIN_DATE_STR) {
            this.BEGIN_DATE_STR = BEGIN_DATE_STR;
        }

        public void setEND_DATE_STR(String END_DATE_STR) {
            this.END_DATE_STR = END_DATE_STR;
        }

        public void setROLECODE(String ROLECODE) {
            this.ROLECODE = ROLECODE;
        }

        public void setDISTANCE(String DISTANCE) {
            this.DISTANCE = DISTANCE;
        }

        public void setGOTO_SECOND_TYPE(String GOTO_SECOND_TYPE) {
            this.GOTO_SECOND_TYPE = GOTO_SECOND_TYPE;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public void setSHARE_ICON(String SHARE_ICON) {
            this.SHARE_ICON = SHARE_ICON;
        }

        public void setSHARE_TITLE(String SHARE_TITLE) {
            this.SHARE_TITLE = SHARE_TITLE;
        }

        public void setSHARE_URL(String SHARE_URL) {
            this.SHARE_URL = SHARE_URL;
        }

        public void setSERVICE_CODE(String SERVICE_CODE) {
            this.SERVICE_CODE = SERVICE_CODE;
        }

        public void setROLENAME(String ROLENAME) {
            this.ROLENAME = ROLENAME;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        /**
         * Prints 16 of the 20 fields, leaving out REMARK, SHARE_ICON, SHARE_TITLE and SHARE_URL,
         * and lists USER_ID right after PIC_URL rather than in declaration order; a field added to
         * the class is not printed unless it is also added here.
         */
        @Override
        public String toString() {
            return "BannarContent{" +
                    "JUMP_TYPE='" + JUMP_TYPE + '\'' +
                    ", ROTATION='" + ROTATION + '\'' +
                    ", ACTIVITY_TITLE='" + ACTIVITY_TITLE + '\'' +
                    ", ANDROID_URL='" + ANDROID_URL + '\'' +
                    ", IOS_URL='" + IOS_URL + '\'' +
                    ", H5_URL='" + H5_URL + '\'' +
                    ", WEIGHT='" + WEIGHT + '\'' +
                    ", PIC_URL='" + PIC_URL + '\'' +
                    ", USER_ID='" + USER_ID + '\'' +
                    ", BEGIN_DATE_STR='" + BEGIN_DATE_STR + '\'' +
                    ", END_DATE_STR='" + END_DATE_STR + '\'' +
                    ", ROLECODE='" + ROLECODE + '\'' +
                    ", DISTANCE='" + DISTANCE + '\'' +
                    ", SERVICE_CODE='" + SERVICE_CODE + '\'' +
                    ", ROLENAME='" + ROLENAME + '\'' +
                    ". GOTO_SECOND_TYPE='" + GOTO_SECOND_TYPE + '\'' +
                    '}';
        }
    }
}
