/*
 * Holds a code, a message and a list of DataEntity rows. Each row has String attributes, an int
 * VERSION and a nested MONGOOBJECTIDBean of three ints and one boolean. Every class here only
 * stores and returns values, with no parsing or validation. Primitive fields start at 0 or false,
 * while object fields start as null.
 */
package com.sylevo.cp365.caibodata.exclution;

import java.util.List;

public class MessageData {

    private String code;
    private String message;

    /**
     * The list is held by reference and is null until set. An empty list and a missing one are
     * different cases for a caller.
     */
    private List<DataEntity> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the caller's list itself, so adding or removing rows there changes what getData
     * returns.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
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

    public static class DataEntity {

        /**
         * Upper-case field name kept as it stands. Its getter and setter are getMONGO_OBJECT_ID
         * and setMONGO_OBJECT_ID, and it is null until set.
         */
        private MONGOOBJECTIDBean MONGO_OBJECT_ID;
        private String content;
        /**
         * createDate and createDateStr are both Strings with no link between them. Setting one
         * never updates the other.
         */
        private String createDate;
        private String createDateStr;
        private String delStatus;
        private String jumpId;
        private String msgId;
        /**
         * The only int among the row's fields. An unset VERSION reads 0, which cannot be told
         * apart from a real 0.
         */
        private int VERSION;
        private String msgType;
        private String operateDate;
        /**
         * orderBy is text, so sorting rows by it compares strings: "10" sorts before "9" unless it
         * is parsed to a number first.
         */
        private String orderBy;
        private String orderId;
        private String otherMsg;
        private String popupId;
        private String soundName;
        private String status;
        private String title;
        private String typeId;
        private String userId;

        /**
         * Stores the given bean by reference, so edits to it show through this row.
         */
        public void setMONGO_OBJECT_ID(MONGOOBJECTIDBean MONGO_OBJECT_ID) {
            this.MONGO_OBJECT_ID = MONGO_OBJECT_ID;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateDateStr(String createDateStr) {
            this.createDateStr = createDateStr;
        }

        public void setDelStatus(String delStatus) {
            this.delStatus = delStatus;
        }

        public void setJumpId(String jumpId) {
            this.jumpId = jumpId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        /**
         * Takes an int, so a caller holding a String value must parse it before calling.
         */
        public void setVERSION(int VERSION) {
            this.VERSION = VERSION;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOtherMsg(String otherMsg) {
            this.otherMsg = otherMsg;
        }

        public void setPopupId(String popupId) {
            this.popupId = popupId;
        }

        public void setSoundName(String soundName) {
            this.soundName = soundName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * May return null when no id object was set. Check before calling its getters.
         */
        public MONGOOBJECTIDBean getMONGO_OBJECT_ID() {
            return MONGO_OBJECT_ID;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateDateStr() {
            return createDateStr;
        }

        public String getDelStatus() {
            return delStatus;
        }

        public String getJumpId() {
            return jumpId;
        }

        public String getMsgId() {
            return msgId;
        }

        /**
         * Returns 0 when never set, never null, because the field is a primitive.
         */
        public int getVERSION() {
            return VERSION;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOtherMsg() {
            return otherMsg;
        }

        public String getPopupId() {
            return popupId;
        }

        public String getSoundName() {
            return soundName;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Static nested class of three int fields and one boolean, with no logic. Unset values
         * read 0 and false.
         */
        public static class MONGOOBJECTIDBean {
            private int _inc;
            private int _machine;
            /**
             * A primitive boolean, so it defaults to false and can never be null.
             */
            private boolean _new;
            private int _time;

            public void set_inc(int _inc) {
                this._inc = _inc;
            }

            public void set_machine(int _machine) {
                this._machine = _machine;
            }

            public void set_new(boolean _new) {
                this._new = _new;
            }

            public void set_time(int _time) {
                this._time = _time;
            }

            public int get_inc() {
                return _inc;
            }

            public int get_machine() {
                return _machine;
            }

            /**
             * Uses the is prefix that JavaBeans tools expect for a boolean getter, so the property
             * is read as is_new rather than get_new.
             */
            public boolean is_new() {
                return _new;
            }

            /**
             * Plain int holding whatever the setter was given; no conversion or range check is
             * done.
             */
            public int get_time() {
                return _time;
            }
        }
    }
}
