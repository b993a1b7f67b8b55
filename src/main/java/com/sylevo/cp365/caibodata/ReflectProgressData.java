/*
 * Holds a reply about a single withdrawal request: a status code and message wrapping one
 * DataBean. The DataBean carries the bank name and number, draw order id, fee, request window,
 * handling and predicted dates, status, failure message and destination. Unlike most sibling
 * envelopes it has no sysTime field. All values are Strings and pass through the getters and
 * setters unchanged.
 */
package com.sylevo.cp365.caibodata;

public class ReflectProgressData {

    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String bankName;
        /**
         * bankNo is returned exactly as stored; nothing here masks or shortens it before display.
         */
        private String bankNo;
        /**
         * The window dates, handleDate and predictDate are Strings with no parsing, so ordering or
         * comparing them is left to callers.
         */
        private String drawEndDate;
        private String drawOrderId;
        private String drawStartDate;
        /**
         * fee is a String; comparing or formatting an amount needs explicit parsing by the caller.
         */
        private String fee;
        private String handleDate;
        private String predictDate;
        private String status;
        /**
         * Stays null unless set, so code that explains a failed status from it must allow for a
         * missing message.
         */
        private String wdFailureMsg;
        private String withdrawTo;

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getDrawEndDate() {
            return drawEndDate;
        }

        public String getDrawOrderId() {
            return drawOrderId;
        }

        public String getDrawStartDate() {
            return drawStartDate;
        }

        public String getFee() {
            return fee;
        }

        public String getHandleDate() {
            return handleDate;
        }

        public String getPredictDate() {
            return predictDate;
        }

        public String getStatus() {
            return status;
        }

        public String getWdFailureMsg() {
            return wdFailureMsg;
        }

        public String getWithdrawTo() {
            return withdrawTo;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public void setDrawEndDate(String drawEndDate) {
            this.drawEndDate = drawEndDate;
        }

        public void setDrawOrderId(String drawOrderId) {
            this.drawOrderId = drawOrderId;
        }

        public void setDrawStartDate(String drawStartDate) {
            this.drawStartDate = drawStartDate;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setHandleDate(String handleDate) {
            this.handleDate = handleDate;
        }

        public void setPredictDate(String predictDate) {
            this.predictDate = predictDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setWdFailureMsg(String wdFailureMsg) {
            this.wdFailureMsg = wdFailureMsg;
        }

        public void setWithdrawTo(String withdrawTo) {
            this.withdrawTo = withdrawTo;
        }
    }
}
