/*
 * Holds an account response: code, message and server time strings around a DataEntity that pairs
 * a validFee figure with a list of AccountListEntity records. Each record carries a date, an
 * amount, a type and a remark. Setters store and getters return values unchanged, with no parsing
 * or checks.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class IHMyAccountData {

    private String code;
    private DataEntity data;
    private String message;
    private String sysTime;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getSysTime() {
        return sysTime;
    }

    public static class DataEntity {
        /**
         * validFee is kept as text and no numeric work happens here, so any rounding or number
         * formatting is left to whoever parses it.
         */
        private String validFee;
        private List<AccountListEntity> accountList;

        public void setValidFee(String validFee) {
            this.validFee = validFee;
        }

        /**
         * Stored by reference: a null or empty list is kept as is, and getAccountList returns that
         * same object.
         */
        public void setAccountList(List<AccountListEntity> accountList) {
            this.accountList = accountList;
        }

        public String getValidFee() {
            return validFee;
        }

        public List<AccountListEntity> getAccountList() {
            return accountList;
        }

        public static class AccountListEntity {
            private String acDate;
            /**
             * totalMoney is a String like validFee, so records cannot be summed directly; joining
             * "1.50" and "2.25" with + gives "1.502.25", not 3.75.
             */
            private String totalMoney;
            private String accountType;
            private String remark;

            public void setAcDate(String acDate) {
                this.acDate = acDate;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getAcDate() {
                return acDate;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public String getAccountType() {
                return accountType;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
