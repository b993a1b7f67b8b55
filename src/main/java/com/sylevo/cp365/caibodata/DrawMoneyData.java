package com.sylevo.cp365.caibodata;

/**
 * Reply of AppClient.withdraw.
 */
public class DrawMoneyData {
    public String code;
    public String message;
}
