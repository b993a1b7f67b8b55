/*
 * Holds a status code and a list of bank cards, each with a bank code, bank name, card number and
 * status. All values stay as text, and no code here assigns them.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of AppClient.getBankCardList (old withdrawal screen).
 */
public class BankCardData {
    private String code;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * The field names are upper case, matching the reply's key names.
     */
    public static class DataEntity {
        private String BANK_CODE;
        private String USER_BANK;
        private String USER_BANK_CARDNUMBER;
        private String STATUS;

        public String getBANK_CODE() {
            return BANK_CODE;
        }

        public String getUSER_BANK() {
            return USER_BANK;
        }

        public String getUSER_BANK_CARDNUMBER() {
            return USER_BANK_CARDNUMBER;
        }

        public String getSTATUS() {
            return STATUS;
        }
    }
}
