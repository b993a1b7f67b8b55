/*
 * Mutable record of a user's profile values, held as public String fields with no methods, so any
 * code holding an instance reads and writes them directly.
 */
package com.sylevo.cp365.caibodata;

public class Account {

    public String userAccountStatus;
    public String userStatus;
    public String certificatePhoto1;
    public String hospitalName;
    public String hospital;
    public String firstDepartmentName;
    public String firstDepartmentId;
    public String secondDepartmentName;
    public String secondDepartmentId;
    public String professionName;
    public String userType;
    public String skilledSymptom;
    public String userId;
    public String userMobile;
    public String userName;
    public String trueName;
    public String userIdCardNo;
    public String nickName;
    public String departmentsId;
    public String roleProfessionCode;
    public String passwordStatus;
    public String userPartId;

    /**
     * Only field given a starting value: it begins as an empty string, while every other field
     * stays null until assigned.
     */
    public String overallHeadImg = "";

}
