package com.sylevo.cp365.callback;

/**
 * Row events of the message lists with a swipe-to-delete button: a tap on the row and a tap on
 * its delete button, each with the row position.
 */
public interface IonSlidingViewClickListener {
    void onItemClick(int position);

    void onItemDelete(int position);
}
