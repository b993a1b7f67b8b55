/*
 * Holds the reply code and a list of points, each with an id, a name, the accpet field, an
 * address, a phone number and map coordinates.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of AppClient.getJinYuPointList: sample collection points of a city.
 */
public class JinYuPointData {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Handed to the detail screen as the "pointinfo" extra.
     */
    public static class DataBean implements Serializable {
        /**
         * A point travels between screens as a Serializable extra, so its fields must stay
         * Serializable; with no serialVersionUID declared, adding or removing a field changes the
         * default one.
         */
        private String acceptAddId;
        private String name;
        private String accpet;
        private String address;
        private String mobile;
        /**
         * latitude and longitude are strings; a map needs them as double, and Double.parseDouble
         * throws on a null or non-numeric value, so check before parsing.
         */
        private String latitude;
        private String longitude;

        public String getAcceptAddId() {
            return acceptAddId;
        }

        public String getName() {
            return name;
        }

        public String getAccpet() {
            return accpet;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
