/*
 * Shows one patient's service records for an order: a header filled from intent extras, then a
 * list fetched from the server page by page, 20 records per page. onResume clears the shared
 * records list and reloads page 1, and pull-to-refresh does the same; the load-more helper asks
 * for the next page only when the list length is a positive multiple of 20. Each response is
 * appended to the list, updates the count and the empty-state view, and ends the refresh and
 * load-more states.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeMedicalContractServiceRecordData;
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

public class HomeMedicalContractServiceRecordActivity extends BaseActivity {

    @Bind(R.id.tv_service_count)
    TextView tvServiceCount;
    @Bind(R.id.img_patient_avator)
    CircleImageView imgPatientAvator;
    @Bind(R.id.tv_patient_name)
    TextView tvPatientName;
    @Bind(R.id.tv_patient_sex)
    TextView tvPatientSex;
    @Bind(R.id.tv_patient_age)
    TextView tvPatientAge;
    @Bind(R.id.img_patient_phone)
    ImageView imgPatientPhone;
    @Bind(R.id.rl_no_record)
    RelativeLayout rlNoRecord;
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    @Bind(R.id.ptrframelayout)
    PtrFrameLayout ptrframelayout;
    @Bind(R.id.tv_add_record)
    TextView tvAddRecord;

    /**
     * Shared by the adapter and every load; loadRecords only appends, so anything that restarts
     * from page 1 clears this first or rows would repeat.
     */
    List<HomeMedicalContractServiceRecordData.DataData.RecordsData> records = new ArrayList<>();
    RecordAdapter recordAdapter;
    RecyclerViewUtil loadMoreHelper;


    /**
     * The "" defaults are replaced in onCreate by getStringExtra, which returns null when an extra
     * is absent.
     */
    private String orderId = "";
    private String patientAvatarUrl = "";
    private String patientName = "";
    private String patientSex = "";
    private String patientBirthAge = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_medical_contract_service_record);
        ButterKnife.bind(this);

        setActionBarTitleMethod("服务记录");
        // Draws the count above any sibling views that overlap it in the same parent.
        tvServiceCount.bringToFront();
        orderId = getIntent().getStringExtra("orderId");
        patientAvatarUrl = getIntent().getStringExtra("patientportrait");
        patientName = getIntent().getStringExtra("patientName");
        patientSex = getIntent().getStringExtra("patientSex");
        patientBirthAge = getIntent().getStringExtra("patientBirthAge");


        GlideUtil.loadImage(this, patientAvatarUrl, imgPatientAvator, R.drawable.icon_completeinfo_head_default,
                R.drawable.icon_completeinfo_head_default, new BitmapTransformation[0]);
        tvPatientName.setText(patientName);
        tvPatientSex.setText(patientSex);
        tvPatientAge.setText(patientBirthAge);


        // The list is not loaded here; the first request comes from onResume, which always follows
        // onCreate.
        LinearLayoutManager manager = new LinearLayoutManager(HomeMedicalContractServiceRecordActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        includeRecyclerview.setLayoutManager(manager);
        recordAdapter = new RecordAdapter();

        // A refresh may start only when the content is scrolled to its top; it then empties the
        // list before reloading page 1.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                records.clear();
                recordAdapter.notifyDataSetChanged();
                loadRecords(1);
            }
        });


        loadMoreHelper = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void onLoadMore() {
                // Pages hold 20 records; only a full last page means more may follow
                int nextPage = 0;
                // Example: 40 records loaded gives 40 % 20 == 0, so page 40 / 20 + 1 = 3 is
                // requested; 35 or 0 records leave nextPage at 0 and loading is marked complete.
                if (records.size() > 0 && records.size() % 20 == 0) {
                    nextPage = records.size() / 20 + 1;
                } else {
                    loadMoreHelper.setLoadComplete(true);
                }
                if (nextPage == 0) {
                    loadMoreHelper.setLoadComplete(true);
                } else {
                    loadRecords(nextPage);
                }
            }
        }, includeRecyclerview, recordAdapter);
    }

    /**
     * Both ids are routed here, but only the add-record id has its own case; every other id falls
     * to default.
     */
    @OnClick({R.id.img_patient_phone,R.id.tv_add_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_record:
                // 添加新的服务记录
                Intent intent = new Intent(HomeMedicalContractServiceRecordActivity.this, HomeMedicalContractAddServiceRecordActivty.class);
                // Uses the same "orderId" extra key that this screen reads in onCreate.
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {
        @Override
        public RecordViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false so the RecyclerView adds the row itself while the row still
            // takes layout params from the parent.
            View view = LayoutInflater.from(HomeMedicalContractServiceRecordActivity.this).inflate(R.layout.item_dossiermedicalrecorder_info, viewGroup, false);
            return new RecordViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecordViewHolder recordViewHolder, int i) {
            // Concatenating with "" shows a null value as the text "null" rather than throwing.
            recordViewHolder.tvRecordInfo.setText(records.get(i).getRecord() + "");
            recordViewHolder.tvRecordTime.setText(records.get(i).getCreateTime() + "");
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

            public RecordViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * The page number is sent as a string; only the code "0000" counts as success, and both
     * outcomes end the pull-to-refresh state.
     */
    final void loadRecords(int nextPage) {
        bindObservable(mAppClient.getServiceRecords(orderId, String.valueOf(nextPage)), new Action1<HomeMedicalContractServiceRecordData>() {
            @Override
            public void call(HomeMedicalContractServiceRecordData data) {
                data.toString();
                if (TextUtils.equals("0000", data.getCode())) {
                    // The count text comes from the response's size field, not from the number of
                    // loaded rows.
                    tvServiceCount.setText(data.getData().getSize() + "次");
                    records.addAll(data.getData().getRecords());
                    // The empty-state check uses the whole list, so an empty later page does not
                    // bring it back once rows exist.
                    if (records.size() == 0) {
                        rlNoRecord.setVisibility(View.VISIBLE);
                    } else {
                        rlNoRecord.setVisibility(View.GONE);
                    }
                    recordAdapter.notifyDataSetChanged();
                    // Example: a page of 12 records gives 12 < 20, so loading is marked complete;
                    // a full page of 20 leaves it open for the next page.
                    loadMoreHelper.setLoadComplete(data.getData().getRecords().size() < 20);
                } else {
                    showToast(data.getMessage());
                    // On a failure code, load-more is left open so the user can try again by
                    // scrolling.
                    loadMoreHelper.setLoadComplete(false);
                }
                ptrframelayout.refreshComplete();
            }
        }, new ErrorAction(HomeMedicalContractServiceRecordActivity.this) {
            @Override
            public void call(Throwable e) {
                // The ErrorAction base handles the error first; this override then clears the
                // refresh and load-more states.
                super.call(e);
                e.toString();
                ptrframelayout.refreshComplete();
                loadMoreHelper.setLoadComplete(false);
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        records.clear();
        recordAdapter.notifyDataSetChanged();
        loadRecords(1);
    }
}
