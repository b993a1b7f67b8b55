/*
 * Holds a code, a message, three String totals and a list of ListEntity rows, each row being three
 * Strings. The class has no logic beyond getters and setters, and every total stays text until a
 * caller parses it.
 */
package com.sylevo.cp365.caibodata.exclution;

import java.util.List;

public class LoveData {

    /**
     * allJF, monthInJF and monthOutJF are text. Summing or comparing them needs parsing, and an
     * unset total is null.
     */
    private String allJF;

    private String code;
    private String message;
    /**
     * The field is named List, like its type. Java keeps type and variable names in separate
     * namespaces, so List<ListEntity> still resolves to java.util.List, while the bare word List
     * in an expression means this field.
     */
    private List<ListEntity> List;
    private String monthInJF;
    private String monthOutJF;

    public void setAllJF(String allJF) {
        this.allJF = allJF;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getList.
     */
    public void setList(List<ListEntity> List) {
        this.List = List;
    }

    public void setMonthInJF(String monthInJF) {
        this.monthInJF = monthInJF;
    }

    public void setMonthOutJF(String monthOutJF) {
        this.monthOutJF = monthOutJF;
    }

    public String getAllJF() {
        return allJF;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null when no list was set, so check before iterating.
     */
    public List<ListEntity> getList() {
        return List;
    }

    public String getMessage() {
        return message;
    }

    public String getMonthInJF() {
        return monthInJF;
    }

    public String getMonthOutJF() {
        return monthOutJF;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ListEntity {
        private String JFNum;
        private String operateDate;
        private String type;

        public void setJFNum(String JFNum) {
            this.JFNum = JFNum;
        }

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getJFNum() {
            return JFNum;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public String getType() {
            return type;
        }
    }
}
