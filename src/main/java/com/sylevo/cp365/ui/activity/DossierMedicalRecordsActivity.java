package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DossierMedicalRecordData;
import com.sylevo.cp365.customview.DividerItemDecoration;
import com.sylevo.cp365.customview.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 就诊记录
 *
 */
public class DossierMedicalRecordsActivity extends BaseActivity {

    private String userId;

    private String monitorId;

    private RecyclerView recyclerView;
    /**
     * Sent with every page request and handed to the detail screen when a row is clicked.
     */
    String healthInfoId;
    /**
     * Holds the rows of all loaded pages in order. Row click handlers look rows up by their
     * position in this list.
     */
    List<DossierMedicalRecordData.DataData> records = new ArrayList<>();
    MyAdapter adapter;
    RecyclerViewUtil pagingUtil;
    /**
     * Shown only when a successful response leaves the list empty.
     */
    RelativeLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_medical_records);

        emptyView = (RelativeLayout) findViewById(R.id.rl_no_records);
        recyclerView = (RecyclerView) findViewById(R.id.include_recyclerview);
        // mPtrFrameLayout comes from the base activity. Pulling down reloads from page 1.
        mPtrFrameLayout.setPtrHandler(new DossierMedicalRecordsActivity$3(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this);
        recyclerView.addItemDecoration(divider);
        adapter = new MyAdapter();
        // Load-more starts out allowed, and each response updates it.
        pagingUtil = new RecyclerViewUtil(new DossierMedicalRecordsActivity$4(this), recyclerView, adapter);
        pagingUtil.setLoadComplete(false);
        userId = getIntent().getStringExtra("userId");
        monitorId = getIntent().getStringExtra("monitorId");
        healthInfoId = getIntent().getStringExtra("healthInfoId");

    }

    /**
     * Reloads from page 1 every time the screen becomes visible, including on return from the
     * detail screen. The list is cleared first so rows are not duplicated.
     */
    @Override
    protected void onResume() {
        super.onResume();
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
            // Hospital and department are shown together as "hospital/department".
            viewHolder.hospital.setText(dataData.getHospitalName() + "/" + dataData.getSubDepartName());
            viewHolder.medicalTime.setText("" + dataData.getCreateDate());
            viewHolder.recordSummary.setText("" + dataData.getDiagnosisResult());
            // The listener keeps the position from bind time and reads the row from records at
            // click time.
            viewHolder.itemView.setOnClickListener(new DossierMedicalRecordsActivity$MyAdapter$1(this, position));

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
     * Requests one page of 20 rows for healthInfoId. The size must match the 20 used in nextPage
     * and in the response handler.
     */
    final void loadPage(int page) {
        bindObservable(mAppClient.getDossierMedicalRecords(healthInfoId, String.valueOf(page), "20"),
                new DossierMedicalRecordsActivity$1(this), new DossierMedicalRecordsActivity$2(this, this));
    }

    /**
     * Returns the next page to load, or 0 (after marking loading complete) when no further page exists.
     */
    static int nextPage(DossierMedicalRecordsActivity activity) {
        // For example, 20 rows give page 2 and 60 rows give page 4. 0 or 33 rows give 0 and end
        // paging.
        int page = 0;
        if (activity.records.size() > 0 && activity.records.size() % 20 == 0) {
            page = activity.records.size() / 20 + 1;
        } else {
            activity.pagingUtil.setLoadComplete(true);
        }
        return page;
    }

}
