package com.sylevo.cp365.customview.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that turns to the next page by itself every flip interval while auto scroll is on.
 * A touch pauses the countdown, and it starts over when the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int DEFAULT_INTERVAL = 3000;

    private int flipInterval = DEFAULT_INTERVAL;
    private boolean autoScroll;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter == null || adapter.getCount() < 2) {
                return;
            }
            // After the last page the pager goes back to the first.
            setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            startAutoFlowTimer();
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts auto scroll back to its initial state: off, nothing pending, default interval.
     */
    public void initAutoScroll() {
        stopAutoScroll();
        flipInterval = DEFAULT_INTERVAL;
    }

    /** Milliseconds between automatic page turns. */
    public void setFlipInterval(int flipInterval) {
        this.flipInterval = flipInterval;
    }

    /**
     * (Re)starts the countdown to the next automatic page turn, one interval from now.
     */
    public void startAutoFlowTimer() {
        removeCallbacks(flip);
        postDelayed(flip, flipInterval);
    }

    public void startAutoScroll() {
        autoScroll = true;
        startAutoFlowTimer();
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(flip);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(flip);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && autoScroll) {
            startAutoFlowTimer();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flip);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoFlowTimer();
        }
    }
}
