/*
 * Shows a paged list of monitoring entries for the current user, with pull-to-refresh, load-more
 * and an empty-state layout. onViewCreated wires up the adapter, the refresh handler and the
 * load-more helper, then loads page 1. Each loadPage response appends the raw entries to
 * allHealthDatas and copies into healthDatas only those that have at least one reading time; the
 * adapter displays healthDatas. The next page number comes from the size of allHealthDatas, so the
 * two lists have separate roles: everything fetched, and what is shown. reload only requests data
 * while viewCreated says the bound views exist.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeMedicalContractData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.DossierHeartRateActivity;
import com.sylevo.cp365.ui.activity.HomeMedicalContractOrderInfoActivity;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomeMedicalContractHertRateFragment extends BaseFragment{

    /**
     * True from onViewCreated until onDestroyView. reload checks it so that no request starts
     * while the bound view fields are null.
     */
    private boolean viewCreated = false;

    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    @Bind(R.id.ptrframelayout)
    PtrFrameLayout ptrframelayout;
    @Bind(R.id.rl_no_order)
    RelativeLayout rlNoOrder;
    HertrateRecyclerViewAdapter hertrateAdapter;
    RecyclerViewUtil recyclerViewUtil;
    /**
     * healthDatas is the displayed, filtered subset that backs the adapter. allHealthDatas holds
     * every fetched entry, including hidden ones, and its size sets the load-more page.
     */
    List<HomeMedicalContractData.DataData.UserHealthDatasData> healthDatas = new ArrayList<>();
    List<HomeMedicalContractData.DataData.UserHealthDatasData> allHealthDatas = new ArrayList<>();

    /**
     * Sent as the last request argument on every page load. A new value takes effect on the next
     * loadPage, for example through reload.
     */
    public String queryType = "1";


    /**
     * Requests one page of 20 entries. On the success code "0000" it merges the page into both
     * lists, and a page of 1 or lower clears both lists first, so a refresh replaces the data
     * instead of appending to it.
     */
    private void loadPage(final int page){
        String userId = getUserId();
        subscribeObservable(appClient.getHomeMedicalContractData("4",userId,String.valueOf(page),"20",queryType),new Action1<HomeMedicalContractData>() {
            @Override
            public void call(HomeMedicalContractData healthBPData) {
                healthBPData.toString();
                if (TextUtils.equals("0000",healthBPData.getCode())) {
                    if (page <= 1) {
                        allHealthDatas.clear();
                        healthDatas.clear();
                    }
                    // Filtering starts at the old size, so entries from earlier pages are not
                    // added to healthDatas a second time.
                    int start = allHealthDatas.size();
                    allHealthDatas.addAll(healthBPData.getData().getUserHealthDatas());
                    try {
                        // only entries with at least one monitor time are shown
                        for (int i = start; i < allHealthDatas.size(); i++) {
                            // An entry is skipped only when all four slots have empty or missing
                            // monitor times.
                            if (!((allHealthDatas.get(i).getXdata0() == null || TextUtils.isEmpty(allHealthDatas.get(i).getXdata0().getMonitorTime())) &&
                                    (allHealthDatas.get(i).getXdata1() == null || TextUtils.isEmpty(allHealthDatas.get(i).getXdata1().getMonitorTime())) &&
                                    (allHealthDatas.get(i).getXdata2() == null || TextUtils.isEmpty(allHealthDatas.get(i).getXdata2().getMonitorTime())) &&
                                    (allHealthDatas.get(i).getXdata3() == null || TextUtils.isEmpty(allHealthDatas.get(i).getXdata3().getMonitorTime())))) {

                                healthDatas.add(allHealthDatas.get(i));
                            }
                        }
                    } catch (Exception e) {
                        // An exception while filtering is only printed. Entries added before it
                        // stay shown, while the rest of this page stays counted in allHealthDatas
                        // but never reaches healthDatas.
                        e.printStackTrace();
                    }

                    // The empty-state layout appears whenever no entry passed the filter, even if
                    // the server did return entries.
                    if (healthDatas.size() == 0) {
                        rlNoOrder.setVisibility(View.VISIBLE);
                    } else {
                        rlNoOrder.setVisibility(View.GONE);
                    }
                    hertrateAdapter.notifyDataSetChanged();
                    // The end of the list is judged on the server's count before filtering. For
                    // example, 13 entries ends paging, while exactly 20 keeps load-more enabled.
                    recyclerViewUtil.setLoadComplete(healthBPData.getData().getUserHealthDatas().size()<20);

                } else {
                    // A non-success code shows the server message and leaves load-more enabled.
                    // Neither list is changed.
                    showToast2("" + healthBPData.getMessage());
                    recyclerViewUtil.setLoadComplete(false);
                }
                dismissProgress();
                // mPtrFrameLayout, not the bound ptrframelayout field, is the frame whose refresh
                // state is ended here. The progress dialog and refresh header are closed on this
                // path and on the error path alike.
                mPtrFrameLayout.refreshComplete();
            }
        }, new ErrorAction(getActivity()){
            // Errors go through ErrorAction's own handling first. Then the progress and refresh
            // indicators are closed and load-more stays enabled.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                dismissProgress();
                throwable.toString();
                mPtrFrameLayout.refreshComplete();
                recyclerViewUtil.setLoadComplete(false);
            }
        });
    }

    /**
     * Reloads from page 1 without showing the progress dialog. It does nothing before the view is
     * created or after it is destroyed.
     */
    public final void reload() {
        if (viewCreated) {
            loadPage(1);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_home_medical_contract_hert_rate, container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that any later reload call skips loading while the bound fields are null.
        viewCreated = false;
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // The adapter has to exist before RecyclerViewUtil is built below, since it is passed into
        // that constructor.
        hertrateAdapter = new HertrateRecyclerViewAdapter();
        includeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // A pull is allowed only when the content can be pulled down. A refresh shows the progress
        // dialog and loads page 1, which clears both lists.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                showProgress("加载中...");
                int page = 1;
                loadPage(page);
            }
        });
        // The callback's onLoadMore makes a request only when the fetched count is a full multiple
        // of 20. For example, 60 entries requests page 4.
        recyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void onLoadMore(){
                int page = 0;
                // The next page is derived from the fetched count, e.g. 40 entries gives page 3. A
                // count of zero or one that is not a multiple of 20 marks loading complete
                // instead.
                if (allHealthDatas.size() > 0 && allHealthDatas.size() % 20 == 0) {
                    page = allHealthDatas.size() / 20 + 1;
                }else{
                    recyclerViewUtil.setLoadComplete(true);
                }
                if(page == 0){
                    recyclerViewUtil.setLoadComplete(true);
                }else{
                    loadPage(page);
                }
            }
        },includeRecyclerview,hertrateAdapter);
        // Load-more is set as not finished before the first page is requested.
        recyclerViewUtil.setLoadComplete(false);
        int page = 1;
        // The initial load shows no progress dialog, unlike a pull refresh, but its callbacks
        // still close both indicators.
        loadPage(page);
    }

    /**
     * A non-static inner adapter that reads the fragment's healthDatas directly, so the
     * notifyDataSetChanged call in loadPage is what refreshes it.
     */
    class HertrateRecyclerViewAdapter extends RecyclerView.Adapter{


        @Override
        public int getItemCount() {
            return healthDatas.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            HertrateViewHolder viewHolder = (HertrateViewHolder) holder;
            HomeMedicalContractData.DataData.UserHealthDatasData userHealthDatasData = healthDatas.get(position);
            GlideUtil.loadImage(getActivity(),
                    userHealthDatasData.getUserHeadpicUrl(),
                    viewHolder.cimgPaitentAvater,R.drawable.icon_completeinfo_head_default, R.drawable.icon_completeinfo_head_default);
            // Name and sex are joined with two spaces.
            viewHolder.tvPatientNameSex.setText(userHealthDatasData.getUserRealName()+"  "+userHealthDatasData.getUserSex());
            // getWeek must return non-null text, because this line is outside the try block below.
            // The text is trimmed and each space becomes a line break, so "a b" shows on two
            // lines.
            viewHolder.tvTime.setText(userHealthDatasData.getWeek().trim().replace(" ","\n"));
            try {
                // Each of the four slots fills its own time and data views, and empty data shows
                // "无". A null slot clears that row's views.
                if(userHealthDatasData.getXdata0() != null) {
                    // The "" + prefix turns a null monitor time into the text "null" instead of
                    // throwing.
                    viewHolder.tvTime1.setText("" + userHealthDatasData.getXdata0().getMonitorTime());
                    String MonitorData = "";
                    if (TextUtils.isEmpty(userHealthDatasData.getXdata0().getMonitorData())) {
                        MonitorData = "无";
                    } else {
                        MonitorData = userHealthDatasData.getXdata0().getMonitorData();
                    }
                    viewHolder.tvData1.setText(MonitorData);
                } else {
                    viewHolder.tvTime1.setText("");
                    viewHolder.tvData1.setText("");
                }
                if(userHealthDatasData.getXdata1() != null){
                    viewHolder.tvTime2.setText("" + userHealthDatasData.getXdata1().getMonitorTime());
                    String MonitorData = "";
                    if (TextUtils.isEmpty(userHealthDatasData.getXdata1().getMonitorData())) {
                        MonitorData = "无";
                    } else {
                        MonitorData = userHealthDatasData.getXdata1().getMonitorData();
                    }
                    viewHolder.tvData2.setText(MonitorData);
                } else {
                    viewHolder.tvTime2.setText("");
                    viewHolder.tvData2.setText("");
                }
                if(userHealthDatasData.getXdata2() != null){
                    viewHolder.tvTime3.setText("" + userHealthDatasData.getXdata2().getMonitorTime());
                    String MonitorData = "";
                    if (TextUtils.isEmpty(userHealthDatasData.getXdata2().getMonitorData())) {
                        MonitorData = "无";
                    } else {
                        MonitorData = userHealthDatasData.getXdata2().getMonitorData();
                    }
                    viewHolder.tvData3.setText(MonitorData);
                } else {
                    viewHolder.tvTime3.setText("");
                    viewHolder.tvData3.setText("");
                }
                if(userHealthDatasData.getXdata3() != null){
                    viewHolder.tvTime4.setText("" + userHealthDatasData.getXdata3().getMonitorTime());
                    String MonitorData = "";
                    if (TextUtils.isEmpty(userHealthDatasData.getXdata3().getMonitorData())) {
                        MonitorData = "无";
                    } else {
                        MonitorData = userHealthDatasData.getXdata3().getMonitorData();
                    }
                    viewHolder.tvData4.setText(MonitorData);
                } else {
                    viewHolder.tvTime4.setText("");
                    viewHolder.tvData4.setText("");
                }
            }catch (Exception e){
                // An exception in one slot stops the remaining slots for this row. They keep
                // whatever a recycled holder showed before.
                e.printStackTrace();
            }





            // Both listeners are replaced on every bind and capture this bind's position, then
            // read healthDatas at click time. This button sends the entry's orderId to the order
            // screen.
            viewHolder.tvJumpToDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HomeMedicalContractOrderInfoActivity.class);

                    intent.putExtra("orderId", healthDatas.get(position).getOrderId());
                    getActivity().startActivity(intent);

                }
            });

            // Tapping the row opens the detail screen only when the entry has a healthInfoId. It
            // passes the userId, the fixed "4" and that id.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(healthDatas.get(position).getHealthInfoId())) {
                        Intent intent = new Intent(getActivity(), DossierHeartRateActivity.class);
                        intent.putExtra("userId", healthDatas.get(position).getUserId());
                        intent.putExtra("monitorId", "4");
                        intent.putExtra("healthInfoId", healthDatas.get(position).getHealthInfoId());
                        getActivity().startActivity(intent);
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching, because RecyclerView adds the row itself.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_medical_contract_hert_rate,parent,false);
            return new HertrateViewHolder(view);
        }

        /**
         * Holds the twelve row views. Its constructor fills them from itemView through the
         * generated binder.
         */
        class HertrateViewHolder extends RecyclerView.ViewHolder{

            @Bind(R.id.cimg_paitent_avater)
            CircleImageView cimgPaitentAvater;
            @Bind(R.id.tv_patient_name_sex)
            TextView tvPatientNameSex;
            @Bind(R.id.tv_jump_to_details)
            TextView tvJumpToDetails;
            @Bind(R.id.tv_time_1)
            TextView tvTime1;
            @Bind(R.id.tv_time_2)
            TextView tvTime2;
            @Bind(R.id.tv_time_3)
            TextView tvTime3;
            @Bind(R.id.tv_time_4)
            TextView tvTime4;
            @Bind(R.id.tv_time)
            TextView tvTime;
            @Bind(R.id.tv_data1)
            TextView tvData1;
            @Bind(R.id.tv_data2)
            TextView tvData2;
            @Bind(R.id.tv_data3)
            TextView tvData3;
            @Bind(R.id.tv_data4)
            TextView tvData4;

            public HertrateViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }



}
