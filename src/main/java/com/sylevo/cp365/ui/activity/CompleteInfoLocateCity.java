/*
 * Shows a three-column grid of city names in a RecyclerView. onCreate fills cityNames with five
 * placeholder entries, "城市0" through "城市4", then creates the adapter and attaches it. The adapter
 * reads cityNames for its count and text, and tags each row with its position.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;

import java.util.ArrayList;

public class CompleteInfoLocateCity extends BaseActivity {

    ArrayList<String> cityNames;
    HistoryCityAdapter adapter;
    @Bind(R.id.historycity__recycler_view)
    RecyclerView mRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_city);
        // Three spans with vertical orientation lay the five names out as a row of three followed
        // by a row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        cityNames = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Adding at index i while i equals the current size appends, so the names stay in
            // order 0 to 4.
            cityNames.add(i, "城市" + i);
        }
        adapter = new HistoryCityAdapter();
        mRecyclerView.setAdapter(adapter);
        // The adapter is attached after cityNames is filled, so the first layout already sees all
        // five items.
        adapter.notifyDataSetChanged();
    }


    class HistoryCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        public OnRecyclerViewItemClickListener itemClickListener = null;

        @Override
        public int getItemCount() {
            return cityNames.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HistoryCityViewHolder viewHolder = (HistoryCityViewHolder) holder;
            viewHolder.tv_Historycity.setText(cityNames.get(position));
            viewHolder.itemView.setTag(position);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                ((Integer) v.getTag()).intValue();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.historycity_recycleview_item, parent, false);
            itemView.setOnClickListener(this);
            return new HistoryCityViewHolder(itemView);
        }
    }

    /**
     * Declared at activity level, outside the adapter; its binder fills tv_Historycity from the
     * row view.
     */
    class HistoryCityViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.historycity_item_tv)
        TextView tv_Historycity;

        public HistoryCityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerViewItemClickListener {

    }

}
