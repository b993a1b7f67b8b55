/*
 * Drives one step of a doctor's profile form: level, hospital, department, treated symptoms,
 * practice start date, three free-text fields and one or more certificate pictures. Each picker is
 * its own activity started for a result. onActivityResult turns each reply into fields and labels
 * and copies it into the host CompleteInfoActivity through putUserData, as the text watchers do
 * for typed text. On view creation it rebuilds the date wheel lists, restores answers and pictures
 * saved per account in CaiboSetting, and loads the level list from the network. performStep checks
 * the answers in a fixed order and, once all pass, saves the merged data and asks the host to
 * advance.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.events.AddHospitaleEvent;
import com.sylevo.cp365.ui.activity.ChooseTechOffActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoSymptomActivity;
import com.sylevo.cp365.ui.activity.PracticingTimeWheelViewActivity;
import com.sylevo.cp365.ui.activity.SearchHospitalSortCanAddActivity;
import com.sylevo.cp365.ui.activity.SelectZhichengPicActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.ImageUtilities;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Must be hosted by CompleteInfoActivity, because almost every handler casts getActivity() to it;
 * performStep is its OnButtonClick callback.
 */
public class EmployedInfoDoctorFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick{
    //第一部分
    @Bind(R.id.employed_doctor_rl_level) RelativeLayout employedDoctorRlLevel;                        //医生级别布局
    /**
     * Each picker row pairs a prompt view with a value view. A choice hides the prompt and shows
     * the value, and performStep checks only the value views' text.
     */
    @Bind(R.id.employed_doctor_tv_level) TextView employedDoctorTVLevel;                              //医生级别Tip
    @Bind(R.id.employed_docor_tv_level) TextView employedDocorTVLevel;                               //级别选择后布局
    @Bind(R.id.employed_doctor_rl_hospital) RelativeLayout employedDoctorRlHospital;                  //医院布局
    @Bind(R.id.employed_doctor_tv_selectone) TextView employedDoctorTvSelectone;                      //医院Tip
    @Bind(R.id.employed_docor_tv_hospital) TextView employedDocorTvHospital;                        //医院选择后布局
    @Bind(R.id.service_setting_ll_department) LinearLayout serviceSettingLlDepartment;    //科室布局
    @Bind(R.id.employed_doctor_rl_department) RelativeLayout employedDoctorRlDepartment;
    @Bind(R.id.employed_doctor_tv_selecttwo) TextView employedDoctorTvSelecttwo;                      //科室Tip
    @Bind(R.id.employed_docor_tv_department) TextView employedDocorTvDepartment;                    //科室选择后布局
    @Bind(R.id.employed_doctor_rl_symptom) RelativeLayout employedDoctorRlSymptom;                 //治疗症状布局
    @Bind(R.id.employed_doctor_tv_selectthree) TextView employedDoctorTvSelectthree;                  //治疗症状Tip
    @Bind(R.id.employed_docor_tv_symptom) TextView employedDocorTvSymptom;                           //治疗症状选择后布局
    @Bind(R.id.employed_doctor_rl_work_time) RelativeLayout employedDoctorRlWorktime;                 //开始执业时间布局
    @Bind(R.id.employed_doctor_tv_work_time) TextView employedDoctorTVWorktime;                       //开始执业时间Tip
    @Bind(R.id.employed_docor_tv_work_time) TextView employedDocorTVWorktime;                        //开始执业时间选择后布局
    /**
     * Its text is mirrored into goodAt by a watcher, and performStep requires it to be non-empty.
     */
    @Bind(R.id.employed_doctor_et_goodat) EditText employedDoctorEtGoodat;                            //擅长

    @Bind(R.id.employed_doctor_et_edu) EditText employedDoctorEtEdu;                                  //教育背景
    @Bind(R.id.employed_doctor_checkedone) ImageView employedDoctorCheckedone;                        //选择模板
    @Bind(R.id.employed_doctor_ll_edu) LinearLayout employedDoctorLlEdu;                              //点击后筛选模板布局

    @Bind(R.id.employed_doctor_et_res) EditText employedDoctorEtRes;                                  //研究成果
    @Bind(R.id.employed_doctor_checkedtwo) ImageView employedDoctorCheckedtwo;                        //选择模板
    @Bind(R.id.employed_doctor_ll_res) LinearLayout employedDoctorLlRes;                              //点击后筛选模板布局

    @Bind(R.id.employed_doctor_iv_selectpictures)ImageView employedDoctorIvSelectpictures;            //选择照片
    @Bind(R.id.employed_addpicture_ll) LinearLayout employedAddpicll;                                 //选择照片后布局
    @Bind(R.id.employed_clickAddPic_ll) LinearLayout employedClickaddpicll;                           //选择照片后横屏滑动

    @Bind(R.id.employed_doctor_scrollview) ScrollView mScrollView;                                    //滚动View
    @Bind(R.id.employed_info_tv_searchresult)TextView employedInfoTvSearchresult;                     //搜索结果
    //添加照片
    @Bind(R.id.insert_pic_default)ImageView img_default;
    @Bind(R.id.insert_pic_fram_one)FrameLayout fr_one;
    @Bind(R.id.insert_pic_one)ImageView img_one;
    @Bind(R.id.insert_pic_fram_two)FrameLayout fr_two;
    @Bind(R.id.insert_pic_two)ImageView img_two;
    @Bind(R.id.insert_pic_fram_three)FrameLayout fr_three;
    @Bind(R.id.insert_pic_three)ImageView img_three;
    @Bind(R.id.insert_pic_fram_four)FrameLayout fr_four;
    @Bind(R.id.insert_pic_four)ImageView img_four;
    /**
     * Filled in onViewCreated from the size of the employed_info_takephotos drawable.
     */
    float placeholderWidth;
    float placeholderHeight;

    /**
     * Kept parallel to levelList, so index i of either names the same level and a wheel index maps
     * back to a title code in performStep.
     */
    ArrayList<OtherServiceData.DataEntity.TitleEntity> titleEntities = new ArrayList<>();
    /**
     * Snapshot of the stored draft, parsed once in onViewCreated; later edits go to the host
     * activity, not into this map.
     */
    HashMap<String, String> savedUserData = new HashMap<>();
    /**
     * These start as empty strings, so an untouched field is never null for StringUtil.isEmpty or
     * putUserData. Values read from intents may still be null.
     */
    String goodAt = "", eduBackground = "", winning = "", hospitalCode = "", departmentCode = "",
            treatmentCode = "" ,departmentId = "" ,treatmentName = "", hospitalName = "", levelName = "", titleCode = "",
            practiceTime = "", workTimeText = "";
    /**
     * Index into titleEntities. A restore sets it to the stored number minus one; a level result
     * sets it to the wheel's firstIndex.
     */
    int levelIndex = 0;
    /**
     * Today's date, plus the wheel positions handed to the date picker so it reopens on the last
     * choice. yearSpan is the number of years since 1975.
     */
    int yearIndex, monthIndex, dayIndex, currentYear, currentMonth, currentDay, yearSpan;
    /**
     * Display strings for the wheels, with 年/月/日 suffixes. The date result strips 年 again to parse
     * the year.
     */
    ArrayList<String> yearList = new ArrayList<>();
    ArrayList<String> monthList = new ArrayList<>();
    ArrayList<String> dayList = new ArrayList<>();
    ArrayList<String> levelList = new ArrayList<>();

    public EmployedInfoDoctorFragment() {
    }

    /**
     * Takes no arguments; every value is loaded in onViewCreated.
     */
    public static EmployedInfoDoctorFragment newInstance() {
        EmployedInfoDoctorFragment fragment = new EmployedInfoDoctorFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employed_info_doctor, container, false);
        // Registered here and unregistered in onDestroyView, so events can arrive only between
        // those two points.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView. Without it the bus would keep a reference
        // to this fragment and keep calling it after its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEventMainThread(AddHospitaleEvent event){
        //添加新医院
        employedDoctorTvSelectone.setVisibility(View.GONE);
        employedDocorTvHospital.setVisibility(View.VISIBLE);
        hospitalName = event.getHospitalName();
        hospitalCode = event.getHospitalId();
        employedDocorTvHospital.setText(hospitalName);
        CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity)getActivity();
        completeInfoActivity.putUserData("hospitalName", hospitalName);
        completeInfoActivity.putUserData("hospital", hospitalCode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lists are fields and outlive a destroyed view, so they are cleared here to keep a
        // second onViewCreated from appending duplicate entries.
        if (yearList.size() > 0 || monthList.size() > 0 || dayList.size() > 0) {
            yearList.clear();
            monthList.clear();
            dayList.clear();
        }
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based; adding one gives 1–12 for the switch below.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DATE);
        // Example: in 2019, yearSpan is 44. yearIndex is 44 - (2019 - 2012) = 37, which is the
        // position of "2012年" in yearList whatever the current year is.
        yearSpan = currentYear - 1975;
        yearIndex = yearSpan - (currentYear - 2012);
        monthIndex = 0;
        dayIndex = 0;
        // Builds yearSpan + 1 entries, from 1975 up to and including the current year.
        for (int i = 0; i <= yearSpan; i++){
            yearList.add((1975 + i) + "年");
        }
        for (int i = 1; i <= 12; i++){
            monthList.add(i + "月");
        }
        // The day list's length comes from the current month of the current year, not from the
        // month the user picks. The date result later clamps the day against the month actually
        // chosen.
        int currentMaxDay = 0;
        boolean isLeapYear = false;
        // Gregorian rule: 2000 and 2024 are leap years, 1900 is not.
        if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0) {
            isLeapYear = true;
        }
        switch (currentMonth){
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                currentMaxDay = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                currentMaxDay = 30;
                break;
            case 2:
                if (isLeapYear) {
                    currentMaxDay = 29;
                } else {
                    currentMaxDay = 28;
                }
                break;
        }
        for (int i = 1; i <= currentMaxDay; i++){
            dayList.add(i + "日");
        }
        // The draft key includes the current account's userId, so each account on the device keeps
        // its own saved answers.
        String userData = CaiboSetting.getString2(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity)getActivity();
        savedUserData = completeInfoActivity.parseMap(userData);
        //展示上次填过的信息
        if (!StringUtil.isEmpty((Object) savedUserData.get("goodat"))) {
            //展示擅长
            goodAt = savedUserData.get("goodat");
            employedDoctorEtGoodat.setText(goodAt);
        }
        if (!StringUtil.isEmpty((Object) savedUserData.get("hospitalName"))) {
            //展示医院
            hospitalCode = savedUserData.get("hospital");
            hospitalName = savedUserData.get("hospitalName");
            employedDoctorTvSelectone.setVisibility(View.GONE);
            employedDocorTvHospital.setVisibility(View.VISIBLE);
            employedDocorTvHospital.setText(hospitalName);
        }
        if (!StringUtil.isEmpty((Object) savedUserData.get("departmentName"))) {
            //展示科室
            departmentCode = savedUserData.get("department");
            employedDoctorTvSelecttwo.setVisibility(View.GONE);
            employedDocorTvDepartment.setVisibility(View.VISIBLE);
            // The label text comes from the host activity's in-memory map, not from savedUserData,
            // so it relies on the host having loaded the same values.
            employedDocorTvDepartment.setText((CharSequence) completeInfoActivity.getUserData().get("departmentName"));
        }
        if (!StringUtil.isEmpty((Object) savedUserData.get("treatmentName"))) {
            //展示治疗症状
            treatmentCode = savedUserData.get("treatment");
            employedDoctorTvSelectthree.setVisibility(View.GONE);
            employedDocorTvSymptom.setVisibility(View.VISIBLE);
            treatmentName = (String) completeInfoActivity.getUserData().get("treatmentName");
            employedDocorTvSymptom.setText((CharSequence) completeInfoActivity.getUserData().get("treatmentName"));
        }
        // Certificate pictures are stored under their own per-account key as a list of file paths,
        // separate from the field draft.
        if (!StringUtil.isEmpty((Object) CaiboSetting.getString2(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""))) {
            // The two lists are cleared together so they stay parallel: index i of each refers to
            // the same picture.
            picturePaths.clear();
            pictureBitmaps.clear();
            // Stored pictures are decoded with a sample factor against 1024, like the camera
            // result.
            picturePaths = completeInfoActivity.parseList(
                    CaiboSetting.getString2(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            for (int i = 0; i < picturePaths.size(); i++) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(picturePaths.get(i), options);
                // A bounds-only pass reads the size first. Example: a 4000×3000 file gives max(3,
                // 2) = 3. An 800×600 file gives 0, which the outer max raises to 1.
                options.inSampleSize = Math.max(1, Math.max(options.outWidth / 1024, options.outHeight / 1024));
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(picturePaths.get(i), options);
                // Rotates by the degree ImageUtils.readPictureDegree reports for the file, so
                // pictures show upright in the slots.
                Bitmap roundBitmap = ImageUtils.rotateBitmap(bitmap, ImageUtils.readPictureDegree(picturePaths.get(i)));
                pictureBitmaps.add(roundBitmap);
            }
            refreshPictures();
        }

        //医生级别
        showProgress("正在联网，请稍后...");
        subscribeObservable(DossierRequest.getOtherServiceData("001", "001"), new Action1<OtherServiceData>() {
            @Override
            public void call(OtherServiceData otherServiceData) {
                dismissProgress();
                // Only the code "0000" fills the lists; any other code shows a toast and leaves
                // levelList as it was, so the level picker then opens with stale or empty choices.
                if (otherServiceData.getCode().equals("0000")) {
                    ArrayList<OtherServiceData.DataEntity.TitleEntity> data = (ArrayList<OtherServiceData.DataEntity.TitleEntity>)otherServiceData.getData().getTitle();
                    titleEntities.clear();
                    levelList.clear();
                    titleEntities.addAll(data);
                    for (int i = 0; i < titleEntities.size(); i++) {
                        levelList.add(titleEntities.get(i).getTitle_name());
                    }
                    // With no saved level the prompt stays visible and levelIndex keeps its
                    // current value.
                    if (StringUtil.isEmpty((Object) savedUserData.get("userzhicheng"))) {
                        employedDoctorTVLevel.setVisibility(View.VISIBLE);
                        employedDocorTVLevel.setVisibility(View.GONE);
                    } else {
                        //展示医生级别
                        levelIndex = Integer.valueOf(savedUserData.get("userzhicheng")) - 1;
                        levelName = titleEntities.get(levelIndex).getTitle_name();
                        employedDoctorTVLevel.setVisibility(View.GONE);
                        employedDocorTVLevel.setVisibility(View.VISIBLE);
                        employedDocorTVLevel.setText(levelName);
                    }
                } else {
                    showToast2("获取医生级别列表失败");
                }
            }
        }, new RequestErrorAction(getActivity()));


        //解除mScrollview和edittext的焦点
        mScrollView.setOnTouchListener(new View.OnTouchListener() {

            // Any touch on the scroll view drops focusability from the three edit texts, which
            // takes focus off them while the user scrolls.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (employedDoctorEtGoodat != null) {
                    employedDoctorEtGoodat.setFocusable(false);
                    employedDoctorEtGoodat.setFocusableInTouchMode(false);
                }
                if (employedDoctorEtEdu != null) {
                    employedDoctorEtEdu.setFocusable(false);
                    employedDoctorEtEdu.setFocusableInTouchMode(false);
                }
                if (employedDoctorEtRes != null) {
                    employedDoctorEtRes.setFocusable(false);
                    employedDoctorEtRes.setFocusableInTouchMode(false);
                }
                // Returning false leaves the touch unconsumed, so the ScrollView still scrolls.
                return false;
            }
        });
        // Each watcher writes the full current text to the host on every change, so the host's
        // data stays current even if performStep never runs.
        employedDoctorEtGoodat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                goodAt = employedDoctorEtGoodat.getText().toString();
                ((CompleteInfoActivity)getActivity()).putUserData("goodat", goodAt);
            }

        });
        employedDoctorEtEdu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                eduBackground = employedDoctorEtEdu.getText().toString();
                ((CompleteInfoActivity)getActivity()).putUserData("edubackground", eduBackground);
            }

        });
        employedDoctorEtRes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                winning = employedDoctorEtRes.getText().toString();
                ((CompleteInfoActivity)getActivity()).putUserData("winning", winning);
            }

        });

        // Only the dimensions are kept; the decoded bitmap itself is not stored.
        Bitmap placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);
        placeholderWidth = placeholder.getWidth();
        placeholderHeight = placeholder.getHeight();
    }

    @Override
    public final void performStep() {
        // The checks run in form order. The first empty item shows a single toast and nothing is
        // saved; only when all pass does the else branch persist and advance.
        if (StringUtil.isEmpty((Object) employedDocorTVLevel.getText().toString())){
            showToast2("请选择级别");
        } else if (StringUtil.isEmpty((Object) employedDocorTvHospital.getText().toString())) {
            showToast2("请选择医院");
        } else if (StringUtil.isEmpty((Object) employedDocorTvDepartment.getText().toString())) {
            showToast2("请选择科室");
        } else if (StringUtil.isEmpty((Object) employedDocorTvSymptom.getText().toString())) {
            showToast2("请选择治疗症状");
        } else if (StringUtil.isEmpty((Object) employedDocorTVWorktime.getText().toString())) {
            showToast2("请选择开始执业时间");
        } else if (StringUtil.isEmpty((Object) goodAt)) {
            showToast2("请输入擅长内容");
        } else if (picturePaths.size() == 0) {
            showToast2("请添加职称证明");
        } else {
            CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
            Map<String, String> params = new HashMap<>();
            // Starts from the stored draft so that keys this fragment never writes survive. putAll
            // then lets the host's current values replace any stored ones with the same key.
            HashMap<String, String> userData = completeInfoActivity.parseMap(CaiboSetting.getString2(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            completeInfoActivity.putUserData("hospital", hospitalCode);
            completeInfoActivity.putUserData("hospitalName", hospitalName);
            completeInfoActivity.putUserData("department", departmentCode);
            // treatmentCode can be null when a symptom result's intent lacks the extra, so it is
            // stored as an empty string instead.
            completeInfoActivity.putUserData("treatment", treatmentCode == null ? "" : treatmentCode);
            completeInfoActivity.putUserData("treatmentName", treatmentName);
            // Requires the level list to have loaded, since levelIndex is looked up in
            // titleEntities. The title code, not the display name, is what gets stored under
            // userzhicheng.
            titleCode = titleEntities.get(levelIndex).getTitle_code();
            completeInfoActivity.putUserData("userzhicheng", titleCode);
            completeInfoActivity.putUserData("goodat", goodAt);
            completeInfoActivity.putUserData("edubackground", eduBackground);
            completeInfoActivity.putUserData("practiceTime", practiceTime);
            completeInfoActivity.putUserData("winning", winning);
            completeInfoActivity.setZhichengPics(picturePaths);
            userData.putAll(completeInfoActivity.getUserData());
            // The merged map is written as JSON under the same per-account key that onViewCreated
            // reads, so returning to this step restores these answers.
            CaiboSetting.putString(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, CompleteInfoActivity.mapToJson(userData));
            completeInfoActivity.goToNextStep();
        }
    }

    int MAX_PICTURES = 2;
    /**
     * Kept parallel with pictureBitmaps: every add and remove below touches both at the same
     * index.
     */
    ArrayList<String> picturePaths = new ArrayList<>();
    ArrayList<Bitmap> pictureBitmaps = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1111 hospital, 2222 department, 3333 symptoms, 7 certificate picker, 8888
        // level, 9999 start date, 100 camera, 101 gallery. Each branch acts only on RESULT_OK.
        switch (requestCode) {
            case 1111:
                if (resultCode == Activity.RESULT_OK){
                    employedDoctorTvSelectone.setVisibility(View.GONE);
                    employedDocorTvHospital.setVisibility(View.VISIBLE);
                    employedDocorTvHospital.setText(data.getStringExtra("hospitalName"));
                    hospitalName = data.getStringExtra("hospitalName");
                    hospitalCode = data.getStringExtra("hospital");
                    CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity)getActivity();
                    completeInfoActivity.putUserData("hospitalName", data.getStringExtra("hospitalName"));
                    completeInfoActivity.putUserData("hospital", hospitalCode);
                }
                break;
            case 2222:
                if (resultCode == Activity.RESULT_OK){
                    employedDoctorTvSelecttwo.setVisibility(View.GONE);
                    employedDocorTvDepartment.setVisibility(View.VISIBLE);
                    employedDocorTvDepartment.setText(data.getStringExtra("departmentName"));

                    departmentCode = data.getStringExtra("departmentName");

                    CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity)getActivity();
                    // The department name goes to the host under departmentName; the code from the
                    // department extra replaces departmentCode before it is stored.
                    completeInfoActivity.putUserData("departmentName", data.getStringExtra("departmentName"));
                    departmentCode = data.getStringExtra("department");
                    completeInfoActivity.putUserData("department", departmentCode);
                    // departmentId is the only value that enables the symptom picker in
                    // selectSymptom.
                    departmentId = data.getStringExtra("departmentId");
                    // A department change clears the symptom label and code, so symptoms picked
                    // under the old department are not kept. performStep then asks for symptoms
                    // again, and the date picker stays locked until a new symptom result arrives.
                    employedDocorTvSymptom.setText("");
                    treatmentCode = "";
                }
                break;
            case 3333:
                if (resultCode == Activity.RESULT_OK){
                    employedDoctorTvSelectthree.setVisibility(View.GONE);
                    employedDocorTvSymptom.setVisibility(View.VISIBLE);
                    // The extra "无" becomes an empty name. Any other value loses its last
                    // character, so "abc," is shown and stored as "abc". The same expression is
                    // repeated for the host below.
                    treatmentName = (data.getStringExtra("treatmentName").equals("无")) ? "" : data.getStringExtra("treatmentName").substring(0, data.getStringExtra("treatmentName").length() - 1);
                    employedDocorTvSymptom.setText(treatmentName);
                    treatmentCode = data.getStringExtra("treatment");
                    CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity)getActivity();
                    completeInfoActivity.putUserData("treatmentName", (data.getStringExtra("treatmentName").equals("无")) ? "" : data.getStringExtra("treatmentName").substring(0, data.getStringExtra("treatmentName").length() - 1));
                    completeInfoActivity.putUserData("treatment", treatmentCode);
                }
                break;
            case 7:
                if (resultCode == Activity.RESULT_OK) {
                    // The certificate picker replaces the whole picture set, unlike the camera and
                    // gallery branches, which append.
                    picturePaths.clear();
                    pictureBitmaps.clear();
                    picturePaths.addAll(data.getStringArrayListExtra("filepaths"));
                    if (picturePaths.size() > 0) {
                        for (int i = 0; i < picturePaths.size(); i++) {
                            String path = picturePaths.get(i);
                            BitmapFactory.Options o2 = new BitmapFactory.Options();
                            o2.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(path, o2);
                            int imgHeight = o2.outHeight;
                            int imgWidth = o2.outWidth;
                            Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
                            int screenWidth = mDisplay.getWidth();
                            int screenHeight = mDisplay.getHeight();
                            // The sample factor defaults to 2 and is recomputed only when the
                            // longer side exceeds the screen. Example: a 4000×3000 image on a
                            // 1080-wide screen gives 4000 / 1080 = 3; a 1000×800 image on the same
                            // screen keeps 2.
                            int be = 2;
                            if(imgWidth > imgHeight) {
                                if(imgWidth > screenWidth){
                                    be = (int) (imgWidth / screenWidth);
                                }
                            } else {
                                if(imgHeight > screenHeight){
                                    be = (int) (imgHeight / screenHeight);
                                }
                            }
                            o2.inJustDecodeBounds = false;
                            o2.inSampleSize = be;
                            Bitmap roundBitmap = BitmapFactory.decodeFile(path, o2);
                            Bitmap bitmap = ImageUtils.rotateBitmap(roundBitmap, ImageUtils.readPictureDegree(picturePaths.get(i)));
                            pictureBitmaps.add(bitmap);
                        }
                        refreshPictures();
                    }
                }
                break;
            case 8888:
                if (resultCode == Activity.RESULT_OK){
                    employedDoctorTVLevel.setVisibility(View.GONE);
                    employedDocorTVLevel.setVisibility(View.VISIBLE);
                    levelName = data.getStringExtra("firstColum");
                    employedDocorTVLevel.setText(levelName);
                    // Falls back to 0, the first level, when the extra is absent.
                    levelIndex = data.getIntExtra("firstIndex", 0);
                }
                break;
            case 9999:
                if (resultCode == Activity.RESULT_OK){
                    employedDoctorTVWorktime.setVisibility(View.GONE);
                    employedDocorTVWorktime.setVisibility(View.VISIBLE);
                    // The default position is the one for 2012, the same value onViewCreated gives
                    // yearIndex.
                    int selectedYearIndex = data.getIntExtra("firstIndex", yearSpan - (currentYear - 2012));
                    int selectedMonthIndex = data.getIntExtra("secondIndex", 0);
                    int selectedDayIndex = data.getIntExtra("thirdIndex", 0);
                    String selectedYearText = data.getStringExtra("firstColum");
                    String selectedMonthText = data.getStringExtra("secondColum");
                    String selectedDayText = data.getStringExtra("thirdColum");
                    // Calendar months are zero-based, so the month wheel's index can be used
                    // directly. Day 1 is set so the month's length can be read without rolling
                    // over.
                    Calendar picked = Calendar.getInstance();
                    picked.set(Integer.parseInt(selectedYearText.replace("年", "")), selectedMonthIndex, 1);
                    // Clamps the day to the chosen month. Example: February 2019 has 28 days, so a
                    // day index of 30 becomes 27 and the text becomes dayList.get(27), which is
                    // "28日".
                    if (selectedDayIndex >= picked.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                        selectedDayIndex = picked.getActualMaximum(Calendar.DAY_OF_MONTH) - 1;
                        selectedDayText = dayList.get(selectedDayIndex);
                    }
                    yearIndex = selectedYearIndex;
                    monthIndex = selectedMonthIndex;
                    dayIndex = selectedDayIndex;
                    workTimeText = selectedYearText + selectedMonthText + selectedDayText;
                    employedDocorTVWorktime.setText(workTimeText);
                    // Builds yyyy-MM-dd from the indexes, zero-padding when the index is below 9.
                    // Example: "2012年" with month index 2 and day index 8 gives "2012-03-09"; day
                    // index 9 gives "10" without padding.
                    practiceTime = selectedYearText.replace("年", "") + "-" + (selectedMonthIndex < 9 ? "0" + (selectedMonthIndex + 1) : (selectedMonthIndex + 1)) + "-" + (selectedDayIndex < 9 ? "0" + (selectedDayIndex + 1) : (selectedDayIndex + 1));
                    ((CompleteInfoActivity)getActivity()).putUserData("practiceTime", practiceTime);
                }
                break;
            case 100:
                if (resultCode == Activity.RESULT_OK) {

                    BitmapFactory.Options o2 = new BitmapFactory.Options();
                    o2.inJustDecodeBounds = true;
                    // photoFileName was set by showPickDialog just before the camera was launched,
                    // and the camera wrote its picture to this path.
                    BitmapFactory.decodeFile(CommonContract.IMAGE_DIR + "/" + photoFileName, o2);
                    int imgHeight = o2.outHeight;
                    int imgWidth = o2.outWidth;
                    // Example: a 3264×2448 photo gives max(3, 2) = 3. Anything under 1024 on both
                    // sides gives 0, which is raised to 1.
                    int be = Math.max(imgWidth / 1024, imgHeight / 1024);
                    if (be <= 0) {
                        be = 1;
                    }
                    o2.inJustDecodeBounds = false;
                    o2.inSampleSize = be;
                    Bitmap roundBitmap2 = BitmapFactory.decodeFile(CommonContract.IMAGE_DIR + "/" + photoFileName, o2);
                    Bitmap bitmap1 = ImageUtils.rotateBitmap(roundBitmap2, ImageUtils.readPictureDegree(CommonContract.IMAGE_DIR + "/" + photoFileName));
                    // Appends to the existing set. The bitmap and the path are added together so
                    // the lists stay parallel.
                    pictureBitmaps.add(bitmap1);
                    picturePaths.add(CommonContract.IMAGE_DIR + "/" + photoFileName);

                    refreshPictures();
                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK){
                    System.out.println("data2-->" + data);
                    Uri uri = data.getData();
                    //定义ContentResolver
                    ContentResolver cr = getActivity().getContentResolver();
                    try {
                        // The original is copied to the local file first, so the rotation is read
                        // from its own data.
                        InputStream original = cr.openInputStream(uri);
                        try {
                            ImageUtilities.copyToFile(original, CommonContract.IMAGE_DIR + "/" + photoFileName);
                        } finally {
                            ImageUtilities.closeQuietly(original);
                        }
                        // The degree is read from the copied file because a content Uri has no
                        // file path of its own.
                        int degree = ImageUtils.readPictureDegree(CommonContract.IMAGE_DIR + "/" + photoFileName);
                        //解析bitmap图片
                        BitmapFactory.Options o2 = new BitmapFactory.Options();
                        o2.inJustDecodeBounds = true;
                        // The Uri is opened again for each decode, since a consumed stream cannot
                        // be rewound; each stream is closed right after use.
                        InputStream boundsStream = cr.openInputStream(uri);
                        BitmapFactory.decodeStream(boundsStream, null, o2);
                        ImageUtilities.closeQuietly(boundsStream);
                        int imgHeight = o2.outHeight;
                        int imgWidth = o2.outWidth;
                        int be = Math.max(imgWidth / 1024, imgHeight / 1024);
                        if (be <= 0) {
                            be = 1;
                        }
                        o2.inJustDecodeBounds = false;
                        o2.inSampleSize = be;
                        Rect rect = new Rect(0, 0, 1024, 1024);
                        InputStream imageStream = cr.openInputStream(uri);
                        Bitmap bitmap = BitmapFactory.decodeStream(imageStream, rect, o2);
                        ImageUtilities.closeQuietly(imageStream);
                        Bitmap finalBitmap = ImageUtils.rotateBitmap(bitmap, degree);
                        // Overwrites the local copy with the rotated, downsampled bitmap, so the
                        // stored path points to the same pixels that are shown in the slot.
                        ImageUtilities.saveBitmap(finalBitmap, CommonContract.IMAGE_DIR + "/" + photoFileName, Bitmap.CompressFormat.JPEG);
                        pictureBitmaps.add(finalBitmap);
                        picturePaths.add(CommonContract.IMAGE_DIR + "/" + photoFileName);
                        refreshPictures();
                    } catch (IOException ignored){
                    }
                }
                break;
        }

        // Runs after every result, whatever its code, so a keyboard left open by an edit text is
        // hidden when a picker returns.
        if (getActivity().getCurrentFocus() != null){
            InputMethodManager im =(InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    @OnClick({R.id.employed_doctor_rl_department})
    public void selectDepartment(View view){
        // Its result is handled under request code 2222 in onActivityResult.
        startActivityForResult(new Intent(getActivity(), ChooseTechOffActivity.class), 2222);
    }

    @OnClick({R.id.employed_doctor_rl_hospital})
    public void selectHospital(View view){
        startActivityForResult(new Intent(getActivity(), SearchHospitalSortCanAddActivity.class), 1111);
    }

    @OnClick({R.id.employed_doctor_rl_level})
    public void selectLevel(View view){
        // The level wheel receives levelList, so the index it returns lines up with titleEntities.
        startActivityForResult(PracticingTimeWheelViewActivity.createIntent(getActivity(), "医生级别", levelList), 8888);
        getActivity().overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    @OnClick({R.id.employed_doctor_rl_symptom})
    public void selectSymptom(View view){
        // departmentId is set only by a department result, not by the restore in onViewCreated, so
        // a restored department alone does not open this picker.
        if (!StringUtil.isEmpty((Object) departmentId)) {
            // The current treatmentCode is passed along, so the picker can start from the symptoms
            // already chosen.
            startActivityForResult(CompleteInfoSymptomActivity.createIntent(getActivity(), treatmentCode, departmentId), 3333);
        } else {
            showToast2("请选择科室");
        }
    }

    @OnClick({R.id.employed_doctor_rl_work_time})
    public void selectWorktime(View view){
        // Requires a symptom code, which a department change clears, so the fields have to be
        // filled in order: department, then symptoms, then start date.
        if (!StringUtil.isEmpty((Object) treatmentCode)) {
            // The stored wheel positions are passed so the picker reopens at the last chosen date,
            // or at 2012 on the first open.
            startActivityForResult(PracticingTimeWheelViewActivity.createDateIntent(getActivity(), "开始执业时间", yearList, monthList, dayList, yearIndex, monthIndex, dayIndex), 9999);
            getActivity().overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
        } else {
            showToast2("请先选择治疗症状");
        }
    }

    @OnClick({R.id.employed_doctor_ll_edu})
    public void eduContent(View view){
        // Toggles the template panel and switches the arrow icon to match its new state.
        if (employedDoctorLlEdu.getVisibility() == View.GONE){
            employedDoctorLlEdu.setVisibility(View.VISIBLE);
            employedDoctorCheckedone.setImageResource(R.drawable.list_close_btn);
        } else {
            employedDoctorLlEdu.setVisibility(View.GONE);
            employedDoctorCheckedone.setImageResource(R.drawable.spread_btn);
        }
    }

    @OnClick({R.id.employed_doctor_ll_res})
    public void resContent(View view){
        if (employedDoctorLlRes.getVisibility() == View.GONE){
            employedDoctorLlRes.setVisibility(View.VISIBLE);
            employedDoctorCheckedtwo.setImageResource(R.drawable.list_close_btn);
        } else {
            employedDoctorLlRes.setVisibility(View.GONE);
            employedDoctorCheckedtwo.setImageResource(R.drawable.spread_btn);
        }
    }

    @OnClick({R.id.employed_clickAddPic_ll})
    public void addPicture(View v){
        // With no pictures the full certificate picker opens and its result replaces the list;
        // once pictures exist, a single camera or gallery picture is appended instead.
        if (picturePaths.size() > 0) {
            showPickDialog();
        } else {
            startActivityForResult(new Intent(getActivity(), SelectZhichengPicActivity.class), 7);
        }
    }

    /**
     * The default slot is hidden once four pictures are shown, so it can no longer be tapped at
     * that point.
     */
    @OnClick(R.id.insert_pic_default)void choosePic(){
        showPickDialog();
    }

    /**
     * Each delete button removes the picture at its slot's index; slots match list positions
     * because refreshPictures fills them in order.
     */
    @OnClick(R.id.insert_pic_one_delete)void deletePicOne(){
        removePicture(0);
    }

    @OnClick(R.id.insert_pic_two_delete)void deletePicTwo(){
        removePicture(1);
    }

    @OnClick(R.id.insert_pic_three_delete)void deletePicThree(){
        removePicture(2);
    }

    @OnClick(R.id.insert_pic_four_delete)void deletePicFour(){
        removePicture(3);
    }

    /**
     * Turns picturePaths and pictureBitmaps into the visible slots and passes the current path
     * list to the host.
     */
    private void refreshPictures(){
        if (picturePaths.size() > 0) {
            employedAddpicll.setVisibility(View.GONE);
            employedClickaddpicll.setVisibility(View.VISIBLE);
            ((CompleteInfoActivity)getActivity()).setZhichengPics(picturePaths);
        } else {
            employedAddpicll.setVisibility(View.VISIBLE);
            employedClickaddpicll.setVisibility(View.GONE);
        }

        // Zero pictures, or more than four, match no case, and the frames keep their previous
        // visibility; for zero the outer layouts above have already switched back to the add
        // layout.
        switch (picturePaths.size()){
            case 1:
                hidePictureSlot(null, fr_two,fr_three,fr_four);
                showFrames(fr_one);
                img_one.setImageBitmap(pictureBitmaps.get(0));
                break;
            case 2:
                hidePictureSlot(null, fr_three,fr_four);
                showFrames(fr_one,fr_two);
                img_one.setImageBitmap(pictureBitmaps.get(0));
                img_two.setImageBitmap(pictureBitmaps.get(1));
                break;
            case 3:
                hidePictureSlot(null,fr_four);
                showFrames(fr_one,fr_two,fr_three);
                img_one.setImageBitmap(pictureBitmaps.get(0));
                img_two.setImageBitmap(pictureBitmaps.get(1));
                img_three.setImageBitmap(pictureBitmaps.get(2));
                break;
            case 4:
                // With four pictures every slot is used, so the default add image is hidden and no
                // frame is hidden.
                hidePictureSlot(img_default);
                showFrames(fr_one,fr_two,fr_three,fr_four);
                img_one.setImageBitmap(pictureBitmaps.get(0));
                img_two.setImageBitmap(pictureBitmaps.get(1));
                img_three.setImageBitmap(pictureBitmaps.get(2));
                img_four.setImageBitmap(pictureBitmaps.get(3));
                break;
        }
    }


    /**
     * Both choices make a new photoFileName before launching. The camera and gallery branches of
     * onActivityResult read that field to find their file, so it must be set before the activity
     * starts.
     */
    private void showPickDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择拍照");
        builder.setItems(new String[]{"拍照", "相册"},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                //拍照
                                photoFileName = StringUtil.toMD5(System.currentTimeMillis() + "") + ".jpg";
                                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                File dir = new File(CommonContract.IMAGE_DIR);
                                // The directory is created first because the camera writes
                                // straight to the file given in EXTRA_OUTPUT.
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(CommonContract.IMAGE_DIR + "/" + photoFileName)));
                                startActivityForResult(intent, 100);
                                break;
                            case 1:
                                //相册
                                photoFileName = StringUtil.toMD5(System.currentTimeMillis() + "") + ".jpg";
                                Intent intent2;
                                // ACTION_OPEN_DOCUMENT exists only from API 19; older versions use
                                // ACTION_GET_CONTENT with the same image type.
                                if(Build.VERSION.SDK_INT < 19) {
                                    intent2 = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent2.setType("image/*");

                                } else {
                                    intent2 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                                    intent2.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent2.setType("image/*");
                                }
                                startActivityForResult(intent2, 101);
                                break;
                        }
                    }

                });
        builder.setCancelable(true);
        builder.create().show();
    }
    private static void showFrames(FrameLayout ... fls){
        for (FrameLayout fl : fls){
            fl.setVisibility(View.VISIBLE);
        }
    }
    /**
     * With a null image the default add slot is shown, otherwise the given image is hidden. The
     * listed frames are hidden in both cases.
     */
    private void hidePictureSlot(ImageView chooseimg, FrameLayout ... fls){
        if ( chooseimg != null){
            chooseimg.setVisibility(View.GONE);
        }else{
            img_default.setVisibility(View.VISIBLE);
        }
        for (FrameLayout fl : fls){
            fl.setVisibility(View.GONE);
        }
    }
    /**
     * Removes the same index from both lists to keep them parallel, then redraws the slots.
     */
    private void removePicture(int index){

        pictureBitmaps.remove(index);
        picturePaths.remove(index);
        refreshPictures();
    }
    /**
     * Set by showPickDialog and read by the camera and gallery branches of onActivityResult.
     */
    String photoFileName = "";
}
