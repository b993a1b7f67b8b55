/*
 * Code and message of a price offer reply; nothing in this class sets them.
 */
package com.sylevo.cp365.caibodata.exclution;

/**
 * Reply of AppClient.submitOfferPrice and offerPrice.
 */
public class OfferPrice {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
