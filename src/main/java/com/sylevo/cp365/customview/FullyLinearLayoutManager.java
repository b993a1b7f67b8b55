package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout manager for a list placed inside a ScrollView, which measures the list with an
 * unbounded height. Auto-measure is kept on, so in that case every item is laid out and the list
 * takes the full height of all its rows instead of showing only the first one.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
