/*
 * Holds the result of a fee-draw query as a mutable bean: a code and message plus validFee,
 * freezeFee, drawFee and realName, all Strings that start as null. Each getter returns what its
 * setter last stored, and no amount is parsed, compared or summed.
 */
package com.sylevo.cp365.caibodata.exclution;

public class UserDrawFeeData {

    private String code;
    private String validFee;
    private String freezeFee;
    private String realName;
    /**
     * drawFee is not derived from validFee or freezeFee; each value is set independently.
     */
    private String drawFee;
    private String message;

    public String getCode() {
        return code;
    }

    public String getDrawFee() {
        return drawFee;
    }

    public String getFreezeFee() {
        return freezeFee;
    }

    public String getMessage() {
        return message;
    }

    public String getRealName() {
        return realName;
    }

    public String getValidFee() {
        return validFee;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDrawFee(String drawFee) {
        this.drawFee = drawFee;
    }

    public void setFreezeFee(String freezeFee) {
        this.freezeFee = freezeFee;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setValidFee(String validFee) {
        this.validFee = validFee;
    }
}
