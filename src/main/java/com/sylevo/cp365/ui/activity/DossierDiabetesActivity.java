/*
 * Hosts a weekly diabetes dossier screen: a DossierDiabetesFragment for one Monday-to-Sunday range
 * sits in the content frame, and the arrow images move that range back or forward a week by
 * building a fresh fragment. startDate and endDate are the state shared between the arrow handlers
 * and switchFragment. The diabetes type and medicine fields are edited in other activities and
 * saved on return through updateDiabetesRecord; a successful save reloads the fragment at index 0.
 * Public methods let other code set the week label, save values and ask for a number. Scrolling
 * fades the toolbar from transparent to opaque.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.ScrollViewListener;
import com.sylevo.cp365.customview.TzShowHideTitleScrollView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.DossierDiabetesFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

public class DossierDiabetesActivity extends BaseActivity implements ScrollViewListener {

    @Bind(R.id.tzscrollview)
    TzShowHideTitleScrollView mScrollView;
    @Bind(R.id.dossierdiabetes_left_img)
    ImageView leftImg;
    @Bind(R.id.dossierdiabetes_right_img)
    ImageView rightImg;
    @Bind(R.id.dossierdiabetes_title_tv)
    TextView titleTv;
    @Bind(R.id.dossierdiabetes_week_tv)
    TextView weekTv;
    @Bind(R.id.dossierdiabetes_monitor_tv)
    TextView monitorTv;
    @Bind(R.id.dossierdiabetes_content_fr)
    FrameLayout mContentFr;
    @Bind(R.id.dossierdiabetes_medicine_tv)
    TextView medicineTv;
    @Bind(R.id.dossierdiabetes_messagecount_tv)
    TextView messageConutTv;
    @Bind(R.id.toolbar_actionbar)
    Toolbar mToolBar;
    @Bind(R.id.title_ll_bottom)
    LinearLayout titleLlBottom;
    @Bind(R.id.dossierdiabetes_titleupload_tv)
    TextView titleUplodTv;

    String dateStr;
    /**
     * Week bounds in dateTimeFormat's pattern. Every assignment here sets the start to 00:00:00
     * and the end to 23:59:59, and the arrow handlers parse them back, so they must keep that
     * pattern.
     */
    String startDate;
    String endDate;
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    ArrayList<String> monitorTypes = new ArrayList<>();

    ArrayList<String> picList = new ArrayList<>();

    private String monitorId;
    /**
     * Choice labels for the diabetes type picker, copied into monitorTypes in onCreate.
     */
    private String[] monitorTypeArray = new String[]{"1型糖尿病", "2型糖尿病", "其他类型糖尿病", "非糖尿病"};

    String selectedMonitor = "";
    String emptyText = "";

    /**
     * Replaced in onCreate by the userId extra.
     */
    private String patientInfoId = "7";
    private String healthInfoId="";

    private void submitRecord(String selectedContent,
                              String medicineContent,
                              String selectedDate,
                              String chcValue,
                              String clcValue,
                              String gluValue,
                              String cformedBody,
                              String weightValue,
                              String weightMonth,
                              String waistValue,
                              String heightValue,
                              String insulinValue
    ) {
        // Sends one save request. The callers in onActivityResult fill one field and pass
        // emptyText for all the others, including the two trailing parameters.
        bindObservable(mAppClient.updateDiabetesRecord(selectedContent, patientInfoId, medicineContent, monitorId, healthInfoId, selectedDate
                , chcValue, clcValue, gluValue, cformedBody, weightValue, weightMonth, waistValue
                , heightValue, insulinValue, emptyText, emptyText), new Action1() {
                                           @Override
                                           public void call(Object o) {
                                               // The response is cast to BaseData; code "0000"
                                               // takes the path that reloads the fragment, and any
                                               // other code shows the server message.
                                               BaseData baseData = (BaseData) o;
                                               if (baseData.getCode().equals("0000")) {
                                                   // The left arrow is made focusable first, because
                                                   // requestFocus has no effect on a view that cannot
                                                   // take focus.
                                                   leftImg.setFocusable(true);
                                                   (DossierDiabetesActivity.this).findViewById(R.id.dossierdiabetes_left_img).requestFocus();
                                                   // Only the fragment at index 0 of the manager's list
                                                   // is reloaded, and only when it is a
                                                   // DossierDiabetesFragment.
                                                   if((getSupportFragmentManager().getFragments().get(0)) instanceof DossierDiabetesFragment) {
                                                          DossierDiabetesFragment dossierDiabetesFragment = ((DossierDiabetesFragment) (getSupportFragmentManager().getFragments().get(0)));
                                                           dossierDiabetesFragment
                                                                   .loadData();
                                                   }
                                               } else {
                                                   showToast(baseData.getMessage() + "");
                                               }
                                           }
                                       }
                , new ErrorAction(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dossierdiabetes);
        // The userId extra becomes patientInfoId, which goes both to the fragment and to every
        // save request.
        patientInfoId = getIntent().getStringExtra("userId");
        monitorId = getIntent().getStringExtra("monitorId");
        healthInfoId=getIntent().getStringExtra("healthInfoId");

        // The type labels are copied into monitorTypes, the list that chooseMonitorType hands to
        // the wheel picker.
        for (int i = 0; i < monitorTypeArray.length; i++) {
            monitorTypes.add(monitorTypeArray[i]);
        }

        mScrollView.setScrollViewListener(DossierDiabetesActivity.this);

        // The toolbar starts in the same transparent state that onScrollChanged restores at
        // scrollY 0.
        mToolBar.setBackgroundResource(R.drawable.trans_bg);
        titleUplodTv.setTextColor(getResources().getColor(R.color.white));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_pressed);


        // current week, Monday 00:00:00 to Sunday 23:59:59
        Date now = new Date();
        long time = now.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // Calendar counts Sunday as 1, so subtracting 1 gives Monday 1 up to Saturday 6 and Sunday
        // 0, which is then mapped to 7. Example: on a Wednesday dayOfWeek is 3, so the range runs
        // from two days back to four days ahead; on a Sunday it runs from six days back to today.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek <= 0) {
            dayOfWeek = 7;
        }
        // The day offsets are int products, but at most six days of milliseconds, well inside int
        // range. Only the date part is kept and the fixed times are appended.
        String firstDay = dateFormat.format(new Date(time - (dayOfWeek - 1) * 24 * 3600 * 1000)) + " 00:00:00";
        String lastDay = dateFormat.format(new Date((7 - dayOfWeek) * 24 * 3600 * 1000 + time)) + " 23:59:59";
        startDate = firstDay;
        endDate = lastDay;
        titleTv.setText(emptyText);

        // No direction is given, so the first fragment is placed without an animation.
        switchFragment("");
    }

    @OnClick(R.id.dossierdiabetes_left_img)
    void jumpToLeftFragment() {
        // Moving back always lands on an earlier week, so the forward arrow is re-enabled before
        // the shift.
        rightImg.setImageResource(R.drawable.icon_right_s);
        rightImg.setEnabled(true);
        try {
            Date startDateL = dateTimeFormat.parse(startDate);
            Date endDateL = dateTimeFormat.parse(endDate);
            long startTimeL = startDateL.getTime();
            long endTimeL = endDateL.getTime();
            // The 7-day step uses a long literal. The shifted times are reformatted to dates so
            // that the fixed start and end times are applied again.
            startDate = dateFormat.format(new Date(startTimeL - (7 * 24 * 3600 * 1000L))) + " 00:00:00";
            endDate = dateFormat.format(new Date(endTimeL - (7 * 24 * 3600 * 1000L))) + " 23:59:59";
            switchFragment("left");
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed, and the range and the fragment stay
            // unchanged.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.dossierdiabetes_right_img)
    void jumpToRightFragment() {
        // The forward step is blocked while the week label reads "本周", so the range cannot move
        // past the current week; in this class the label is set only through updateWeek.
        if (weekTv.getText().toString().equals("本周")) {
            rightImg.setEnabled(false);
            rightImg.setImageResource(R.drawable.icon_right_n);
        } else {
            try {
                Date startDateR = dateTimeFormat.parse(startDate);
                Date endDateR = dateTimeFormat.parse(endDate);
                long startTimeR = startDateR.getTime();
                long endTimeR = endDateR.getTime();
                // Same shift as the backward step, with the sign reversed.
                startDate = dateFormat.format(new Date(startTimeR + (7 * 24 * 3600 * 1000L))) + " 00:00:00";
                endDate = dateFormat.format(new Date(endTimeR + (7 * 24 * 3600 * 1000L))) + " 23:59:59";
                switchFragment("right");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    void switchFragment(String direction) {
        // Each call creates a new fragment from the current startDate and endDate, so the range
        // must be updated before this is called.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        DossierDiabetesFragment dossierDiabetesFragment = DossierDiabetesFragment
                .newInstance(startDate, endDate
                        , monitorId
                        , patientInfoId,healthInfoId
                );
        // Left and right choose mirrored slide animations. Any other string, as passed from
        // onCreate and after an upload, replaces the fragment without animation.
        switch (direction) {
            case "left":
                ft.setCustomAnimations(R.anim.accordion_left_in, R.anim.accordion_right_out);
                break;
            case "right":
                ft.setCustomAnimations(R.anim.accordion_right_in, R.anim.accordion_left_out);
                break;
            default:
                break;
        }
        ft.replace(R.id.dossierdiabetes_content_fr, dossierDiabetesFragment);
        // commit schedules the transaction, so the new fragment is not in the manager until the
        // transaction runs.
        ft.commit();
    }

    @Override
    public final void onScrollChanged(int scrollY) {
        // Three bands: at or above the top, the toolbar is transparent with white upload text and
        // no title. From 64 dp scrolled, it is fully opaque and shows the title. In between, the
        // same opaque styling gets a proportional alpha.
        if (scrollY <= 0) {
            mToolBar.setBackgroundResource(R.drawable.trans_bg);
            titleUplodTv.setTextColor(getResources().getColor(R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_pressed);
            titleTv.setText("");
        } else if (scrollY >= dip2px(64)) {
            mToolBar.setBackgroundColor(getResources().getColor(R.color.background));
            titleUplodTv.setTextColor(getResources().getColor(R.color.allcolor));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_bg);
            titleTv.setText(R.string.title_healcare_dossierdiabetes);
            mToolBar.getBackground().setAlpha(255);
        } else {
            mToolBar.setBackgroundColor(getResources().getColor(R.color.background));
            titleUplodTv.setTextColor(getResources().getColor(R.color.allcolor));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_bg);
            titleTv.setText(R.string.title_healcare_dossierdiabetes);
            // Example: if dip2px(64) is 128 px, scrollY 32 gives 32/128*255 = 63.75, which is cast
            // to 63.
            mToolBar.getBackground().setAlpha((int) (((float) (scrollY) / (dip2px(64))) * 255));//0-255
        }
    }

    public final void updateWeek(String week) {
        // The label "本周" disables the forward arrow and any other label enables it, which is the
        // state jumpToRightFragment checks.
        if (week.equals("本周")) {
            rightImg.setImageResource(R.drawable.icon_right_n);
            rightImg.setEnabled(false);
        } else {
            rightImg.setImageResource(R.drawable.icon_right_s);
            rightImg.setEnabled(true);
        }
        weekTv.setText(week);
    }

    public final void loadRecords(
            final String selectedContent,
            String medicineContent, String selectedDate, String chcValue, String clcValue, String gluValue, String cformedBody, String weightValue, String weightMonth, String waistValue, String heightValue, String insulinValue) {
        // Same save request as submitRecord, with literal empty strings for the two trailing
        // parameters. After a successful save, the fragment is reloaded only when selectedContent
        // is empty and a DossierDiabetesFragment sits at index 0 of a non-empty fragment list.
        bindObservable(mAppClient.updateDiabetesRecord(selectedContent
                , patientInfoId, medicineContent, monitorId, healthInfoId, selectedDate
                , chcValue, clcValue, gluValue, cformedBody, weightValue, weightMonth, waistValue
                , heightValue, insulinValue, "", ""), new Action1() {
                               @Override
                               public void call(Object o) {
                                   BaseData baseData = (BaseData) o;
                                   if (baseData.getCode().equals("0000")) {
                                       if (TextUtils.isEmpty(selectedContent) && getSupportFragmentManager().getFragments().size() > 0
                                               && getSupportFragmentManager().getFragments().get(0) instanceof DossierDiabetesFragment
                                       ) {
                                           ((DossierDiabetesFragment) (getSupportFragmentManager().getFragments().get(0)))
                                                   .loadData();
                                       }
                                   } else {
                                       showToast(baseData.getMessage() + "");
                                   }
                               }
                           }
                , new ErrorAction(this));
    }

    public final void showMonitor(String selectedStr) {
        monitorTv.setText(selectedStr);
    }

    public final void showMedicine(String content) {
        medicineTv.setText(content);
    }

    /**
     * Asks for one value of a cell. On 确定 the callback gets code 0 and the value as a Float, 0.0
     * when the field is left empty (the fragment clears the cell then).
     */
    public void showInputDialog(String title, String value, final IRespCallBack callBack) {
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(value);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = input.getText().toString().trim();
                        try {
                            // The number keyboard still accepts input such as a lone "." that
                            // fails parsing; the toast is shown instead and the callback is not
                            // called.
                            callBack.onResponse(0, TextUtils.isEmpty(text) ? 0f : Float.parseFloat(text));
                        } catch (NumberFormatException e) {
                            showToast("请输入正确的数值");
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @OnClick(R.id.dossierdiabetes_monitor_tv)
    void chooseMonitorType() {
        // Request code 9999 routes the picked type back to onActivityResult.
        startActivityForResult(DossierWheelViewActivity.createIntent(this, "糖尿病类型", monitorTypes), 9999);
    }

    @OnClick(R.id.dossierdiabetes_medicine_tv)
    void jumpToMedicine() {
        Intent goMedicine = new Intent(this, DossierDiabetesCureMedActivity.class);
        // The current medicine text is passed in so the editor opens with it; request 8888 brings
        // the edited text back.
        goMedicine.putExtra("content", medicineTv.getText().toString());
        startActivityForResult(goMedicine, 8888);
    }

    @OnClick(R.id.dossierdiabetes_messagecount_tv)
    void jumpToDoctorWords() {
        Intent goDoctorWords = new Intent(this, DossierDoctorMessageActivity.class);
        goDoctorWords.putExtra("patientInfoId", patientInfoId);
        goDoctorWords.putExtra("patientUserId", patientInfoId);
        goDoctorWords.putExtra("monitorId", monitorId);
        goDoctorWords.putExtra("dateStr", dateStr);
        startActivity(goDoctorWords);
    }


    @OnClick(R.id.dossierdiabetes_titleupload_tv)
    void jumpToUploadPic() {
        Intent goUploadreport = new Intent(this, DossierUploadReportActivity.class);
        goUploadreport.putExtra("patientInfoId", patientInfoId);
        goUploadreport.putExtra("monitorId", monitorId);
        // picList and dateStr are sent as they stand; on return, request 7777 triggers a rebuild
        // of the fragment.
        goUploadreport.putStringArrayListExtra("piclist", picList);
        goUploadreport.putExtra("dateStr", dateStr);
        startActivityForResult(goUploadreport, 7777);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled here, but every result still goes to super
        // afterwards, so the support library can route the results of requests started by
        // fragments.
        if (resultCode == RESULT_OK) {
            if (requestCode == 9999) {
                // The picker returns its choice in the firstColum extra. It is shown at once and
                // saved as the last argument of submitRecord, with the fixed date "2000-01-01" and
                // emptyText everywhere else.
                selectedMonitor = data.getStringExtra("firstColum");
                monitorTv.setText(selectedMonitor);
                submitRecord(emptyText
                        , emptyText, "2000-01-01", emptyText, emptyText, emptyText, emptyText,
                        emptyText, emptyText, emptyText, emptyText, selectedMonitor);
            } else if (requestCode == 8888) {
                // The edited text is shown first, and the trimmed text of the view is what gets
                // saved.
                medicineTv.setText(data.getStringExtra("content"));
                submitRecord(emptyText, medicineTv.getText().toString().trim(), "2000-01-01", emptyText, emptyText, emptyText, emptyText,
                        emptyText, emptyText, emptyText, emptyText, emptyText);
            } else if (requestCode == 7777) {
                // After an upload, the fragment is rebuilt for the same week 300 ms later, through
                // a Handler on the current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchFragment("");
                    }
                }, 300);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
