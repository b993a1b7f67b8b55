/*
 * Holds thirteen String values for one user record and has no logic of its own. Values go in
 * through setters and come back unchanged from getters. Twelve fields have both a getter and a
 * setter; roleProfessionCode has only a getter.
 */
package com.sylevo.cp365.caibodata;

public class UserInfo {
    private String docHeadPicUrl;
    private String docId;
    private String docIdcardNo;
    /**
     * Latitude and longitude are stored as text, so distance or map code must parse them first.
     * Double.parseDouble throws NullPointerException on an unset (null) field and
     * NumberFormatException on an empty one.
     */
    private String docLatitude;
    private String docLongitude;
    private String docMobile;
    private String docRealName;
    private String docStatus;
    private String docValidFee;
    /**
     * A String, not a boolean, so a flag check has to compare its text. A field that was never set
     * reads as null, not false.
     */
    private String isPwdStatus;
    private String thirdLoginId;
    private String thirdLoginSource;
    /** The provider's role (001 doctor, 002 nurse, 003 escort, ...); the account keeps it as userPartId. */
    private String roleProfessionCode;

    public String getDocHeadPicUrl() {
        return this.docHeadPicUrl;
    }

    public String getDocId() {
        return this.docId;
    }

    public String getDocIdcardNo() {
        return this.docIdcardNo;
    }

    public String getDocLatitude() {
        return this.docLatitude;
    }

    public String getDocLongitude() {
        return this.docLongitude;
    }

    public String getDocMobile() {
        return this.docMobile;
    }

    public String getDocRealName() {
        return this.docRealName;
    }

    public String getDocStatus() {
        return this.docStatus;
    }

    /**
     * No setter exists for roleProfessionCode, so code outside the class cannot assign it. Unless
     * it is filled some other way, this returns null.
     */
    public String getRoleProfessionCode() {
        return this.roleProfessionCode;
    }

    public String getDocValidFee() {
        return this.docValidFee;
    }

    public String getIsPwdStatus() {
        return this.isPwdStatus;
    }

    public String getThirdLoginId() {
        return this.thirdLoginId;
    }

    public String getThirdLoginSource() {
        return this.thirdLoginSource;
    }

    public void setDocHeadPicUrl(String docHeadPicUrl) {
        this.docHeadPicUrl = docHeadPicUrl;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDocIdcardNo(String docIdcardNo) {
        this.docIdcardNo = docIdcardNo;
    }

    public void setDocLatitude(String docLatitude) {
        this.docLatitude = docLatitude;
    }

    public void setDocLongitude(String docLongitude) {
        this.docLongitude = docLongitude;
    }

    public void setDocMobile(String docMobile) {
        this.docMobile = docMobile;
    }

    public void setDocRealName(String docRealName) {
        this.docRealName = docRealName;
    }

    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
    }

    /**
     * The fee is kept as text, so arithmetic needs parsing first, for example new
     * BigDecimal("12.50"). A null value throws NullPointerException there and an empty one throws
     * NumberFormatException, so both must be handled before parsing.
     */
    public void setDocValidFee(String docValidFee) {
        this.docValidFee = docValidFee;
    }

    public void setIsPwdStatus(String isPwdStatus) {
        this.isPwdStatus = isPwdStatus;
    }

    public void setThirdLoginId(String thirdLoginId) {
        this.thirdLoginId = thirdLoginId;
    }

    public void setThirdLoginSource(String thirdLoginSource) {
        this.thirdLoginSource = thirdLoginSource;
    }
}
