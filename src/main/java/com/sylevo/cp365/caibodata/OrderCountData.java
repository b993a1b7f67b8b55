/*
 * Holds an order-count reply: a code, a message and an OrderCount with four count values kept as
 * Strings. toString() prints the wrapper fields and embeds data through OrderCount's own
 * toString(), so one log line shows all six values. A null data prints as "data=null".
 */
package com.sylevo.cp365.caibodata;

/**
 * 订单总数
 */

public class OrderCountData {

    private String code;
    private String message;
    private OrderCount data;

    @Override
    public String toString() {
        return "OrderCountData{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * OrderCount is an inner, non-static class, so code that creates one with new must go through
     * an outer instance, e.g. outer.new OrderCount().
     */
    public class OrderCount {
        @Override
        public String toString() {
            return "OrderCount{" +
                    "num_io_treat='" + num_io_treat + '\'' +
                    ", num_io_processed='" + num_io_processed + '\'' +
                    ", num_so_treat='" + num_so_treat + '\'' +
                    ", num_so_processed='" + num_so_processed + '\'' +
                    '}';
        }

        /**
         * The four counts keep their snake_case names, which must match the incoming keys when
         * keys are matched on field names; each stays null when its key is missing.
         */
        private String num_io_treat;
        private String num_io_processed;
        private String num_so_treat;
        private String num_so_processed;

        public String getNum_io_treat() {
            return num_io_treat;
        }

        public void setNum_io_treat(String num_io_treat) {
            this.num_io_treat = num_io_treat;
        }

        public String getNum_io_processed() {
            return num_io_processed;
        }

        public void setNum_io_processed(String num_io_processed) {
            this.num_io_processed = num_io_processed;
        }

        public String getNum_so_treat() {
            return num_so_treat;
        }

        public void setNum_so_treat(String num_so_treat) {
            this.num_so_treat = num_so_treat;
        }

        public String getNum_so_processed() {
            return num_so_processed;
        }

        public void setNum_so_processed(String num_so_processed) {
            this.num_so_processed = num_so_processed;
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public OrderCount getData() {
        return data;
    }

    public void setData(OrderCount data) {
        this.data = data;
    }

}
