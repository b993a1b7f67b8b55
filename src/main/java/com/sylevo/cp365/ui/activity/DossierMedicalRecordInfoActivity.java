package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DosseierMedicalRecordInfoData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.RecyclerViewUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 病历记录详情
 *
 */
public class DossierMedicalRecordInfoActivity extends BaseActivity {

    /**
     * Both ids come from the starting intent and are sent with every page request. The extra keys
     * must match the ones set by the records list click handler.
     */
    private String healthInfoId;
    private String doctorId;
    @Bind(R.id.img_doctor_avator)
    CircleImageView imgDoctorAvator;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_hospital_department)
    TextView tvHospitalDepartment;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    @Bind(R.id.ptrframelayout)
    PtrFrameLayout ptrframelayout;
    /**
     * Holds the rows of all loaded pages. Pull-to-refresh clears it before page 1 is loaded again,
     * and each later page is appended.
     */
    List<DosseierMedicalRecordInfoData.DataData.ResultListData> records = new ArrayList<>();
    RecordAdapter adapter;
    RecyclerViewUtil pagingUtil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_medical_record_info);
        ButterKnife.bind(this);
        healthInfoId = getIntent().getStringExtra("healthInfoId");
        doctorId = getIntent().getStringExtra("doctorId");
        // The first page is requested right away. The header views and the list are filled from
        // its response.
        loadPage(1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        includeRecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new RecordAdapter();
        ptrframelayout.setPtrHandler(new DossierMedicalRecordInfoActivity$1(this));
        pagingUtil = new RecyclerViewUtil(new DossierMedicalRecordInfoActivity$2(this), includeRecyclerview, adapter);
        // Load-more starts out allowed. The response handler then sets it from the size of the
        // page received.
        pagingUtil.setLoadComplete(false);
    }

    class RecordAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(DossierMedicalRecordInfoActivity.this).inflate(R.layout.item_dossiermedicalrecorder_info, parent, false);
            return new RecordViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
            // Concatenating with "" turns any value, null included, into a String for setText.
            recordViewHolder.tvRecordTime.setText("" + records.get(position).getCreateDate());
            recordViewHolder.tvRecordInfo.setText("" + records.get(position).getDiagnosisResult());

        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        class RecordViewHolder extends RecyclerView.ViewHolder {


            @Bind(R.id.tv_record_info)
            TextView tvRecordInfo;
            @Bind(R.id.tv_record_time)
            TextView tvRecordTime;

            public RecordViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Requests one page of 20 rows. This size must stay equal to the 20 used in nextPage and in
     * the response handler, or paging stops early or asks for the same page again.
     */
    final void loadPage(int page) {
        bindObservable(mAppClient.getDossierMedicalRecordInfo(healthInfoId, doctorId, String.valueOf(page), "20"),
                new DossierMedicalRecordInfoActivity$3(this), new DossierMedicalRecordInfoActivity$4(this, this));
    }

    /**
     * Returns the next page to load, or 0 (after marking loading complete) when no further page exists.
     */
    static int nextPage(DossierMedicalRecordInfoActivity activity) {
        // For example, 40 rows give page 3. 45 rows or 0 rows give 0, since a partial or empty
        // last page means there is nothing more to fetch.
        int page = 0;
        if (activity.records.size() > 0 && activity.records.size() % 20 == 0) {
            page = activity.records.size() / 20 + 1;
        } else {
            activity.pagingUtil.setLoadComplete(true);
        }
        return page;
    }
}
