/*
 * Holds the reply code and a list of cards, each with a bank id, the bank's address and the card
 * number; there are no setters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of AppClient.getUserBankInfoList: the doctor's bank cards; bankNo is an id of res/raw/banklist.
 */
public class IHUserBankInfoListData {
    private String code;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Matches the id of an IHBankListData.BankListEntity, whose entry holds the bank name and
         * the drawable name of its icon.
         */
        private String bankNo;
        private String bankAddress;
        /**
         * The full card number as a string; any masking for display has to happen where it is
         * shown.
         */
        private String bankCardNumber;

        public String getBankNo() {
            return bankNo;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }
    }
}
