package com.sylevo.cp365.sortlistview;

/**
 * One row of the alphabetically sorted list: the display name, its pinyin and the section letter
 * it is filed under ("#" for anything not starting with A-Z).
 */
public class SortModel {

    private String name;
    private String pinyin;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
