/*
 * Shows the signed-in user's patients in a RecyclerView, alongside an IndexBar and a
 * SuspensionDecoration, and offers a button to open the user's QR code. The adapter, index bar and
 * decoration all read the shared patients list. onCreate builds them while that list is still
 * empty and then requests the patients for the current user id. On a "0000" reply, the users are
 * appended to the list, the empty placeholder is toggled, and the index bar, adapter and
 * decoration are refreshed. Any other reply shows the server's message.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MyPatientData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PersonalMyPatientActivity extends BaseActivity {

    @Bind(R.id.ll_patient_group)
    LinearLayout llPatientGroup;

    /**
     * The QR screen opens only when the account's status, read as text, equals "20". Any other
     * status shows a toast instead.
     */
    @OnClick({R.id.ll_patient_group, R.id.tv_share_er_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_patient_group:
                startActivity(new Intent(this,PersonalMyPatientGroupActivity.class));
                break;
            case R.id.tv_share_er_code:

                // Concatenating with "" turns the field into text whatever its type, so a null
                // status becomes "null" and goes to the toast branch.
                String userStatus = "" + CaiboApp.getInstance().getCurrentAccount().userStatus;
                new StringBuilder().append(userStatus);

                if (TextUtils.equals(userStatus, "20")) {
                    Intent intent = new Intent(this, IHQrCodeActivity.class);
                    // Each extra is prefixed with "", so a null account field reaches the QR
                    // screen as the string "null" rather than as a null extra.
                    intent.putExtra("heardurl",""+ CaiboApp.getInstance().getCurrentAccount().overallHeadImg);
                    intent.putExtra("hospitalName",""+ CaiboApp.getInstance().getCurrentAccount().hospitalName);
                    intent.putExtra("userRealName",""+ CaiboApp.getInstance().getCurrentAccount().trueName);
                    startActivity(intent);
                } else {
                    showToast("请先认证执业医生");
                }
                break;
        }
    }

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.indexBar)
    IndexBar indexBar;

    @Bind(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    private LinearLayoutManager layoutManager;
    SuspensionDecoration suspensionDecoration;

    @Bind(R.id.tv_share_er_code)
    TextView tvShareErCode;
    @Bind(R.id.ll_no_patient)
    LinearLayout llNoPatient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_my_patient);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and rv and indexBar are used straight after.
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        // The adapter starts with an empty patients list, so the list shows no rows until the
        // request succeeds.
        adapter = new MyPatientAdapter();
        rv.setAdapter(adapter);

        suspensionDecoration = new SuspensionDecoration(this, patients).a();
        rv.addItemDecoration(suspensionDecoration);
        indexBar.a(tvSideBarHint).b().a(layoutManager);

        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        // The first action handles a reply from the server. The ErrorAction handles a failed
        // request.
        bindObservable(mAppClient.getMyPatients(userId), (Action1<MyPatientData>) myPatientData -> {
            myPatientData.toString();
            if (TextUtils.equals("0000", myPatientData.getCode())) {
                // addAll appends to whatever the list already holds. onCreate sends the request
                // once, so on this path the list starts empty.
                patients.addAll(myPatientData.getData().getUsers());
                // The placeholder is shown only when a successful reply carried zero users. A
                // failed request leaves it in its layout default.
                if (patients.size() == 0) {
                    llNoPatient.setVisibility(View.VISIBLE);
                } else {
                    llNoPatient.setVisibility(View.GONE);
                }
                //更新索引数据源
                new StringBuilder().append(patients.size());
                indexBar.a(patients).a().invalidate();
                PersonalMyPatientActivity.this.patients = patients;
                // Rows are redrawn from the filled list, so getItemCount now returns the number of
                // users received.
                adapter.notifyDataSetChanged();
                suspensionDecoration.a(patients);
            } else {
                // The "" prefix means a missing message shows as the text "null" rather than
                // failing.
                showToast(""+ myPatientData.getMessage());
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // super.call runs ErrorAction's shared error handling for this screen.
                super.call(throwable);
                throwable.toString();
            }
        });
    }

    MyPatientAdapter adapter;
    List<MyPatientData.DataData.UsersData> patients = new ArrayList<>();

    class MyPatientAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent and false gives the row the parent's layout params, but
            // leaves attaching the row to the RecyclerView.
            return new PatientViewHolder(LayoutInflater.from(PersonalMyPatientActivity.this).inflate(R.layout.item_my_patient, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PatientViewHolder patientViewHolder = (PatientViewHolder) holder;
            // The avatar is loaded from the patient's picture URL, and the default head drawable
            // is passed for both drawable arguments.
            GlideUtil.loadImage(PersonalMyPatientActivity.this, patients.get(position).getUserHeadPicUrl(),
                    patientViewHolder.cimgPaitentAvater,
                    R.drawable.icon_completeinfo_head_default,
                    R.drawable.icon_completeinfo_head_default);
            patientViewHolder.tvPatientName.setText(""+ patients.get(position).getUserRealName());
            // Only the exact string "男" selects the male style. Any other value, including null or
            // empty, gets the female style.
            if (TextUtils.equals("男", patients.get(position).getUserSex())) {
                patientViewHolder.tvPatientSexAge.setBackgroundResource(R.drawable.bg_man);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_man);
                // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to
                // the drawable's minimum size first. Without them the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                patientViewHolder.tvPatientSexAge.setCompoundDrawables(drawable, null, null, null);
            } else {
                patientViewHolder.tvPatientSexAge.setBackgroundResource(R.drawable.bg_woman);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_woman);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                patientViewHolder.tvPatientSexAge.setCompoundDrawables(drawable, null, null, null);
            }
            // The "" prefix passes text to setText, so a numeric age is never treated as a string
            // resource id.
            patientViewHolder.tvPatientSexAge.setText(""+ patients.get(position).getUserAge());
        }

        @Override
        public int getItemCount() {
            return patients.size();
        }


        class PatientViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.cimg_paitent_avater)
            CircleImageView cimgPaitentAvater;
            @Bind(R.id.tv_patient_name)
            TextView tvPatientName;
            @Bind(R.id.tv_patient_sex_age)
            TextView tvPatientSexAge;

            public PatientViewHolder(View itemView) {
                super(itemView);
                // Binding against itemView resolves the three fields inside this row only.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
