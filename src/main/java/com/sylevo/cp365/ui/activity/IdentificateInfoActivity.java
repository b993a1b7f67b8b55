/*
 * Collects a doctor's certification details (doctor level, hospital level, hospital, department,
 * start-of-practice date and a free-text specialty) and saves them as a local draft before moving
 * to the next screen. onCreate picks a mode from the "status" extra: "0" restores a draft from
 * CaiboSetting, "1" fetches the server record and shows it read-only, "2" fetches it and leaves it
 * editable. Each row opens a picker or chooser activity, and onActivityResult, switching on the
 * request code, writes the result into a value TextView and into infoMap through putInfo.
 * uploadIdentificateInfo checks the value TextViews, rebuilds infoMap entries from them, stores
 * the map under a per-user key and starts SelectZhichengPicActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DoctorUserData;
import com.sylevo.cp365.caibodata.LevelListData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import rx.functions.Action1;

/**
 * 医生认证信息录入
 */
public class IdentificateInfoActivity extends BaseActivity {
    /**
     * Each row has two TextViews: a placeholder shown until a value exists and a value view shown
     * afterwards. For work time, doctor level, hospital and department the employedDoctor* view is
     * the placeholder and employedDocor* the value; for hospital level it is the other way round,
     * with employedHosTVLevel the placeholder and employedHospTVLevel the value.
     */
    @Bind(R.id.employed_doctor_tv_work_time)
    TextView employedDoctorTVWorktime;
    @Bind(R.id.employed_docor_tv_work_time)
    TextView employedDocorTVWorktime;
    @Bind(R.id.employed_doctor_rl_work_time)
    RelativeLayout employedDoctorRlWorktime;
    @Bind(R.id.employed_doctor_tv_level)
    TextView employedDoctorTVLevel;
    @Bind(R.id.employed_docor_tv_level)
    TextView employedDocorTVLevel;
    @Bind(R.id.employed_doctor_rl_level)
    RelativeLayout employedDoctorRlLevel;
    @Bind(R.id.employed_hosp_tv_level)
    TextView employedHospTVLevel;
    @Bind(R.id.employed_hos_tv_level)
    TextView employedHosTVLevel;
    @Bind(R.id.employed_hosp_rl_level)
    RelativeLayout employedHospRlLevel;
    @Bind(R.id.employed_doctor_rl_hospital)
    RelativeLayout employedDoctorRlHospital;
    @Bind(R.id.employed_doctor_tv_selectone)
    TextView employedDoctorTvSelectone;
    @Bind(R.id.employed_docor_tv_hospital)
    TextView employedDocorTvHospital;
    @Bind(R.id.employed_doctor_rl_department)
    RelativeLayout employedDoctorRlDepartment;
    @Bind(R.id.employed_doctor_tv_selecttwo)
    TextView employedDoctorTvSelecttwo;
    @Bind(R.id.employed_docor_tv_department)
    TextView employedDocorTvDepartment;
    @Bind(R.id.employed_doctor_et_goodat)
    EditText employedDoctorEtGoodat;
    /**
     * Shows the specialty length as "n/400".
     */
    @Bind(R.id.numbers_count)
    TextView countNumbers;
    /**
     * content_sv and content_tv show the specialty as plain text in status "1"; in the other modes
     * the EditText is shown and these are hidden.
     */
    @Bind(R.id.content_sv)
    ScrollView content_sv;
    @Bind(R.id.content_tv)
    TextView content_tv;
    @Bind(R.id.employed_doctor_scrollview)
    ScrollView employed_doctor_scrollview;
    /**
     * Hidden in status "1", where tips_tv is shown in its place.
     */
    @Bind(R.id.save_completeInfo_btn)
    Button save_completeInfo_btn;

    @Bind(R.id.tips_tv)
    TextView tips_tv;
    //    当前日期
    int currentYear;
    /**
     * currentMonth is 1-based (Calendar.MONTH plus one), unlike the 0-based month indexes the date
     * picker returns.
     */
    int currentMonth;
    int currentDay;

    // 从业时间默认索引
    int workYearIndex;
    /**
     * The three indexes are 0-based positions in yearList, monthList and dayList that preselect
     * the date picker; onActivityResult overwrites them so reopening the picker starts at the last
     * choice.
     */
    int workMonthIndex;
    int workDayIndex;

    /**
     * Index of the last year entry, the current year, in yearList.
     */
    int maxYearIndex;
    ArrayList<String> yearList = new ArrayList<>();
    ArrayList<String> monthList = new ArrayList<>();
    ArrayList<String> dayList = new ArrayList<>();
    /**
     * levelNameList and hospLevelNameList are filled in the same order as levelList and
     * hospLevelList, so an index returned by the picker also addresses the matching DataBean.
     */
    ArrayList<String> levelNameList = new ArrayList<>();
    ArrayList<String> hospLevelNameList = new ArrayList<>();
    public ArrayList<LevelListData.DataBean> levelList = new ArrayList<>();
    public ArrayList<LevelListData.DataBean> hospLevelList = new ArrayList<>();
    String hospitalName = "";
    /**
     * Set only from request 1111; the AddHospitalName result (3333) leaves it unchanged.
     */
    private String hospitalId = "";
    String department = "";
    private String departmentId = "";
    String levelName = "";
    private int levelIndex;
    private String workTime = "";
    /**
     * Start-of-practice date in "year-MM-DD" form, built in onActivityResult or taken from the
     * server record.
     */
    String practiceTime = "";
    String hospLevelName = "";
    private int hospLevelIndex;
    String goodAt = "";
    //    保存文字的长度
    int goodAtCount = 0;
    private String userId = "";
    //    审核状态
    static String status = "";
    /**
     * Form values keyed by "level", "levelName", "hospLevel", "hospLevelName", "hospital",
     * "hospitalName", "department", "departmentName", "practiceTime", "workTime" and "goodat".
     * onCreate creates it before any putInfo call, and status "0" may replace it with the saved
     * draft.
     */
    HashMap<String, String> infoMap;
    /**
     * Server department code joined with the sub-department code by "_"; used only when no
     * department chosen on this device is stored in CaiboSetting.
     */
    String departmentCode = "";

    //    加载医院等级数据
    final void loadHospLevels() {
        // Loads the hospital-level dictionary; the result fills the list behind the hospital-level
        // picker.
        bindObservable(mAppClient.getLevelList("2"), new Action1() {
            @Override
            public void call(Object result) {
                final LevelListData t = (LevelListData) result;
                // Only the "0000" code counts as success; any other code shows the server message
                // and leaves both lists as they were.
                if (t.getCode().equals("0000")) {
                    hospLevelList.clear();
                    // The dictionary list is replaced, and each name is inserted at the same index
                    // i so a picker position maps straight back to its DataBean.
                    hospLevelList.addAll(t.getData());
                    for (int i = 0; i < hospLevelList.size(); i++) {
                        hospLevelNameList.add(i, hospLevelList.get(i).getDicName());
                    }
                } else {
                    showToast(t.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // Error reporting is left entirely to ErrorAction.
                super.call(throwable);
            }
        });

    }

    //    加载医生级别数据
    final void loadLevels() {
        // Same flow as loadHospLevels, but for the doctor-level dictionary behind the doctor-level
        // picker.
        bindObservable(mAppClient.getLevelList("1"), new Action1() {
            @Override
            public void call(Object result) {
                final LevelListData t = (LevelListData) result;
                if (t.getCode().equals("0000")) {
                    levelList.clear();
                    levelList.addAll(t.getData());
                    for (int i = 0; i < levelList.size(); i++) {
                        levelNameList.add(i, levelList.get(i).getDicName());
                    }
                } else {
                    showToast(t.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });

    }

    /*
    * 构建开始执业时间的年、月、日列表
    */
    public final void initDateLists() {
        // 先清除之前的数据
        if (yearList.size() > 0 || monthList.size() > 0 || dayList.size() > 0) {
            // Clearing first lets this method run more than once; otherwise each call would append
            // another copy of every year, month and day.
            yearList.clear();
            monthList.clear();
            dayList.clear();
        }

        // 获取当前年月日
        Calendar now = Calendar.getInstance();
        // Calendar.getInstance uses the device's default time zone, so the year, month and day are
        // the local date.
        currentYear = now.get(Calendar.YEAR);
        currentMonth = now.get(Calendar.MONTH) + 1;
        currentDay = now.get(Calendar.DAY_OF_MONTH);
        // 设置年份列表
        int minYear = 1975;
        // yearList runs from 1975 to the current year, so its size is maxYearIndex + 1.
        // workYearIndex works out to 2012 - 1975 = 37 whatever the current year is, which
        // preselects "2012年".
        maxYearIndex = currentYear - minYear;
        workYearIndex = maxYearIndex - (currentYear - 2012);
        // 设置计算默认日期位置
        workMonthIndex = 0;
        workDayIndex = 0;

        //开始年份
        for (int i = 0; i <= maxYearIndex; i++) {
            // i + minYear is added as integers before the suffix is concatenated, so index 0
            // yields "1975年", not "01975年".
            yearList.add(i + minYear + "年");
        }
        //        开始月份
        for (int i = 1; i <= 12; i++) {
            // Labels "1月" to "12月"; position i holds month i + 1, which matches Calendar's 0-based
            // months.
            monthList.add(i + "月");
        }

        // 初始化日期列表的值
        Boolean isrun = false;
        // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400; for example
        // 2000 qualifies and 1900 does not.
        if ((currentYear % 4 == 0 && currentYear % 100 != 0) || (currentYear % 400 == 0)) // 判断闰年
            isrun = true;
        int max = 0;
        // The day count follows the current month, not the month picked later; onActivityResult
        // clamps a picked day that falls past the end of a shorter month.
        switch (currentMonth) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                max = 31;
                break;
            case 2:
                if (isrun)
                    max = 29;
                else
                    max = 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                max = 30;
                break;
        }
        // Labels "1日" to "max日"; position j - 1 holds day j.
        for (int j = 1; j <= max; j++) {
            dayList.add(j + "日");
        }
    }

    /**
     * Replaces any earlier value, so each key holds only the latest value for the form.
     */
    public final void putInfo(String k, String v) {
        if (infoMap.containsKey(k)) {
            infoMap.remove(k);
        }
        infoMap.put(k, v);
    }

    //    回调处理
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 9999 start date, 8888 doctor level, 7777 hospital level, 1111 hospital
        // with id, 2222 department, 3333 hospital name from AddHospitalName.
        switch (requestCode) {
            case 9999:
                if (resultCode == RESULT_OK) {
                    //                    从业开始时间
                    // 从业时间位置
                    int cYear = data.getIntExtra("firstIndex", maxYearIndex - (currentYear - 2012));
                    int cMonth = data.getIntExtra("secondIndex", 0);
                    int cDay = data.getIntExtra("thirdIndex", 0);
                    // 从业时间文字
                    String yearStr = data.getStringExtra("firstColum");
                    String monthStr = data.getStringExtra("secondColum");
                    String dayStr = data.getStringExtra("thirdColum");
                    Calendar picked = Calendar.getInstance();
                    // cMonth is 0-based and is passed straight to Calendar.set, so index 1 means
                    // February of the picked year.
                    picked.set(Integer.parseInt(yearStr.replace("年", "")), cMonth, 1);
                    // Clamps to the last valid day. If February of a non-leap year has 28 days and
                    // day index 28 (the 29th) was picked, cDay becomes 27 and dayStr becomes
                    // dayList.get(27), "28日".
                    if (cDay >= picked.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                        cDay = picked.getActualMaximum(Calendar.DAY_OF_MONTH) - 1;
                        dayStr = dayList.get(cDay);
                    }

                    // 赋值
                    workYearIndex = cYear;
                    workMonthIndex = cMonth;
                    workDayIndex = cDay;
                    // Swap the placeholder for the value view.
                    employedDoctorTVWorktime.setVisibility(View.GONE);
                    employedDocorTVWorktime.setVisibility(View.VISIBLE);
                    workTime = yearStr + monthStr + dayStr;
                    employedDocorTVWorktime.setText(workTime);
//                    开始实践执业时间
                    practiceTime = yearStr.replace("年", "") + "-" + (cMonth < 9 ? "0" + (cMonth + 1) : (cMonth + 1)) + "-" + (cDay < 9 ? "0" + (cDay + 1) : cDay + 1);
                    putInfo("practiceTime", practiceTime);
                    putInfo("workTime", workTime);
                }
                break;
            case 8888:
                if (resultCode == RESULT_OK) {
                    employedDoctorTVLevel.setVisibility(View.GONE);
                    employedDocorTVLevel.setVisibility(View.VISIBLE);
                    // The single-column picker returns the chosen label in "firstColum" and its
                    // position in "firstIndex".
                    levelName = data.getStringExtra("firstColum");
                    employedDocorTVLevel.setText(levelName);

                    levelIndex = data.getIntExtra("firstIndex", 0);
                    // levelIndex indexes levelList, so the list must be loaded and in the same
                    // order as levelNameList, which was passed to the picker.
                    putInfo("level", levelList.get(levelIndex).getDicId());
                    putInfo("levelName", levelName);
                }
                break;
            case 7777:
                if (resultCode == RESULT_OK) {
                    employedHosTVLevel.setVisibility(View.GONE);
                    employedHospTVLevel.setVisibility(View.VISIBLE);
                    hospLevelName = data.getStringExtra("firstColum");
                    employedHospTVLevel.setText(hospLevelName);
                    hospLevelIndex = data.getIntExtra("firstIndex", 0);
                    // Same lookup against hospLevelList; here employedHospTVLevel is the value
                    // view.
                    putInfo("hospLevel", hospLevelList.get(hospLevelIndex).getDicId());
                    putInfo("hospLevelName", hospLevelName);
                }
                break;
            case 1111:
                if (resultCode == RESULT_OK) {
                    // This result carries both the name and the hospital id, and both go into
                    // infoMap.
                    employedDoctorTvSelectone.setVisibility(View.GONE);
                    employedDocorTvHospital.setVisibility(View.VISIBLE);
                    employedDocorTvHospital.setText(data.getStringExtra("hospitalName"));
                    hospitalName = data.getStringExtra("hospitalName");
                    hospitalId = data.getStringExtra("hospital");
                    putInfo("hospitalName", data.getStringExtra("hospitalName"));
                    putInfo("hospital", hospitalId);
                }
                break;
            case 2222:
                if (resultCode == RESULT_OK) {
                    employedDoctorTvSelecttwo.setVisibility(View.GONE);
                    employedDocorTvDepartment.setVisibility(View.VISIBLE);
                    employedDocorTvDepartment.setText(data.getStringExtra("departmentName"));
                    String department1 = data.getStringExtra("departmentName");
                    putInfo("departmentName", data.getStringExtra("departmentName"));
                    // Department name and code are also kept per user in CaiboSetting, and
                    // uploadIdentificateInfo reads them back in preference to the server values.
                    CaiboSetting.putString(this, "departmentName" + CaiboApp.getInstance().getCurrentAccount().userId, data.getStringExtra("departmentName"));
                    department = data.getStringExtra("department");
                    putInfo("department", department);
                    CaiboSetting.putString(this, "department" + CaiboApp.getInstance().getCurrentAccount().userId, department);
                    departmentId = data.getStringExtra("departmentId");
                }
                break;
            case 3333:
//                添加医院
                if (resultCode == RESULT_OK) {
                    // AddHospitalName returns only a name, so hospitalId and the "hospital" map
                    // entry keep whatever they held before.
                    employedDoctorTvSelectone.setVisibility(View.GONE);
                    employedDocorTvHospital.setVisibility(View.VISIBLE);
                    employedDocorTvHospital.setText(data.getStringExtra("hospitalName"));
                    hospitalName = data.getStringExtra("hospitalName");
                    putInfo("hospitalName", data.getStringExtra("hospitalName"));
                }
                break;
            default:
                break;
        }
    }

    //    类初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identificate_info);
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
//        审核状态
        status = getIntent().getStringExtra("status");
        // On a fresh activity the map is always null here, so an empty map is created before any
        // restore or putInfo.
        if (infoMap == null) {
            infoMap = new HashMap<>();
        }


        if (status.equals("0")) {
//            本地保存的资料
            String completeinfouserdata = CaiboSetting.getString2(this, "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
            if (!StringUtil.isEmpty((Object) completeinfouserdata)) {
                // The draft replaces the map wholesale, so all restored keys are available to
                // putInfo and to the next save.
                infoMap = Util.stringToMap(completeinfouserdata);
//                医生等级
                if (!StringUtil.isEmpty((Object) infoMap.get("levelName"))) {
                    employedDoctorTVLevel.setVisibility(View.GONE);
                    employedDocorTVLevel.setVisibility(View.VISIBLE);
                    employedDocorTVLevel.setText(infoMap.get("levelName"));
                }
//                医院等级
                if (!StringUtil.isEmpty((Object) infoMap.get("hospLevelName"))) {
                    employedHosTVLevel.setVisibility(View.GONE);
                    employedHospTVLevel.setVisibility(View.VISIBLE);
                    employedHospTVLevel.setText(infoMap.get("hospLevelName"));
                }
//                    医院
                if (!StringUtil.isEmpty((Object) infoMap.get("hospitalName"))) {
                    employedDoctorTvSelectone.setVisibility(View.GONE);
                    employedDocorTvHospital.setVisibility(View.VISIBLE);
                    employedDocorTvHospital.setText(infoMap.get("hospitalName"));

                }
//                    科室
                if (!StringUtil.isEmpty((Object) infoMap.get("departmentName"))) {
                    employedDoctorTvSelecttwo.setVisibility(View.GONE);
                    employedDocorTvDepartment.setVisibility(View.VISIBLE);
                    employedDocorTvDepartment.setText(infoMap.get("departmentName"));

                }
//                    开始执业时间
                if (!StringUtil.isEmpty((Object) infoMap.get("workTime"))) {
                    employedDoctorTVWorktime.setVisibility(View.GONE);
                    employedDocorTVWorktime.setVisibility(View.VISIBLE);
                    employedDocorTVWorktime.setText(infoMap.get("workTime"));
                }
//                    专长
                if (!StringUtil.isEmpty((Object) infoMap.get("goodat"))) {
                    employedDoctorEtGoodat.setVisibility(View.VISIBLE);
                    content_sv.setVisibility(View.GONE);
                    // Seed the counter with the restored length so later edits add to the right
                    // total.
                    goodAtCount = infoMap.get("goodat").length();
                    countNumbers.setText(goodAtCount + "/400");
                    employedDoctorEtGoodat.setText(infoMap.get("goodat"));
                } else {
                    countNumbers.setText("0/400");
                }
            }
            // The date lists are built here, but the level lists arrive asynchronously, so a
            // picker opened before they load shows no entries.
            initDateLists();
            loadLevels();
            loadHospLevels();
            // Android calls these three methods in order for each edit, and afterTextChanged
            // writes last, so the label ends up showing the real text length. onTextChanged also
            // copies the text into goodAt and infoMap on every edit. Because the listener is added
            // after the restore setText above, restoring the draft does not trigger it.
            employedDoctorEtGoodat.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    countNumbers.setText(s.length() + "/400");
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    goodAtCount = goodAtCount + count;
                    countNumbers.setText(String.valueOf(goodAtCount) + "/400");

                    goodAt = s.toString();
                    putInfo("goodat", goodAt);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    countNumbers.setText(s.length() + "/400");
                }
            });
            // The toolbar back arrow closes the screen without saving.
            getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else {
            // Covers every status other than "0"; the dialog stays until the server answers or
            // fails.
            showDialog("正在加载，请稍后...");
            bindObservable(mAppClient.getDoctorUserInfo(userId), new Action1() {
                @Override
                public void call(Object result) {
                    DoctorUserData doctorUserData = (DoctorUserData) result;
                    // The dialog closes before the result is checked, so it is dismissed on both
                    // success and error codes.
                    closeDialog();
                    if (doctorUserData.getCode().equals("0000")) {
                        // With no data the form stays blank and no listeners or lists are set up.
                        if (doctorUserData.getData() != null) {
//                            职称
                            levelName = TextUtils.isEmpty(doctorUserData.getData().getProfessionName()) ? "" : doctorUserData.getData().getProfessionName();
//                            医院等级
                            hospLevelName = TextUtils.isEmpty(doctorUserData.getData().getHospitalGradeName()) ? "" : doctorUserData.getData().getHospitalGradeName();
//                            医院
                            hospitalName = TextUtils.isEmpty(doctorUserData.getData().getHospitalName()) ? "" : doctorUserData.getData().getHospitalName();
//                            科室
                            department = (TextUtils.isEmpty(doctorUserData.getData().getDepartmentName()) ? "" : doctorUserData.getData().getDepartmentName()) + "-" + (TextUtils.isEmpty(doctorUserData.getData().getSubDepartmentName()) ? "" : doctorUserData.getData().getSubDepartmentName());
                            departmentCode = doctorUserData.getData().getDepartmentCode() + "_" + doctorUserData.getData().getSubDepartmentCode();
//                            开始实践执业时间
                            practiceTime = TextUtils.isEmpty(doctorUserData.getData().getPracticeTime()) ? "" : doctorUserData.getData().getPracticeTime();
//                            专长
                            goodAt = TextUtils.isEmpty(doctorUserData.getData().getSkilledSymptom()) ? "" : doctorUserData.getData().getSkilledSymptom();
                            // Read-only mode: the save button is hidden, and each row that already
                            // has a value stops responding to taps, while rows without a value
                            // stay clickable.
                            if (status.equals("1")) {
                                save_completeInfo_btn.setVisibility(View.GONE);
                                tips_tv.setVisibility(View.VISIBLE);
                                if (!StringUtil.isEmpty((Object) levelName)) {
                                    employedDoctorRlLevel.setClickable(false);
                                    employedDoctorTVLevel.setVisibility(View.GONE);
                                    employedDocorTVLevel.setVisibility(View.VISIBLE);
                                    employedDocorTVLevel.setText(levelName);
                                }

                                if (!StringUtil.isEmpty((Object) hospLevelName)) {
                                    employedHospRlLevel.setClickable(false);
                                    employedHosTVLevel.setVisibility(View.GONE);
                                    employedHospTVLevel.setVisibility(View.VISIBLE);
                                    employedHospTVLevel.setText(hospLevelName);
                                }

                                if (!StringUtil.isEmpty((Object) hospitalName)) {
                                    employedDoctorRlHospital.setClickable(false);
                                    employedDoctorTvSelectone.setVisibility(View.GONE);
                                    employedDocorTvHospital.setVisibility(View.VISIBLE);
                                    employedDocorTvHospital.setText(hospitalName);
                                }
                                if (!StringUtil.isEmpty((Object) department)) {
                                    employedDoctorRlDepartment.setClickable(false);
                                    employedDoctorTvSelecttwo.setVisibility(View.GONE);
                                    employedDocorTvDepartment.setVisibility(View.VISIBLE);
                                    employedDocorTvDepartment.setText(department);
                                }
                                if (!StringUtil.isEmpty((Object) practiceTime)) {
                                    employedDoctorRlWorktime.setClickable(false);
                                    employedDoctorTVWorktime.setVisibility(View.GONE);
                                    employedDocorTVWorktime.setVisibility(View.VISIBLE);
                                    employedDocorTVWorktime.setText(practiceTime);
                                }

                                if (!StringUtil.isEmpty((Object) goodAt)) {
                                    // The specialty shows in the read-only text view instead of
                                    // the EditText.
                                    goodAtCount = goodAt.length();
                                    employedDoctorEtGoodat.setVisibility(View.GONE);
                                    content_sv.setVisibility(View.VISIBLE);
                                    content_tv.setText(goodAt);
                                }
                            } else if (status.equals("2")) {
                                if (!StringUtil.isEmpty((Object) levelName)) {
                                    employedDoctorTVLevel.setVisibility(View.GONE);
                                    employedDocorTVLevel.setVisibility(View.VISIBLE);
                                    employedDocorTVLevel.setText(levelName);
                                }

                                if (!StringUtil.isEmpty((Object) hospLevelName)) {
                                    employedHosTVLevel.setVisibility(View.GONE);
                                    employedHospTVLevel.setVisibility(View.VISIBLE);
                                    employedHospTVLevel.setText(hospLevelName);
                                }

                                if (!StringUtil.isEmpty((Object) hospitalName)) {
                                    employedDoctorTvSelectone.setVisibility(View.GONE);
                                    employedDocorTvHospital.setVisibility(View.VISIBLE);
                                    employedDocorTvHospital.setText(hospitalName);
                                }
                                if (!StringUtil.isEmpty((Object) department)) {
                                    employedDoctorTvSelecttwo.setVisibility(View.GONE);
                                    employedDocorTvDepartment.setVisibility(View.VISIBLE);
                                    employedDocorTvDepartment.setText(department);
                                }
                                if (!StringUtil.isEmpty((Object) practiceTime)) {
                                    employedDoctorTVWorktime.setVisibility(View.GONE);
                                    employedDocorTVWorktime.setVisibility(View.VISIBLE);
                                    // Here the value view shows the server's date text, not the
                                    // "年月日" text the picker produces; uploadIdentificateInfo
                                    // parses that text.
                                    employedDocorTVWorktime.setText(practiceTime);
                                    putInfo("practiceTime", practiceTime);
                                    putInfo("workTime", practiceTime);
                                }

                                if (!StringUtil.isEmpty((Object) goodAt)) {
                                    employedDoctorEtGoodat.setVisibility(View.VISIBLE);
                                    content_sv.setVisibility(View.GONE);
                                    goodAtCount = goodAt.length();
                                    countNumbers.setText(goodAtCount + "/400");
                                    employedDoctorEtGoodat.setText(goodAt);
                                } else {
                                    countNumbers.setText("0/400");
                                }
                                // Only this editable branch builds the date lists and loads the
                                // level dictionaries; status "1" never does.
                                initDateLists();
                                loadLevels();
                                loadHospLevels();
                                // Same counter and infoMap mirroring as the watcher in the draft
                                // branch.
                                employedDoctorEtGoodat.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                        countNumbers.setText(s.length() + "/400");
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        goodAtCount = goodAtCount + count;
                                        countNumbers.setText(String.valueOf(goodAtCount) + "/400");

                                        goodAt = s.toString();
                                        putInfo("goodat", goodAt);
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        countNumbers.setText(s.length() + "/400");
                                    }
                                });
                                getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                });
                            }
                        }
                    } else {
                        // A non-"0000" code shows the server message and leaves the form empty.
                        showToast(doctorUserData.getMessage());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    // Closes the loading dialog on network failure after ErrorAction has reported
                    // it.
                    closeDialog();
                }
            });
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; back closes the screen, and returning true stops the default
        // handling.
        if (keyCode == 4) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //    提交数据进行下一步
    @OnClick(R.id.save_completeInfo_btn)
    void uploadIdentificateInfo() {
        // Checks the value views in order, and the first empty one shows a toast and stops.
        // Hospital level is not checked, so if it is empty, hospLevel and hospLevelName are stored
        // as empty strings.
        if (StringUtil.isEmpty((Object) employedDocorTVLevel.getText().toString())) {
            showToast("请选择级别");
        } else if (StringUtil.isEmpty((Object) employedDocorTvHospital.getText().toString())) {
            showToast("请选择医院");
        } else if (StringUtil.isEmpty((Object) employedDocorTvDepartment.getText().toString())) {
            showToast("请选择科室");
        } else if (StringUtil.isEmpty((Object) employedDocorTVWorktime.getText().toString())) {
            showToast("请选择开始执业时间");
        } else if (StringUtil.isEmpty((Object) employedDoctorEtGoodat.getText().toString())) {
            showToast("请输入擅长内容");
        } else {
            // The trimmed EditText text overwrites whatever the watcher last stored.
            putInfo("goodat", employedDoctorEtGoodat.getText().toString().trim());
            try {
                // Parses a "年月日" string, for example "2012年3月5日" gives year "2012", month "3" and
                // day "5". If the text lacks those markers, as with a server date shown in status
                // "2", the split or parseInt throws, the exception is only printed, and the
                // earlier practiceTime and workTime entries stay.
                String workTimeString = employedDocorTVWorktime.getText().toString().trim();
                String _year = workTimeString.split("年")[0];
                String _month = workTimeString.split("年")[1].split("月")[0];
                String _day = workTimeString.split("年")[1].split("月")[1].split("日")[0];
                putInfo("practiceTime", _year + "-" + StringUtil.formatTwoDigits(Integer.parseInt(_month)) + "-" + StringUtil.formatTwoDigits(Integer.parseInt(_day)));
                putInfo("workTime", workTimeString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String levelName = employedDocorTVLevel.getText().toString().trim();
            String level = "";
            // Looks up the id by display name over the whole list, so the last match wins; if
            // nothing matches or the list has not loaded, an empty string is stored.
            for (int i = 0; i < levelList.size(); i++) {
                level = TextUtils.equals(levelName, levelList.get(i).getDicName()) ? levelList.get(i).getDicId() : level;
            }
            putInfo("level", level);
            putInfo("levelName", levelName);

            String hospLevelName = employedHospTVLevel.getText().toString().trim();
            String hospLevel = "";
            for (int i = 0; i < hospLevelList.size(); i++) {
                hospLevel = TextUtils.equals(hospLevelName, hospLevelList.get(i).getDicName()) ? hospLevelList.get(i).getDicId() : hospLevel;
            }
            putInfo("hospLevel", hospLevel);
            putInfo("hospLevelName", hospLevelName);
            putInfo("hospitalName", employedDocorTvHospital.getText().toString().trim());

            // Department values chosen on this device (request 2222) win; if either is missing,
            // both fall back to the server's departmentCode and joined department name.
            String departmentCode1 = CaiboSetting.getString2(this, "department" + CaiboApp.getInstance().getCurrentAccount().userId, "");
            String departmentName1 = CaiboSetting.getString2(this, "departmentName" + CaiboApp.getInstance().getCurrentAccount().userId, "");
            if (TextUtils.isEmpty(departmentCode1) || TextUtils.isEmpty(departmentName1)) {
                departmentCode1 = departmentCode;
                departmentName1 = department;
            }

            putInfo("department", departmentCode1);
            putInfo("departmentName", departmentName1);
            // The map is stored as a string under the same key that onCreate restores in status
            // "0".
            CaiboSetting.putString(this, "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, Util.mapToString(infoMap));
            // This activity is not finished, so returning from the next screen shows the form
            // again.
            startActivity(new Intent(this, SelectZhichengPicActivity.class));
        }

    }


    //    选择医生级别
    @OnClick(R.id.employed_doctor_rl_level)
    public void selectLevel(View v) {
        // The picker gets the name list built by loadLevels and answers with request code 8888.
        startActivityForResult(PracticingTimeWheelViewActivity.createIntent(this, "医生级别", levelNameList), 8888);
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    //    选择医院等级
    @OnClick(R.id.employed_hosp_rl_level)
    public void selectHospLevel(View v) {
        // Uses the hospital-level name list and answers with request code 7777.
        startActivityForResult(PracticingTimeWheelViewActivity.createIntent(this, "医院等级", hospLevelNameList), 7777);
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    //    选择科室
    @OnClick(R.id.employed_doctor_rl_department)
    public void selectDepartment(View v) {
        Intent intent2 = new Intent(IdentificateInfoActivity.this, ChooseTechOffActivity.class);
        // The current department value is passed so the chooser can start from it; the result
        // returns with request code 2222.
        intent2.putExtra("department", department);
        startActivityForResult(intent2, 2222);
    }

    //    跳转添加医院
    @OnClick(R.id.employed_doctor_rl_hospital)
    public void selectHospital(View v) {
        // The hospital row opens AddHospitalName, which returns only a name (request code 3333).
        startActivityForResult(new Intent(IdentificateInfoActivity.this, AddHospitalName.class), 3333);
    }

    //    选择开始执业时间
    @OnClick(R.id.employed_doctor_rl_work_time)
    public void selectWorktime(View v) {
        // The date picker opens on the last chosen indexes, or on "2012年", month index 0 and day
        // index 0 if nothing has been picked yet.
        startActivityForResult(PracticingTimeWheelViewActivity.createDateIntent(this, "开始执业时间", yearList, monthList, dayList, workYearIndex, workMonthIndex, workDayIndex), 9999);
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }
}
