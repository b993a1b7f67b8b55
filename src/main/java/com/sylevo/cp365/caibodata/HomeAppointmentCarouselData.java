/*
 * Holds a code, a message and two lists of the same entry type, data and body. Each entry
 * describes one order through an int orderId and the strings price, professionName, roleName,
 * scrambleTime, serverName and service. Only data has a getter and setter.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Orders taken lately: data (CarouselListActivity, NewHomeFragment) or, inside BaseData, body (HomeFragments).
 */
public class HomeAppointmentCarouselData {

    private String code;
    private String message;
    private List<HomeAppointmentCarouselDataDetail> data;
    /**
     * Public with no accessors, so it is read and written directly. It is filled independently of
     * data, so one list may be null while the other holds entries.
     */
    public List<HomeAppointmentCarouselDataDetail> body;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<HomeAppointmentCarouselDataDetail> getData() {
        return data;
    }

    public void setData(List<HomeAppointmentCarouselDataDetail> data) {
        this.data = data;
    }

    public static class HomeAppointmentCarouselDataDetail {
        /**
         * An int rather than a String like the ids in sibling classes. A missing key leaves it 0,
         * and a value outside the int range cannot be stored in it.
         */
        private int orderId;
        /**
         * price is kept as a string, so totals or comparisons need the caller to parse it.
         */
        private String price;
        private String professionName;
        private String roleName;
        /**
         * scrambleTime is stored as sent, with no parsing or time zone handling here.
         */
        private String scrambleTime;
        private String serverName;
        private String service;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProfessionName() {
            return professionName;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getScrambleTime() {
            return scrambleTime;
        }

        public void setScrambleTime(String scrambleTime) {
            this.scrambleTime = scrambleTime;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }
    }
}
