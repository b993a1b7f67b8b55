/*
 * Models one order reply: a status code, message and server time string around a single
 * DataEntity. The DataEntity describes the order, its user and doctor ids, department codes,
 * service window, up to five pictures and a price. DataEntity in turn holds a MONGOOBJECTIDEntity
 * whose four fields carry leading underscores. Unlike most sibling data classes, two order fields
 * are primitives, archivesId as int and price as double, so they can never be null. The types only
 * store values through plain getters and setters, with no checks.
 */
package com.sylevo.cp365.caibodata;

/**
 * getData returns null until setData is called, so callers should check it before reading any
 * order field.
 */
public class RecieveOrderData {

    private String code;
    private DataEntity data;
    private String message;
    private String sysTime;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    /**
     * Field names such as MONGO_OBJECT_ID and VERSION break Java naming style, and their accessors
     * repeat that spelling (getMONGO_OBJECT_ID, getVERSION). Any code that maps values by property
     * name depends on these names staying unchanged.
     */
    public static class DataEntity {

        /**
         * An int starts at 0, so an order whose archives id was never set reads as 0 and cannot be
         * told apart from a real id of 0.
         */
        private int archivesId;
        private String createTime;
        private String departCode;
        private String description;
        private String docUserId;
        private MONGOOBJECTIDEntity MONGO_OBJECT_ID;
        private String orderId;
        /**
         * Five fixed picture slots; any slot never set stays null.
         */
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;
        private String pic5;
        /**
         * Held as a double, so the price is binary floating point and values like 0.1 are stored
         * only approximately. Summing can drift, for example 0.1 + 0.2 gives 0.30000000000000004.
         * An unset price reads as 0.0.
         */
        private double price;
        /**
         * The service window bounds are plain Strings with no parsing here, so checking that the
         * start comes before the end is left to callers.
         */
        private String serviceEndTime;
        private String serviceStartTime;
        private String status;
        private String subDepartCode;
        private String transferTreat;
        private String updateTime;
        private String userId;
        private String VERSION;
        private String wzId;

        public int getArchivesId() {
            return archivesId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDepartCode() {
            return departCode;
        }

        public String getDescription() {
            return description;
        }

        public String getDocUserId() {
            return docUserId;
        }

        public MONGOOBJECTIDEntity getMONGO_OBJECT_ID() {
            return MONGO_OBJECT_ID;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPic1() {
            return pic1;
        }

        public String getPic2() {
            return pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public String getPic4() {
            return pic4;
        }

        public String getPic5() {
            return pic5;
        }

        public double getPrice() {
            return price;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public String getStatus() {
            return status;
        }

        public String getSubDepartCode() {
            return subDepartCode;
        }

        public String getTransferTreat() {
            return transferTreat;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getVERSION() {
            return VERSION;
        }

        public String getWzId() {
            return wzId;
        }

        public void setArchivesId(int archivesId) {
            this.archivesId = archivesId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDepartCode(String departCode) {
            this.departCode = departCode;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDocUserId(String docUserId) {
            this.docUserId = docUserId;
        }

        public void setMONGO_OBJECT_ID(MONGOOBJECTIDEntity MONGO_OBJECT_ID) {
            this.MONGO_OBJECT_ID = MONGO_OBJECT_ID;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public void setPic2(String pic2) {
            this.pic2 = pic2;
        }

        public void setPic3(String pic3) {
            this.pic3 = pic3;
        }

        public void setPic4(String pic4) {
            this.pic4 = pic4;
        }

        public void setPic5(String pic5) {
            this.pic5 = pic5;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubDepartCode(String subDepartCode) {
            this.subDepartCode = subDepartCode;
        }

        public void setTransferTreat(String transferTreat) {
            this.transferTreat = transferTreat;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVERSION(String VERSION) {
            this.VERSION = VERSION;
        }

        public void setWzId(String wzId) {
            this.wzId = wzId;
        }

        /**
         * Nested one level deeper, so reaching these values goes data, then getMONGO_OBJECT_ID,
         * then a part; the middle step returns null when that object was never set.
         */
        public static class MONGOOBJECTIDEntity {

            private String _inc;
            private String _machine;
            /**
             * A primitive boolean that defaults to false; its getter uses the is-prefix form
             * is_new rather than get_new.
             */
            private boolean _new;
            private String _time;

            public String get_inc() {
                return _inc;
            }

            public String get_machine() {
                return _machine;
            }

            public String get_time() {
                return _time;
            }

            public boolean is_new() {
                return _new;
            }

            public void set_inc(String _inc) {
                this._inc = _inc;
            }

            public void set_machine(String _machine) {
                this._machine = _machine;
            }

            public void set_new(boolean _new) {
                this._new = _new;
            }

            public void set_time(String _time) {
                this._time = _time;
            }
        }
    }
}
