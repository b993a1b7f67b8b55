/*
 * Models a two-level department list. A reply with a code and message holds departments, each with
 * a name, a selection flag and a list of second-level entries that carry only a name. isCheck is a
 * public field outside the getter and setter pattern and starts false on every new
 * DepartmentsEntity, so selection state lives on the objects themselves.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class TechOffData {

    private List<DepartmentsEntity> departments;

    private String code;
    private String message;
    public List<DepartmentsEntity> getDepartments() {
        return departments;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setDepartments(List<DepartmentsEntity> departments) {
        this.departments = departments;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DepartmentsEntity {
        private String departname;
        public boolean isCheck=false;

        /**
         * Null unless set, so code that expands a department should check it before iterating.
         */
        private List<DepartmentssecondEntity> departmentssecond;

        public String getDepartname() {
            return departname;
        }

        public List<DepartmentssecondEntity> getDepartmentssecond() {
            return departmentssecond;
        }

        public void setDepartname(String departname) {
            this.departname = departname;
        }

        public void setDepartmentssecond(List<DepartmentssecondEntity> departmentssecond) {
            this.departmentssecond = departmentssecond;
        }

        public static class DepartmentssecondEntity {
            public String getDepartname() {
                return departname;
            }

            public void setDepartname(String departname) {
                this.departname = departname;
            }

            private String departname;
        }
    }
}
