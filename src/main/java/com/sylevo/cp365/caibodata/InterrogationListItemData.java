/*
 * Holds a consultation list response: code, message and a list of InterrogationItem records, each
 * carrying a patient's profile, description, status, timing, reward, department and an isNewAnswer
 * value, all as Strings. Both classes implement Serializable, so a whole response or a single item
 * can be written with Java serialization. Both classes override toString to print their fields.
 * The outer toString prints data through the list's own toString, which in turn calls each item's
 * toString.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class InterrogationListItemData implements Serializable {

    private String code;
    private String message;
    /**
     * Null until set and held by reference; when null, the outer toString prints data=null.
     */
    private List<InterrogationItem> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<InterrogationItem> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<InterrogationItem> getData() {
        return data;
    }

    /**
     * A non-static inner class, so every instance holds a hidden reference to an enclosing
     * InterrogationListItemData and can only be made through one, e.g. outer.new
     * InterrogationItem(). Serializing an item therefore also writes that enclosing object, which
     * works because the outer class is Serializable too.
     */
    public class InterrogationItem implements Serializable{
        private String order_id;
        private String user_head_pic;
        private String sex;
        private String real_name;
        private String relation_ship;
        private String age;
        private String disease_desc;
        private String status;
        private String create_time;
        private String end_cur;
        private String reward;
        private String department;
        /**
         * patient_user_id and isNewAnswer get their accessors after the others, but they behave
         * the same way.
         */
        private String patient_user_id;
        private String isNewAnswer;

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setUser_head_pic(String user_head_pic) {
            this.user_head_pic = user_head_pic;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setRelation_ship(String relation_ship) {
            this.relation_ship = relation_ship;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setDisease_desc(String disease_desc) {
            this.disease_desc = disease_desc;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setEnd_cur(String end_cur) {
            this.end_cur = end_cur;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getUser_head_pic() {
            return user_head_pic;
        }

        public String getSex() {
            return sex;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getRelation_ship() {
            return relation_ship;
        }

        public String getAge() {
            return age;
        }

        public String getDisease_desc() {
            return disease_desc;
        }

        public String getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getEnd_cur() {
            return end_cur;
        }

        public String getReward() {
            return reward;
        }

        public String getDepartment() {
            return department;
        }

        public String getPatient_user_id() {
            return patient_user_id;
        }

        public void setPatient_user_id(String patient_user_id) {
            this.patient_user_id = patient_user_id;
        }

        public String getIsNewAnswer() {
            return isNewAnswer;
        }

        public void setIsNewAnswer(String isNewAnswer) {
            this.isNewAnswer = isNewAnswer;
        }

        /**
         * Prints order_id, patient_user_id, head picture, name, create time, sex, age,
         * description, status, end_cur, reward and department in that order; relation_ship and
         * isNewAnswer are not included. A null field prints inside its quotes, e.g. sex='null'.
         */
        @Override
        public String toString() {
            return "InterrogationItem{" +
                    "order_id='" + order_id + '\'' +
                    ", patient_user_id='" + patient_user_id + '\'' +
                    ", user_head_pic='" + user_head_pic + '\'' +
                    ", real_name='" + real_name + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", sex='" + sex + '\'' +
                    ", age='" + age + '\'' +
                    ", disease_desc='" + disease_desc + '\'' +
                    ", status='" + status + '\'' +
                    ", end_cur='" + end_cur + '\'' +
                    ", reward='" + reward + '\'' +
                    ", department='" + department + '\'' +
                    '}';
        }
    }

    /**
     * For a list of two items the output reads data=[InterrogationItem{...},
     * InterrogationItem{...}], and a null list prints data=null.
     */
    @Override
    public String toString() {
        return "InterrogationListItemData{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
