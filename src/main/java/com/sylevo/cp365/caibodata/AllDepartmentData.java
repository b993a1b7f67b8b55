/*
 * Two-level department tree: a list of top-level entries, each with a code, a name and its own
 * list of sub-department entries. Alongside these the holder keeps a code, message and sysTime
 * string. Both levels also carry a public boolean isCheck that starts false and is read and
 * written directly, outside the getter and setter pairs. Lists are stored and returned by
 * reference, so changes made through a getter's result show up in the holder.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class AllDepartmentData {

    private String code;
    private String message;
    private String sysTime;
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

    public static class DataBean {

        private String departCode;
        private String departName;
        /**
         * Null until setDicSubDeparts is called; callers walking the tree must handle a top-level
         * entry with no sub-list.
         */
        private List<DicSubDepartsBean> dicSubDeparts;

        /**
         * Nothing in this class changes the flag after it starts false, and it is independent of
         * the isCheck flags on the entry's sub-departments; setting one does not set the others.
         */
        public boolean isCheck = false;

        public String getDepartCode() {
            return departCode;
        }

        public String getDepartName() {
            return departName;
        }

        public List<DicSubDepartsBean> getDicSubDeparts() {
            return dicSubDeparts;
        }

        public void setDepartCode(String departCode) {
            this.departCode = departCode;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public void setDicSubDeparts(List<DicSubDepartsBean> dicSubDeparts) {
            this.dicSubDeparts = dicSubDeparts;
        }

        public static class DicSubDepartsBean {

            /**
             * Codes at this level are int, while the parent's departCode is a String, so matching
             * a sub-entry to its parent needs a conversion, for example parent "12" against child
             * 12.
             */
            private int departCode;
            /**
             * Held as an int with no range check; the setter accepts any int value.
             */
            private int isEnable;
            private int subDepartCode;
            private String subDepartName;
            public boolean isCheck = false;

            public int getDepartCode() {
                return departCode;
            }

            public int getIsEnable() {
                return isEnable;
            }

            public int getSubDepartCode() {
                return subDepartCode;
            }

            public String getSubDepartName() {
                return subDepartName;
            }

            public void setDepartCode(int departCode) {
                this.departCode = departCode;
            }

            public void setIsEnable(int isEnable) {
                this.isEnable = isEnable;
            }

            public void setSubDepartCode(int subDepartCode) {
                this.subDepartCode = subDepartCode;
            }

            public void setSubDepartName(String subDepartName) {
                this.subDepartName = subDepartName;
            }
        }
    }
}
