/*
 * Holds provinces in a list, each with its name and a list of city names as plain strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Provinces with their cities, from res/raw/citylist.
 */
public class JsonCityData {
    private List<CityListEntity> cityList;

    public List<CityListEntity> getCityList() {
        return cityList;
    }

    public static class CityListEntity {
        private String provinceName;
        /**
         * Cities are bare names with no ids, so a chosen city is identified by its text alone, in
         * whatever order the list holds.
         */
        private List<String> cityName;

        public String getProvinceName() {
            return provinceName;
        }

        public List<String> getCityName() {
            return cityName;
        }
    }
}
