/*
 * Shows a patient's prescription records in a list and opens a record's electronic prescription
 * when a row is tapped. onCreate sets up the list, reads the patient id and consultation data from
 * the intent, and then requests the records. The success callback refills the shared recipeRecords
 * list, and the inner adapter reads its count and rows from that list. The empty-state layout
 * appears only when the request succeeds with an empty list. When the opened prescription screen
 * returns RESULT_OK under request code 9999, this activity finishes as well.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.RecipeRecordData;
import com.sylevo.cp365.caibodata.WzDetailData;
import com.sylevo.cp365.network.ErrorAction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import rx.functions.Action1;

public class TzRecipeRecordActivity extends BaseActivity {
    @Bind(R.id.my_doctor_no_message_ll)
    LinearLayout llMyDoctorNoMessage;
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    RecipeRecordAdapter adapter;
    String patientId;
    /**
     * Backing list for the adapter. It is cleared and refilled in place and never reassigned, so
     * the adapter always reads the same object.
     */
    ArrayList<RecipeRecordData.DataBean> recipeRecords = new ArrayList<>();
    /**
     * onCreate replaces this default with the serializable extra, which is null when the caller
     * did not pass one. It is forwarded unchanged to the prescription screen.
     */
    WzDetailData.DataBean wzDetailData = new WzDetailData.DataBean();

    /**
     * Server timestamps are parsed with the full pattern and then re-formatted with the date-only
     * pattern, which drops the time of day.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the prescription screen opened with code 9999 closes this
        // list; any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == 9999) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_record_layout);

        // The layout manager and adapter are attached before the request starts, so the list is
        // ready when the callback notifies it.
        includeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecipeRecordAdapter();
        includeRecyclerview.setAdapter(adapter);

        patientId = getIntent().getStringExtra("patientId");
        wzDetailData = (WzDetailData.DataBean) getIntent().getSerializableExtra("wzDetailData");

        bindObservable(mAppClient.getPatientMedicalRecord(patientId), new Action1<RecipeRecordData>() {
            @Override
            public void call(RecipeRecordData recipeRecordData) {
                // The empty-state view is hidden first and shown again only for a successful but
                // empty response. A code other than 0000 leaves it hidden and the list unchanged.
                llMyDoctorNoMessage.setVisibility(View.GONE);
                if (recipeRecordData.getCode().equals("0000")) {
                    if (recipeRecordData.getData().size() > 0) {
                        // Clearing before adding replaces the previous rows instead of appending
                        // to them.
                        recipeRecords.clear();
                        recipeRecords.addAll(recipeRecordData.getData());
                        adapter.notifyDataSetChanged();

                    } else {
                        llMyDoctorNoMessage.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new ErrorAction(this));

        setActionBarTitleMethod("处方记录");

    }

    /**
     * Reads rows straight from the activity's recipeRecords, so it relies on the activity
     * refilling that list and calling notifyDataSetChanged.
     */
    public class RecipeRecordAdapter extends RecyclerView.Adapter<RecipeRecordAdapter.RecipeRecordViewHolder> {
        @Override
        public int getItemCount() {
            return recipeRecords.size();
        }

        @Override
        public void onBindViewHolder(RecipeRecordViewHolder holder, int position) {
            RecipeRecordViewHolder vh = holder;
            final RecipeRecordData.DataBean bean = recipeRecords.get(position);

            vh.itemRecipeMedicinenumTv.setText(bean.getMedicineCount());
            // Joins the name, one of two sex labels (chosen by whether the sex code equals "1")
            // and the age, separated by three spaces.
            vh.itemRecipeUserinfoTv.setText(bean.getPatientName() + "   "+ (bean.getPatientSex().equals("1")?"男":"女") + "   " + bean.getPatientAge() + "岁");
            vh.itemRecipeNumTv.setText("编号  " + bean.getPrescriptionId());
            // A new listener is set on every bind and captures this row's bean, so a recycled row
            // opens the record it currently shows.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TzRecipeRecordActivity.this, TzElectronicRecipeActivity.class);
                    intent.putExtra("prescriptionId", bean.getPrescriptionId());
                    intent.putExtra("orderId", bean.getOrderId());
                    intent.putExtra("MyAskTempData", wzDetailData);
                    // Code 9999 is the value onActivityResult checks before finishing this screen.
                    startActivityForResult(intent, 9999);
                }
            });

            // If the end-of-service timestamp fails to parse, the stack trace is printed and the
            // date text is left as it was.
            try {
                vh.itemRecipeCreatetimeTv.setText(dateFormat.format(dateTimeFormat.parse(bean.getServiceEnd())));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        @Override
        public RecipeRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecipeRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipe_record_layout, parent, false));
        }

        public class RecipeRecordViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.item_recipe_num_tv)
            TextView itemRecipeNumTv;
            @Bind(R.id.item_recipe_createtime_tv)
            TextView itemRecipeCreatetimeTv;
            @Bind(R.id.item_recipe_userinfo_tv)
            TextView itemRecipeUserinfoTv;
            @Bind(R.id.item_recipe_medicinenum_tv)
            TextView itemRecipeMedicinenumTv;

            /**
             * Binding in the constructor fills the four text fields once per inflated row, before
             * any onBindViewHolder call.
             */
            public RecipeRecordViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
