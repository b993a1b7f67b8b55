/*
 * Nests the escort order detail in three public groups: the order record itself, the patient and
 * service base info, and the appointed person's head picture URL. Every value, counts and amounts
 * included, is held as a String, so callers parse numbers themselves and a missing field stays
 * null.
 */
package com.sylevo.cp365.caibodata;

/**
 * Reply of AppClient.getVipAccompanyOrderDetail (the escort-order view of getAppointmentDetail).
 */
public class VipAccompanyOrderDetailData {
    public OrderDetail orderDetail;
    public OrderBaseInfo orderBaseInfo;
    public VipaccompanyInfo vipaccompanyInfo;

    public static class OrderDetail {
        public String id;
        public String status;
        public String orderStatus;
        public String makeDate;
        public String hosDate;
        public String createTime;
        public String createSource;
        public String describe;
        public String isCanceUserFee;
        public String viceAmount;
        public String avgSpeed;
        public String remark;
        /**
         * The doctor fields sit in this nested map rather than on OrderDetail; orderStatus appears
         * both here and on OrderDetail.
         */
        public ParamsMap paramsMap;

        public static class ParamsMap {
            public String orderStatus;
            public String doctorId;
            public String doctorName;
            public String doctorTitle;
            public String doctorSpecialty;
            public String doctorHeadUrl;
        }
    }

    public static class OrderBaseInfo {
        public String age;
        public String sex;
        public String patientDisease;
        public String accompanyVipDeposit;
        public String userInfoName;
        public String userInfoPhone;
        public String tradingRate;
        /**
         * Both visit counts are text and need parsing before any arithmetic.
         */
        public String peizhenUsedCount;
        public String peizhenResidueCount;
        public String orderSubTypeName;
        public String orderDays;
        public String liveCity;
        public String liveDetail;
    }

    public static class VipaccompanyInfo {
        public String appoint_person_head_url;
    }
}
