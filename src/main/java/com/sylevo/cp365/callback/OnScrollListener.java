package com.sylevo.cp365.callback;

import android.widget.AbsListView;

/**
 * The list scroll listener under the callback package's name, so AutoLoadListerner can write
 * OnScrollListener.SCROLL_STATE_IDLE; the constants are AbsListView.OnScrollListener's own.
 */
public interface OnScrollListener extends AbsListView.OnScrollListener {
}
