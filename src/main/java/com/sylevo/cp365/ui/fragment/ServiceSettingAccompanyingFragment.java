/*
 * Shows a list of accompanying services fetched from the server. When any row is tapped, it stores
 * every listed service code in the hosting CompleteInfoActivity and moves that activity to the
 * next step. onViewCreated fetches the data and, on success, refills the shared items list,
 * attaches a new MyAdapter and installs the click listener. MyAdapter uses items and iconResources
 * to draw each row through an AccompanyingViewHolder. The host must be a CompleteInfoActivity,
 * because the click handler casts getActivity() to it.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

public class ServiceSettingAccompanyingFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    @Bind(R.id.accompanying_recyclerview)
    RecyclerView accompanyingRecyclerview;

    /**
     * Shared by the fragment and MyAdapter, and refilled in place on each successful response.
     */
    ArrayList<OtherServiceData.DataEntity.OtherEntity> items = new ArrayList<OtherServiceData.DataEntity.OtherEntity>();
    MyAdapter adapter;

    /**
     * Maps a service code to its icon. onBindViewHolder unboxes the looked-up value, so each
     * item's code must be one of the keys put in onViewCreated.
     */
    private HashMap<String, Integer> iconResources = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_service_setting_accompanying, container, false);
        // Fills the @Bind fields from the inflated view, and onDestroyView undoes this with
        // ButterKnife.unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iconResources.put("001", R.drawable.acc001);
        iconResources.put("002", R.drawable.acc002);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        accompanyingRecyclerview.setLayoutManager(manager);
        // The dialog is dismissed in both the success and the error callback, so it closes however
        // the request ends.
        showProgress("正在联网，请稍后...");
        // The result arrives as a plain Object and is cast to OtherServiceData.
        subscribeObservable(DossierRequest.getOtherServiceData("003","001"), new Action1() {
            @Override
            public void  call(Object o) {
                OtherServiceData otherServiceData = (OtherServiceData) o;

                dismissProgress();
                // Only code "0000" counts as success. Any other code shows the server's message in
                // a toast and leaves the list unchanged.
                if (otherServiceData.getCode().equals("0000")) {
                    items.clear();
                    items.addAll(otherServiceData.getData().getOther());
                    // Each success builds a new adapter. Setting the listener after setAdapter
                    // still works, because onClick reads itemClickListener only when a tap
                    // happens.
                    adapter = new MyAdapter();
                    accompanyingRecyclerview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    adapter.itemClickListener = new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick() {
                            CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
                            activity.setJobType(3);
                            // every listed service code is submitted, joined with commas
                            selectedCodes = "";
                            // Each code goes in front of the string built so far, so codes A then
                            // B give "B,A,": the order is reversed and a trailing comma remains.
                            // Resetting selectedCodes first keeps repeated taps from piling up
                            // codes.
                            for (int i = 0; i < items.size(); i++){
                                selectedCodes = items.get(i).getCode() + "," + selectedCodes;
                            }
                            activity.putUserData("userfuwu", selectedCodes);
                            activity.goToNextStep();
                        }
                    };
                } else {
                    showToast2(otherServiceData.getMessage());
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                dismissProgress();
            }
        });
    }

    /**
     * Does nothing, because the next step is reached from the row click handler instead.
     */
    @Override
    public final void performStep() {

    }

    /**
     * One adapter instance is the click listener of every row view. A tap is forwarded without a
     * position, so which row was tapped has no effect on the result.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
        public OnRecyclerViewItemClickListener itemClickListener = null;
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AccompanyingViewHolder accompanyingViewHolder = (AccompanyingViewHolder) holder;
            accompanyingViewHolder.serviceAccompanyingIv.setImageResource(iconResources.get(items.get(position).getCode()));
            accompanyingViewHolder.serviceAccompanyingTvheader.setText(items.get(position).getName());
            accompanyingViewHolder.serviceAccompanyingTvcontent.setText(items.get(position).getDescrip());
            holder.itemView.setTag(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_setting_accompanying_recycleview_item, parent, false);
            itemView.setOnClickListener(this);
            return new AccompanyingViewHolder(itemView);
        }

        @Override
        public void onClick(View v) {
            // Taps that happen before the listener is installed are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick();
            }
        }
    }

    String selectedCodes = "";
    public interface OnRecyclerViewItemClickListener {

        void onItemClick();
    }

    class AccompanyingViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.service_accompanying_iv)
        ImageView serviceAccompanyingIv;
        @Bind(R.id.service_accompanying_tvheader)
        TextView serviceAccompanyingTvheader;
        @Bind(R.id.service_accompanying_tvcontent)
        TextView serviceAccompanyingTvcontent;

        public AccompanyingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
