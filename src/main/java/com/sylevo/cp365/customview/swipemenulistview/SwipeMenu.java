package com.sylevo.cp365.customview.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons of one row's swipe menu, left to right.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
