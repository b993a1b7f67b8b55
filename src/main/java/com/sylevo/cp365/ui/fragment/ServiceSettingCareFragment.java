/*
 * Shows a list of care services fetched from the server. When a row is tapped, it stores that
 * row's service code in the hosting CompleteInfoActivity and moves the activity to the next step.
 * onViewCreated fetches the data, refills the shared items list, attaches a new MyAdapter and
 * installs a listener that receives the tapped position. Each row view carries its position as a
 * tag, which MyAdapter.onClick reads to tell the listener which entry was chosen.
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

public class ServiceSettingCareFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    @Bind(R.id.care_recyclerview)
    RecyclerView mRecyclerview;

    ArrayList<OtherServiceData.DataEntity.OtherEntity> items = new ArrayList<OtherServiceData.DataEntity.OtherEntity>();
    MyAdapter adapter;

    /**
     * Maps codes "001" to "003" to icons. onBindViewHolder unboxes the lookup, so each item's code
     * must be one of these keys.
     */
    private HashMap<String, Integer> iconResources = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_service_setting_care, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        iconResources.put("001", R.drawable.care001);
        iconResources.put("002", R.drawable.care002);
        iconResources.put("003", R.drawable.care003);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(manager);

        // The success callback casts the plain Object result, clears items and refills it from
        // getData().getOther().
        subscribeObservable(DossierRequest.getOtherServiceData("004","001"), new Action1() {
            @Override
            public void  call(Object o) {
                OtherServiceData otherServiceData = (OtherServiceData) o;
                items.clear();
                items.addAll(otherServiceData.getData().getOther());
                adapter = new MyAdapter();
                mRecyclerview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Installed after setAdapter. onClick reads the field only when a tap happens, so
                // taps before this point are ignored.
                adapter.itemClickListener = new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
                        activity.setJobType(4);
                        // position comes from the row's tag, so tapping the second row passes 1
                        // and submits items.get(1).getCode() as the single value.
                        activity.putUserData("userfuwu", items.get(position).getCode());
                        activity.goToNextStep();

                    }
                };
            }
        }, new ErrorAction(getActivity()) {
            // Only ErrorAction's own handling runs, and no adapter is attached.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * Does nothing, because the next step is reached from the row click handler.
     */
    @Override
    public final void performStep() {

    }

    /**
     * One adapter instance is the click listener of every row. Rows report their position through
     * the view tag set in onBindViewHolder.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
         public OnRecyclerViewItemClickListener itemClickListener = null;

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AccompanyingViewHolder accompanyingViewHolder = (AccompanyingViewHolder) holder;
            accompanyingViewHolder.serviceCareIv.setImageResource(iconResources.get(items.get(position).getCode()));
            accompanyingViewHolder.serviceCareTvType.setText(items.get(position).getName());
            accompanyingViewHolder.serviceCareTvExperience.setText(items.get(position).getExperience());
            accompanyingViewHolder.serviceCareTvMoney.setText(items.get(position).getPrice());
            accompanyingViewHolder.serviceCareTvContent.setText(items.get(position).getDescrip());
            // The tag is set on every bind, so a recycled row view reports the position it
            // currently shows. onClick casts this Integer tag back to int.
            holder.itemView.setTag(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_setting_care_recycleview_item, parent, false);
            itemView.setOnClickListener(this);
            return new AccompanyingViewHolder(itemView);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick((int) v.getTag());
            }
        }
    }

    /**
     * Receives the zero-based index in items of the tapped row.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds one care row's five views, which ButterKnife fills from the item view.
     */
    class AccompanyingViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.service_care_iv)
        ImageView serviceCareIv;
        @Bind(R.id.service_care_tv_type)
        TextView serviceCareTvType;
        @Bind(R.id.service_care_tv_experience)
        TextView serviceCareTvExperience;
        @Bind(R.id.service_care_tv_money)
        TextView serviceCareTvMoney;
        @Bind(R.id.service_care_tv_content)
        TextView serviceCareTvContent;

        public AccompanyingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
