/*
 * Lists the visit records of one health profile, each row showing doctor, hospital and department,
 * date and diagnosis, and shows an empty-state view when there are none. Every onResume clears the
 * shared records list and reloads page 1, and pull-to-refresh does the same. Scrolling to the end
 * requests the next page of 20 through nextPage. RecordPageLoader appends each successful page and
 * sets the paging helper's load-complete flag from the page size. Tapping a row opens
 * DossierMedicalRecordInfoActivity with the profile id and that row's doctor id.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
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

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DossierMedicalRecordData;
import com.sylevo.cp365.customview.DividerItemDecoration;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 就诊记录
 *
 */
public class DossierMedicalRecordsActivity extends BaseActivity {

    private String userId;

    private String monitorId;

    private RecyclerView recyclerView;
    /**
     * Set from the intent in onCreate and sent with every page request and with each row click.
     */
    String healthInfoId;
    /**
     * Holds pages in load order; its size sets the item count, the next page number and the empty
     * view's visibility.
     */
    List<DossierMedicalRecordData.DataData> records = new ArrayList<>();
    MyAdapter adapter;
    RecyclerViewUtil pagingUtil;
    RelativeLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_medical_records);

        emptyView = (RelativeLayout) findViewById(R.id.rl_no_records);
        recyclerView = (RecyclerView) findViewById(R.id.include_recyclerview);
        // mPtrFrameLayout is an inherited field; the refresh and load callbacks below all call
        // refreshComplete on it.
        mPtrFrameLayout.setPtrHandler(new RecordsRefreshHandler(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this);
        recyclerView.addItemDecoration(divider);
        adapter = new MyAdapter();
        pagingUtil = new RecyclerViewUtil(new LoadMoreCallback(this), recyclerView, adapter);
        // Loading starts open; each response then sets the flag from the page size.
        pagingUtil.setLoadComplete(false);
        // The ids are read after the list is set up but before onResume, which sends the first
        // request using healthInfoId.
        userId = getIntent().getStringExtra("userId");
        monitorId = getIntent().getStringExtra("monitorId");
        healthInfoId = getIntent().getStringExtra("healthInfoId");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before page 1 means returning to this screen shows fresh data instead of
        // appending copies of rows already loaded.
        records.clear();
        adapter.notifyDataSetChanged();
        loadPage(1);

    }

    class MyAdapter extends RecyclerView.Adapter {
        // outer activity, used by the item click listener
        final DossierMedicalRecordsActivity activity = DossierMedicalRecordsActivity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(DossierMedicalRecordsActivity.this).inflate(R.layout.item_dossiermedicalrecorder, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            DossierMedicalRecordData.DataData dataData = records.get(position);
            viewHolder.doctorName.setText(dataData.getDocRealName() + "");
            // Hospital and department share one line joined by a slash, as hospital name + "/" +
            // department; a null part prints as "null".
            viewHolder.hospital.setText(dataData.getHospitalName() + "/" + dataData.getSubDepartName());
            viewHolder.medicalTime.setText("" + dataData.getCreateDate());
            viewHolder.recordSummary.setText("" + dataData.getDiagnosisResult());
            // A new listener per bind captures this row's position, so records must still hold
            // that index when the row is tapped.
            viewHolder.itemView.setOnClickListener(new RecordClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {


            TextView doctorName;
            TextView hospital;
            TextView medicalTime;
            TextView recordSummary;

            public ViewHolder(View itemView) {
                super(itemView);
                doctorName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
                hospital = (TextView) itemView.findViewById(R.id.tv_hospital);
                medicalTime = (TextView) itemView.findViewById(R.id.tv_medical_time);
                recordSummary = (TextView) itemView.findViewById(R.id.tv_record_summary);
            }
        }
    }

    /**
     * Asks for one page of 20 records for healthInfoId; results go to RecordPageLoader and errors
     * to RecordPageErrorAction.
     */
    final void loadPage(int page) {
        bindObservable(mAppClient.getDossierMedicalRecords(healthInfoId, String.valueOf(page), "20"),
                new RecordPageLoader(this), new RecordPageErrorAction(this, this));
    }

    /**
     * Returns the next page to load, or 0 (after marking loading complete) when no further page exists.
     */
    static int nextPage(DossierMedicalRecordsActivity activity) {
        int page = 0;
        // A non-empty size that is a multiple of 20 means the last page was full: 60 records gives
        // page 4. Any other size, including 0, gives 0 and closes loading.
        if (activity.records.size() > 0 && activity.records.size() % 20 == 0) {
            page = activity.records.size() / 20 + 1;
        } else {
            activity.pagingUtil.setLoadComplete(true);
        }
        return page;
    }

    private static class RecordPageLoader implements Action1 {
       final  DossierMedicalRecordsActivity activity;

        RecordPageLoader(DossierMedicalRecordsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Object o) {
            boolean loadComplete = false;
            DossierMedicalRecordData data = (DossierMedicalRecordData)o;
            data.toString();
            // Only code "0000" appends data; other codes show the server message and set
            // load-complete to false.
            if(TextUtils.equals(data.getCode(), "0000")) {
                this.activity.records.addAll(data.getData());
                this.activity.adapter.notifyDataSetChanged();
                // Visibility is judged on the whole list, not this page, so an empty later page
                // keeps the rows shown.
                if(this.activity.records.size() > 0) {
                    this.activity.emptyView.setVisibility(View.GONE);
                } else {
                    this.activity.emptyView.setVisibility(View.VISIBLE);
                }

                RecyclerViewUtil pagingUtil = this.activity.pagingUtil;
                // Fewer than 20 rows in this page ends paging: 20 rows leaves it open, 12 rows
                // closes it.
                if(data.getData().size() < 20) {
                    loadComplete = true;
                }

                pagingUtil.setLoadComplete(loadComplete);
            } else {
                this.activity.showToast(data.getMessage() + "");
                this.activity.pagingUtil.setLoadComplete(false);
            }

            // Called after either branch so the refresh header is dismissed whatever the response
            // code.
            this.activity.mPtrFrameLayout.refreshComplete();
        }
    }

    private static class RecordPageErrorAction extends ErrorAction {
       final  DossierMedicalRecordsActivity activity;

        RecordPageErrorAction(DossierMedicalRecordsActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void call(Throwable throwable) {
            super.call(throwable);
            throwable.toString();
            // After the base error handling, the refresh header is dismissed and load-complete is
            // reset to false.
            this.activity.mPtrFrameLayout.refreshComplete();
            this.activity.pagingUtil.setLoadComplete(false);
        }
    }

    private static class RecordsRefreshHandler implements PtrHandler {
       final  DossierMedicalRecordsActivity activity;

        RecordsRefreshHandler(DossierMedicalRecordsActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // Clears the rows before reloading page 1 so the first page is not appended to the old
            // list.
            this.activity.records.clear();
            this.activity.adapter.notifyDataSetChanged();
            this.activity.loadPage(1);
        }
    }

    private static class LoadMoreCallback implements RecyclerViewUtil.RecyclerCallBack {
       final  DossierMedicalRecordsActivity activity;

        LoadMoreCallback(DossierMedicalRecordsActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onLoadMore() {
            // nextPage is called a second time to get the page number; the list is unchanged
            // between the calls, so both return the same value, e.g. 40 records gives 3.
            if (DossierMedicalRecordsActivity.nextPage(this.activity) == 0) {
                this.activity.pagingUtil.setLoadComplete(true);
            } else {
                this.activity.loadPage(DossierMedicalRecordsActivity.nextPage(this.activity));
            }
        }
    }

    private static class RecordClickListener implements View.OnClickListener {
        final DossierMedicalRecordsActivity.MyAdapter adapter;
        final int position;

       RecordClickListener(DossierMedicalRecordsActivity.MyAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(this.adapter.activity, DossierMedicalRecordInfoActivity.class);
            intent.putExtra("healthInfoId", this.adapter.activity.healthInfoId);
            // The doctor id is looked up from records at the captured position and turned into a
            // string, so a null id is sent as "null".
            intent.putExtra("doctorId", this.adapter.activity.records.get(this.position).getDoctorId() + "");
            this.adapter.activity.startActivity(intent);
        }
    }
}
