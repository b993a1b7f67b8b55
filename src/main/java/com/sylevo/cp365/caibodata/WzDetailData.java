/*
 * Holds a response envelope of code, message and sysTime around one DataBean. DataBean carries a
 * set of String attributes plus one nested DoctorInfoBean and one PatientInfoBean. Every class
 * here only stores and returns values. DataBean and its two nested beans implement Serializable,
 * but the outer envelope does not, so only the DataBean part can go through Java serialization.
 * Every scalar, including counts, price and times, is a String, so callers parse and null-check
 * before using any as a number, date or flag.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;

public class WzDetailData {
    /**
     * The envelope's own fields sit beside data. A caller usually checks these before reading the
     * payload, and data stays null if it was never set.
     */
    private String code;
    private DataBean data;
    private String message;
    private String sysTime;

    /**
     * Implements Serializable so a DataBean can be serialized without the envelope. Both nested
     * bean types implement it too, which is required because DataBean holds them as non-transient
     * fields. Otherwise, serializing a DataBean with a non-null doctorInfo would throw
     * NotSerializableException. No serialVersionUID is declared, so the JVM derives one from the
     * class's members, and adding or removing a field makes previously serialized DataBeans
     * unreadable.
     */
    public static class DataBean implements Serializable {
        /**
         * count and countDoc are text. Integer.parseInt("3") gives 3, but parseInt of null or ""
         * throws, so check before converting.
         */
        private String count;
        private String countDoc;
        private String departCode;
        private String departName;
        /**
         * Nested objects are held by reference and stay null until set, so
         * getDoctorInfo().getDocName() throws NullPointerException when no doctor data was
         * supplied.
         */
        private DoctorInfoBean doctorInfo;
        private String evalutionState;
        private String healthInfo;
        private String nowDate;
        private String orderId;
        private String orderState;
        private PatientInfoBean patientInfo;
        /**
         * Price is text, not a number. Use new BigDecimal(price) for money arithmetic to avoid
         * float rounding, after checking for null or empty.
         */
        private String price;
        /**
         * serviceTime, time, updateTime and nowDate are all unparsed Strings. Their format is
         * whatever the producer wrote, so any date math needs an explicit parse.
         */
        private String serviceTime;
        private String subDepartCode;
        private String subDepartName;
        private String time;
        private String updateTime;
        private String userId;
        /**
         * The four wzNoticeBoolean fields are Strings, not booleans. Reading one as a flag needs a
         * text comparison, and an unset field is null rather than false.
         */
        private String wzNoticeBoolean1;
        private String wzNoticeBoolean2;
        private String wzNoticeBoolean3;
        private String wzNoticeBoolean4;

        /**
         * Static nested class, so it needs no enclosing DataBean to be created. It holds four
         * String fields.
         */
        public static class DoctorInfoBean implements Serializable {
            private String docId;
            private String docIntroduction;
            private String docName;
            private String docPic;

            public String getDocId() {
                return this.docId;
            }

            public String getDocIntroduction() {
                return this.docIntroduction;
            }

            public String getDocName() {
                return this.docName;
            }

            public String getDocPic() {
                return this.docPic;
            }

            public void setDocId(String docId) {
                this.docId = docId;
            }

            public void setDocIntroduction(String docIntroduction) {
                this.docIntroduction = docIntroduction;
            }

            public void setDocName(String docName) {
                this.docName = docName;
            }

            public void setDocPic(String docPic) {
                this.docPic = docPic;
            }
        }

        /**
         * Static nested class of six Strings. patientAge is text as well, so an age comparison
         * needs Integer.parseInt with a null and empty check first.
         */
        public static class PatientInfoBean implements Serializable {
            private String patientAge;
            private String patientHeadUrl;
            private String patientId;
            private String patientIdCard;
            private String patientName;
            private String patientSex;

            public String getPatientAge() {
                return this.patientAge;
            }

            public String getPatientHeadUrl() {
                return this.patientHeadUrl;
            }

            public String getPatientId() {
                return this.patientId;
            }

            public String getPatientIdCard() {
                return this.patientIdCard;
            }

            public String getPatientName() {
                return this.patientName;
            }

            public String getPatientSex() {
                return this.patientSex;
            }

            public void setPatientAge(String patientAge) {
                this.patientAge = patientAge;
            }

            public void setPatientHeadUrl(String patientHeadUrl) {
                this.patientHeadUrl = patientHeadUrl;
            }

            public void setPatientId(String patientId) {
                this.patientId = patientId;
            }

            public void setPatientIdCard(String patientIdCard) {
                this.patientIdCard = patientIdCard;
            }

            public void setPatientName(String patientName) {
                this.patientName = patientName;
            }

            public void setPatientSex(String patientSex) {
                this.patientSex = patientSex;
            }
        }

        public String getCount() {
            return this.count;
        }

        public String getCountDoc() {
            return this.countDoc;
        }

        public String getDepartCode() {
            return this.departCode;
        }

        public String getDepartName() {
            return this.departName;
        }

        /**
         * Returns the stored reference itself, so changes made through it show up in this
         * DataBean.
         */
        public DoctorInfoBean getDoctorInfo() {
            return this.doctorInfo;
        }

        public String getEvalutionState() {
            return this.evalutionState;
        }

        public String getHealthInfo() {
            return this.healthInfo;
        }

        public String getNowDate() {
            return this.nowDate;
        }

        public String getOrderId() {
            return this.orderId;
        }

        public String getOrderState() {
            return this.orderState;
        }

        /**
         * Returns null when no patient object was set. Callers reading patient fields must check
         * first.
         */
        public PatientInfoBean getPatientInfo() {
            return this.patientInfo;
        }

        public String getPrice() {
            return this.price;
        }

        public String getServiceTime() {
            return this.serviceTime;
        }

        public String getSubDepartCode() {
            return this.subDepartCode;
        }

        public String getSubDepartName() {
            return this.subDepartName;
        }

        public String getTime() {
            return this.time;
        }

        public String getUpdateTime() {
            return this.updateTime;
        }

        public String getUserId() {
            return this.userId;
        }

        public String getWzNoticeBoolean1() {
            return this.wzNoticeBoolean1;
        }

        public String getWzNoticeBoolean2() {
            return this.wzNoticeBoolean2;
        }

        public String getWzNoticeBoolean3() {
            return this.wzNoticeBoolean3;
        }

        public String getWzNoticeBoolean4() {
            return this.wzNoticeBoolean4;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setCountDoc(String countDoc) {
            this.countDoc = countDoc;
        }

        public void setDepartCode(String departCode) {
            this.departCode = departCode;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        /**
         * Stores the caller's bean, not a copy, so later edits to that bean are visible here and
         * serialize with this DataBean.
         */
        public void setDoctorInfo(DoctorInfoBean doctorInfo) {
            this.doctorInfo = doctorInfo;
        }

        public void setEvalutionState(String evalutionState) {
            this.evalutionState = evalutionState;
        }

        public void setHealthInfo(String healthInfo) {
            this.healthInfo = healthInfo;
        }

        public void setNowDate(String nowDate) {
            this.nowDate = nowDate;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        /**
         * Same sharing as setDoctorInfo: the passed PatientInfoBean is kept by reference.
         */
        public void setPatientInfo(PatientInfoBean patientInfo) {
            this.patientInfo = patientInfo;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public void setSubDepartCode(String subDepartCode) {
            this.subDepartCode = subDepartCode;
        }

        public void setSubDepartName(String subDepartName) {
            this.subDepartName = subDepartName;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWzNoticeBoolean1(String wzNoticeBoolean1) {
            this.wzNoticeBoolean1 = wzNoticeBoolean1;
        }

        public void setWzNoticeBoolean2(String wzNoticeBoolean2) {
            this.wzNoticeBoolean2 = wzNoticeBoolean2;
        }

        public void setWzNoticeBoolean3(String wzNoticeBoolean3) {
            this.wzNoticeBoolean3 = wzNoticeBoolean3;
        }

        public void setWzNoticeBoolean4(String wzNoticeBoolean4) {
            this.wzNoticeBoolean4 = wzNoticeBoolean4;
        }
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Null when the response carried no payload or it was never set.
     */
    public DataBean getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public String getSysTime() {
        return this.sysTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Keeps the given DataBean by reference. The envelope adds no copy or check.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }
}
