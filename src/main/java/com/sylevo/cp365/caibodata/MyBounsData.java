/*
 * Holds a code, a message and a list of bonus rows, each naming a user, their picture address, a
 * date, the bonus fee, the price and the service name.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of AppClient.getMyBonusList.
 */
public class MyBounsData {
    private String code;
    private List<DataBean> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String userName;
        private String userHeadPic;
        /**
         * date is a raw string; its format depends on whatever fills it.
         */
        private String date;
        /**
         * bonusFee and price are strings; summing or comparing them needs parsing first, and
         * BigDecimal or Double parsing throws on null or malformed text.
         */
        private String bonusFee;
        private String price;
        private String serviceName;

        public String getUserName() {
            return userName;
        }

        public String getUserHeadPic() {
            return userHeadPic;
        }

        public String getDate() {
            return date;
        }

        public String getBonusFee() {
            return bonusFee;
        }

        public String getPrice() {
            return price;
        }

        public String getServiceName() {
            return serviceName;
        }
    }
}
