/*
 * Holds a patient-list reply: a code, a message and a list of PatientData rows, each with a user's
 * display fields alongside message text, a time string, a status and an unread count. No field has
 * a naming annotation, so when keys are matched on field names, keys must match these names
 * exactly, including upper case such as "UNREADCOUNTER". A row's toString() lists every field for
 * logging.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * 患者列表数据
 */

public class PatientListData {

    private String code;
    private String message;
    private List<PatientData> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PatientData> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<PatientData> data) {
        this.data = data;
    }

    public static class PatientData {

        private String MSGCREATETIME_STR;
        private String CONTENT;
        private String status;
        private String FROMUSER;
        /**
         * UNREADCOUNTER is an int, so an absent key gives 0, the same as a sent zero.
         */
        private int UNREADCOUNTER;
        private String USER_HEADPIC_URL;
        /**
         * TYPE is an int with no check on its range, so values other than the noted codes are
         * stored as sent.
         */
        private int TYPE; //1就诊人 2会诊
        private String REAL_NAME;
        /**
         * ROWNO stays text, so sorting rows by it as a string puts "10" before "9"; parse it first
         * for numeric order.
         */
        private String ROWNO;

        public String getMSGCREATETIME_STR() {
            return MSGCREATETIME_STR;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getStatus() {
            return status;
        }

        public String getFROMUSER() {
            return FROMUSER;
        }

        public int getUNREADCOUNTER() {
            return UNREADCOUNTER;
        }


        public String getUSER_HEADPIC_URL() {
            return USER_HEADPIC_URL;
        }

        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }

        public String getREAL_NAME() {
            return REAL_NAME;
        }

        public String getROWNO() {
            return ROWNO;
        }

        public void setMSGCREATETIME_STR(String MSGCREATETIME_STR) {
            this.MSGCREATETIME_STR = MSGCREATETIME_STR;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setFROMUSER(String FROMUSER) {
            this.FROMUSER = FROMUSER;
        }

        public void setUNREADCOUNTER(int UNREADCOUNTER) {
            this.UNREADCOUNTER = UNREADCOUNTER;
        }


        public void setUSER_HEADPIC_URL(String USER_HEADPIC_URL) {
            this.USER_HEADPIC_URL = USER_HEADPIC_URL;
        }

        public void setREAL_NAME(String REAL_NAME) {
            this.REAL_NAME = REAL_NAME;
        }

        public void setROWNO(String ROWNO) {
            this.ROWNO = ROWNO;
        }

        /**
         * TYPE is printed inside quotes like the String fields, so a TYPE of 2 appears as
         * TYPE='2', while UNREADCOUNTER prints bare, e.g. UNREADCOUNTER=3; the printed order also
         * differs from the declaration order.
         */
        @Override
        public String toString() {
            return "PatientData{" +
                    "CONTENT='" + CONTENT + '\'' +
                    ", ROWNO='" + ROWNO + '\'' +
                    ", status='" + status + '\'' +
                    ", FROMUSER='" + FROMUSER + '\'' +
                    ", UNREADCOUNTER=" + UNREADCOUNTER +
                    ", MSGCREATETIME_STR='" + MSGCREATETIME_STR + '\'' +
                    ", USER_HEADPIC_URL='" + USER_HEADPIC_URL + '\'' +
                    ", TYPE='" + TYPE + '\'' +
                    ", REAL_NAME='" + REAL_NAME + '\'' +
                    '}';

        }

    }
}
