/*
 * Serializable holder of an order id, an order type and three values about a receiving user. The
 * fields are public and also have getters and setters, so direct field access and the accessors
 * read and write the same state.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;

public class ChatRongYunData implements Serializable {

    public String orderId;
    /**
     * The only field that starts non-null, so getOrderType returns a non-null value until
     * setOrderType is given null.
     */
    public String orderType = "";
    public String ReciverUserHeadPic;
    public String ReciverUserId;
    public String ReciverUserName;



    public String getOrderId() {
        return orderId;
    }



    public String getOrderType() {
        return orderType;
    }

    public String getReciverUserHeadPic() {
        return ReciverUserHeadPic;
    }

    public String getReciverUserId() {
        return ReciverUserId;
    }

    public String getReciverUserName() {
        return ReciverUserName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * The parameter name differs in case from the field, so the assignment reaches the field
     * without this.
     */
    public void setReciverUserHeadPic(String reciverUserHeadPic) {
        ReciverUserHeadPic = reciverUserHeadPic;
    }

    public void setReciverUserId(String reciverUserId) {
        ReciverUserId = reciverUserId;
    }

    public void setReciverUserName(String reciverUserName) {
        ReciverUserName = reciverUserName;
    }
}
