/*
 * Mutable bean for one expression: all six fields can be set, but only name, realName and pic_m
 * can be read back, so number, pic_b and type are write-only here.
 */
package com.sylevo.cp365.caipiaodata;

/**
 * One chat expression (emoticon) of the expression table.
 */
public class Expression {
    private String name;
    private String realName;
    private String number;
    private String pic_b;
    private String pic_m;
    /**
     * An int, unlike the other fields; this class gives its values no meaning.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPic_b(String pic_b) {
        this.pic_b = pic_b;
    }

    public String getPic_m() {
        return pic_m;
    }

    public void setPic_m(String pic_m) {
        this.pic_m = pic_m;
    }

    public void setType(int type) {
        this.type = type;
    }
}
