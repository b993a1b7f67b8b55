/*
 * Displays a vertical list of ten generated text rows, each showing its label in one TextView.
 * onViewCreated configures the RecyclerView, attaches the adapter and fills the items list. The
 * adapter reads that same list for its row count and row text, and refreshData rebuilds it. Each
 * row stores its position as its view tag when it is bound.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;

import java.util.ArrayList;

public class IHHomeWaitingListFragment extends BaseFragment {

    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    IHHomeWaitingListAdapter waitingListAdapter;
    /**
     * Shared with the inner adapter, which reads it directly, so it must hold an entry for every
     * position the adapter reports.
     */
    ArrayList<String> items = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setHasFixedSize(true);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling disabled, this RecyclerView does not dispatch nested scroll events
        // to a parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        waitingListAdapter = new IHHomeWaitingListAdapter();
        mRecyclerView.setAdapter(waitingListAdapter);
        items.clear();
        // Adds ten entries, the fixed text followed by 0 through 9; clearing first keeps a
        // recreated view at ten rows.
        for (int i = 0; i < 10; i++) {
            items.add(i, "数据" + i);
        }
        waitingListAdapter.notifyDataSetChanged();
    }

    public interface OnRecyclerViewItemClickListener {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ih_home_wariting_list, container, false);
        return view;
    }

    /**
     * 重新刷新数据
     */
    public final void refreshData() {
        // Does nothing until onViewCreated has created the adapter.
        if (waitingListAdapter != null) {
            waitingListAdapter.notifyDataSetChanged();
            items.clear();
            for (int i = 0; i < 10; i++) {
                items.add(i, "数据" + i);
            }
        }
    }

    class IHHomeWaitingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        public OnRecyclerViewItemClickListener itemClickListener = null;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ih_home_waiting_list, parent, false);
            // The adapter is the click listener for every row; the tag set in onBindViewHolder
            // identifies the clicked position.
            view.setOnClickListener(this);
            return new IHHomeWaitingListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String item = items.get(position);
            IHHomeWaitingListViewHolder myHolder = (IHHomeWaitingListViewHolder) holder;
            myHolder.tvPatientName.setText(item);
            // The position is stored as a boxed Integer, which onClick unboxes with its int cast.
            myHolder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                int tag = (int) v.getTag();
            }
        }
    }

    class IHHomeWaitingListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.patient_name_tv)
        TextView tvPatientName;

        /**
         * ButterKnife.bind uses the generated holder binder to fill tvPatientName from this row's
         * view.
         */
        public IHHomeWaitingListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
