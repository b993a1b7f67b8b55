/*
 * Holds an order-list reply: a code, a message and a list of DataEntity rows, one per order. No
 * field has a naming annotation, so when keys are matched on field names, each JSON key must be
 * spelled like its field. The names mix snake_case such as order_id with camelCase such as
 * consigneeMobile. Almost every value, including price, distance, status and is_voice, is kept as
 * raw text; only serviceSubcode is typed as Object.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class OrderListData {

    private String code;
    private String message;
    /**
     * data is null when absent and may be an empty list; getData() hands back this same list, so a
     * caller that edits it changes this object.
     */
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Declared static, so a row can be built without an outer OrderListData; each field the sender
     * leaves out stays null, so any getter here may return null.
     */
    public static class DataEntity {

        private String servicecode;
        private String order_id;
        /**
         * address and consigneeAddress are separate fields filled from separate keys; nothing here
         * falls back from one to the other.
         */
        private String address;
        private String age;
        /**
         * status, orderType, medicineStatus and is_voice are text codes, so compare them with
         * equals on the exact string; putting the literal first, as in "1".equals(getStatus()),
         * also copes with null.
         */
        private String status;
        /**
         * create_time, times, service_time and end_cur are all kept as text with no format
         * enforced here, so any date parsing belongs to the caller.
         */
        private String create_time;
        private String times;
        private String relation_ship;
        private String sex;
        /**
         * department1 and department2 are independent fields, as are role_code and role_code1;
         * each getter returns only its own field.
         */
        private String department1;
        private String hospital;
        private String real_name;
        private String consigneeMobile;
        private String is_voice;
        private String consigneeAddress;
        private String service_time;
        /**
         * price and distance stay Strings, so any sort or sum parses them first;
         * Double.parseDouble throws on null or non-numeric text.
         */
        private String price;
        private String distance;
        private String doctor_name;
        private String end_cur;
        private String service_name;
        private String consigneeName;
        private String medicineStatus;
        private String title_name;
        private String department2;
        private String descrip;
        private String role_code1;
        private String orderType;
        private String role_code;
        /**
         * Declared as Object, so its runtime type depends on the JSON reader. With Gson's default
         * handling, a string arrives as String, a number as Double (3 becomes 3.0), an object as a
         * map and null as null. Callers must check with instanceof before casting.
         */
        private Object serviceSubcode;
        private String remark;

        public String getServicecode() {
            return servicecode;
        }

        public void setServicecode(String servicecode) {
            this.servicecode = servicecode;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getRelation_ship() {
            return relation_ship;
        }

        public void setRelation_ship(String relation_ship) {
            this.relation_ship = relation_ship;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getDepartment1() {
            return department1;
        }

        public void setDepartment1(String department1) {
            this.department1 = department1;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public String getIs_voice() {
            return is_voice;
        }

        public void setIs_voice(String is_voice) {
            this.is_voice = is_voice;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getService_time() {
            return service_time;
        }

        public void setService_time(String service_time) {
            this.service_time = service_time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getEnd_cur() {
            return end_cur;
        }

        public void setEnd_cur(String end_cur) {
            this.end_cur = end_cur;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getMedicineStatus() {
            return medicineStatus;
        }

        public void setMedicineStatus(String medicineStatus) {
            this.medicineStatus = medicineStatus;
        }

        public String getTitle_name() {
            return title_name;
        }

        public void setTitle_name(String title_name) {
            this.title_name = title_name;
        }

        public String getDepartment2() {
            return department2;
        }

        public void setDepartment2(String department2) {
            this.department2 = department2;
        }

        public String getDescrip() {
            return descrip;
        }

        public void setDescrip(String descrip) {
            this.descrip = descrip;
        }

        public String getRole_code1() {
            return role_code1;
        }

        public void setRole_code1(String role_code1) {
            this.role_code1 = role_code1;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getRole_code() {
            return role_code;
        }

        public void setRole_code(String role_code) {
            this.role_code = role_code;
        }

        public Object getServiceSubcode() {
            return serviceSubcode;
        }

        public void setServiceSubcode(Object serviceSubcode) {
            this.serviceSubcode = serviceSubcode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
