/*
 * Carries a list response: a code and message string plus a list of MakeAppointmentItem records,
 * each a flat set of text fields with plain getters and setters. Nothing here validates, converts
 * or computes. Every value stays a String, including ones that look numeric such as price, age and
 * distance, so parsing and null checks fall to the caller. The two toString methods nest: the
 * outer one prints the list through each item's own toString.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * 我的预约
 */

public class MakeAppointmentListItemData {

    /**
     * Kept as a String, so any success check compares text rather than a number; it is null until
     * set.
     */
    private String code;
    private String message;
    /**
     * Null until set. getData returns this same list reference, so edits made through it change
     * this object, and callers must tell an empty list apart from a missing one.
     */
    private List<MakeAppointmentItem> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<MakeAppointmentItem> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<MakeAppointmentItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the word null, and data goes through
        // List.toString, which calls toString on each item in turn; for example, one item gives
        // data=[MakeAppointmentItem{...}].
        return "MakeAppointmentListItemData{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Declared without static, so code that creates one with new needs an enclosing
     * MakeAppointmentListItemData instance, as in outer.new MakeAppointmentItem(). It has no
     * constructor of its own, and every field starts null.
     */
    public class MakeAppointmentItem {
        /**
         * Fields up to relation_ship use underscore names, while those from medicineStatus on use
         * camelCase. A mapper that matches keys to field names, as Gson does when there are no
         * annotations, would need the incoming keys spelled exactly this way.
         */
        private String order_id;
        private String service_name;
        /**
         * Price, age, distance and the other numeric-looking values are text, so sorting or
         * summing them needs parsing first, and a non-numeric value would make Double.parseDouble
         * throw NumberFormatException.
         */
        private String price;
        private String create_time;
        private String service_time;
        private String real_name;
        private String sex;
        private String age;
        private String remark;
        private String descrip;
        private String end_cur;
        private String distance;
        /**
         * status, role_code and role_code1 are free-form strings here; no constant set or check
         * limits what they hold, so comparisons against them depend on exact text.
         */
        private String status;
        private String role_code;
        private String hospital;
        private String department1;
        private String department2;
        private String doctor_name;
        private String title_name;
        private String address;
        private String relation_ship;

        /**
         * medicineStatus also appears in MedicalData.DataEntity; the two classes hold it
         * independently, and nothing copies one into the other.
         */
        private String medicineStatus;
        private String role_code1;
        private String orderType;
        private String times;

        /**
         * The three consignee fields are separate from address above; nothing links them or copies
         * one into the other.
         */
        private String consigneeAddress;
        private String consigneeMobile;
        private String consigneeName;

        /**
         * All getters come first, then all setters, each group in alphabetical order rather than
         * field order, and each does a plain read or write with no checks.
         */
        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDepartment1() {
            return department1;
        }

        public String getDepartment2() {
            return department2;
        }

        public String getDescrip() {
            return descrip;
        }

        public String getDistance() {
            return distance;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public String getEnd_cur() {
            return end_cur;
        }

        public String getHospital() {
            return hospital;
        }

        public String getMedicineStatus() {
            return medicineStatus;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPrice() {
            return price;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getRelation_ship() {
            return relation_ship;
        }

        public String getRemark() {
            return remark;
        }

        public String getRole_code() {
            return role_code;
        }

        public String getRole_code1() {
            return role_code1;
        }

        public String getService_name() {
            return service_name;
        }

        public String getService_time() {
            return service_time;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public String getTimes() {
            return times;
        }

        public String getTitle_name() {
            return title_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDepartment1(String department1) {
            this.department1 = department1;
        }

        public void setDepartment2(String department2) {
            this.department2 = department2;
        }

        public void setDescrip(String descrip) {
            this.descrip = descrip;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public void setEnd_cur(String end_cur) {
            this.end_cur = end_cur;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public void setMedicineStatus(String medicineStatus) {
            this.medicineStatus = medicineStatus;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setRelation_ship(String relation_ship) {
            this.relation_ship = relation_ship;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRole_code(String role_code) {
            this.role_code = role_code;
        }

        public void setRole_code1(String role_code1) {
            this.role_code1 = role_code1;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public void setService_time(String service_time) {
            this.service_time = service_time;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public void setTitle_name(String title_name) {
            this.title_name = title_name;
        }

        /**
         * Prints the nineteen fields from order_id through title_name in declaration order;
         * address, relation_ship, medicineStatus, role_code1, orderType, times and the three
         * consignee fields are not printed, so log output does not show them.
         */
        @Override
        public String toString() {
            return "MakeAppointmentItem{" +
                    "order_id='" + order_id + '\'' +
                    ", service_name='" + service_name + '\'' +
                    ", price='" + price + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", service_time='" + service_time + '\'' +
                    ", real_name='" + real_name + '\'' +
                    ", sex='" + sex + '\'' +
                    ", age='" + age + '\'' +
                    ", remark='" + remark + '\'' +
                    ", descrip='" + descrip + '\'' +
                    ", end_cur='" + end_cur + '\'' +
                    ", distance='" + distance + '\'' +
                    ", status='" + status + '\'' +
                    ", role_code='" + role_code + '\'' +
                    ", hospital='" + hospital + '\'' +
                    ", department1='" + department1 + '\'' +
                    ", department2='" + department2 + '\'' +
                    ", doctor_name='" + doctor_name + '\'' +
                    ", title_name='" + title_name + '\'' +
                    '}';
        }
    }


}
