/*
 * Holds a code, a message, a float tcblNum and an offerPriceNum String, with plain getters and
 * setters and no logic.
 */
package com.sylevo.cp365.caibodata.exclution;

public class PriceRateData {
    /**
     * Fields have package access, so other classes in this package can read or write them directly
     * without going through the setters.
     */
    String code;
    String message;
    /**
     * A float defaults to 0.0f when unset and holds about seven significant digits, so for example
     * 0.1f is stored only approximately.
     */
    float tcblNum;
    String offerPriceNum;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getOfferPriceNum() {
        return offerPriceNum;
    }

    public float getTcblNum() {
        return tcblNum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOfferPriceNum(String offerPriceNum) {
        this.offerPriceNum = offerPriceNum;
    }

    public void setTcblNum(float tcblNum) {
        this.tcblNum = tcblNum;
    }
}
