/*
 * Lists the current account's appointments of one type and opens an order detail screen when a row
 * is tapped. newInstance stores the type in the arguments, and onCreateView reads it back and
 * builds a RecyclerView whose anonymous adapter reads the shared appointments list. onResume
 * reloads that list from appClient on each resume, then refreshes the adapter and the empty text.
 * detailScreen maps the row's role code, and for role "001" also its service code, to an activity
 * class, which is started with the order id and flag "homepage".
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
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
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.HyOrderDetailNewActivity;
import com.sylevo.cp365.ui.activity.HycOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.MedicalBeautyOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicineShopAndDeliverDetailActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity;
import com.sylevo.cp365.ui.activity.PzOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * One page of MyAppointFragment: the signed-in provider's appointments, type "0" 未完成 (taken and
 * not yet served) or "1" 已完成. A row opens its order: an escort's (role 003) in PzOrderDetailActivity,
 * another role's in the detail screen the home feed's NewHomeFragment$4 opens for that role.
 */
public class HandleAppointFragment extends BaseFragment {

    /**
     * Set in onCreateView and read in onResume. That order holds because onResume runs after the
     * view is created.
     */
    private String type;
    /**
     * Final, and shared by the adapter and the load callback. It is refilled in place so the
     * adapter keeps reading the same list.
     */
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
        // getArguments is non-null only when the fragment was created through newInstance;
        // otherwise this call throws.
        type = getArguments().getString("type");
        View view = inflater.inflate(R.layout.fragment_handle_appoint, container, false);
        emptyTv = (TextView) view.findViewById(R.id.handle_appoint_empty_tv);
        list = (RecyclerView) view.findViewById(R.id.handle_appoint_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An empty anonymous subclass is used because ViewHolder is abstract. Text views
                // are looked up again on each bind instead of being cached.
                return new RecyclerView.ViewHolder(LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_handle_appoint, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Each bind sets a new click listener, so a recycled row opens the order it
                // currently shows, not an earlier one.
                final HomeAppointmentListData.HomeAppointmentListItemDetail item = appointments.get(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Class<?> screen = detailScreen(item.getRoleCode(), item.getServiceCode());
                        // Role codes not listed in detailScreen give null, and the tap then does
                        // nothing.
                        if (screen != null) {
                            startActivity(new Intent(getActivity(), screen).putExtra("orderid", item.getOrderId()).putExtra("flag", "homepage"));
                        }
                    }
                });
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

    /**
     * Example: ("001", "004") gives HomeetMakeAppointmentDetailActivity, ("001", "002") gives
     * MakeAppointmentDetailActivity, and ("010", anything) gives null. "004".equals handles a null
     * serviceCode, but switching on a null roleCode throws NullPointerException.
     */
    static Class<?> detailScreen(String roleCode, String serviceCode) {
        switch (roleCode) {
            case "003":
                return PzOrderDetailActivity.class;
            case "001":
                return "004".equals(serviceCode) ? HomeetMakeAppointmentDetailActivity.class : MakeAppointmentDetailActivity.class;
            case "002":
                return NurseMakeAppointmentDetailActivity.class;
            case "004":
            case "005":
                return HyOrderDetailNewActivity.class;
            case "006":
                return HycOrderDetailActivity.class;
            case "007":
                return OverseasMedicalOrderDetailActivity.class;
            case "008":
            case "009":
                return MedicineShopAndDeliverDetailActivity.class;
            case "011":
                return MedicallyExamOrderDetailActivity.class;
            case "016":
            case "017":
                return MedicalBeautyOrderDetailActivity.class;
            default:
                return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a detail screen reloads the list with the
        // current user id and this page's type.
        subscribeObservable(appClient.getMyAppointmentList(CaiboApp.getInstance().getCurrentAccount().userId, type),
                new Action1<HomeAppointmentListData>() {
                    @Override
                    public void call(HomeAppointmentListData data) {
                        // Clearing before addAll replaces the rows rather than appending a second
                        // copy on each resume.
                        appointments.clear();
                        appointments.addAll(data.getData());
                        list.getAdapter().notifyDataSetChanged();
                        // The empty text shows exactly when the reloaded list has no rows.
                        emptyTv.setVisibility(appointments.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new ErrorAction(getActivity()));
    }
}
