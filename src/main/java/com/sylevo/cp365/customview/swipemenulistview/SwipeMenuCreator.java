package com.sylevo.cp365.customview.swipemenulistview;

/**
 * Fills the menu revealed behind a row of a SwipeMenuListView; called once for each row view
 * the list creates.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
