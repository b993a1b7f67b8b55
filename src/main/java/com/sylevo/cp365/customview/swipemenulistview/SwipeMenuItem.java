package com.sylevo.cp365.customview.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: its title, the title's colour and size, its background and its
 * width in pixels.
 */
public class SwipeMenuItem {

    /** Title size in sp set by {@link #setDefaultTitleSize()}. */
    public static final int DEFAULT_TITLE_SIZE = 16;

    private String title;
    private int titleColor = Color.WHITE;
    private int titleSize = DEFAULT_TITLE_SIZE;
    private Drawable background;
    private int width;

    public SwipeMenuItem(Context context) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setDefaultTitleSize() {
        titleSize = DEFAULT_TITLE_SIZE;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    String getTitle() {
        return title;
    }

    int getTitleColor() {
        return titleColor;
    }

    int getTitleSize() {
        return titleSize;
    }

    Drawable getBackground() {
        return background;
    }

    int getWidth() {
        return width;
    }
}
