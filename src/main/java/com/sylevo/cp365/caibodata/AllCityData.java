/*
 * Holds a code, a message and two lists of city entries, where each entry carries three strings.
 * Every member is a plain getter or setter with no checks: setters store the given list reference
 * as is, and getters return that same reference or null if never set.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class AllCityData {

    private String code;
    private String message;
    private List<DataEntity> data;
    private List<DataEntity> hotcity;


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
     * The accessor pair uses HotCity casing while the field is hotcity, so bean introspection
     * reports the property as hotCity, not hotcity.
     */
    public void setHotCity(List<DataEntity> hotcity) {
        this.hotcity = hotcity;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public List<DataEntity> getHotCity() {
        return hotcity;
    }

    /**
     * The nested entry type is static, so entries can be created without an enclosing AllCityData
     * instance.
     */
    public static class DataEntity {

        private String baiduCityCode;
        private String cityCode;
        private String cityName;


        public void setBaiduCityCode(String baiduCityCode) {
            this.baiduCityCode = baiduCityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getBaiduCityCode() {
            return baiduCityCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
