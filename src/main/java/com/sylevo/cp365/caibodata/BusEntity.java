package com.sylevo.cp365.caibodata;

/**
 * Reply of AppClient.bindBankCard.
 */
public class BusEntity {
    public String code;
    public String message;
}
