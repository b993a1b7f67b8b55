/*
 * Read-only holder: a code and message, and a data object with one order's ids, service, state,
 * price and creation time together with the patient's name, sex, age, birth date and picture
 * address.
 */
package com.sylevo.cp365.caibodata;

/**
 * Reply of AppClient.getContractOrderInfo: one family-doctor contract order.
 */
public class HomeMedicalContractOrderData {
    private String code;
    /**
     * A single object, not a list; null when not filled, so getData() needs a check before use.
     */
    private DataData data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataData {
        private String orderId;
        private String userId;
        private String healthInfoId;
        private String serviceName;
        /**
         * orderState and orderPrice are strings; the state codes are not listed here and the price
         * must be parsed for arithmetic.
         */
        private String orderState;
        private String orderPrice;
        private String createTime;
        private String realName;
        private String sex;
        /**
         * age and birthDate both arrive as separate strings; nothing here keeps them consistent.
         */
        private String age;
        private String birthDate;
        private String patientHeadUrl;

        public String getOrderId() {
            return orderId;
        }

        public String getUserId() {
            return userId;
        }

        public String getHealthInfoId() {
            return healthInfoId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getPatientHeadUrl() {
            return patientHeadUrl;
        }
    }
}
