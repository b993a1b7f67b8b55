package com.sylevo.cp365.callback;

/**
 * A tap on a list row, with the row position.
 */
public interface MyClickListener {
    void onItemClick(int position);
}
