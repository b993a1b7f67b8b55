/*
 * Shows a paged list of heart-rate readings for one health file, fetched through
 * getBloodFatHistory. onCreate reads the user, monitor and health-file ids from the intent and
 * wires two triggers to loadPage. Pull-to-refresh clears the list and loads page 1.
 * RecyclerViewUtil's load-more works out the next page number from how many rows are already held.
 * loadPage appends each page to resultList, which MyAdapter reads directly, and tells the util
 * whether more pages can follow. mPtrFrameLayout, mAppClient, bindObservable and the dialog and
 * toast helpers come from BaseActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DosseierBloodFatHistoryData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Heart-rate history of one health file, 20 readings per page, newest list from page 1 on pull.
 * A reading keeps the heart rate in data7, the symptoms in data2 and the heart-disease type in
 * data9 (as saved by DossierHeartRateActivity).
 */
public class DossierHertRateHistoryActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    RelativeLayout emptyView;
    RecyclerViewUtil util;
    MyAdapter adapter;

    String userId;
    String monitorId;
    String healthInfoId;
    /**
     * Holds every row fetched so far, across pages, in server order; the adapter and the paging
     * arithmetic both read it.
     */
    ArrayList<DosseierBloodFatHistoryData.DataData.ResultListData> resultList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_hert_rate_history);
        setActionBarTitleMethod("心率记录");
        userId = getIntent().getStringExtra("userId");
        monitorId = getIntent().getStringExtra("monitorId");
        healthInfoId = getIntent().getStringExtra("healthInfoId");

        emptyView = (RelativeLayout) findViewById(R.id.rl_no_record);
        mRecyclerView = (RecyclerView) findViewById(R.id.include_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter();
        // The header only starts a refresh when the list is scrolled to its top, as
        // PtrDefaultHandler decides.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing before reloading page 1 keeps a refresh from appending a second copy of
                // the rows. The notify right away stops the adapter from binding positions that no
                // longer exist while the request is in flight.
                resultList.clear();
                adapter.notifyDataSetChanged();
                loadPage(1);
            }
        });
        util = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void onLoadMore() {
                // only a full last page means more may follow
                if (resultList.size() > 0 && resultList.size() % 20 == 0) {
                    // Worked example: 40 rows held means two full pages, so page 40 / 20 + 1 = 3
                    // is requested. With 35 rows the last page was short, so nothing more is
                    // fetched.
                    loadPage(resultList.size() / 20 + 1);
                } else {
                    util.setLoadComplete(true);
                }
            }
        }, mRecyclerView, adapter);
        // Load-more starts enabled before the first page arrives.
        util.setLoadComplete(false);
        loadPage(1);
    }

    void loadPage(int page) {
        showDialog("加载中...");
        // The page number and the page size "20" go as strings. The two empty strings fill
        // parameters this screen does not filter by.
        bindObservable(mAppClient.getBloodFatHistory(monitorId, healthInfoId, "", "", page + "", "20", userId),
                new Action1<DosseierBloodFatHistoryData>() {
                    @Override
                    public void call(DosseierBloodFatHistoryData data) {
                        if (TextUtils.equals("0000", data.getCode())) {
                            // Rows are appended, not replaced, so the page-by-page order on screen
                            // follows the order in which the requests were made.
                            resultList.addAll(data.getData().getResultList());
                            adapter.notifyDataSetChanged();
                            // The empty view depends on the whole accumulated list, not on this
                            // page alone. An empty later page therefore leaves earlier rows
                            // visible.
                            emptyView.setVisibility(resultList.size() == 0 ? View.VISIBLE : View.GONE);
                            // A page shorter than 20 ends paging. An exactly full last page still
                            // allows one more request, which comes back empty and ends paging
                            // then.
                            util.setLoadComplete(data.getData().getResultList().size() < 20);
                        } else {
                            showToast("" + data.getMessage());
                            // On a non-"0000" code, load-more stays enabled, so the next scroll to
                            // the bottom retries.
                            util.setLoadComplete(false);
                        }
                        closeDialog();
                        mPtrFrameLayout.refreshComplete();
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        closeDialog();
                        mPtrFrameLayout.refreshComplete();
                        // Same as a server error: the dialog and refresh header are closed and
                        // load-more is re-enabled for a retry. The base ErrorAction then handles
                        // the throwable.
                        util.setLoadComplete(false);
                        super.call(throwable);
                    }
                });
    }

    /**
     * An empty value shows "无".
     */
    static String orNone(String value) {
        return TextUtils.isEmpty(value) ? "无" : value;
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(DossierHertRateHistoryActivity.this).inflate(R.layout.item_dossier_hert_rate_history, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            DosseierBloodFatHistoryData.DataData.ResultListData item = resultList.get(position);
            holder.timeTv.setText(item.getMonitorDate() + "");
            // The "次/分" unit is added only to a real value. An empty rate shows "无" with no unit.
            holder.rateTv.setText(TextUtils.isEmpty(item.getData7()) ? "无" : item.getData7() + "次/分");
            holder.typeTv.setText("心脏病类型：" + orNone(item.getData9()));
            holder.symptomTv.setText("症状：" + orNone(item.getData2()));
            holder.medicineTv.setText("用药：" + orNone(item.getCureMedicine()));
        }

        @Override
        public int getItemCount() {
            return resultList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView timeTv;
            TextView rateTv;
            TextView typeTv;
            TextView symptomTv;
            TextView medicineTv;

            ViewHolder(View itemView) {
                super(itemView);
                timeTv = (TextView) itemView.findViewById(R.id.hert_rate_history_time_tv);
                rateTv = (TextView) itemView.findViewById(R.id.hert_rate_history_rate_tv);
                typeTv = (TextView) itemView.findViewById(R.id.hert_rate_history_type_tv);
                symptomTv = (TextView) itemView.findViewById(R.id.hert_rate_history_symptom_tv);
                medicineTv = (TextView) itemView.findViewById(R.id.hert_rate_history_medicine_tv);
            }
        }
    }
}
