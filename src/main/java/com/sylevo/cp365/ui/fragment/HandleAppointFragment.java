package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * One page of MyAppointFragment: the signed-in provider's appointments, type "0" 未完成 (taken and
 * not yet served) or "1" 已完成.
 */
public class HandleAppointFragment extends BaseFragment {

    private String type;
    private final List<HomeAppointmentListData.HomeAppointmentListItemDetail> appointments = new ArrayList<>();
    private RecyclerView list;
    private TextView emptyTv;

    public static HandleAppointFragment newInstance(String type) {
        HandleAppointFragment fragment = new HandleAppointFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments().getString("type");
        View view = inflater.inflate(R.layout.fragment_handle_appoint, container, false);
        emptyTv = (TextView) view.findViewById(R.id.handle_appoint_empty_tv);
        list = (RecyclerView) view.findViewById(R.id.handle_appoint_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_handle_appoint, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                HomeAppointmentListData.HomeAppointmentListItemDetail item = appointments.get(position);
                ((TextView) holder.itemView.findViewById(R.id.appoint_service_tv)).setText(item.getService() + "  " + item.getRealName());
                ((TextView) holder.itemView.findViewById(R.id.appoint_time_tv)).setText("服务时间：" + item.getServiceTime());
                ((TextView) holder.itemView.findViewById(R.id.appoint_address_tv)).setText(TextUtils.isEmpty(item.getHospital()) ? item.getAddress() : item.getHospital());
            }

            @Override
            public int getItemCount() {
                return appointments.size();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        subscribeObservable(appClient.getMyAppointmentList(CaiboApp.getInstance().getCurrentAccount().userId, type),
                new Action1<HomeAppointmentListData>() {
                    @Override
                    public void call(HomeAppointmentListData data) {
                        appointments.clear();
                        appointments.addAll(data.getData());
                        list.getAdapter().notifyDataSetChanged();
                        emptyTv.setVisibility(appointments.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new ErrorAction(getActivity()));
    }
}
