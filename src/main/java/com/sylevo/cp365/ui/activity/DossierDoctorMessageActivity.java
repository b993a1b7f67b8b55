/*
 * Shows a paged list of doctor guidance messages for one patient record and lets the user post a
 * new one. onCreate reads the identifiers from the launching intent, then sets up the list, the
 * load-more helper and pull-to-refresh, and requests page one. Separate callback classes write the
 * results into the shared messages list and pageIndex, and the adapter reads from that list.
 * Saving posts the typed text with the same identifiers.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DoctorWordData;
import com.sylevo.cp365.customview.RecyclerViewUtil;

import java.util.ArrayList;

public class DossierDoctorMessageActivity extends BaseActivity {

    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.dossierdoctor_message_edit)
    EditText messageEt;

    /**
     * Filled in onCreate from intent extras, except userId, which comes from the current account,
     * and reused by the requests below.
     */
    String patientInfoId, monitorId, dateStr, patientUserId, orderId, userId;

    MyAdapter adapter;
    /**
     * Number of the last page merged into messages. loadFirstPage resets it to 1, and
     * NextPageAction raises it only after a non-empty page arrives.
     */
    int pageIndex = 1;

    RecyclerViewUtil recyclerViewUtil;

    /**
     * Shared backing list: FirstPageAction replaces its contents, NextPageAction appends to it,
     * and the adapter reads it by position.
     */
    ArrayList<DoctorWordData.DataBean> messages = new ArrayList<>();

    @OnClick(R.id.dossier_doctor_save_tv)
    void saveMesage() {
        // Only zero-length text is rejected, so text made only of spaces is still sent.
        if (TextUtils.isEmpty(messageEt.getText().toString())) {
            showToast("请填写指导意见");
            return;
        }

        bindObservable(mAppClient.saveDoctorWord(patientUserId, userId, messageEt.getText().toString(), orderId, patientInfoId, monitorId),
                new SaveMessageAction(this), new SaveMessageErrorAction(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossierdoctormessage);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        adapter = new MyAdapter();
        // LoadMoreCallback is handed in here and requests the page after pageIndex.
        recyclerViewUtil = new RecyclerViewUtil(new LoadMoreCallback(this), mRecyclerView, adapter);
        mPtrFrameLayout.setPtrHandler(new PullRefreshHandler(this));

        patientInfoId = getIntent().getStringExtra("patientInfoId");
        monitorId = getIntent().getStringExtra("monitorId");
        dateStr = getIntent().getStringExtra("dateStr");
        patientUserId = getIntent().getStringExtra("patientUserId");
        orderId = getIntent().getStringExtra("orderId");

        userId = CaiboApp.getInstance().getCurrentAccount().userId;

        // This must follow the intent reads above, because the first request sends those
        // identifiers.
        loadFirstPage();
    }

    void loadFirstPage() {
        pageIndex = 1;
        // Asks for page 1 with a page size of 20. The result actions use the same 20 to decide
        // whether the list is complete.
        bindObservable(mAppClient.getDoctorWords(
                patientInfoId, monitorId, pageIndex + "", "20", userId, orderId, patientUserId),
                new FirstPageAction(this), new FirstPageErrorAction(this, this));
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolders> {

        @Override
        public ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(DossierDoctorMessageActivity.this).inflate(R.layout.doctor_word_item_layout, parent, false);
            return new ViewHolders(v);
        }

        @Override
        public void onBindViewHolder(ViewHolders holder, int position) {
            DoctorWordData.DataBean word = messages.get(position);

            holder.contentTv.setText(word.getMessage());

            // show only the date part of the creation time
            String time = word.getCreateTime();
            // A value with a space keeps only the text before the first space. A value with no
            // space is shown whole.
            if (time.contains(" "))
                time = word.getCreateTime().split(" ")[0];
            holder.timeTv.setText(time);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        class ViewHolders extends RecyclerView.ViewHolder {

            @Bind(R.id.doctor_content_tv)
            TextView contentTv;
            @Bind(R.id.doctor_time_tv)
            TextView timeTv;

            public ViewHolders(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }

        }
    }


}
