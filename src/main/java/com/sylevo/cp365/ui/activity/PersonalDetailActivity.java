/*
 * Shows a user's profile details and lets the user edit three free-text fields and submit them.
 * onCreate requests the profile for the current account. The success callback fills the text rows
 * and the certificate photo frames, and shows or hides the options menu item. The rest of onCreate
 * shows or hides sections according to the user type passed through newIntent. A TextWatcher on
 * the goodat field enables the commit button only when that text is non-empty and differs from the
 * loaded value. onClick sends the edited fields back and finishes the screen on success, and the
 * String fields hold the loaded values these callbacks share.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

/**
 * Registers itself as the commit button's click listener, and onClick acts only on that view.
 */
public class PersonalDetailActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Filled by the generated binder; each id is required, so every one must exist in the layout
     * this screen inflates.
     */
    @Bind(R.id.employed_services_content) TextView mServicesContent;
    @Bind(R.id.employed_range_content) TextView mRangeContent;
    @Bind(R.id.employed_hospital_content) TextView mHospitalContent;
    @Bind(R.id.employed_department_content) TextView mDepartmentContent;
    @Bind(R.id.employed_symptom_content) TextView mSymptomContent;
    @Bind(R.id.detail_doctor_ll) LinearLayout detailDoctorLl;
    @Bind(R.id.employed_experience_content) TextView mExperienceContent;
    @Bind(R.id.employed_workingunit_content) TextView mWorkingunitContent;
    @Bind(R.id.employed_doctor_et_goodat) EditText mDoctorEtGoodat;
    @Bind(R.id.employed_goodat_title) TextView mGoodatTitle;
    @Bind(R.id.id_employed_info_tv_educationbg) TextView meducationTitle;
    @Bind(R.id.employed_doctor_et_edu) EditText mDoctorEtEdu;
    @Bind(R.id.employed_doctor_et_res) EditText mDoctorEtRes;
    @Bind(R.id.employed_commit_btn) Button mCommitBtn;
    @Bind(R.id.employed_doctor_ll_res) LinearLayout mDoctorLlRes;
    @Bind(R.id.detail_nurseworker_ll) LinearLayout detailNurseworkerLl;
    @Bind(R.id.employed_workingunit_rl) RelativeLayout workingunit_rl;
    @Bind(R.id.employed_symptom_rl) RelativeLayout symptom_rl;
    @Bind(R.id.id_employed_doctor_rl_picture) RelativeLayout picture_title_rl;
    @Bind(R.id.id_employed_doctor_rl_result) RelativeLayout employed_result_rl;
    @Bind(R.id.employed_doctor_rl_picture_content) LinearLayout picture_list_ll;
    @Bind(R.id.employed_practicetime_content) TextView mPracticeTimeContent;
    /**
     * Image slots for up to four certificate photos; the default placeholder is hidden in
     * onCreate.
     */
    @Bind(R.id.insert_pic_default) ImageView img_default;
    @Bind(R.id.insert_pic_one) ImageView img_one;
    @Bind(R.id.insert_pic_two) ImageView img_two;
    @Bind(R.id.insert_pic_three) ImageView img_three;
    @Bind(R.id.insert_pic_four) ImageView img_four;
    /**
     * Delete icons that onCreate hides and this class does not show again.
     */
    @Bind(R.id.insert_pic_delete_one)
    ImageView img_delete_one;
    @Bind(R.id.insert_pic_delete_two)
    ImageView img_delete_two;
    @Bind(R.id.insert_pic_delete_three)
    ImageView img_delete_three;
    @Bind(R.id.insert_pic_delete_four)
    ImageView img_delete_four;

    /**
     * Frames made visible and clickable one by one, according to the photo URLs in the profile
     * response.
     */
    @Bind(R.id.insert_pic_fram_one)
    FrameLayout img_one_fl;
    @Bind(R.id.insert_pic_fram_two) FrameLayout img_two_fl;
    @Bind(R.id.insert_pic_fram_three) FrameLayout img_three_fl;
    @Bind(R.id.insert_pic_fram_four) FrameLayout img_four_fl;


    /**
     * Kept so the response callback can show or hide the first menu item; it stays null until
     * onCreateOptionsMenu runs.
     */
    Menu optionsMenu;
    /**
     * Builds the intent shape onCreate expects: the user type stored under key_usertype, which
     * onCreate reads through getExtras() and compares against fixed codes.
     */
    public static Intent newIntent(Context context, String key) {
        Intent intent = new Intent(context, PersonalDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_usertype", key);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Set from the profile response; an empty value hides the menu item, otherwise the value is
     * passed on as projectUrl.
     */
    String serviceIntroduction = "";
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_service_introduce, menu);
        // Stored before returning so a later profile response can toggle the item; a response that
        // arrives earlier finds this null and skips the toggle.
        optionsMenu=menu;
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Only menu_service_introduce is handled, and every item still reaches super.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case R.id.menu_service_introduce:
                Intent intent=new Intent(PersonalDetailActivity.this, CompleteInfoProjectIntroductionActivity.class);
                // Passes whatever serviceIntroduction holds at click time, which is the last value
                // taken from the profile response.
                intent.putExtra("projectUrl",serviceIntroduction);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Cache of the loaded profile values; skilledSymptom is also the baseline that the goodat
     * watcher compares edits against.
     */
    String serviceNames = "";//服务名称
    String serviceDistance = "";//服务距离
    String hospitalName = "";//所属医院
    String firstDepartmentName = "";//所属科室1
    String secondDepartmentName = "";//所属科室2
    String symptom = "";//擅长疾病
    String experienceText = "";//行医经验
    String company = "";//所在公司
    String skilledSymptom = "";//擅医领域
    String educationalBackground = "";//教育背景
    String academicResearch = "";//学术研究
    String practiceTime = "";//执业时长
    String userType = "";//用户身份类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personaldetail);
        // Assigns the userId field declared further down; field initializers run at construction,
        // so this assignment replaces the initial empty string.
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        // Expects the extra put by newIntent; its value selects which sections are visible further
        // below.
        userType = getIntent().getExtras().getString("key_usertype");
        String userId = this.userId;
        //初始化数据
        showDialog("正在联网，请稍后...");
        // Requests the current account's profile; the first action handles the response and the
        // ErrorAction handles failures.
        bindObservable(mAppClient.getUserInfoDetail(userId),
                new Action1() {

                    @Override
                    public void call(Object o) {
                        // The response is cast without a check, so getUserInfoDetail must emit
                        // UserInfoDetailData.
                        UserInfoDetailData data = (UserInfoDetailData) o;
                        closeDialog();
                        // Only code "0000" fills the screen; any other code shows the server's
                        // message and leaves the views as laid out.
                        if (data.getCode().equals("0000")) {
                            StringBuilder serviceName=new StringBuilder();

                            // Starts empty so the length comparison below always has an array,
                            // even when ServiceName is empty; in that case a non-empty Sub list of
                            // a different length produces no names.
                            String[] arrayServiceName=new String[0];

                            if (!TextUtils.isEmpty(data.getData().getServiceName())){

                                // ServiceName and Sub_ServiceName are read as parallel
                                // space-separated lists: position i of one is paired with position
                                // i of the other.
                                arrayServiceName = data.getData().getServiceName().split(" ");
                            }
                            if (!TextUtils.isEmpty(data.getData().getSub_ServiceName())) {

                                String[] arraySub_ServiceName = data.getData().getSub_ServiceName().split(" ");

                                // Names are built only when both lists have the same count;
                                // otherwise serviceName stays empty and serviceNames keeps its
                                // earlier value.
                                if (arrayServiceName.length == arraySub_ServiceName.length) {
                                    // A "-" in a Sub entry means the main name at that position is
                                    // used instead. Example: ServiceName "A B" and Sub_ServiceName
                                    // "- C" append "A," and then "C,", so serviceNames becomes
                                    // "A,C".
                                    if (data.getData()
                                            .getSub_ServiceName()
                                            .contains("-")) {
                                        for (int i = 0;
                                                i < arraySub_ServiceName.length;
                                                i++) {
                                            if (arraySub_ServiceName[i].equals(
                                                    "-")) {
                                                // When both entries at a position are "-", that
                                                // position contributes nothing.
                                                if (!arrayServiceName[i].equals(
                                                        "-")) {
                                                    arraySub_ServiceName[i] =
                                                            arrayServiceName[i];
                                                    serviceName.append(
                                                            arraySub_ServiceName[i]+",");
                                                }
                                            } else {
                                                serviceName.append(
                                                        arraySub_ServiceName[i] +
                                                                ",");
                                            }
                                        }
                                    } else {
                                        // With no "-" anywhere in the Sub list, every Sub entry is
                                        // used as it is.
                                        for (int i = 0; i < arraySub_ServiceName.length;
                                                i++) {
                                            serviceName.append(arraySub_ServiceName[i] + ",");
                                        }
                                    }
                                }
                                // Drops the trailing comma; it needs at least one character before
                                // the comma, so a lone "," leaves serviceNames unchanged.
                                if (serviceName.length()>1){
                                    serviceNames=serviceName.toString().substring(0,serviceName.length()-1);
                                }
                            }
                            // Decides whether the first menu item is offered; the null checks
                            // cover a response that arrives before the menu exists.
                            serviceIntroduction=data.getData().getServiceIntroduction();
                            if (TextUtils.isEmpty(serviceIntroduction)){
                                if (optionsMenu!=null){
                                    optionsMenu.getItem(0).setVisible(false);
                                    optionsMenu.getItem(0).setEnabled(false);
                                }
                            }else {
                                if (optionsMenu!=null) {
                                    optionsMenu.getItem(0).setVisible(true);
                                    optionsMenu.getItem(0).setEnabled(true);
                                }
                            }
                            // The distance gets a unit suffix appended, and the experience value
                            // below gets a unit character in the same way.
                            serviceDistance = data.getData().getServiceDistance()+"m";
                            hospitalName = data.getData().getHospitalName();
                            firstDepartmentName = data.getData().getFirstDepartmentName();
                            // Null-safe: a missing practice time becomes an empty string,
                            // otherwise surrounding spaces are trimmed.
                            practiceTime=data.getData().getPracticeTime()!=null?data.getData().getPracticeTime().trim():"";
                            secondDepartmentName = data.getData().getSecondDepartmentName();
                            symptom = data.getData().getSymptom();
                            experienceText =
                                    data.getData().getExperienced()+"年";
                            company = data.getData().getCompany();
                            // Assigned before the goodat field's setText below, so if the watcher
                            // is already attached, it sees text equal to this baseline and keeps
                            // commit disabled.
                            skilledSymptom = data.getData().getSkilledSymptom();
                            educationalBackground = data.getData().getEducationalBackground();
                            academicResearch = data.getData().getAcademicResearch();
                            mServicesContent.setText(
                                    !TextUtils.isEmpty(serviceNames)?serviceNames:"");
                            mRangeContent.setText(
                                    !TextUtils.isEmpty(serviceDistance)?serviceDistance:"");
                            mHospitalContent.setText(
                                    !TextUtils.isEmpty(hospitalName)?hospitalName:"");
                            // Shows only the first department, or "first—second" when both are
                            // present; when the first is empty the row is left as it was, even if
                            // a second exists.
                            if (!TextUtils.isEmpty(firstDepartmentName)) {
                                mDepartmentContent.setText(firstDepartmentName);
                                if (!TextUtils.isEmpty(secondDepartmentName)) {
                                    mDepartmentContent.setText(
                                            firstDepartmentName + "—" +
                                                    secondDepartmentName);
                                }
                            }

                            mPracticeTimeContent.setText(!TextUtils.isEmpty(practiceTime)?practiceTime:"");
                            mSymptomContent.setText(
                                    !TextUtils.isEmpty(symptom)?symptom:"");
                            mExperienceContent.setText(
                                    !TextUtils.isEmpty(experienceText)?experienceText
                                            :"");
                            mWorkingunitContent.setText(
                                    !TextUtils.isEmpty(company)?company:"");
                            mDoctorEtGoodat.setText(
                                    !TextUtils.isEmpty(skilledSymptom)?skilledSymptom:"");
                            mDoctorEtEdu.setText(
                                    !TextUtils.isEmpty(educationalBackground)?educationalBackground:"");
                            mDoctorEtRes.setText(
                                    !TextUtils.isEmpty(academicResearch)?academicResearch:"");
                            // All four photo slots are handled alike: a non-empty URL makes the
                            // frame visible, loads the image into the slot, and opens
                            // ShowPicActivity with that URL on tap. An empty URL leaves the frame
                            // as laid out.
                            if (!TextUtils.isEmpty(data.getData().getCertificatePhoto1()))
                            {
                                img_one_fl.setVisibility(View.VISIBLE);
                                GlideUtil.loadImage(getApplicationContext(),data.getData().getCertificatePhoto1(),img_one,-1,-1);
                                // Copied into a final local so the anonymous listener can capture
                                // it.
                                final String cer = data.getData().getCertificatePhoto1();
                                img_one_fl.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        Intent intent=new Intent(PersonalDetailActivity.this,ShowPicActivity.class);
                                        intent.putExtra("url",cer);
                                        startActivity(intent);
                                    }
                                });

                            }
                            if (!TextUtils.isEmpty(data.getData().getCertificatePhoto2()))
                            {

                                img_two_fl.setVisibility(View.VISIBLE);
                                GlideUtil.loadImage(getApplicationContext(),data.getData().getCertificatePhoto2(),img_two,-1,-1);
                                final String cer = data.getData().getCertificatePhoto2();
                                img_two_fl.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        Intent intent=new Intent(PersonalDetailActivity.this,ShowPicActivity.class);
                                        intent.putExtra("url",cer);
                                        startActivity(intent);
                                    }
                                });
                            }
                            if (!TextUtils.isEmpty(data.getData().getCertificatePhoto3()))
                            {
                                img_three_fl.setVisibility(View.VISIBLE);
                                GlideUtil.loadImage(getApplicationContext(),data.getData().getCertificatePhoto3(),img_three,-1,-1);
                                final String cer = data.getData().getCertificatePhoto3();
                                img_three_fl.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        Intent intent=new Intent(PersonalDetailActivity.this,ShowPicActivity.class);
                                        intent.putExtra("url",cer);
                                        startActivity(intent);
                                    }
                                });
                            }
                            if (!TextUtils.isEmpty(data.getData().getCertificatePhoto4()))
                            {
                                img_four_fl.setVisibility(View.VISIBLE);
                                GlideUtil.loadImage(getApplicationContext(),data.getData().getCertificatePhoto4(),img_four,-1,-1);
                                final String cer = data.getData().getCertificatePhoto4();
                                img_four_fl.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        Intent intent=new Intent(PersonalDetailActivity.this,ShowPicActivity.class);
                                        intent.putExtra("url",cer);
                                        startActivity(intent);
                                    }
                                });
                            }

                        }else {
                            // Non-success codes show the server's message as a toast.
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    // Runs the shared error handling first, then closes the loading dialog opened
                    // above.
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });

        // Local copy of the user type, used for the visibility choices that follow.
        String userType = this.userType;
        img_default.setVisibility(View.GONE);
        img_delete_one.setVisibility(View.GONE);
        img_delete_two.setVisibility(View.GONE);
        img_delete_three.setVisibility(View.GONE);
        img_delete_four.setVisibility(View.GONE);
        // Four known codes pick the layout. The first two show detailDoctorLl and differ only in
        // symptom_rl. The other two show detailNurseworkerLl and differ in workingunit_rl, and
        // "003" also relabels two titles. Any other value leaves the layout defaults.
        if (userType.equals("001")) {
            detailDoctorLl.setVisibility(View.VISIBLE);
            detailNurseworkerLl.setVisibility(View.GONE);
            symptom_rl.setVisibility(View.VISIBLE);
        } else if (userType.equals("002")) {
            detailDoctorLl.setVisibility(View.VISIBLE);
            detailNurseworkerLl.setVisibility(View.GONE);
            symptom_rl.setVisibility(View.GONE);
        } else if (userType.equals("004")) {
            detailDoctorLl.setVisibility(View.GONE);
            detailNurseworkerLl.setVisibility(View.VISIBLE);
            workingunit_rl.setVisibility(View.VISIBLE);
        } else if (userType.equals("003")) {
            detailDoctorLl.setVisibility(View.GONE);
            detailNurseworkerLl.setVisibility(View.VISIBLE);
            workingunit_rl.setVisibility(View.GONE);
            mGoodatTitle.setText("擅长医院科室");
            meducationTitle.setText("其它信息");
        }

        // "003" hides the photo title, the photo list and the result row; every other type shows
        // the title and the list, and leaves the result row as laid out.
        if (userType.equals("003")){
            picture_title_rl.setVisibility(View.GONE);
            picture_list_ll.setVisibility(View.GONE);
            employed_result_rl.setVisibility(View.GONE);
        }else {
            picture_title_rl.setVisibility(View.VISIBLE);
            picture_list_ll.setVisibility(View.VISIBLE);
        }
        // The activity is the listener; onClick ignores any view other than this button.
        mCommitBtn.setOnClickListener(this);

        // Keeps the commit button in step with the goodat text. The button is enabled, with the
        // highlight color, only when the text is non-empty and differs from the loaded
        // skilledSymptom; otherwise it is disabled with the default color.
        mDoctorEtGoodat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Example: with "A" loaded, typing "AB" enables commit, while deleting back to "A"
                // or to "" disables it.
                if (!mDoctorEtGoodat.getText().toString().equals(skilledSymptom)) {
                    if (!TextUtils.isEmpty(mDoctorEtGoodat.getText().toString())) {
                        mCommitBtn.setEnabled(true);
                        mCommitBtn.setBackgroundResource(R.color.light_green);
                    }else {
                        mCommitBtn.setEnabled(false);
                        mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
                    }
                }else {

                    mCommitBtn.setEnabled(false);
                    mCommitBtn.setBackgroundResource(
                            R.color.commit_btn_color);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the text has differed from the loaded value, the flag stays true; nothing
                // here sets it back to false.
                if (!mDoctorEtGoodat.getText().toString().equals(skilledSymptom)) {
                    goodatChanged = true;
                }
            }
        });

        // Reads the three flags once, as they stand while onCreate runs; later changes reach the
        // button only through the watcher.
        if (eduChanged
                || goodatChanged
                || resChanged) {
            mCommitBtn.setEnabled(true);
            mCommitBtn.setBackgroundResource(R.color.light_green);
        } else {

            mCommitBtn.setEnabled(false);
            mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
        }
    }

    /**
     * userId is filled in onCreate from the current account and is sent by both the load request
     * and the modify request.
     */
    String userId = "";
    String licenseNumber = "";
    String titleText = "";
    String remark = "";

    @Override
    public void onClick(View v) {
        // Only the commit button is handled; the goodat field is required, so an empty field opens
        // a notice dialog instead of sending a request.
        if (v.equals(mCommitBtn)) {
            if (!TextUtils.isEmpty(mDoctorEtGoodat.getText().toString())) {
                String userId = this.userId;
                String skilledSymptom = mDoctorEtGoodat.getText().toString();
                String educationalBackground = mDoctorEtEdu.getText().toString();
                String academicResearch = mDoctorEtRes.getText().toString();
                showDialog("正在联网，请稍后...");
                // Sends the three edited fields, with the remaining four arguments passed as empty
                // strings.
                bindObservable(mAppClient.modifyUserInfoDetail(userId,
                        skilledSymptom, educationalBackground,
                        academicResearch, "", "", "", ""), new Action1() {

                            @Override
                            public void call(Object o) {
                                // Cast without a check, so modifyUserInfoDetail must emit
                                // FeedBackData.
                                FeedBackData data = (FeedBackData) o;
                                closeDialog();
                                // Success closes the screen. "0099" shows a fixed failure message,
                                // and any other code shows the server's message; in both cases the
                                // screen stays open.
                                if (data.code.equals("0000")) {
                                    showToast("修改成功");
                                    finish();
                                } else if (data.code.equals("0099")) {
                                    showToast("修改失败");
                                } else {
                                    showToast(data.message);
                                }
                            }
                        }, new ErrorAction(this) {
                            // Same shared error handling as the load request, followed by closing
                            // the dialog.
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                closeDialog();
                            }
                        });
            } else {
                // The callback only returns true, so answering the notice changes no state here.
                new AlarmDialog(PersonalDetailActivity.this, 2,
                        new IRespCallBack() {
                            @Override
                            public boolean onResponse(int which, Object... objects) {

                                return true;
                            }
                        }, "提示", "擅长内容为必填项").show();
            }
        }
    }

    /**
     * Change flags read once at the end of onCreate; all three start false, and goodatChanged is
     * set by the watcher's afterTextChanged.
     */
    boolean goodatChanged = false;
    boolean eduChanged = false;
    boolean resChanged = false;
}
