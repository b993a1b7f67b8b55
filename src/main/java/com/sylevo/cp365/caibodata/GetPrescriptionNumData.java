/*
 * Maps a response envelope whose data object carries a single prescriptionNo string, which callers
 * reach through getData().getPrescriptionNo().
 */
package com.sylevo.cp365.caibodata;

public class GetPrescriptionNumData {

    /**
     * Null if the payload has no data object, so that chained call throws NullPointerException
     * unless it is checked first.
     */
    private DataBean data;
    private String code;
    private String message;
    private String sysTime;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public static class DataBean {
        /**
         * Held as a string, so leading zeros or letters in the number are kept unchanged.
         */
        private String prescriptionNo;

        public String getPrescriptionNo() {
            return prescriptionNo;
        }

        public void setPrescriptionNo(String prescriptionNo) {
            this.prescriptionNo = prescriptionNo;
        }
    }
}
