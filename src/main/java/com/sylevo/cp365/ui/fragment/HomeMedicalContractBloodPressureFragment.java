/*
 * Shows a paged list of patients' blood-pressure readings, loaded 20 at a time from the
 * home-medical-contract list request, with pull-to-refresh and load-more. onViewCreated wires up
 * the adapter, the refresh handler and the paging helper, then requests page 1. loadPage replaces
 * or appends entries in userHealthDatas, which the adapter reads for its item count and rows and
 * which the click handlers read for the extras they pass. Each reading is coloured by thresholds
 * in the two span builders. The viewReady flag, set between onViewCreated and onDestroyView, gates
 * outside refresh calls.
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

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeMedicalContractData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.DossierHypertensionActivity;
import com.sylevo.cp365.ui.activity.HomeMedicalContractOrderInfoActivity;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.HtmlFontUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomeMedicalContractBloodPressureFragment extends BaseFragment {


    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;

    BloodPressureRecyclerViewAdapter bloodPressureAdapter;
    @Bind(R.id.ptrframelayout)
    PtrFrameLayout ptrframelayout;


    @Bind(R.id.rl_no_order)
    RelativeLayout rlNoOrder;

    RecyclerViewUtil recyclerViewUtil;
    /**
     * Single backing list shared by loading, paging and the adapter; the load-more page number is
     * derived from its size, so it must hold exactly the entries fetched so far, in order.
     */
    List<HomeMedicalContractData.DataData.UserHealthDatasData> userHealthDatas = new ArrayList<>();


    /**
     * Sent as the last argument of every list request; being public, it can be changed before
     * refresh() to reload with another value.
     */
    public String dataStatus = "1";//数据类型

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_medical_contract_blood_pressure, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * True only while the view hierarchy exists, so refresh() does not touch views or bound fields
     * after onDestroyView has cleared them.
     */
    private boolean viewReady = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        // The adapter is created before the paging helper, which receives it together with the
        // recycler view.
        bloodPressureAdapter = new BloodPressureRecyclerViewAdapter();
        includeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the content is scrolled to its top, as decided by
                // the library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                showProgress("加载中...");
                // Pull-down always reloads page 1, which clears the list on success.
                loadPage(1);
            }
        });

        recyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void onLoadMore() {
                int nextPageNum = 0;
                // A size that is a full multiple of 20 means the last page may not have been the
                // final one; for example, 40 entries give page 40 / 20 + 1 = 3. An empty list, or
                // a size such as 45, marks loading complete instead, since a short page has
                // already arrived.
                if (userHealthDatas.size() > 0 && userHealthDatas.size() % 20 == 0) {
                    nextPageNum = userHealthDatas.size() / 20 + 1;
                } else {
                    recyclerViewUtil.setLoadComplete(true);
                }
                if (nextPageNum == 0) {
                    recyclerViewUtil.setLoadComplete(true);
                } else {
                    loadPage(nextPageNum);
                }
            }
        }, includeRecyclerview, bloodPressureAdapter);
        // This initial load runs only after the paging helper exists, because the response handler
        // calls it.
        loadPage(1);
    }

    private void loadPage(final int page) {
        String userId = getUserId();
        // Page size is fixed at 20 here and in the load-more arithmetic, so both must change
        // together.
        subscribeObservable(
                DossierRequest.getHomeMedicalContractList("1", userId, String.valueOf(page), "20", dataStatus),
                new Action1<HomeMedicalContractData>() {
                    @Override
                    public void call(HomeMedicalContractData d) {
                        d.toString();
                        // Only code 0000 is treated as success; any other code shows the server
                        // message and leaves the list unchanged.
                        if (TextUtils.equals("0000", d.getCode())) {
                            // Page 1 replaces the list and later pages append, so a
                            // pull-to-refresh drops previously loaded pages.
                            if (page <= 1) {
                                userHealthDatas.clear();
                            }
                            userHealthDatas.addAll(d.getData().getUserHealthDatas());
                            // The empty-state layout is shown only when nothing at all has been
                            // loaded.
                            if (userHealthDatas.size() == 0) {
                                rlNoOrder.setVisibility(View.VISIBLE);
                            } else {
                                rlNoOrder.setVisibility(View.GONE);
                            }
                            bloodPressureAdapter.notifyDataSetChanged();
                            // Fewer than 20 entries in this response means the last page was
                            // reached, so load-more is switched off; exactly 20 leaves it on.
                            recyclerViewUtil.setLoadComplete(d.getData().getUserHealthDatas().size() >= 20 ? false : true);
                        } else {
                            showToast2("" + d.getMessage());
                            // Load-more is not marked complete after a failed response, unlike
                            // after a short page.
                            recyclerViewUtil.setLoadComplete(false);
                        }
                        // Progress and refresh state are reset on every outcome, including the
                        // error path below.
                        dismissProgress();
                        mPtrFrameLayout.refreshComplete();
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        dismissProgress();
                        throwable.toString();
                        mPtrFrameLayout.refreshComplete();
                        recyclerViewUtil.setLoadComplete(false);
                    }
                }
        );
    }

    /**
     * Returns the value as a font-sized span coloured by range: below 90 takes the first colour,
     * above 139 the second, and 90 to 139 the dark default. Empty or unparseable text becomes 0,
     * which then shows as 0 in the below-90 colour. The size is 12 times the screen's
     * scaledDensity, e.g. 36 at a density of 3.0.
     */
    public static Spannable buildSystolicSpan(String healthData) {
        int sd = 0;
        try {
            sd = TextUtils.isEmpty(healthData) ? 0 : Integer.parseInt(healthData);
        } catch (Exception e) {
            e.toString();
        }

        String color;
        if (sd < 90 || sd > 139) {
            if (sd < 90) {
                color = "#13a3ff";
            } else {
                color = "#ff3b30";
            }
        } else {
            color = "#DF000000";
        }
        HtmlFontUtil htmlFontUtil = new HtmlFontUtil();
        return htmlFontUtil.fromHtml(new HtmlFontUtil().getFontHtml(color, (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), String.valueOf(sd)));
    }

    /**
     * Same as buildSystolicSpan but with an in-range band of 60 to 89; it has no empty check, so
     * null or empty text reaches the parse, which throws and is caught, leaving 0.
     */
    private static Spannable buildDiastolicSpan(String healthData) {
        int sd = 0;
        try {
            sd = Integer.parseInt(healthData);
        } catch (Exception e) {
        }

        String color;
        if (sd < 60 || sd > 89) {
            if (sd < 60) {
                color = "#13a3ff";
            } else {
                color = "#ff3b30";
            }
        } else {
            color = "#DF000000";
        }
        HtmlFontUtil htmlFontUtil = new HtmlFontUtil();
        return htmlFontUtil.fromHtml(new HtmlFontUtil().getFontHtml(color, (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), String.valueOf(sd)));
    }

    class BloodPressureRecyclerViewAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_medical_contract_blood_presure, parent, false);
            return new BloodPresureViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            BloodPresureViewHolder viewHolder = (BloodPresureViewHolder) holder;
            // position indexes userHealthDatas directly, matching getItemCount.
            HomeMedicalContractData.DataData.UserHealthDatasData healthData = userHealthDatas.get(position);

            GlideUtil.loadImage(getActivity(), healthData.getUserHeadpicUrl(), viewHolder.cimgPaitentAvater, R.drawable.icon_completeinfo_head_default, R.drawable.icon_completeinfo_head_default, new BitmapTransformation[0]);
            viewHolder.tvPatientNameSex.setText(healthData.getUserRealName() + "  " + healthData.getUserSex());
            // Spaces inside the trimmed week text become line breaks, so each word shows on its
            // own line.
            viewHolder.tvTime.setText(healthData.getWeek().trim().replace(" ", "\n"));

            // Odd-numbered cells go through the systolic thresholds and even-numbered cells
            // through the diastolic ones; an empty value shows 无 instead of a number.
            if (TextUtils.isEmpty(healthData.getData1())) {
                viewHolder.tvData1.setText("无");
            } else {
                viewHolder.tvData1.setText(buildSystolicSpan(healthData.getData1()));
            }


            if (TextUtils.isEmpty(healthData.getData2())) {
                viewHolder.tvData2.setText("无");
            } else {
                viewHolder.tvData2.setText(buildDiastolicSpan(healthData.getData2()));
            }


            if (TextUtils.isEmpty(healthData.getData3())) {
                viewHolder.tvData3.setText("无");
            } else {
                viewHolder.tvData3.setText(buildSystolicSpan(healthData.getData3()));
            }


            if (TextUtils.isEmpty(healthData.getData4())) {
                viewHolder.tvData4.setText("无");
            } else {
                viewHolder.tvData4.setText(buildDiastolicSpan(healthData.getData4()));
            }


            if (TextUtils.isEmpty(healthData.getData5())) {
                viewHolder.tvData5.setText("无");
            } else {
                viewHolder.tvData5.setText(buildSystolicSpan(healthData.getData5()));
            }


            if (TextUtils.isEmpty(healthData.getData6())) {
                viewHolder.tvData6.setText("无");
            } else {
                viewHolder.tvData6.setText(buildDiastolicSpan(healthData.getData6()));
            }


            // The handlers capture the position given at bind time and look up the entry again
            // when clicked.
            viewHolder.tvJumpToDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HomeMedicalContractOrderInfoActivity.class);
                    intent.putExtra("orderId", userHealthDatas.get(position).getOrderId());
                    intent.putExtra("monitorId", userHealthDatas.get(position).getMonitorId());
                    getActivity().startActivity(intent);
                }
            });

            // A tap elsewhere on the row opens the dossier screen with a fixed monitorId of 1,
            // while the details link passes the entry's own monitorId.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), DossierHypertensionActivity.class);
                    intent.putExtra("userId", userHealthDatas.get(position).getUserId());
                    intent.putExtra("monitorId", "1");
                    intent.putExtra("healthInfoId", userHealthDatas.get(position).getHealthInfoId());
                    getActivity().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return userHealthDatas.size();
        }


        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            super.onViewRecycled((BloodPresureViewHolder) holder);
        }

        class BloodPresureViewHolder extends RecyclerView.ViewHolder {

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


            public BloodPresureViewHolder(View itemView) {
                super(itemView);
                // Fills the holder's fields from this item view through its binder class.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Public entry point for reloading page 1 from outside; calls made before the view exists or
     * after it is destroyed are ignored.
     */
    public final void refresh() {
        if (viewReady) {
            loadPage(1);
        }
    }
}
