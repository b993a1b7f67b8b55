package com.sylevo.cp365.util.recyclerutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView for a page that holds lists and a banner pager. It takes over a gesture only once it
 * is clearly a vertical drag, so sideways swipes stay with the child (such as the banner) they
 * started on.
 */
public class MGScrollViewForRecycleView extends ScrollView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public MGScrollViewForRecycleView(Context context) {
        this(context, null);
    }

    public MGScrollViewForRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (dy <= touchSlop || dx > dy) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
