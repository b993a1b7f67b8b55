package com.sylevo.cp365.callback;

/**
 * Told the new vertical scroll position whenever a scroll view scrolls.
 */
public interface ScrollViewListener {
    void onScrollChanged(int scrollY);
}
