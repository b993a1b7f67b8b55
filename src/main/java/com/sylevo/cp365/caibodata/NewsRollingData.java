/*
 * Carries a code and message with a list of DataBean entries. Each entry describes one news item
 * by name, type, per-platform URLs, an int weight and version, and four time strings, plus a
 * nested id object. All classes are plain holders: none sorts by WEIGHT, filters by START_TIME and
 * END_TIME, or picks a URL, so any ordering or filtering is done by the reader.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class NewsRollingData {

    private String code;
    private String message;
    /**
     * getData returns this list itself; it is null until set, and its order is whatever order it
     * was stored in.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Field names are upper case with underscores, so a mapper matching keys to field names,
         * as Gson does without annotations, needs keys spelled exactly this way; the getters keep
         * the same spelling, as in getNEWS_NAME.
         */
        private int ID;
        private MONGOOBJECTIDBean MONGO_OBJECT_ID;
        private String NEWS_NAME;
        private String REMARK;
        private String TYPE;
        /**
         * Three separate URL strings, any of which may be null; this class does not choose among
         * them.
         */
        private String IOS_URL;
        private String ANDROID_URL;
        private String H5_URL;
        /**
         * WEIGHT and VERSION, like ID, are ints and read 0 when never set, so an absent value
         * looks like 0; nothing in this class orders entries by WEIGHT.
         */
        private int WEIGHT;
        private int VERSION;
        /**
         * All four time values are kept as raw strings with no parsing, so comparing START_TIME
         * and END_TIME against a clock needs a format the reader knows.
         */
        private String CREATE_TIME;
        private String OPERAT_TIME;
        private String START_TIME;
        private String END_TIME;

        public int getID() {
            return ID;
        }

        public MONGOOBJECTIDBean getMONGO_OBJECT_ID() {
            return MONGO_OBJECT_ID;
        }

        public String getNEWS_NAME() {
            return NEWS_NAME;
        }

        public String getREMARK() {
            return REMARK;
        }

        public String getTYPE() {
            return TYPE;
        }

        public String getIOS_URL() {
            return IOS_URL;
        }

        public String getANDROID_URL() {
            return ANDROID_URL;
        }

        public String getH5_URL() {
            return H5_URL;
        }

        public int getWEIGHT() {
            return WEIGHT;
        }

        public int getVERSION() {
            return VERSION;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public String getOPERAT_TIME() {
            return OPERAT_TIME;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setMONGO_OBJECT_ID(MONGOOBJECTIDBean MONGO_OBJECT_ID) {
            this.MONGO_OBJECT_ID = MONGO_OBJECT_ID;
        }

        public void setNEWS_NAME(String NEWS_NAME) {
            this.NEWS_NAME = NEWS_NAME;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public void setIOS_URL(String IOS_URL) {
            this.IOS_URL = IOS_URL;
        }

        public void setANDROID_URL(String ANDROID_URL) {
            this.ANDROID_URL = ANDROID_URL;
        }

        public void setH5_URL(String H5_URL) {
            this.H5_URL = H5_URL;
        }

        public void setWEIGHT(int WEIGHT) {
            this.WEIGHT = WEIGHT;
        }

        public void setVERSION(int VERSION) {
            this.VERSION = VERSION;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public void setOPERAT_TIME(String OPERAT_TIME) {
            this.OPERAT_TIME = OPERAT_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        /**
         * Static nested holder for the object under MONGO_OBJECT_ID; its four fields are stored as
         * given, and nothing combines them into a single id.
         */
        public static class MONGOOBJECTIDBean {

            private int _time;
            private int _inc;
            private int _machine;
            private boolean _new;

            public int get_time() {
                return _time;
            }

            public int get_inc() {
                return _inc;
            }

            public int get_machine() {
                return _machine;
            }

            /**
             * A boolean getter, so it takes the is prefix, and it reads false when never set.
             */
            public boolean is_new() {
                return _new;
            }

            public void set_time(int _time) {
                this._time = _time;
            }

            public void set_inc(int _inc) {
                this._inc = _inc;
            }

            public void set_machine(int _machine) {
                this._machine = _machine;
            }

            public void set_new(boolean _new) {
                this._new = _new;
            }
        }
    }
}
