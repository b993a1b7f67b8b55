/*
 * Holds a status code, a message and one page of withdrawals, each with its order id, type,
 * amount, status and time. All values are text, so the amount must be parsed before any sum.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of AppClient.getDrawRecords: the withdrawals, one page.
 */
public class DrawRecords {
    private String code;
    private List<DataEntity> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The same order id and type fields as DrawDetail, but with money and time instead of fee and
     * start date.
     */
    public static class DataEntity {
        private String draw_order_id;
        private String draw_type;
        private String money;
        private String status;
        private String time;

        public String getDraw_order_id() {
            return draw_order_id;
        }

        public String getDraw_type() {
            return draw_type;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }
    }
}
