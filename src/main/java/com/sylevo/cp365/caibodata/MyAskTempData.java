/*
 * A write-only holder: twelve string fields, each with a setter and none with a getter, so code
 * fills it field by field and nothing in this class reads the values back.
 */
package com.sylevo.cp365.caibodata;

/**
 * Consultation header handed to the chat (doctor and patient of one order).
 */
public class MyAskTempData {
    /**
     * orderId and orderStatus tie the header to one order; the status is kept as a string code.
     */
    private String orderId;
    private String orderStatus;
    /**
     * Doctor fields come first, then the patient's; set each id together with its name so the
     * header describes one person.
     */
    private String doctorId;
    private String doctorName;
    private String doctorHeadUrl;
    private String doctorDesc;
    private String patientId;
    private String patientName;
    private String patientSex;
    /**
     * The age is a string, so it is stored as given with no number conversion.
     */
    private String patientAge;
    private String patientHeadUrl;
    /**
     * The field and its setter both keep the spelling patientDepartMent.
     */
    private String patientDepartMent;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorHeadUrl(String doctorHeadUrl) {
        this.doctorHeadUrl = doctorHeadUrl;
    }

    public void setDoctorDesc(String doctorDesc) {
        this.doctorDesc = doctorDesc;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientHeadUrl(String patientHeadUrl) {
        this.patientHeadUrl = patientHeadUrl;
    }

    public void setPatientDepartMent(String patientDepartMent) {
        this.patientDepartMent = patientDepartMent;
    }
}
