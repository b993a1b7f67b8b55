/*
 * Holds an institution list response whose data is a bare list of DataBean records rather than a
 * wrapper object, and which carries no sysTime. Each DataBean holds descriptive Strings such as
 * name, city, grade and status, plus a nested MONGOOBJECTIDBean of three ints and a boolean.
 * Values are set and read back without checks or conversion. Unset object fields read as null, and
 * unset primitives read as 0 or false.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class InstitutionNameData {

    private String code;
    private String message;
    /**
     * Null until setData runs; the list is held by reference, not copied.
     */
    private List<DataBean> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * If Gson binds this class with its default naming, the upper-case underscored field name
         * is itself the JSON key, so renaming the field changes which key fills it.
         */
        private MONGOOBJECTIDBean MONGO_OBJECT_ID;
        private String name;
        private String businessHours;
        private String province;
        private String institutionId;
        private String city;
        private String introduction;
        private String grade;
        private String createDate;
        private String type;
        private String status;

        /**
         * Accessor names copy the field spelling verbatim, so the setter is setMONGO_OBJECT_ID.
         */
        public void setMONGO_OBJECT_ID(MONGOOBJECTIDBean MONGO_OBJECT_ID) {
            this.MONGO_OBJECT_ID = MONGO_OBJECT_ID;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBusinessHours(String businessHours) {
            this.businessHours = businessHours;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setInstitutionId(String institutionId) {
            this.institutionId = institutionId;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public MONGOOBJECTIDBean getMONGO_OBJECT_ID() {
            return MONGO_OBJECT_ID;
        }

        public String getName() {
            return name;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public String getProvince() {
            return province;
        }

        public String getInstitutionId() {
            return institutionId;
        }

        public String getCity() {
            return city;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getGrade() {
            return grade;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Its parts are kept as separate primitives and are never combined here; no identifier
         * string is built from them.
         */
        public static class MONGOOBJECTIDBean {
            /**
             * The int fields default to 0, so an unset part cannot be told apart from a real 0.
             */
            private int _inc;
            private int _machine;
            /**
             * The boolean's getter is is_new rather than get_new, following the JavaBean is-prefix
             * for boolean properties.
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

            public boolean is_new() {
                return _new;
            }

            public int get_time() {
                return _time;
            }
        }
    }
}
