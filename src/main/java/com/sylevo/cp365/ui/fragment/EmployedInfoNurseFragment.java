/*
 * Collects a nurse's employment details for one step of the info-completion flow: hospital,
 * department, practice start date, specialty, education, awards and up to four title-certificate
 * photos. onViewCreated restores saved values from the account's stored JSON map and saved photo
 * paths, then wires the listeners. Pickers, the camera and the gallery report back through
 * onActivityResult, keyed by request code. Each edit is mirrored at once into the host
 * CompleteInfoActivity through putUserData, and performStep checks the required fields before
 * writing the stored map and advancing. picturePaths and pictureBitmaps are parallel lists that
 * refreshPictures turns into the visible photo slots.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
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
import com.sylevo.cp365.events.AddHospitaleEvent;
import com.sylevo.cp365.ui.activity.ChooseTechOffActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 护士-在职信息（认证信息）
 */
public class EmployedInfoNurseFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    /**
     * Prompt shown until a hospital is known; it is hidden and replaced by employedNurseTvHospital
     * once a name is restored, picked or received as an event.
     */
    @Bind(R.id.employed_nurse_selectone_tv)
    TextView employedNurseSelectone;
    @Bind(R.id.employed_nurse_tv_hospital)
    TextView employedNurseTvHospital;
    @Bind(R.id.employed_nurse_selecttwo_tv)
    TextView employedNurseSelectTwo;
    @Bind(R.id.employed_nurse_tv_department)
    TextView employedNurseTvDepartment;
    /**
     * Prompt for the start date; it is hidden in favour of employedNursesTVWorktime after the date
     * wheel returns a result.
     */
    @Bind(R.id.employed_nurse_tv_work_time)
    TextView employedNurseTVWorktime;
    @Bind(R.id.employed_nurses_tv_work_time)
    TextView employedNursesTVWorktime; // 选择时间后显示的tv
    @Bind(R.id.employed_nurse_et_goodat)
    EditText employedNurseEtGoodat;
    @Bind(R.id.employed_nurse_scrollview)
    ScrollView mScrollView;
    @Bind(R.id.employed_nurse_et_edu)
    EditText employedNurseEtEdu;
    @Bind(R.id.employed_nurse_ll_edu)
    LinearLayout employedNurseLlEdu;
    @Bind(R.id.employed_nurse_checkedone)
    ImageView employedNurseCheckedone;
    @Bind(R.id.employed_nurse_et_res)
    EditText employedNurseEtRes;
    @Bind(R.id.employed_nurse_ll_res)
    LinearLayout employedNurseLlRes;
    @Bind(R.id.employed_nurse_checkedtwo)
    ImageView employedNurseCheckedtwo;
    @Bind(R.id.employed_addpicture_ll)
    LinearLayout employedAddpicll; // 添加照片LinearLayout
    @Bind(R.id.employed_clickAddPic_ll)
    LinearLayout employedClickaddpicll; // 选完照片之后显示的LinearLayout
    @Bind(R.id.employed_nurse_rl_work_time)
    RelativeLayout employedNurseRlWorktime;
    /**
     * The four photo slots, shown left to right by refreshPictures for one to four pictures; each
     * has a delete control bound to removePicture with a fixed index from 0 to 3.
     */
    @Bind(R.id.insert_pic_fram_one)
    FrameLayout fr_one;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout fr_two;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout fr_three;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout fr_four;
    @Bind(R.id.insert_pic_one)
    ImageView img_one;
    @Bind(R.id.insert_pic_two)
    ImageView img_two;
    @Bind(R.id.insert_pic_three)
    ImageView img_three;
    @Bind(R.id.insert_pic_four)
    ImageView img_four;
    /**
     * Add-more button in the slot row; refreshPictures shows it while fewer than four pictures are
     * shown and hides it at four.
     */
    @Bind(R.id.insert_pic_default)
    ImageView img_default;
    /**
     * Width and height of the take-photo drawable, measured at the end of onViewCreated.
     */
    float photoWidth, photoHeight;
    int yearCount;// 年的数量
    int yearIndex;// 年的位置
    /**
     * Zero-based month and day indexes of the last wheel choice; they are passed back to the wheel
     * so it reopens at that choice, and are set from the 9999 result.
     */
    int monthIndex;
    int thirdIndex;
    /**
     * Today's date, read once in onViewCreated; currentMonth is 1-based.
     */
    int currentYear, currentMonth, currentDay;
    String goodAt = ""; // 擅长内容
    String eduBackground = ""; // 教育背景
    String winning = ""; // 获奖及成果
    String hospitalCode = ""; // 选择医院时返回的编码
    String departmentCode = ""; // 选择科室时返回的编码
    String practiceTime = ""; // 执业时间格式：2015-03-03
    String workTime = "";//选择执业时间后，选择轮显示的的执业时间 格式：2015年3月3日


    /**
     * Labels for the date wheel: years from 1975 to the current year as "N年", months "1月" to
     * "12月", and only the days of the current month.
     */
    ArrayList<String> yearList = new ArrayList<String>();
    ArrayList<String> monthList = new ArrayList<String>();
    ArrayList<String> dayList = new ArrayList<String>();

    // 职称图片相关
    ArrayList<String> picturePaths = new ArrayList<String>();
    /**
     * Decoded previews, index-aligned with picturePaths; each add or remove changes both lists
     * together so refreshPictures can read bitmap i for path i.
     */
    ArrayList<Bitmap> pictureBitmaps = new ArrayList<Bitmap>();
    /**
     * File name under CommonContract.IMAGE_DIR for the next camera or gallery picture;
     * showPicDialog sets it before a picker starts so the 100 and 101 results know which file to
     * use.
     */
    String photoName = "";

    /**
     * Takes no arguments; all state is loaded in onViewCreated.
     */
    public static EmployedInfoNurseFragment newInstance() {
        return new EmployedInfoNurseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employed_info_nurse, container, false);
        // The isRegistered check keeps a recreated view from registering this fragment twice; the
        // matching unregister is in onDestroy, not onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化一些数据
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Years start at 1975 and yearCount counts the years after it, so the loop below adds
        // yearCount + 1 labels with both ends included; for a current year of 2012, yearCount is
        // 37 and yearList holds 38 labels.
        yearCount = currentYear - 1975;

        // Default wheel year: yearCount - (currentYear - 2012) reduces to 2012 - 1975 = 37, which
        // is the index of "2012年" in any current year.
        yearIndex = yearCount - (currentYear - 2012);
        monthIndex = 0;
        thirdIndex = 0;
        for (int i = 0; i <= yearCount; ++i) {
            yearList.add((1975 + i) + "年");
        }

        for (int i = 1; i <= 12; ++i) {
            monthList.add(i + "月");
        }

        // Days in the current month under the Gregorian leap rule: month 2 of a year divisible by
        // 4 but not by 100 gives 29, and month 4 gives 30. The 0 branch is never taken because
        // currentMonth is 1 to 12. The 9999 result clamps the picked day to the month the user
        // actually chose.
        int month = currentMonth;
        int year = currentYear;
        boolean isLeap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        int count =
                ((month == 1) || (month == 3) || (month == 5) || (month == 7) || (month == 8) || (month == 10) || (month == 12)) ? 31
                        : ((month == 2) ? (isLeap ? 29 : 28) : ((month == 4) || (month == 6) || (month == 9) || (month == 11)) ? 30 : 0);
        for (int i = 1; i <= count; ++i) {
            dayList.add(i + "日");
        }

        // 在职信息内容加载
        HashMap<String, String> userData =
                ((CompleteInfoActivity) getActivity()).parseMap(CaiboSetting.getString2(getActivity(), "completeinfouserdata"
                        + CaiboApp.getInstance().getCurrentAccount().userId, ""));
        // A hospital name of "," is treated as unset, the same as an empty one. The code is
        // restored from the stored map, while the shown name is read from the activity's
        // getUserData map.
        if (!StringUtil.isEmpty((Object) userData.get("hospitalName")) && !userData.get("hospitalName").equals(",")) {
            hospitalCode = userData.get("hospital");

            employedNurseSelectone.setVisibility(View.GONE);
            employedNurseTvHospital.setVisibility(View.VISIBLE);
            employedNurseTvHospital.setText((CharSequence) ((CompleteInfoActivity) getActivity()).getUserData().get("hospitalName"));
        }
        // Restores the department the same way, without the "," check.
        if (!StringUtil.isEmpty((Object) userData.get("departmentName"))) {
            departmentCode = userData.get("department");

            employedNurseSelectTwo.setVisibility(View.GONE);
            employedNurseTvDepartment.setVisibility(View.VISIBLE);
            employedNurseTvDepartment.setText((CharSequence) ((CompleteInfoActivity) getActivity()).getUserData().get("departmentName"));
        }

        // The restored text is set before the TextWatchers are attached below, so restoring does
        // not push these values back into the activity.
        if (!StringUtil.isEmpty((Object) userData.get("goodat"))) {
            goodAt = userData.get("goodat");
            employedNurseEtGoodat.setText(goodAt);
        }
        if (!StringUtil.isEmpty((Object) userData.get("edubackground"))) {
            eduBackground = userData.get("edubackground");
            employedNurseEtEdu.setText(eduBackground);
        }
        if (!StringUtil.isEmpty((Object) userData.get("winning"))) {
            winning = userData.get("winning");
            employedNurseEtRes.setText(winning);
        }

        // Restores title certificate pictures saved for this account. These are decoded with a
        // sample factor against 1024, like the camera result in onActivityResult.
        if (!StringUtil.isEmpty((Object) CaiboSetting.getString2(getActivity(), "completeinfozhichengpic"
                + CaiboApp.getInstance().getCurrentAccount().userId, ""))) {
            // Both lists are cleared, picturePaths is then replaced by the parsed list, and one
            // bitmap is decoded for each path so the two lists stay aligned.
            picturePaths.clear();
            pictureBitmaps.clear();

            picturePaths = ((CompleteInfoActivity) getActivity()).parseList(CaiboSetting.getString2(getActivity(), "completeinfozhichengpic"
                    + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            for (int i = 0; i < picturePaths.size(); i++) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(picturePaths.get(i), options);
                // The sample factor is the larger of width/1024 and height/1024 in integer
                // division, with a floor of 1. A 3000x2000 image gives max(2, 1) = 2, and a
                // 900x700 image gives 1. The bounds-only decode just above fills outWidth and
                // outHeight.
                options.inSampleSize = Math.max(1, Math.max(options.outWidth / 1024, options.outHeight / 1024));
                options.inJustDecodeBounds = false;
                Bitmap bitmapToShow = BitmapFactory.decodeFile(picturePaths.get(i), options);
                // Each bitmap is rotated by the degree that ImageUtils.readPictureDegree returns
                // for its path.
                bitmapToShow = ImageUtils.rotateBitmap(bitmapToShow, ImageUtils.readPictureDegree(picturePaths.get(i)));
                pictureBitmaps.add(bitmapToShow);
            }
            refreshPictures();
        }

        // Touching the scroll view hides the soft keyboard; returning false leaves the touch to
        // the scroll view, so scrolling still works.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
                return false;
            }
        });

        // Each of the three watchers trims the text, keeps it in its field for performStep, and
        // pushes it to the activity after every change, so the activity's data follows the typing
        // even if performStep never runs.
        employedNurseEtGoodat.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // goodat
                goodAt = s.toString().trim();
                ((CompleteInfoActivity) getActivity()).putUserData("goodat", goodAt);
            }
        });

        employedNurseEtEdu.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // edubackground
                eduBackground = s.toString().trim();
                ((CompleteInfoActivity) getActivity()).putUserData("edubackground", eduBackground);
            }
        });

        employedNurseEtRes.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // winning
                winning = s.toString().trim();
                ((CompleteInfoActivity) getActivity()).putUserData("winning", winning);
            }
        });

        // Only the drawable's dimensions are kept, in photoWidth and photoHeight.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);
        photoWidth = bitmap.getWidth();
        photoHeight = bitmap.getHeight();
    }

    @OnClick(R.id.employed_nurse_selectone_tv)
    public void selectHospital(View v) { // 选择医院
        // Request code 1111; onActivityResult reads "hospitalName" and "hospital" from the
        // returned intent.
        startActivityForResult(new Intent(getActivity(), SearchHospitalSortCanAddActivity.class), 1111);
    }

    @OnClick(R.id.employed_nurse_selecttwo_tv)
    public void selectDepartment(View v) { // 选择科室
        // Request code 2222; the result carries "departmentName" and "department".
        startActivityForResult(new Intent(getActivity(), ChooseTechOffActivity.class), 2222);
    }

    @OnClick(R.id.employed_nurse_rl_work_time)
    public void selectWorktime(View v) { // 选择开始执业时间
        // A department must be chosen first. The wheel opens at the stored indexes with request
        // code 9999, and the custom transition slides it up from the bottom.
        if (!StringUtil.isEmpty((Object) this.departmentCode)) {// 开始执业时间
            startActivityForResult(PracticingTimeWheelViewActivity.createDateIntent(getActivity(), "开始执业时间", this.yearList, this.monthList,
                    this.dayList, this.yearIndex, this.monthIndex, this.thirdIndex), 9999);
            getActivity().overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
        } else
            showToast2("请先选择科室");
    }

    @OnClick(R.id.employed_nurse_ll_edu)
    public void eduContent(View v) { // 教育背景
        // Toggles the education section; the arrow image switches between the close and spread
        // drawables to match.
        if (employedNurseLlEdu.getVisibility() == View.GONE) {// 教育背景
            employedNurseLlEdu.setVisibility(View.VISIBLE);
            employedNurseCheckedone.setImageResource(R.drawable.list_close_btn);
        } else {
            employedNurseLlEdu.setVisibility(View.GONE);
            employedNurseCheckedone.setImageResource(R.drawable.spread_btn);
        }
    }

    /**
     * Same toggle for the awards section.
     */
    @OnClick(R.id.employed_nurse_rl_res)
    public void resContent(View v) { // 获奖及成果
        if (employedNurseLlRes.getVisibility() == View.GONE) {
            employedNurseLlRes.setVisibility(View.VISIBLE);
            employedNurseCheckedtwo.setImageResource(R.drawable.list_close_btn);
        } else {
            employedNurseLlRes.setVisibility(View.GONE);
            employedNurseCheckedtwo.setImageResource(R.drawable.spread_btn);
        }
    }

    @OnClick(R.id.employed_clickAddPic_ll)
    public void addPicture(View v) {

        // With no pictures yet, the multi-select screen (request 7) opens and its result replaces
        // the whole list; once pictures exist, the dialog adds one picture at a time.
        if (picturePaths.size() > 0) {
            showPicDialog();
        } else {
            startActivityForResult(new Intent(getActivity(), SelectZhichengPicActivity.class), 7);
        }
    }

    /**
     * The add-more button in the slot row always goes through the single-picture dialog.
     */
    @OnClick(R.id.insert_pic_default)
    void choosePic() {
        showPicDialog();
    }

    /**
     * Each delete control maps to a fixed list index, and refreshPictures then shifts the
     * remaining pictures left; deleting index 1 of three moves the third picture into slot two.
     */
    @OnClick(R.id.insert_pic_delete_one)
    void deletePicOne() {
        removePicture(0);
    }

    @OnClick(R.id.insert_pic_delete_two)
    void deletePicTwo() {
        removePicture(1);
    }

    @OnClick(R.id.insert_pic_delete_three)
    void deletePicThree() {
        removePicture(2);
    }

    @OnClick(R.id.insert_pic_delete_four)
    void deletePicFour() {
        removePicture(3);
    }

    /**
     * Makes each given slot visible.
     */
    private static void showLayouts(FrameLayout... frames) {
        for (FrameLayout fm : frames) {
            fm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏view和fram
     */
    private void hideSlot(ImageView im, FrameLayout... frames) {
        // A null image means fewer than four pictures, so the add-more button is shown; a non-null
        // image is hidden instead. In both cases the listed frames are hidden.
        if (null != im)
            im.setVisibility(View.GONE);
        else
            img_default.setVisibility(View.VISIBLE);
        for (FrameLayout fr : frames) {
            fr.setVisibility(View.GONE);
        }
    }

    /**
     * The index must be below picturePaths.size(). Removing the same index from both lists keeps
     * them aligned, and the delete controls sit in slots that refreshPictures only shows when they
     * are filled.
     */
    private void removePicture(int position) {
        pictureBitmaps.remove(position);
        picturePaths.remove(position);
        refreshPictures();
    }

    /**
     * Checks hospital, department, start date, specialty and at least one picture, in that order,
     * and stops at the first missing one with a toast; education and awards are optional. The
     * hospital, department and date checks read the text on screen, not the stored codes.
     */
    @Override
    public void performStep() {

        if (StringUtil.isEmpty((Object) employedNurseTvHospital.getText().toString())) {
            showToast2("请选择医院");
        } else if (StringUtil.isEmpty((Object) employedNurseTvDepartment.getText().toString())) {
            showToast2("请选择科室");
        } else if (StringUtil.isEmpty((Object) employedNursesTVWorktime.getText().toString())) {
            showToast2("请选择开始执业时间");
        } else if (StringUtil.isEmpty((Object) goodAt)) {
            showToast2("请输入擅长内容");
        } else if (picturePaths.size() == 0) {
            showToast2("请添加职称证明");
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            // map is the stored copy, read before the putUserData calls below; it is updated with
            // this step's values and written back under the account key.
            map = ((CompleteInfoActivity) getActivity()).parseMap(CaiboSetting.getString2(getActivity(), "completeinfouserdata"
                    + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            ((CompleteInfoActivity) getActivity()).putUserData("hospital", hospitalCode);
            ((CompleteInfoActivity) getActivity()).putUserData("department", departmentCode);
            ((CompleteInfoActivity) getActivity()).putUserData("goodat", goodAt);
            ((CompleteInfoActivity) getActivity()).putUserData("edubackground", eduBackground);
            ((CompleteInfoActivity) getActivity()).putUserData("winning", winning);
            ((CompleteInfoActivity) getActivity()).putUserData("practiceTime", practiceTime);
            ((CompleteInfoActivity) getActivity()).setZhichengPics(picturePaths);
            // The stored map also keeps the display names, which onViewCreated needs to restore
            // the labels. Picture paths are not part of this map; they go to the activity through
            // setZhichengPics.
            map.put("hospital", hospitalCode);
            map.put("hospitalName", employedNurseTvHospital.getText().toString());
            map.put("department", departmentCode);
            map.put("departmentName", employedNurseTvDepartment.getText().toString());
            map.put("goodat", goodAt);
            map.put("edubackground", eduBackground);
            map.put("winning", winning);
            map.put("practiceTime", practiceTime);
            // Written back as JSON under the same account key that onViewCreated reads, before
            // goToNextStep moves the flow on.
            CaiboSetting.putString(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId,
                    CompleteInfoActivity.mapToJson(map));
            ((CompleteInfoActivity) getActivity()).goToNextStep();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 is Activity.RESULT_OK; a cancelled picker leaves all state unchanged.
        switch (requestCode) {
            case 1111:
                if (resultCode == -1) {
                    employedNurseSelectone.setVisibility(View.GONE);
                    employedNurseTvHospital.setVisibility(View.VISIBLE);
                    employedNurseTvHospital.setText(data.getStringExtra("hospitalName"));

                    // The activity gets both the name and the code; the code is also kept in
                    // hospitalCode for performStep.
                    CompleteInfoActivity cia = (CompleteInfoActivity) getActivity();
                    cia.putUserData("hospitalName", data.getStringExtra("hospitalName"));
                    hospitalCode = data.getStringExtra("hospital");
                    cia.putUserData("hospital", hospitalCode);
                }
                break;
            case 2222:
                if (resultCode == -1) {
                    employedNurseSelectTwo.setVisibility(View.GONE);
                    employedNurseTvDepartment.setVisibility(View.VISIBLE);
                    // A missing department name is shown as empty text, which makes performStep
                    // ask for a department again.
                    employedNurseTvDepartment.setText(data.getStringExtra("departmentName") == null ? "" : data
                            .getStringExtra("departmentName"));

                    CompleteInfoActivity cia = (CompleteInfoActivity) getActivity();
                    cia.putUserData("departmentName", data.getStringExtra("departmentName"));

                    departmentCode = data.getStringExtra("department");
                    cia.putUserData("department", departmentCode);
                }
                break;
            case 9999:
                if (resultCode == -1) {
                    employedNurseTVWorktime.setVisibility(View.GONE);
                    employedNursesTVWorktime.setVisibility(View.VISIBLE);
                    // The defaults match the initial wheel position: year index 37 (2012年), the
                    // first month and the first day.
                    int firstIndex = data.getIntExtra("firstIndex", yearCount - (currentYear - 2012));// year
                    int secondIndex = data.getIntExtra("secondIndex", 0);// month
                    int thirdIndex = data.getIntExtra("thirdIndex", 0);// day
                    String firstColum = data.getStringExtra("firstColum");
                    String secondColum = data.getStringExtra("secondColum");
                    String thirdColum = data.getStringExtra("thirdColum");
                    Calendar picked = Calendar.getInstance();
                    // Calendar months are zero-based, so secondIndex is used as it stands; day 1
                    // keeps the date inside the chosen month while getActualMaximum is read.
                    picked.set(Integer.parseInt(firstColum.replace("年", "")), secondIndex, 1);
                    // dayList holds the current month's days, so the wheel can offer a day the
                    // chosen month lacks; the day is clamped to the month's last day. Index 30
                    // ("31日") in a 30-day month becomes 29, with the label "30日".
                    if (thirdIndex >= picked.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                        thirdIndex = picked.getActualMaximum(Calendar.DAY_OF_MONTH) - 1;
                        thirdColum = dayList.get(thirdIndex);
                    }

                    // Stored so the next time the wheel opens it starts at this choice.
                    this.yearIndex = firstIndex;
                    this.monthIndex = secondIndex;
                    this.thirdIndex = thirdIndex;
                    workTime = firstColum + secondColum + thirdColum;
                    employedNursesTVWorktime.setText(workTime);

                    // Builds year-month-day with zero padding below 10: the year label "2015年"
                    // with secondIndex 2 and thirdIndex 2 gives "2015-03-03", and thirdIndex 9
                    // gives the day "10" with no padding.
                    practiceTime =
                            firstColum.replace("年", "") + "-" + ((secondIndex < 9) ? "0" + (secondIndex + 1) : (secondIndex + 1)) + "-"
                                    + ((thirdIndex < 9) ? "0" + (thirdIndex + 1) : (thirdIndex + 1));
                    ((CompleteInfoActivity) getActivity()).putUserData("practiceTime", practiceTime);
                }
                break;

            // Camera result: the camera app wrote the image to IMAGE_DIR/photoName, the name set
            // in showPicDialog.
            case 100:
                if (resultCode == -1) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // 只读取图片尺寸
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(CommonContract.IMAGE_DIR + "/" + photoName, options);

                    int oldWidth = options.outWidth;
                    int oldHeight = options.outHeight;

                    // An integer sample factor that brings the longer side down to roughly 1024
                    // pixels; a 4000x3000 photo gives max(3, 2) = 3. Images smaller than 1024 on
                    // both sides give 0, which is raised to 1 below.
                    int scaleSize = Math.max(oldWidth / 1024, oldHeight / 1024);

                    if (scaleSize <= 0) {
                        scaleSize = 1;
                    }

                    options.inJustDecodeBounds = false;
                    options.inSampleSize = scaleSize;

                    Bitmap bitmapToShow = BitmapFactory.decodeFile(CommonContract.IMAGE_DIR + "/" + photoName, options);
                    bitmapToShow =
                            ImageUtils.rotateBitmap(bitmapToShow, ImageUtils.readPictureDegree(CommonContract.IMAGE_DIR + "/" + photoName));

                    // The bitmap and its path are appended together to keep both lists aligned.
                    pictureBitmaps.add(bitmapToShow);
                    picturePaths.add(CommonContract.IMAGE_DIR + "/" + photoName);

                    refreshPictures();
                }
                break;
            // Gallery result: the picked content URI is read through the ContentResolver.
            case 101:
                if (resultCode == -1) {
                    System.out.println("data2-->" + data);

                    Uri originalUri = data.getData();
                    ContentResolver cr = getActivity().getContentResolver();
                    Bitmap bitmap = null;
                    // An IOException from any step in this block is caught without a message, and
                    // no picture is added.
                    try {
                        // The original is copied to IMAGE_DIR/photoName first, so the rotation is
                        // read from its own data.
                        InputStream in = cr.openInputStream(originalUri);
                        try {
                            ImageUtilities.copyToFile(in, CommonContract.IMAGE_DIR + "/" + photoName);
                        } finally {
                            ImageUtilities.closeQuietly(in);
                        }
                        int degree = ImageUtils.readPictureDegree(CommonContract.IMAGE_DIR + "/" + photoName);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // 只读取图片尺寸
                        options.inJustDecodeBounds = true;

                        in = cr.openInputStream(originalUri);
                        bitmap = BitmapFactory.decodeStream(in, null, options);
                        ImageUtilities.closeQuietly(in);

                        int oldWidth = options.outWidth;
                        int oldHeight = options.outHeight;

                        // Uses the same 1024-based sample factor as the camera branch.
                        int scaleSize = Math.max(oldWidth / 1024, oldHeight / 1024);

                        if (scaleSize <= 0) {
                            scaleSize = 1;
                        }

                        options.inJustDecodeBounds = false;
                        options.inSampleSize = scaleSize;

                        Rect rect = new Rect(0, 0, 1024, 1024);

                        in = cr.openInputStream(originalUri);
                        bitmap = BitmapFactory.decodeStream(in, rect, options);
                        ImageUtilities.closeQuietly(in);

                        // Both saveBitmap calls target the same path; the second one writes the
                        // rotated bitmap that is shown in the slot.
                        ImageUtilities.saveBitmap(
                                bitmap,
                                CommonContract.IMAGE_DIR + "/" + photoName,
                                android.graphics.Bitmap.CompressFormat.JPEG);

                        Bitmap bitmapToShow =
                                ImageUtils.rotateBitmap(bitmap, degree);

                        ImageUtilities.saveBitmap(
                                bitmapToShow,
                                CommonContract.IMAGE_DIR + "/" + photoName,
                                android.graphics.Bitmap.CompressFormat.JPEG);

                        pictureBitmaps.add(bitmapToShow);
                        picturePaths.add(CommonContract.IMAGE_DIR + "/" + photoName);

                        refreshPictures();
                    } catch (IOException e) {
                    }
                }
                break;
            // Multi-select result: the paths returned in "filepaths" replace both lists, and a
            // bitmap is decoded for each path.
            case 7:
                if (resultCode == Activity.RESULT_OK) {
                    picturePaths.clear();
                    pictureBitmaps.clear();

                    picturePaths.addAll(data.getStringArrayListExtra("filepaths"));

                    if (picturePaths.size() > 0) {
                        for (int j = 0; j < picturePaths.size(); j++) {
                            String pathname = picturePaths.get(j);

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(pathname, options);
                            int oldWidth = options.outWidth;
                            int oldHeight = options.outHeight;

                            Display display = getActivity().getWindowManager().getDefaultDisplay();
                            int showWidth = display.getWidth();
                            int showHeight = display.getHeight();
                            // The sample factor starts at 2. When the image's longer side exceeds
                            // the matching screen side, it becomes that side divided by the screen
                            // side: a 3000x2000 image on a 1080-wide screen gives 3000/1080 = 2. A
                            // square image is measured by its height.
                            options.inSampleSize = 2;

                            if (oldWidth > oldHeight) {
                                if (oldWidth > showWidth) {
                                    options.inSampleSize = oldWidth / showWidth;
                                }
                            } else {
                                if (oldHeight > showHeight) {
                                    options.inSampleSize = oldHeight / showHeight;
                                }
                            }

                            options.inJustDecodeBounds = false;
                            Bitmap bitmapToShow = BitmapFactory.decodeFile(pathname, options);
                            bitmapToShow =
                                    ImageUtils.rotateBitmap(bitmapToShow,
                                            ImageUtils.readPictureDegree(picturePaths.get(j)));
                            pictureBitmaps.add(bitmapToShow);
                        }
                        refreshPictures();
                    }
                }
                break;
        }

        // Hides any keyboard left open after returning from a picker, whatever the request code
        // was.
        if (getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Item 0 launches the camera, item 1 the gallery; each adds one picture.
     */
    private void showPicDialog() {
        // The dialog can be cancelled, and dismissing it adds nothing.
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(getActivity());
        customizeDialog.setTitle("选择拍照");
        String[] inputType = {"拍照", "相册"};
        customizeDialog.setItems(inputType, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 0是拍照，1是从手机里面选择
                if (which == 0) {

                    Intent intent = new Intent();

                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

                    // Creates the image directory if it is missing, so the camera app has a place
                    // to write its output.
                    File path = new File(CommonContract.IMAGE_DIR);
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                    // Each photo gets its own file, named by the time.
                    photoName = System.currentTimeMillis() + ".jpg";

                    File file = new File(CommonContract.IMAGE_DIR, photoName);

                    // The camera writes the full image to this file URI, and case 100 decodes it
                    // from the same path.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);

                    startActivityForResult(intent, 100);
                } else {
                    // The gallery branch also reserves a name, and case 101 copies the picked
                    // image into that file.
                    photoName = System.currentTimeMillis() + ".jpg";

                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 101);
                }
            }
        });
        customizeDialog.setCancelable(true);
        customizeDialog.create().show();
    }

    /**
     * Shows the add-picture prompt when the list is empty and the slot row otherwise, and passes
     * the current paths to the activity. It then fills as many slots as there are pictures, up to
     * four; with zero pictures the switch leaves the slots as they were and only the prompt
     * layouts change.
     */
    private void refreshPictures() {

        if (picturePaths.size() > 0) {
            employedAddpicll.setVisibility(View.GONE);
            employedClickaddpicll.setVisibility(View.VISIBLE);

            ((CompleteInfoActivity) getActivity()).setZhichengPics(picturePaths);
        } else {
            employedAddpicll.setVisibility(View.VISIBLE);
            employedClickaddpicll.setVisibility(View.GONE);
        }
        // For one to three pictures, the unused slots are hidden and the add-more button is shown;
        // at four, all slots are visible and add-more is hidden.
        switch (picturePaths.size()) {
            case 1:
                hideSlot(null, fr_two, fr_three, fr_four);
                showLayouts(fr_one);
                img_one.setImageBitmap(pictureBitmaps.get(0));
                break;
            case 2:
                hideSlot(null, fr_three, fr_four);
                showLayouts(fr_one, fr_two);
                img_one.setImageBitmap(pictureBitmaps.get(0));
                img_two.setImageBitmap(pictureBitmaps.get(1));
                break;
            case 3:
                hideSlot(null, fr_four);
                showLayouts(fr_one, fr_two, fr_three);
                img_one.setImageBitmap(pictureBitmaps.get(0));
                img_two.setImageBitmap(pictureBitmaps.get(1));
                img_three.setImageBitmap(pictureBitmaps.get(2));
                break;
            case 4:
                hideSlot(img_default);
                showLayouts(fr_one, fr_two, fr_three, fr_four);
                img_one.setImageBitmap(pictureBitmaps.get(0));
                img_two.setImageBitmap(pictureBitmaps.get(1));
                img_three.setImageBitmap(pictureBitmaps.get(2));
                img_four.setImageBitmap(pictureBitmaps.get(3));
                break;
        }

    }

    /**
     * The EventBus registration lasts beyond this call and is only removed in onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A hospital chosen elsewhere and posted as AddHospitaleEvent updates the label, hospitalCode
     * and the activity's data, the same way the 1111 result does.
     */
    @Subscribe
    public void onEventMainThread(AddHospitaleEvent event) {
        employedNurseSelectone.setVisibility(View.GONE);
        employedNurseTvHospital.setVisibility(View.VISIBLE);
        employedNurseTvHospital.setText(event.getHospitalName());
        hospitalCode = event.getHospitalId();
        CompleteInfoActivity cia = (CompleteInfoActivity) getActivity();
        cia.putUserData("hospitalName", event.getHospitalName());
        cia.putUserData("hospital", hospitalCode);
    }

    /**
     * Unregisters the subscription made in onCreateView.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
