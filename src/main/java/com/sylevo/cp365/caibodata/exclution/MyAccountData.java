/*
 * Holds a code, a message, a nowAmount String and a list of ListEntity rows, each row being six
 * Strings. Values go in through setters and come out unchanged. No amount is parsed or checked,
 * and nothing ties nowAmount to the rows.
 */
package com.sylevo.cp365.caibodata.exclution;

import java.util.List;

public class MyAccountData {

    private String code;
    private String message;
    /**
     * nowAmount is text. Money math needs new BigDecimal(nowAmount) after a null and empty check.
     */
    private String nowAmount;

    /**
     * Named List, like its type. java.util.List still resolves in type positions, while List in an
     * expression means this field.
     */
    private List<ListEntity> List;

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the caller's list by reference, not a copy.
     */
    public void setList(List<ListEntity> List) {
        this.List = List;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNowAmount(String nowAmount) {
        this.nowAmount = nowAmount;
    }

    public String getCode() {
        return code;
    }

    public List<ListEntity> getList() {
        return List;
    }

    public String getMessage() {
        return message;
    }

    public String getNowAmount() {
        return nowAmount;
    }

    /**
     * Static nested class of six Strings. JFNum and the other amounts stay text until a caller
     * parses them.
     */
    public static class ListEntity {
        private String accountType;
        private String JFNum;
        /**
         * drawOrderId is a plain String with no reference to any other object, so matching it to
         * another record is up to the caller.
         */
        private String drawOrderId;
        private String memo;
        private String operateDate;
        private String type;

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setDrawOrderId(String drawOrderId) {
            this.drawOrderId = drawOrderId;
        }

        public void setJFNum(String JFNum) {
            this.JFNum = JFNum;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getDrawOrderId() {
            return drawOrderId;
        }

        public String getJFNum() {
            return JFNum;
        }

        public String getMemo() {
            return memo;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public String getType() {
            return type;
        }
    }
}
