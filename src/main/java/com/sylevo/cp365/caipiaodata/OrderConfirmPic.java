/*
 * Code and message of an order picture upload reply, with no setters.
 */
package com.sylevo.cp365.caipiaodata;

/**
 * Reply of AppClient.submitOrderPic and updateOrderPicture.
 */
public class OrderConfirmPic {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
