package com.sylevo.cp365.sortlistview;

import java.util.Comparator;

/**
 * Orders rows by pinyin. "#" sorts before A-Z, so "#" rows (history entries and names that do not
 * start with a letter) come first, keeping their own order.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        return o1.getPinyin().compareTo(o2.getPinyin());
    }
}
