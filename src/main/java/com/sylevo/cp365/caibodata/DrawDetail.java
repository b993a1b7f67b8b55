/*
 * Holds a status code, a message and one withdrawal with its order id, type, start date, fee and
 * status. All values are text, and no code here assigns them.
 */
package com.sylevo.cp365.caibodata;

/**
 * Reply of AppClient.getDrawDetail: one withdrawal.
 */
public class DrawDetail {
    private String code;
    private DataEntity data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Field names keep the reply's underscore style.
     */
    public static class DataEntity {
        private String draw_order_id;
        private String draw_type;
        private String drawstart_date;
        private String fee;
        private String status;

        public String getDraw_order_id() {
            return draw_order_id;
        }

        public String getDraw_type() {
            return draw_type;
        }

        public String getDrawstart_date() {
            return drawstart_date;
        }

        public String getFee() {
            return fee;
        }

        public String getStatus() {
            return status;
        }
    }
}
