package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.sylevo.cp365.callback.ScrollViewListener;

/**
 * ScrollView that reports every change of its vertical scroll position, so a screen can show or
 * fade its title bar as the content scrolls.
 */
public class TzShowHideTitleScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public TzShowHideTitleScrollView(Context context) {
        super(context);
    }

    public TzShowHideTitleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TzShowHideTitleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(t);
        }
    }
}
