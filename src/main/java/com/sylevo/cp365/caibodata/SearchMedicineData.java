/*
 * Holds a medicine search reply: a status code, message and server time string plus a list of
 * DataBean items, one per medicine. Each item carries descriptive text fields and a price as
 * Strings. It also has one client-side field, num, that starts at "1" on every new instance.
 * PrescriptionInfoData.DataBean uses this same type for its medicine list, so a quantity set here
 * travels with the item into a prescription. DataBean is Serializable; the outer reply class is
 * not.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class SearchMedicineData{

    private String code;
    private String message;
    private String sysTime;
    /**
     * Null until setData is called, so an unset list (null) differs from an empty result (empty
     * list); code that iterates it should handle both.
     */
    private List<DataBean> data;


    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSysTime() {
        return sysTime;
    }

    /**
     * Returns the stored list reference, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it serializes without the outer reply. It declares no serialVersionUID, so
     * adding or removing fields changes the computed one and older serialized copies no longer
     * load.
     */
    public static class DataBean implements Serializable {

        private String brand;
        private String classInfo;
        private String indication;
        private String ingredients;
        private String interactions;
        private String medicineId;
        private String name;
        private String notes;
        private String prescriptionType;
        /**
         * price is a String, so a line total such as price "12.5" times num "2" = 25.0 needs both
         * values parsed first.
         */
        private String price;
        private String specifications;
        private String tcac;
        private String usageAndDosage;

        /**
         * Quantity is kept as a String and defaults to "1", so a new item counts as one unit until
         * setNum replaces it.
         */
        private String num = "1";

        /**
         * 选中的数量并非接口数据，客户端自己附加参数字段
         */
        public String getNum() {
            return num;
        }

        /**
         * Accepts any String, including null or "0"; no range or number check is made.
         */
        public void setNum(String num) {
            this.num = num;
        }

        public String getBrand() {
            return brand;
        }

        public String getClassInfo() {
            return classInfo;
        }

        public String getIndication() {
            return indication;
        }

        public String getIngredients() {
            return ingredients;
        }

        public String getInteractions() {
            return interactions;
        }

        public String getMedicineId() {
            return medicineId;
        }

        public String getName() {
            return name;
        }

        public String getNotes() {
            return notes;
        }

        public String getPrescriptionType() {
            return prescriptionType;
        }

        public String getPrice() {
            return price;
        }

        public String getSpecifications() {
            return specifications;
        }

        public String getTcac() {
            return tcac;
        }

        public String getUsageAndDosage() {
            return usageAndDosage;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setClassInfo(String classInfo) {
            this.classInfo = classInfo;
        }

        public void setIndication(String indication) {
            this.indication = indication;
        }

        public void setIngredients(String ingredients) {
            this.ingredients = ingredients;
        }

        public void setInteractions(String interactions) {
            this.interactions = interactions;
        }

        public void setMedicineId(String medicineId) {
            this.medicineId = medicineId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setPrescriptionType(String prescriptionType) {
            this.prescriptionType = prescriptionType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public void setTcac(String tcac) {
            this.tcac = tcac;
        }

        public void setUsageAndDosage(String usageAndDosage) {
            this.usageAndDosage = usageAndDosage;
        }


    }
}
