/*
 * Shows a paged, pull-to-refresh list of blood fat history records for the user, monitor and
 * health-info ids taken from the intent. loadPage fetches one page of 20 and appends it to
 * resultList, which MyAdapter reads directly for every row. The load-more callback derives the
 * next page number from the number of rows already loaded. For that reason onCreate, a refresh and
 * a new intent all clear the list before asking for page 1. Each row shows the date, four lipid
 * values joined by slashes, and the cure medicine.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DosseierBloodFatHistoryData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import rx.functions.Action1;

public class DossierBloodFatHistoryActivity extends BaseActivity {

    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;

    RecyclerViewUtil util;

    MyAdapter adapter;

    String userId;
    String monitorId;
    String healthInfoId="";
    /**
     * Single backing list for the adapter; its size is the only paging state, so it must be
     * cleared whenever page 1 is requested again.
     */
    ArrayList<DosseierBloodFatHistoryData.DataData.ResultListData> resultList = new ArrayList<>();

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_brainvesselshistory);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is created before the refresh handler and RecyclerViewUtil, so both
        // callbacks and the util share this one instance.
        adapter = new MyAdapter();

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the content cannot scroll further up, as decided by
                // the library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing before the fetch keeps page 1 from being appended after stale rows and
                // resets the page count that onLoadMore computes from the list size.
                resultList.clear();
                adapter.notifyDataSetChanged();
                loadPage(1);
            }
        });

        util = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void onLoadMore() {
                // another page exists only while every loaded page was full (20 items)
                int nextPage = 0;
                if (!(resultList.size() > 0 && resultList.size() % 20 == 0)) {
                    util.setLoadComplete(true);
                } else {
                    // Example: 40 rows loaded means two full pages, so page 3 is requested; 35
                    // rows takes the other branch and ends loading.
                    nextPage = (resultList.size() / 20) + 1;
                }
                if (nextPage==0){
                    util.setLoadComplete(true);
                }else {
                    loadPage(nextPage);
                }
            }
        }, mRecyclerView, adapter);

        // Loading starts marked as incomplete; the first response then sets the real state.
        util.setLoadComplete(false);
        userId = getIntent().getStringExtra("userId");
        monitorId = getIntent().getStringExtra("monitorId");
        // getStringExtra gives null for a missing extra, and these values are forwarded to the
        // request unchanged.
        healthInfoId = getIntent().getStringExtra("healthInfoId");


        resultList.clear();
        loadPage(1);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new ids replace the old ones, then the list is emptied and redrawn before page 1 of
        // the new query is loaded.
        userId = intent.getStringExtra("userId");
        monitorId = intent.getStringExtra("monitorId");
        healthInfoId = intent.getStringExtra("healthInfoId");


        resultList.clear();
        adapter.notifyDataSetChanged();
        loadPage(1);
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void loadPage(int page) {
        showDialog("加载中...");
        // The page number is sent as a string and the page size is fixed at 20, the same size that
        // onLoadMore and the completion check below assume.
        bindObservable(mAppClient.getBloodFatHistory( monitorId, healthInfoId,"", "", page + "", "20",userId),
                new Action1<DosseierBloodFatHistoryData>() {
                    @Override
                    public void call(DosseierBloodFatHistoryData dosseierBloodFatHistoryData) {
                        dosseierBloodFatHistoryData.toString();
                        if (dosseierBloodFatHistoryData.getCode().equals("0000")) {
                            resultList.addAll(dosseierBloodFatHistoryData.getData().getResultList());
                            adapter.notifyDataSetChanged();
                            // A page shorter than 20 marks the end, e.g. 7 rows gives true;
                            // exactly 20 rows keeps loading open, so one more request can follow.
                            util.setLoadComplete(dosseierBloodFatHistoryData.getData().getResultList().size() < 20);
                        } else {
                            showToast("" + dosseierBloodFatHistoryData.getMessage());
                            util.setLoadComplete(false);
                        }
                        // The dialog and the refresh indicator are closed on both response
                        // branches and in the error action, since any request may have come from a
                        // pull-to-refresh.
                        closeDialog();
                        mPtrFrameLayout.refreshComplete();
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        closeDialog();
                        throwable.toString();
                        mPtrFrameLayout.refreshComplete();
                        // The error path resets the dialog, the refresh indicator and the load
                        // state before handing the throwable to ErrorAction's own handling.
                        util.setLoadComplete(false);
                        super.call(throwable);
                    }
                });
    }

    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(DossierBloodFatHistoryActivity.this).inflate(R.layout.brainvessels_item_layout, parent, false);
            return new ViewHolders(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
            ViewHolders viewHolders = (ViewHolders) holder;
            // The empty-string concatenation turns a null date into the text "null" instead of
            // failing.
            viewHolders.brainvesselsHistoryTimeTv.setText(resultList.get(p).getMonitorDate()+"");

            String chol_hdl="";
            String hdl_c="";
            String tg="";
            String chol="";
            // Each of data3 to data6 falls back to "无" when null or empty; e.g. the values 4.1,
            // empty, 1.2 and 5.0 display as 4.1/无/1.2/5.0mmol/L.
            if(TextUtils.isEmpty(resultList.get(p).getData3())){
                chol_hdl="无";
            }else{
                chol_hdl=resultList.get(p).getData3();
            }
            if(TextUtils.isEmpty(resultList.get(p).getData4())){
                hdl_c="无";
            }else{
                hdl_c=resultList.get(p).getData4();
            }
            if(TextUtils.isEmpty(resultList.get(p).getData5())){
                tg="无";
            }else{
                tg=resultList.get(p).getData5();
            }
            if(TextUtils.isEmpty(resultList.get(p).getData6())){
                chol="无";
            }else{
                chol=resultList.get(p).getData6();
            }
            viewHolders.brainvesselsHistoryBloodfourTv.setText(chol_hdl+"/"+hdl_c+"/"+tg+"/"+chol+"mmol/L");
            viewHolders.brainvesselsHistoryCuremedicineTv.setText(resultList.get(p).getCureMedicine()+"");
        }

        @Override
        public int getItemCount() {
            // The count follows resultList directly, so every change to the list must be followed
            // by a notify call, as the load and refresh paths do.
            return resultList.size();
        }

        public class ViewHolders extends RecyclerView.ViewHolder {

            @Bind(R.id.brainvessels_history_time_tv)
            TextView brainvesselsHistoryTimeTv;
            @Bind(R.id.brainvessels_history_bloodfour_tv)
            TextView brainvesselsHistoryBloodfourTv;
            @Bind(R.id.brainvessels_history_curemedicine_tv)
            TextView brainvesselsHistoryCuremedicineTv;

            public ViewHolders(View view) {
                super(view);
                // Binds the three TextViews through the ViewHolders binder before onBindViewHolder
                // reads them.
                ButterKnife.bind(this, view);
            }
        }
    }
}
