/*
 * Wraps another RecyclerView adapter and adds header views before its items and footer views after
 * them. View types split into three ranges near Integer.MIN_VALUE: headers use MIN_VALUE plus the
 * header index, footers use MIN_VALUE+10 plus the footer index, and inner items use MIN_VALUE+20
 * plus their own view type. onCreateViewHolder decodes these ranges to tell headers, footers and
 * inner items apart. A data observer on the inner adapter moves every change notice down by the
 * header count.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeaderViewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<View> headerViews = new ArrayList<>();
    private List<View> footerViews = new ArrayList<>();
    private RecyclerView.Adapter innerAdapter;
    private Map<Class, Integer> viewTypeOffsets = new HashMap<>();
    /**
     * Inner positions start after the headers, so every range notice is shifted by
     * getHeaderCount() before it is passed on.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
        }
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
        }
        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
        }
    };

    public HeaderViewRecyclerAdapter(RecyclerView.Adapter adapter) {
        if (innerAdapter != null) { // we already had an inner adapter?
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        innerAdapter = adapter;
        Class key = innerAdapter.getClass();
        if (!viewTypeOffsets.containsKey(key)) {
            // The map belongs to this new instance and is still empty here, so the offset is
            // MIN_VALUE+20. For example, an inner view type of 3 becomes MIN_VALUE+23.
            viewTypeOffsets.put(key, Integer.MIN_VALUE + 20 + viewTypeOffsets.size()*100);
        }
        innerAdapter.registerAdapterDataObserver(dataObserver);
    }

    public final void addFooterView(View view) {
        footerViews.add(view);
    }

    public final int getHeaderCount() {
        return headerViews.size();
    }

    private int getInnerViewTypeOffset() {
        // Unboxes the offset stored for the inner adapter's class in the constructor.
        return viewTypeOffsets.get(innerAdapter.getClass());
    }

    private int getFooterCount() {
        return footerViews.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        final int numHeaders = getHeaderCount();
        if (position < numHeaders) {
            // With more than 10 headers, header types would run into the footer range that starts
            // at MIN_VALUE+10.
            return Integer.MIN_VALUE + position;
        }
        final int adapterCount = innerAdapter.getItemCount();
        if (position < numHeaders + adapterCount) {
            return getInnerViewTypeOffset() + innerAdapter.getItemViewType(position - numHeaders);
        }else {
            // Example: with 2 headers and 5 inner items, position 8 is footer index 1, giving
            // MIN_VALUE+11.
            return Integer.MIN_VALUE + 10 + position - numHeaders - adapterCount;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerCount = getHeaderCount();
        // Header and footer holders wrap fixed views and need no binding. Footer positions fail
        // the range check below and are skipped.
        if (position < headerCount){
            return;
        }
        if (position >= headerCount && position < innerAdapter.getItemCount() + headerCount) {
            innerAdapter.onBindViewHolder(holder, position - headerCount);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header types are tested first. Any type not below MIN_VALUE+10+footerCount is treated as
        // an inner type and has the offset removed. Inner types start at MIN_VALUE+20, so this
        // holds while there are at most 10 footers.
        if ((viewType < (getHeaderCount() + Integer.MIN_VALUE))){
            return new StaticViewHolder(headerViews.get(viewType - Integer.MIN_VALUE));
        }else if (viewType < (getFooterCount() + (Integer.MIN_VALUE + 10))){
            return new StaticViewHolder(footerViews.get(viewType - (Integer.MIN_VALUE + 10)));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType - getInnerViewTypeOffset());
    }

    /**
     * Wraps an existing header or footer view as-is, so each header or footer view can back only
     * one holder.
     */
    private static class StaticViewHolder extends RecyclerView.ViewHolder {
        public StaticViewHolder(View itemView){
            super(itemView);
        }
    }
}
