package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The bank table of res/raw/banklist; normal is the drawable name of the bank's icon.
 */
public class IHBankListData {
    private List<BankListEntity> bankList;

    public List<BankListEntity> getBankList() {
        return bankList;
    }

    public static class BankListEntity {
        private String id;
        private String name;
        private String normal;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNormal() {
            return normal;
        }
    }
}
