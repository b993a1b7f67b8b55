/*
 * Holds home orders in either of two lists: data, read through getData, or the public body field,
 * which has no getter and is read directly. code is public and also has a getter, while message is
 * private with a getter only. Each row is a Serializable record of string fields covering ids,
 * status, service, times, price, distance, patient and doctor details and phone numbers. All row
 * fields are read-only except orderType.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * Home order list: data (NewHomeFragment) or, inside BaseData, body (HomeFragments).
 */
public class HomeAppointmentListData {
    /**
     * Public and also exposed by getCode; both give the same value.
     */
    public String code;
    private String message;
    /**
     * Whichever of data and body the call does not fill stays null, so a reader must look at the
     * list its own call fills.
     */
    private List<HomeAppointmentListItemDetail> data;
    /**
     * No getter exists for this list; reads go straight to the field.
     */
    public List<HomeAppointmentListItemDetail> body;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<HomeAppointmentListItemDetail> getData() {
        return data;
    }

    /**
     * One order row; handed to the offer screens as the "info" extra.
     */
    public static class HomeAppointmentListItemDetail implements Serializable {
        /**
         * Rows travel between screens as a Serializable extra, so every field must stay
         * Serializable; all are String now, and with no serialVersionUID declared, adding or
         * removing a field changes the default one.
         */
        private String orderId;
        private String appointmentId;
        private String appointmentStatusCode;
        /**
         * The only row field with a setter, so client code can overwrite the type after the row
         * arrives and before it is passed on.
         */
        private String orderType;
        private String roleCode;
        private String service;
        private String serviceCode;
        private String subService;
        /**
         * serviceTime, createTime and sysDate are raw strings; any comparison or countdown must
         * parse them first.
         */
        private String serviceTime;
        private String createTime;
        private String sysDate;
        /**
         * price, times, distance and doctorDoorEndAmount are strings too, so arithmetic on them
         * needs parsing and a null check.
         */
        private String price;
        private String times;
        private String distance;
        private String address;
        private String consigneeName;
        private String consigneeAddress;
        private String realName;
        private String userSex;
        private String userAge;
        private String relationship;
        private String description;
        private String doctorName;
        private String hospital;
        private String depart1;
        private String depart2;
        private String professionName;
        private String kdbl;
        private String doctorDoorEndAmount;
        private String isChange;
        /**
         * Both phone fields are plain strings with no format enforced here.
         */
        private String callingPhone;
        private String beCalledPhone;

        public String getOrderId() {
            return orderId;
        }

        public String getAppointmentId() {
            return appointmentId;
        }

        public String getAppointmentStatusCode() {
            return appointmentStatusCode;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public String getService() {
            return service;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getSubService() {
            return subService;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSysDate() {
            return sysDate;
        }

        public String getPrice() {
            return price;
        }

        public String getTimes() {
            return times;
        }

        public String getDistance() {
            return distance;
        }

        public String getAddress() {
            return address;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getRealName() {
            return realName;
        }

        public String getUserSex() {
            return userSex;
        }

        public String getUserAge() {
            return userAge;
        }

        public String getRelationship() {
            return relationship;
        }

        public String getDescription() {
            return description;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getHospital() {
            return hospital;
        }

        public String getDepart1() {
            return depart1;
        }

        public String getDepart2() {
            return depart2;
        }

        public String getProfessionName() {
            return professionName;
        }

        public String getKdbl() {
            return kdbl;
        }

        public String getDoctorDoorEndAmount() {
            return doctorDoorEndAmount;
        }

        public String getIsChange() {
            return isChange;
        }

        public String getCallingPhone() {
            return callingPhone;
        }

        public String getBeCalledPhone() {
            return beCalledPhone;
        }
    }
}
