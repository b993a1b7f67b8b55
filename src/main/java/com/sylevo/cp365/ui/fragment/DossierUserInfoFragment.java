/*
 * Shows and edits one health profile (name, ID number, sex, birth date, height, weight, waist/hip,
 * living habits, family history) and posts it to the server. onCreateView builds the option lists
 * for the wheel pickers and binds the views, and onViewCreated attaches text watchers that write
 * height and weight or the waist-hip ratio into the shared userData. The host must be a
 * DossierUserInfoActivity, which calls fillUserInfo after the view exists so its userInfo is
 * loaded into the fields. Picker and sub-screen results come back through onActivityResult, keyed
 * by request code, and the save tap in onClick reads the views and calls
 * appClient.saveDossierUserInfo.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DossierSaveHealthData;
import com.sylevo.cp365.caibodata.DossierUserInfoData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.DossierUserInfoActivity;
import com.sylevo.cp365.ui.activity.DossierUserInfoFamilyHistoryActivity;
import com.sylevo.cp365.ui.activity.DossierUserInfoLivingHabitActivity;
import com.sylevo.cp365.ui.activity.DossierWheelViewActivity;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

import rx.functions.Action1;

public class DossierUserInfoFragment extends BaseFragment {

    /**
     * These fields are set by ButterKnife.bind in onCreateView and nulled by unbind in
     * onDestroyView, so they are usable only while the view exists.
     */
    @Bind(R.id.dossieruserinfo_name)
    EditText nameTv;
    @Bind(R.id.dossieruserinfo_sex)
    TextView sexTv;
    @Bind(R.id.dossieruserinfo_birth)
    TextView birthTv;
    @Bind(R.id.dossieruserinfo_waisthip_tv)
    TextView wasithipTv;
    @Bind(R.id.dossieruserinfo_height)
    EditText heightEt;
    @Bind(R.id.dossieruserinfo_weight)
    EditText weightEt;
    @Bind(R.id.dossieruserinfo_bmi_ll)
    LinearLayout bmiLl;
    @Bind(R.id.dossieruserinfo_bmi_tv)
    TextView bmiTv;
    @Bind(R.id.dossieruserinfo_waisthipscale_ll)
    LinearLayout whScaleLl;
    @Bind(R.id.dossieruserinfo_waisthipscale_tv)
    TextView whScaleTv;
    @Bind(R.id.tv_dossieruserinfo_id_number)
    EditText tvDossieruserinfoIdNumber;
    @Bind(R.id.tv_dossieruserinfo_living_habit)
    TextView tvDossieruserinfoLivingHabit;
    @Bind(R.id.tv_dossieruserinfofamily_history)
    TextView tvDossieruserinfofamilyHistory;
    @Bind(R.id.tv_dossieruserinfo_save)
    TextView tvDossieruserinfoSave;
    /**
     * Copied into sexList for the single-column picker; on save only the first option maps to "1",
     * and any other non-empty text maps to "2".
     */
    private String[] sexOptions = {"男", "女"};
    private ArrayList<String> sexList = new ArrayList<>();
    /**
     * Picker columns are built in onCreateView and hold numbers as strings, because the wheel
     * screen returns the selected entry's text.
     */
    ArrayList<String> yearList = new ArrayList<>();
    ArrayList<String> monthList = new ArrayList<>();
    ArrayList<String> dayList = new ArrayList<>();
    ArrayList<String> waistList = new ArrayList<>();
    ArrayList<String> hipList = new ArrayList<>();
    /**
     * Shared state: the height and weight watchers write into whichever object this field holds at
     * the time, and updateBmi reads it. fillUserInfo replaces it with the activity's userInfo
     * object, so later writes land on that object.
     */
    DossierUserInfoData.DataData userData = new DossierUserInfoData.DataData();
    /**
     * Passed to the waist-hip picker minus one, because waistList and hipList start at "1". Index
     * 72 therefore selects "73" and index 111 selects "112".
     */
    int defaultWaist = 73;
    int defaultHip = 112;
    /**
     * liveHabitJson is sent as-is on save. liveHabit is the comma-joined form of the six habit
     * values and is handed to the living-habit screen.
     */
    private String liveHabitJson = "";//生活习惯选择结果
    private String liveHabit = "";//生活习惯选择结果
    /**
     * Initial selection of the three birth-date wheel columns, set in onCreateView to today's
     * position.
     */
    private int birthYearIndex;
    private int birthMonthIndex;
    private int birthDayIndex;
    boolean isEdited = false;
    /**
     * Gates the watchers: the height and weight watchers act only while this is true, and the
     * waist-hip watcher acts only while it is false.
     */
    boolean isAutoCalc = true;
    /**
     * Holds the activity's userId; the value "addUser" makes fillUserInfo skip filling the fields.
     */
    private String mode;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dossier_user_info, container, false);
        // The indices make the date wheel open on today. The year index is 0 because yearList
        // starts at the current year and counts down. When the current month is 4, birthMonthIndex
        // is 3, which selects "4" in monthList.
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH) + 1;
        int nowDay = now.get(Calendar.DAY_OF_MONTH);
        //获取当前年月日赋值到生日。
        birthYearIndex = 0;//当前年idx
        birthMonthIndex = nowMonth - 1;
        birthDayIndex = nowDay - 1;
        // One hundred years, from the current year N down to N-99, newest first.
        for (int i = nowYear; i > nowYear - 100; i--) {
            yearList.add(String.valueOf(i));
        }
        for (int i = 1; i <= 12; i++) {
            monthList.add(String.valueOf(i));
        }
        // The day list always holds 31 entries, so any birth day can be picked whatever month is
        // chosen later.
        int totalDay = 0;

        boolean isLeepYear;
        if (0 == nowYear % 4 && 0 != nowYear % 100 || 0 == nowYear % 400) {
            isLeepYear = true;
        } else {
            isLeepYear = false;
        }
        switch (nowMonth) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                totalDay = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                totalDay = 30;
                break;
            case 2:
                if (isLeepYear) {
                    totalDay = 29;
                } else {
                    totalDay = 28;
                }
                break;
        }
        for (int i = 1; i <= 31; i++) {
            dayList.add(String.valueOf(i));
        }
        for (int i = 0; i < sexOptions.length; i++) {
            sexList.add(sexOptions[i]);
        }
        // Values "1" to "300", so an entry's index is always its value minus one.
        for (int i = 1; i <= 300; i++) {
            waistList.add(String.valueOf(i));
            hipList.add(String.valueOf(i));
        }
        // Binding has to happen before the view is returned, because onViewCreated runs next and
        // attaches watchers to these fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so anything that touches them later sees null.
        ButterKnife.unbind(this);
    }

    /**
     * Returns true when the text does not parse as a float or parses above 500. For example, "170"
     * gives false, while "abc" and "600" give true.
     */
    private static boolean isInvalidNumber(String value) {
        try {
            return Float.parseFloat(value) > 500.0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The height and weight watchers are identical, so editing either field recomputes. Both
        // fields must be non-empty before anything is stored.
        heightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isAutoCalc) {
                    if (!TextUtils.isEmpty(heightEt.getText().toString().trim()) && !TextUtils.isEmpty(weightEt.getText().toString().trim())) {
                        String editUserHeight = heightEt.getText().toString().trim();
                        String editUserWeight = weightEt.getText().toString().trim();
                        // On bad input only a toast is shown; userData and the BMI label keep
                        // their previous values.
                        if (isInvalidNumber(editUserHeight) || isInvalidNumber(editUserWeight)) {
                            showToast2("您输入的数值不正确，请编辑。");
                        } else {
                            userData.setHeight(editUserHeight);
                            userData.setWeight(editUserWeight);
                            updateBmi();
                        }
                    }
                }
            }
        });
        weightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isAutoCalc) {
                    if (!TextUtils.isEmpty(heightEt.getText().toString().trim()) && !TextUtils.isEmpty(weightEt.getText().toString().trim())) {
                        String editUserHeight = heightEt.getText().toString().trim();
                        String editUserWeight = weightEt.getText().toString().trim();
                        if (isInvalidNumber(editUserHeight) || isInvalidNumber(editUserWeight)) {
                            showToast2("您输入的数值不正确，请编辑。");
                        } else {
                            userData.setHeight(editUserHeight);
                            userData.setWeight(editUserWeight);
                            updateBmi();
                        }
                    }
                }
            }
        });
        // Reacts to the "waist/hip" text that onActivityResult writes after the waist-hip picker
        // returns.
        wasithipTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isAutoCalc) {
                    if (!TextUtils.isEmpty(wasithipTv.getText())) {
                        String waistHipStr = s.toString();
                        if (!TextUtils.isEmpty(waistHipStr) && waistHipStr.contains("/")) {
                            int waist = Integer.parseInt(waistHipStr.split("/")[0]);
                            int hip = Integer.parseInt(waistHipStr.split("/")[1]);
                            // The ratio is truncated, not rounded: three decimals below 1 and two
                            // decimals from 1 up. For example, "73/112" gives 0.6518, then 651, so
                            // "0.651"; "120/100" gives 1.2, then 120, so "1.2".
                            float whRatio = (float) waist / hip;
                            if (whRatio < 1.0f) {
                                userData.setWaistHipRatio(((int) (whRatio * 1000)) / 1000f + "");
                            } else {
                                userData.setWaistHipRatio(((int) (whRatio * 100)) / 100f + "");
                            }
                        } else {
                            // Text without a slash clears the stored ratio.
                            userData.setWaistHipRatio("");
                        }
                    }
                }
            }
        });
    }

    /**
     * Must run after the view is bound, since it writes to the fields, and it casts the host to
     * DossierUserInfoActivity. It reads userId into mode and replaces userData with the activity's
     * userInfo.
     */
    public final void fillUserInfo() {
        mode = ((DossierUserInfoActivity) getActivity()).userId;
        // Name, ID number, sex and birth date become read-only whatever the mode is, so only the
        // other fields can be edited here.
        nameTv.setEnabled(false);
        tvDossieruserinfoIdNumber.setEnabled(false);
        sexTv.setEnabled(false);
        birthTv.setEnabled(false);
        userData = ((DossierUserInfoActivity) getActivity()).userInfo;
        if (userData != null && !TextUtils.equals("addUser", mode)) {
            nameTv.setText(userData.getRealName() + "");
            tvDossieruserinfoIdNumber.setText(userData.getIdcardNo() + "");
            sexTv.setText(userData.getSex() + "");
            birthTv.setText(userData.getBirthDate() + "");
            // Each setText also fires that field's watcher. updateBmi is still called below, once
            // both stored values are present.
            heightEt.setText(userData.getHeight() == null ? "" : userData.getHeight());
            weightEt.setText(userData.getWeight() == null ? "" : userData.getWeight());
            if (!TextUtils.isEmpty(userData.getHeight()) && !TextUtils.isEmpty(userData.getWeight())) {
                updateBmi();
            }
            wasithipTv.setText(userData.getWaistHipRatio() + "");
            if (!TextUtils.isEmpty(userData.getSex())) {
                TextUtils.isEmpty(userData.getWaistHipRatio());
            }
            if (userData.getLiveHabits() != null) {
                String data1 = userData.getLiveHabits().getData1();
                String data2 = userData.getLiveHabits().getData2();
                String data3 = userData.getLiveHabits().getData3();
                String data4 = userData.getLiveHabits().getData4();
                String data5 = userData.getLiveHabits().getData5();
                String data6 = userData.getLiveHabits().getData6();
                String liveHabitStr = data1 + data2 + data3 + data4 + data5 + data6;
                // Builds the JSON object by hand. Habit values a, b, c, d, e, f give liveHabit
                // "a,b,c,d,e,f" and liveHabitJson {"1":"a","2":"b",...,"6":"f"}. The loop emits a
                // leading comma, which is then swapped for "{". split without a limit drops
                // trailing empty entries, so empty final values give fewer keys.
                liveHabit = data1 + "," + data2 + "," + data3 + "," + data4 + "," + data5 + "," + data6;
                String[] liveHabitArr = liveHabit.split(",");
                liveHabitJson = "";
                for (int i = 0; i < liveHabitArr.length; i++) {
                    liveHabitJson += ",\"" + (i + 1) + "\":\"" + liveHabitArr[i] + "\"";
                }
                liveHabitJson += "}";
                liveHabitJson = liveHabitJson.startsWith(",") ? ("{" + liveHabitJson.substring(1, liveHabitJson.length())) : liveHabitJson;

                // All six empty leaves the label blank, some empty shows 未完善, and none empty shows
                // 已完善.
                if (TextUtils.isEmpty(data1) || TextUtils.isEmpty(data2) || TextUtils.isEmpty(data3) || TextUtils.isEmpty(data4) || TextUtils.isEmpty(data5) || TextUtils.isEmpty(data6)) {
                    if (TextUtils.isEmpty(data1) && TextUtils.isEmpty(data2) && TextUtils.isEmpty(data3) && TextUtils.isEmpty(data4) && TextUtils.isEmpty(data5) && TextUtils.isEmpty(data6)) {
                        tvDossieruserinfoLivingHabit.setText("");
                    } else {
                        tvDossieruserinfoLivingHabit.setText("未完善");
                    }
                } else {
                    tvDossieruserinfoLivingHabit.setText("已完善");
                }
            }
            tvDossieruserinfofamilyHistory.setText(userData.getFamilyHistory());
        }
    }

    /**
     * Reads only userData, never the views. It hides the BMI row when height or weight is empty or
     * "0", and otherwise shows it with a label from the computed BMI.
     */
    public final void updateBmi() {
        if (TextUtils.isEmpty(userData.getHeight()) || TextUtils.isEmpty(userData.getWeight()) || userData.getHeight().equals("0") || userData.getWeight().equals("0")) {
            bmiLl.setVisibility(View.GONE);
        } else {
            bmiLl.setVisibility(View.VISIBLE);
        }
        String bmiTvStr = "";
        if (TextUtils.isEmpty(userData.getHeight()) || TextUtils.isEmpty(userData.getWeight()) || userData.getHeight().equals("0") || userData.getWeight().equals("0")) {

        } else {
            // Height is in centimetres and is converted to metres. For example, 170 and 65 give 65
            // / (1.7 × 1.7) ≈ 22.49, which falls in the 18.5-to-under-24 band.
            float uHeight = Float.parseFloat(userData.getHeight()) / 100f;
            float uWeigth = Float.parseFloat(userData.getWeight());
            if ((uWeigth / (uHeight * uHeight)) < 18.5) {
                bmiTvStr = "轻体重";
            } else if ((uWeigth / (uHeight * uHeight)) >= 18.5 && (uWeigth / (uHeight * uHeight)) < 24) {
                bmiTvStr = "健康体重";
            } else if ((uWeigth / (uHeight * uHeight)) >= 24 && (uWeigth / (uHeight * uHeight)) < 28) {
                bmiTvStr = "超重";
            } else if ((uWeigth / (uHeight * uHeight)) >= 28) {
                bmiTvStr = "肥胖";
            }
            // An exact BMI of 22 overrides the band label chosen above.
            if ((uWeigth / (uHeight * uHeight)) == 22) {
                bmiTvStr = "理想体重";
            }
        }
        ((DossierUserInfoActivity) getActivity()).userInfo = userData;
        bmiTv.setText(bmiTvStr);

    }

    @OnClick(R.id.dossieruserinfo_waisthip_ll)
    void jumpToChooseWaistHip() {
        // Request code 9999 is matched in onActivityResult, which joins the two returned columns
        // with "/".
        Intent ww = DossierWheelViewActivity.getDoubleColumnIntent(getActivity(), "腰围/臀围", waistList, hipList, defaultWaist - 1, defaultHip - 1);
        startActivityForResult(ww, 9999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Each request code here pairs with one
        // startActivityForResult call in this class, and the picker's extras are read under the
        // keys "firstColum", "secondColum" and "thirdColum".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9999) {
                // Setting this text fires the waist-hip watcher, which recomputes the stored ratio
                // when isAutoCalc is false.
                wasithipTv.setText(data.getStringExtra("firstColum") + "/" + data.getStringExtra("secondColum"));
            }
            if (requestCode == 8880) {
                sexTv.setText(data.getStringExtra("firstColum"));
                userData.setSex(data.getStringExtra("firstColum"));
                if (TextUtils.isEmpty(wasithipTv.getText())) {
                    return;
                }
            }
            if (requestCode == 9990) {
                int year = Integer.parseInt(data.getStringExtra("firstColum"));
                int month = Integer.parseInt(data.getStringExtra("secondColum"));
                int day = Integer.parseInt(data.getStringExtra("thirdColum"));
                Calendar picked = Calendar.getInstance();
                // clear() removes the current time fields, and day 1 keeps set() from rolling into
                // the next month, so getActualMaximum reports the picked month's real length.
                // Month 2 with day 31 in a non-leap year clamps to 28, and month 4 with day 31
                // clamps to 30.
                picked.clear();
                picked.set(year, month - 1, 1);
                day = Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH));
                String birthDate = data.getStringExtra("firstColum") + "-" +
                        StringUtil.formatTwoDigits(month) + "-" +
                        StringUtil.formatTwoDigits(day);
                birthTv.setText(birthDate);
            }

            if (requestCode == 9991) {
                liveHabitJson = data.getStringExtra("liveHabitJson");
                liveHabit = data.getStringExtra("liveHabit");
                // The split keeps trailing empty strings, so empty last entries count as
                // incomplete. An array shorter than six throws, the exception is caught, and the
                // label keeps its previous text.
                String[] liveHabitArr = liveHabit.split(",", -1);
                String liveHabitStr = "";
                for (int i = 0; i < liveHabitArr.length; i++) {
                    liveHabitStr += liveHabitArr[i];
                }
                try {
                    if (TextUtils.isEmpty(liveHabitArr[0]) || TextUtils.isEmpty(liveHabitArr[1]) ||
                            TextUtils.isEmpty(liveHabitArr[2]) || TextUtils.isEmpty(liveHabitArr[3]) ||
                            TextUtils.isEmpty(liveHabitArr[4]) || TextUtils.isEmpty(liveHabitArr[5])) {

                        tvDossieruserinfoLivingHabit.setText("未完善");
                    } else {
                        tvDossieruserinfoLivingHabit.setText("已完善");
                    }
                } catch (Exception e) {

                }
            }
            if (requestCode == 9992) {
                // Shows the family-history text returned by that screen; onClick sends it back in
                // again on the next open.
                tvDossieruserinfofamilyHistory.setText(data.getStringExtra("familyHistory"));
            }
        }
    }

    @OnClick({R.id.dossieruserinfo_sex, R.id.dossieruserinfo_birth, R.id.tv_dossieruserinfo_living_habit, R.id.tv_dossieruserinfofamily_history, R.id.tv_dossieruserinfo_save})
    public void onClick(View view) {
        // Each branch except save starts a picker or sub-screen with a request code that
        // onActivityResult matches.
        switch (view.getId()) {
            case R.id.dossieruserinfo_sex:
                Intent me = DossierWheelViewActivity.getSingleColumnIntent(getActivity(), "", sexList);
                startActivityForResult(me, 8880);
                break;
            case R.id.dossieruserinfo_birth:
                // The date wheel opens on the indices set in onCreateView.
                Intent bd = DossierWheelViewActivity.getTripleColumnIntent(getActivity(), "", yearList, monthList, dayList, birthYearIndex, birthMonthIndex, birthDayIndex);
                startActivityForResult(bd, 9990);
                break;
            case R.id.tv_dossieruserinfo_living_habit:
                Intent livingHabitIntent = new Intent(getActivity(), DossierUserInfoLivingHabitActivity.class);
                // Hands over the current comma-joined habit string, which is empty until
                // fillUserInfo or an earlier habit result sets it.
                livingHabitIntent.putExtra("liveHabit", liveHabit);
                startActivityForResult(livingHabitIntent, 9991);
                break;
            case R.id.tv_dossieruserinfofamily_history:
                Intent familyHistoryIntent = new Intent(getActivity(), DossierUserInfoFamilyHistoryActivity.class);
                familyHistoryIntent.putExtra("familyHistory", tvDossieruserinfofamilyHistory.getText().toString().trim());
                startActivityForResult(familyHistoryIntent, 9992);
                break;
            case R.id.tv_dossieruserinfo_save:
                // Apart from healthInfoId, every value sent is read from the views at tap time
                // rather than from userData.
                String healthInfoId = userData.getHealthInfoId() + "";
                String realName = nameTv.getText().toString().trim();
                String idCardNo = tvDossieruserinfoIdNumber.getText().toString().trim();
                String sexStr = "";
                if (TextUtils.isEmpty(sexTv.getText().toString().trim())) {
                    showToast2("请选择性别");
                    return;
                } else {
                    // Only the first sex option maps to "1"; any other non-empty text maps to "2".
                    sexStr = TextUtils.equals("男", sexTv.getText().toString().trim()) ? "1" : "2";
                }
                String birthDate = birthTv.getText().toString().trim();
                String height = heightEt.getText().toString().trim();
                String weight = weightEt.getText().toString().trim();
                String waistHipRatio = wasithipTv.getText().toString().trim();
                // Empty until fillUserInfo or a living-habit result fills it.
                String jsonStr = liveHabitJson;
                String interrogation = tvDossieruserinfofamilyHistory.getText().toString().trim();
                String uId = CaiboApp.getInstance().getCurrentAccount().userId;

                showProgress("加载中...");
                // The progress dialog is dismissed on both the success and the error callback, so
                // it does not stay up after a failed request.
                subscribeObservable(appClient.saveDossierUserInfo(healthInfoId, realName, sexStr, idCardNo, birthDate, height, weight, jsonStr, waistHipRatio, uId, interrogation),
                        new Action1<DossierSaveHealthData>() {
                            @Override
                            public void call(DossierSaveHealthData httpBean) {
                                dismissProgress();
                                // Only a successful response stores the returned id in the
                                // activity's healthInfoId and shows a toast; an unsuccessful one
                                // just dismisses the progress dialog.
                                if (httpBean.isSuccess()) {
                                    ((DossierUserInfoActivity) getActivity()).healthInfoId = httpBean.getData() + "";
                                    showToast2("保存成功");
                                }
                            }
                        }, new ErrorAction(getActivity()) {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                dismissProgress();
                            }
                        });
                break;
        }
    }
}
