/*
 * Shows a paged, pull-to-refresh list of patients' blood sugar readings. loadPage requests one
 * page of 20 records, then either replaces or extends the shared healthDatas list, toggles the
 * empty-state layout, and tells the adapter and the load-more helper what happened. The adapter
 * reads that same list to draw rows and to route taps to an order screen or a diabetes record
 * screen. Pull-down refresh, scroll-to-end loading and reload all funnel into loadPage, and two
 * static builders colour each reading by range. The view must exist first, since loadPage touches
 * the adapter, the helper and bound views.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeMedicalContractData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.DossierDiabetesActivity;
import com.sylevo.cp365.ui.activity.HomeMedicalContractOrderInfoActivity;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.HtmlFontUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomeMedicalContractBloodSugarFragment extends BaseFragment {

    /**
     * The only source of rows. It grows by one page per successful load and is cleared when page 1
     * returns. Its size drives both the adapter's item count and the next page number.
     */
    List<HomeMedicalContractData.DataData.UserHealthDatasData> healthDatas = new ArrayList<>();

    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;

    /**
     * Created in onViewCreated and null before that; loadPage's callback uses it, so no load may
     * start earlier.
     */
    BloodSugarRecyclerViewAdapter bloodSugarAdapter;

    RecyclerViewUtil recyclerUtil;

    @Bind(R.id.ptrframelayout)
    PtrFrameLayout ptrframelayout;

    @Bind(R.id.rl_no_order)
    RelativeLayout rlNoOrder;

    /**
     * Set in onViewCreated and cleared in onDestroyView; reload checks it so no request starts
     * while the bound views and the adapter are missing.
     */
    private boolean viewCreated = false;

    /**
     * Sent as the last request parameter on every page load. Because it is public, a caller can
     * change it and then call reload to fetch page 1 with the new value.
     */
    public String status = "1";

    /**
     * page is 1-based: page 1 or lower replaces the list, and higher pages append to it.
     */
    private void loadPage(final int page) {
        String userId = getUserId();
        subscribeObservable(
                appClient.getUserHealthDatas("2", userId, String.valueOf(page), "20", status),
                new Action1() {
                    @Override
                    public void call(Object o) {
                        // The handler receives a plain Object, so the response is cast; any other
                        // type arriving here would throw ClassCastException.
                        HomeMedicalContractData response = (HomeMedicalContractData) o;
                        response.toString();
                        if (TextUtils.equals("0000", response.getCode())) {
                            // Clearing happens only inside the success branch, so old rows stay
                            // visible when a refresh fails.
                            if (page <= 1) {
                                healthDatas.clear();
                            }
                            healthDatas.addAll(response.getData().getUserHealthDatas());
                            // The empty check runs on the merged list, so an empty later page
                            // never shows the empty-state layout while earlier rows exist.
                            if (healthDatas.size() == 0) {
                                rlNoOrder.setVisibility(View.VISIBLE);
                            } else {
                                rlNoOrder.setVisibility(View.GONE);
                            }

                            bloodSugarAdapter.notifyDataSetChanged();
                            // A full page means more may follow. For example, 20 items leaves
                            // loading open (false), while 13 items marks the end (true).
                            recyclerUtil.setLoadComplete(response.getData().getUserHealthDatas().size() >= 20 ? false : true);
                        } else {
                            showToast2("" + response.getMessage());
                            // On a server error, loading is left open so that scrolling to the end
                            // can retry.
                            recyclerUtil.setLoadComplete(false);
                        }
                        // Both the success path and the error path end the refresh animation and
                        // dismiss the progress dialog, whichever action started them.
                        mPtrFrameLayout.refreshComplete();
                        dismissProgress();
                    }
                },
                new ErrorAction(getActivity()) {

                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        dismissProgress();
                        throwable.toString();
                        mPtrFrameLayout.refreshComplete();
                        // As with a server error, loading stays open so a later scroll can try
                        // again.
                        recyclerUtil.setLoadComplete(false);
                    }
                }
        );
    }

    /**
     * Refreshes from page 1, and is silently ignored while the view does not exist.
     */
    public final void reload() {
        if (viewCreated) {
            loadPage(1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_medical_contract_blood_sugar, container, false);
        // Binding here fills the three bound fields before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding, so reload stops issuing requests once the views are gone.
        viewCreated = false;
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;

        // Order matters here. The adapter must exist before the load-more helper, which takes it
        // as an argument, and both must exist before loadPage, whose callback uses them.
        bloodSugarAdapter = new BloodSugarRecyclerViewAdapter();
        includeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        includeRecyclerview.setAdapter(bloodSugarAdapter);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A pull starts a refresh only when the library's default check finds the content
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The progress dialog shown here is dismissed by either of loadPage's callbacks.
                showProgress("加载中...");
                loadPage(1);
            }
        });

        recyclerUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void onLoadMore() {
                // a further page exists only when every loaded page was full (20 items)
                int pageNum;
                // Worked example: 40 rows gives 40 % 20 == 0, so page 40 / 20 + 1 = 3 is
                // requested. With 45 rows or 0 rows, pageNum stays 0 and loading is marked
                // complete.
                if (healthDatas.size() > 0 && healthDatas.size() % 20 == 0) {
                    pageNum = healthDatas.size() / 20 + 1;
                } else {
                    pageNum = 0;
                    recyclerUtil.setLoadComplete(true);
                }
                if (pageNum == 0) {
                    recyclerUtil.setLoadComplete(true);
                } else {
                    loadPage(pageNum);
                }
            }
        }, includeRecyclerview, bloodSugarAdapter);

        // Loading starts open before the first request. The page-1 callback then closes it if
        // fewer than 20 rows arrive.
        recyclerUtil.setLoadComplete(false);
        loadPage(1);

    }

    /**
     * Reads healthDatas directly, so every change to that list must be followed by
     * notifyDataSetChanged, as loadPage does.
     */
    class BloodSugarRecyclerViewAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return healthDatas.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            BloodSugarViewHolder bloodSugarViewHolder = (BloodSugarViewHolder) holder;
            // position indexes healthDatas one to one, because the adapter adds no header or
            // footer rows.
            HomeMedicalContractData.DataData.UserHealthDatasData data = healthDatas.get(position);

            GlideUtil.loadImage(getActivity(), data.getUserHeadpicUrl(), bloodSugarViewHolder.cimgPaitentAvater, R.drawable.icon_completeinfo_head_default, R.drawable.icon_completeinfo_head_default);
            bloodSugarViewHolder.tvPatientNameSex.setText(data.getUserRealName() + "  " + data.getUserSex());
            // Surrounding whitespace is trimmed and each remaining space becomes a line break, so
            // "a b c" shows on three lines.
            bloodSugarViewHolder.tvTime.setText(data.getWeek().trim().replace(" ", "\n"));

            // An empty value shows a fixed placeholder text instead of a number. Otherwise,
            // columns 1, 2, 4, 6 and 8 use the narrow range and columns 3, 5 and 7 use the wider
            // one.
            if (TextUtils.isEmpty(data.getData1())) {
                bloodSugarViewHolder.tvData1.setText("无");
            } else {
                bloodSugarViewHolder.tvData1.setText(buildBloodSugarTextNarrow(data.getData1()));
            }

            if (TextUtils.isEmpty(data.getData2())) {
                bloodSugarViewHolder.tvData2.setText("无");
            } else {
                bloodSugarViewHolder.tvData2.setText(buildBloodSugarTextNarrow(data.getData2()));
            }

            if (TextUtils.isEmpty(data.getData3())) {
                bloodSugarViewHolder.tvData3.setText("无");
            } else {
                bloodSugarViewHolder.tvData3.setText(buildBloodSugarText(data.getData3()));
            }

            if (TextUtils.isEmpty(data.getData4())) {
                bloodSugarViewHolder.tvData4.setText("无");
            } else {
                bloodSugarViewHolder.tvData4.setText(buildBloodSugarTextNarrow(data.getData4()));
            }

            if (TextUtils.isEmpty(data.getData5())) {
                bloodSugarViewHolder.tvData5.setText("无");
            } else {
                bloodSugarViewHolder.tvData5.setText(buildBloodSugarText(data.getData5()));
            }

            if (TextUtils.isEmpty(data.getData6())) {
                bloodSugarViewHolder.tvData6.setText("无");
            } else {
                bloodSugarViewHolder.tvData6.setText(buildBloodSugarTextNarrow(data.getData6()));
            }

            if (TextUtils.isEmpty(data.getData7())) {
                bloodSugarViewHolder.tvData7.setText("无");
            } else {
                bloodSugarViewHolder.tvData7.setText(buildBloodSugarText(data.getData7()));
            }

            if (TextUtils.isEmpty(data.getData8())) {
                bloodSugarViewHolder.tvData8.setText("无");
            } else {
                bloodSugarViewHolder.tvData8.setText(buildBloodSugarTextNarrow(data.getData8()));
            }

            // The details link and the whole row open different screens. The link passes the row's
            // order ID; a tap elsewhere on the row passes the user and health-info IDs.
            bloodSugarViewHolder.tvJumpToDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent medicalContractOrderIntent = new Intent(getActivity(), HomeMedicalContractOrderInfoActivity.class);
                    medicalContractOrderIntent.putExtra("orderId", healthDatas.get(position).getOrderId());
                    getActivity().startActivity(medicalContractOrderIntent);
                }
            });
            bloodSugarViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent dossierintent = new Intent(getActivity(), DossierDiabetesActivity.class);
                    dossierintent.putExtra("userId", healthDatas.get(position).getUserId());
                    dossierintent.putExtra("monitorId", "2");
                    dossierintent.putExtra("healthInfoId", healthDatas.get(position).getHealthInfoId());
                    getActivity().startActivity(dossierintent);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with false lets the row take its layout params from the
            // RecyclerView without being attached to it here.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_medical_contract_blood_sugar, parent, false);
            BloodSugarViewHolder bloodSugarViewHolder = new BloodSugarViewHolder(view);
            return bloodSugarViewHolder;
        }

        class BloodSugarViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.cimg_paitent_avater)
            CircleImageView cimgPaitentAvater;
            @Bind(R.id.tv_patient_name_sex)
            TextView tvPatientNameSex;
            @Bind(R.id.tv_jump_to_details)
            TextView tvJumpToDetails;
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
            @Bind(R.id.tv_data5)
            TextView tvData5;
            @Bind(R.id.tv_data6)
            TextView tvData6;
            @Bind(R.id.tv_data7)
            TextView tvData7;
            @Bind(R.id.tv_data8)
            TextView tvData8;

            public BloodSugarViewHolder(View itemView) {
                super(itemView);
                // Binding in the constructor means the view lookups run once per holder, not on
                // every onBindViewHolder.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    // values from 3.9 up to (not including) 7.9 are shown dark, lower ones blue, higher ones red
    public static Spannable buildBloodSugarText(String bloodSugar) {
        // Blank input skips parsing, and a non-number is caught. Both leave 0, which falls in the
        // low band.
        float bloodData = 0f;
        try {
            if (!TextUtils.isEmpty(bloodSugar)) {
                bloodData = Float.parseFloat(bloodSugar);
            }
        } catch (Exception e) {
            e.toString();
            bloodData = 0f;
        }
        Spannable s;
        String color;
        // The float is compared with double constants. 3.9f is slightly above 3.9, so an input of
        // 3.9 counts as in range. 7.9f is also slightly above 7.9, so it fails < 7.9 and falls in
        // the high band.
        if (bloodData >= 3.9 && bloodData < 7.9){
            color = "#DF000000";
            // The text comes from the parsed float, so "5" displays as "5.0" and "5.50" as "5.5".
            // The size argument is 12 times the scaled density, truncated to an int, for example
            // 24 at a density of 2.0.
            s = new HtmlFontUtil().fromHtml(HtmlFontUtil.buildFontHtml(color, (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), String.valueOf(bloodData)));
        } else if (bloodData < 3.9){
            color = "#13a3ff";
            s = new HtmlFontUtil().fromHtml(HtmlFontUtil.buildFontHtml(color, (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), String.valueOf(bloodData)));
        } else {
            color = "#ff3b30";
            s = new HtmlFontUtil().fromHtml(HtmlFontUtil.buildFontHtml(color, (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), String.valueOf(bloodData)));
        }
        return s;
    }

    // values from 3.9 up to 6.1 are shown dark, lower ones blue, higher ones red
    private static Spannable buildBloodSugarTextNarrow(String bloodSugar) {
        float bloodData = 0f;
        try {
            if (!TextUtils.isEmpty(bloodSugar)) {
                bloodData = Float.parseFloat(bloodSugar);
            }
        } catch (Exception e) {
            // Unlike the wider builder, this one ignores the exception entirely; the result is the
            // same fallback to 0.
            bloodData = 0f;
        }
        Spannable s;
        String color;
        // Here the middle band ends at 6.1 inclusive. 6.1f is slightly below 6.1, so an input of
        // 6.1 stays in range, while 6.2 falls in the high band.
        if (bloodData >= 3.9 && bloodData <= 6.1){
            color = "#DF000000";
            s = new HtmlFontUtil().fromHtml(HtmlFontUtil.buildFontHtml(color, (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), String.valueOf(bloodData)));
        } else if (bloodData < 3.9){
            color = "#13a3ff";
            s = new HtmlFontUtil().fromHtml(HtmlFontUtil.buildFontHtml(color, (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), String.valueOf(bloodData)));
        } else {
            color = "#ff3b30";
            s = new HtmlFontUtil().fromHtml(HtmlFontUtil.buildFontHtml(color, (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), String.valueOf(bloodData)));
        }
        return s;
    }

}
