/*
 * Extends MakeAppointmentDetailData with public string fields for patient, doctor, service and
 * flag values, read and written directly since there are no accessors.
 */
package com.sylevo.cp365.caibodata;

/**
 * Reply of AppClient.getOrderDetail: the flat nurse-order fields beside MakeAppointmentDetailData's data.
 */
public class NurseOrderDetailData extends MakeAppointmentDetailData {
    public String patientId;
    public String patientName;
    public String patientHeadUrl;
    public String patientAge;
    public String patientSex;
    public String patientDepartment;
    public String patientInquiryLabel;
    /**
     * age, sex and name sit beside patientAge, patientSex and patientName; nothing here says which
     * set is filled, so readers should check both.
     */
    public String age;
    public String sex;
    public String name;
    public String title;
    public String serviceCode;
    public String zType;
    public String reserved;
    public String g_reserved;
    public String g_reserved_m;
    public String zuoyue1;
    public String zuoyue2;
    public String zuoyue3;
    public String zuoyue4;
    public String insuranceCodeRemark;
    public String doctorId;
    public String doctorName;
    public String doctorHeadUrl;
    public String consentUrl;
    public String evaluationUrl;
    /**
     * The three chufa flags are strings, so tests must compare text with equals, and calling
     * equals on a null flag throws.
     */
    public String chufaVisibleFlag;
    public String chufaEnabledFlag;
    public String chufaConfirmedFlag;
}
