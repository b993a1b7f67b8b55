/*
 * Shows a paged list of patients' blood-fat readings, fetched 20 at a time from
 * DossierRequest.getContractHealthDatas into the healthDatas list that the inner adapter renders.
 * onViewCreated wires up the adapter, a pull-to-refresh handler and a RecyclerViewUtil load-more
 * callback, then requests page 1. A refresh also requests page 1, while load-more asks nextPage
 * for the following page. The success callback replaces or extends the list, toggles the
 * empty-state layout and tells RecyclerViewUtil whether more pages remain.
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
import com.sylevo.cp365.ui.activity.DossierBloodFatActivity;
import com.sylevo.cp365.ui.activity.HomeMedicalContractOrderInfoActivity;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomeMedicalContractBloodFatFragment extends BaseFragment {
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    @Bind(R.id.ptrframelayout)
    PtrFrameLayout ptrframelayout;
    @Bind(R.id.rl_no_order)
    RelativeLayout rlNoOrder;
    RecyclerViewUtil recyclerViewUtil;
    /**
     * Holds the rows loaded so far and is shared with the adapter. Page 1 replaces its contents
     * and later pages append to it, so its size decides the page number that nextPage returns.
     */
    List<HomeMedicalContractData.DataData.UserHealthDatasData> healthDatas = new ArrayList<>();
    BloodFatRecyclerViewAdapter adapter;
    /**
     * Sent as the last argument of each list request, so set it before calling reloadFirstPage to
     * query with a different value.
     */
    public String sourceType = "1";

    // Next page to request, or 0 when the last page has already been loaded
    private int nextPage() {
        // A size that is a positive multiple of 20 means every loaded page was full, so another
        // may exist: 40 rows gives page 40/20+1 = 3. Any other size, such as 0 or 45, marks
        // loading complete and returns 0.
        if (healthDatas.size() > 0 && healthDatas.size() % 20 == 0) {
            return (healthDatas.size() / 20) + 1;
        } else {
            recyclerViewUtil.setLoadComplete(true);
            return 0;
        }
    }

    private void loadPage(final int page) {
        String userId = getUserId();
        subscribeObservable(DossierRequest.getContractHealthDatas("3", userId, String.valueOf(page),
                "20", sourceType), new Action1() {
            @Override
            public void call(Object o) {
                HomeMedicalContractData data = (HomeMedicalContractData) o;
                data.toString();
                if (TextUtils.equals("0000", data.getCode())) {
                    // Page 1, whether from the first load, a pull refresh or reloadFirstPage,
                    // replaces the list instead of appending to it.
                    if (page <= 1) {
                        healthDatas.clear();
                    }
                    healthDatas.addAll(data.getData().getUserHealthDatas());
                    // The empty-state layout shows only when nothing at all is loaded, not when a
                    // later page comes back empty.
                    if (healthDatas.size() == 0) {
                        rlNoOrder.setVisibility(View.VISIBLE);
                    } else {
                        rlNoOrder.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    // A page of 20 or more rows leaves load-more open. A shorter page, including
                    // an empty one, passes true to mark the list complete.
                    recyclerViewUtil.setLoadComplete(!(data.getData().getUserHealthDatas().size() >= 20));

                } else {
                    showToast2(data.getMessage() + "");
                    // On any code other than "0000", the list keeps its current rows and load-more
                    // stays enabled.
                    recyclerViewUtil.setLoadComplete(false);
                }
                // Both outcomes end the progress dialog and the pull-refresh animation that
                // onRefreshBegin starts.
                dismissProgress();
                mPtrFrameLayout.refreshComplete();
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // The base ErrorAction handles the throwable first. This override then ends
                // progress and refresh and leaves load-more open, as the non-"0000" branch does.
                super.call(throwable);
                dismissProgress();
                throwable.toString();
                mPtrFrameLayout.refreshComplete();
                recyclerViewUtil.setLoadComplete(false);
            }
        });
    }


    /**
     * Does nothing while no view exists, because loadPage's callbacks use the adapter,
     * RecyclerViewUtil and rlNoOrder, which are set up only between onViewCreated and
     * onDestroyView.
     */
    public final void reloadFirstPage() {
        if (viewCreated)
            loadPage(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_medical_contract_blood_fat, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    private boolean viewCreated = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so that a later reloadFirstPage call starts no request against
        // nulled views.
        viewCreated = false;
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // The adapter must exist before RecyclerViewUtil, which takes it, and before loadPage,
        // whose callback calls adapter.notifyDataSetChanged.
        adapter = new BloodFatRecyclerViewAdapter();

        includeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        includeRecyclerview.setAdapter(adapter);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                showProgress("加载中...");
                loadPage(1);
            }
        });
        recyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void onLoadMore() {
                // When nextPage returns 0 it has already marked the list complete. Otherwise it is
                // called a second time for the page number, which gives the same result because
                // the list has not changed in between.
                if (nextPage() == 0) {
                    recyclerViewUtil.setLoadComplete(true);
                } else {
                    loadPage(nextPage());
                }
            }
        }, includeRecyclerview, adapter);
        recyclerViewUtil.setLoadComplete(false);
        loadPage(1);
    }


    class BloodFatRecyclerViewAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return healthDatas.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            BloodFatViewHolder viewHolder = (BloodFatViewHolder) holder;
            // Name and sex are joined by two spaces. The week string is trimmed and each remaining
            // space becomes a line break, so "a b" shows on two lines.
            HomeMedicalContractData.DataData.UserHealthDatasData userHealthDatasData = healthDatas.get(position);
            GlideUtil.loadImage(getActivity(), userHealthDatasData.getUserHeadpicUrl(), viewHolder.cimgPaitentAvater, R.drawable.icon_completeinfo_head_default, R.drawable.icon_completeinfo_head_default);
            viewHolder.tvPatientNameSex.setText(userHealthDatasData.getUserRealName() + "  " + userHealthDatasData.getUserSex());
            viewHolder.tvTime.setText(userHealthDatasData.getWeek().trim().replace(" ", "\n"));
            // The row's four value cells show data3 through data6 in order. An empty or null value
            // shows the placeholder 无 instead.
            String data1 = TextUtils.isEmpty(userHealthDatasData.getData3()) ? "无" : userHealthDatasData.getData3();
            String data2 = TextUtils.isEmpty(userHealthDatasData.getData4()) ? "无" : userHealthDatasData.getData4();
            String data3 = TextUtils.isEmpty(userHealthDatasData.getData5()) ? "无" : userHealthDatasData.getData5();
            String data4 = TextUtils.isEmpty(userHealthDatasData.getData6()) ? "无" : userHealthDatasData.getData6();
            viewHolder.tvData1.setText(data1);
            viewHolder.tvData2.setText(data2);
            viewHolder.tvData3.setText(data3);
            viewHolder.tvData4.setText(data4);
            // Both listeners read healthDatas at the captured position when clicked. The details
            // link passes the order id to the order screen. A row tap passes the user id, monitor
            // id "3" and health info id to the dossier screen.
            viewHolder.tvJumpToDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HomeMedicalContractOrderInfoActivity.class);
                    intent.putExtra("orderId", healthDatas.get(position).getOrderId());
                    getActivity().startActivity(intent);
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), DossierBloodFatActivity.class);
                    intent.putExtra("userId", healthDatas.get(position).getUserId());
                    intent.putExtra("monitorId", "3");
                    intent.putExtra("healthInfoId", healthDatas.get(position).getHealthInfoId());
                    getActivity().startActivity(intent);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates without attaching to the parent, because RecyclerView attaches the row
            // itself. The holder binds its eight views in its own constructor.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_medical_contract_blood_fat, parent, false);
            BloodFatViewHolder holder = new BloodFatViewHolder(v);
            return holder;
        }


        class BloodFatViewHolder extends RecyclerView.ViewHolder {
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

            public BloodFatViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
