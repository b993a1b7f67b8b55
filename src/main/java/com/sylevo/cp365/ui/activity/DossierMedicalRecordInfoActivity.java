/*
 * Shows one doctor's visit records for a health profile: a header with the doctor's photo, name,
 * department and hospital, and a list of record dates and diagnoses. Pages of 20 records are
 * requested by number, and RecordPageLoader appends each successful page to the shared records
 * list and refills the header. Pull-to-refresh clears the list and reloads page 1, and scrolling
 * to the end asks nextPage for the following page. The loader and the error action both end the
 * refresh animation and set the paging helper's load-complete flag, which decides whether more
 * pages are requested.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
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

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DosseierMedicalRecordInfoData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 病历记录详情
 *
 */
public class DossierMedicalRecordInfoActivity extends BaseActivity {

    /**
     * Both ids come from the launching intent and are passed unchanged with every page request.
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
     * Grows by whole pages in request order; its size drives both the adapter's item count and the
     * next page number.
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
        // Page 1 is requested here, while the response handler uses adapter and pagingUtil, which
        // are assigned a few lines below.
        loadPage(1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        includeRecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new RecordAdapter();
        ptrframelayout.setPtrHandler(new RecordsRefreshHandler(this));
        pagingUtil = new RecyclerViewUtil(new LoadMoreCallback(this), includeRecyclerview, adapter);
        // Loading starts open so the helper may ask for more pages; each response later sets the
        // flag from the page size.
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
            // Concatenating with an empty string turns a null value into the text "null" instead
            // of passing null to setText.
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
     * Requests one page of 20 records for the stored ids, with page number and size sent as
     * strings; success goes to RecordPageLoader and failure to RecordPageErrorAction.
     */
    final void loadPage(int page) {
        bindObservable(mAppClient.getDossierMedicalRecordInfo(healthInfoId, doctorId, String.valueOf(page), "20"),
                new RecordPageLoader(this), new RecordPageErrorAction(this, this));
    }

    /**
     * Returns the next page to load, or 0 (after marking loading complete) when no further page exists.
     */
    static int nextPage(DossierMedicalRecordInfoActivity activity) {
        int page = 0;
        // A non-empty size that is a multiple of 20 means the last page was full, so another may
        // exist: 40 records gives 40 / 20 + 1 = 3. A size of 35, or an empty list, gives 0 and
        // closes further loading.
        if (activity.records.size() > 0 && activity.records.size() % 20 == 0) {
            page = activity.records.size() / 20 + 1;
        } else {
            activity.pagingUtil.setLoadComplete(true);
        }
        return page;
    }

    private static class RecordsRefreshHandler implements PtrHandler {
       final  DossierMedicalRecordInfoActivity activity;

        RecordsRefreshHandler(DossierMedicalRecordInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // The list is emptied and redrawn before page 1 is requested, so the reloaded page is
            // not appended after the old rows.
            this.activity.records.clear();
            this.activity.adapter.notifyDataSetChanged();
            this.activity.loadPage(1);
        }
    }

    private static class LoadMoreCallback implements RecyclerViewUtil.RecyclerCallBack {
       final  DossierMedicalRecordInfoActivity activity;

        LoadMoreCallback(DossierMedicalRecordInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onLoadMore() {
            // nextPage is evaluated again in the else branch; with the list unchanged between the
            // two calls it yields the same page, e.g. 20 records gives page 2.
            if (DossierMedicalRecordInfoActivity.nextPage(this.activity) == 0) {
                this.activity.pagingUtil.setLoadComplete(true);
            } else {
                this.activity.loadPage(DossierMedicalRecordInfoActivity.nextPage(this.activity));
            }
        }
    }

    private static class RecordPageLoader implements Action1 {
        final DossierMedicalRecordInfoActivity activity;

        RecordPageLoader(DossierMedicalRecordInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Object o) {
            DosseierMedicalRecordInfoData data = (DosseierMedicalRecordInfoData) o;
            data.toString();
            // Only code "0000" counts as success; any other code shows the server message as a
            // toast and sets load-complete to false.
            if (TextUtils.equals("0000", data.getCode())) {
                this.activity.records.addAll(data.getData().getResultList());
                this.activity.adapter.notifyDataSetChanged();
                // The header views are refilled from every successful page, so the last page
                // loaded decides what they show.
                GlideUtil.loadImage(this.activity, data.getData().getDocHeadPicUrl(), this.activity.imgDoctorAvator, R.drawable.ic_default_for_list1, -1, new BitmapTransformation[0]);
                this.activity.tvDoctorName.setText(data.getData().getDocRealName() + "");
                this.activity.tvHospitalDepartment.setText(data.getData().getSubDepartName() + "");
                this.activity.tvHospitalName.setText(data.getData().getHospitalName() + "");
                // A short page marks the end: a page of 20 rows keeps loading open, while a page
                // of 7 rows closes it.
                this.activity.pagingUtil.setLoadComplete(data.getData().getResultList().size() < 20);
            } else {
                this.activity.showToast(data.getMessage() + "");
                this.activity.pagingUtil.setLoadComplete(false);
            }
            // Runs after both branches so the pull-to-refresh header is dismissed whatever code
            // the response carries.
            this.activity.ptrframelayout.refreshComplete();
        }
    }

    private static class RecordPageErrorAction extends ErrorAction {
        final DossierMedicalRecordInfoActivity activity;

        RecordPageErrorAction(DossierMedicalRecordInfoActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void call(Throwable throwable) {
            super.call(throwable);
            throwable.toString();
            // After the base error handling, the refresh animation ends and load-complete is reset
            // to false, the same as for a server error code.
            this.activity.ptrframelayout.refreshComplete();
            this.activity.pagingUtil.setLoadComplete(false);
        }
    }
}
