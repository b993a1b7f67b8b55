/*
 * Fires a load-more callback when a list comes to rest at its last item twice in a row without
 * moving. The last child's on-screen position tells a first arrival at the bottom apart from a
 * repeated pull at the end.
 */
package com.sylevo.cp365.callback;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

public class AutoLoadListerner implements AbsListView.OnScrollListener {

    private int lastPosition = 0;
    private int lastOffset = 0;
    private AutoLoadCallBack callBack;

    public AutoLoadListerner(AutoLoadCallBack callBack) {
        this.callBack = callBack;
    }

    public interface AutoLoadCallBack {
        void onLoadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView adapterView, int i) {


        if (i == OnScrollListener.SCROLL_STATE_IDLE) {
            if (adapterView.getCount() > 0 && adapterView.getLastVisiblePosition() == adapterView.getCount() - 1) {


                View view = adapterView.getChildAt(adapterView.getChildCount() - 1);


//            获取当前位置
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                int x = location[0];
                int y = location[1];
                Log.e("x" + x, "y" + y);

                // On the first idle at the bottom, position and y are stored and nothing loads.
                // Example: an idle with last item 19 at y 1200 stores (19, 1200); a next idle
                // still at (19, 1200) calls onLoadMore, then both reset to 0. A partial match
                // resets instead.
                if (adapterView.getLastVisiblePosition() != lastPosition && lastOffset != y) {
                    lastPosition = adapterView.getLastVisiblePosition();
                    lastOffset = y;
                    return;
                } else if (adapterView.getLastVisiblePosition() == lastPosition && lastOffset == y) {
                    callBack.onLoadMore();
                }
            }
            lastPosition = 0;
            lastOffset = 0;
        }


    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
    }
}
