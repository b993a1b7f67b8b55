/*
 * Collects one heart-rate record. A wheel sets the rate, and tapping the date, time, type,
 * medicine and no-indication fields opens picker or editor activities. Their results come back
 * through onActivityResult under distinct request codes and are written into the matching
 * TextViews. onCreate wires the views, fills the year, month, day, hour and minute lists from the
 * current clock, and seeds the date and time. Saving reads the TextViews plus the hour and minute
 * fields and sends them with saveHealthRecord; on code "0000" it opens the history screen with the
 * same userId, monitorId and healthInfoId.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.customview.TuneWheel;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.DateUtil;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

import rx.functions.Action1;

public class DossierHeartRateActivity extends BaseActivity {
    /**
     * Holds year strings despite its name: filled in onCreate from the current year downward and
     * passed as the first column of the date picker.
     */
    ArrayList<String> illnesses = new ArrayList();
    ArrayList<String> months = new ArrayList();
    ArrayList<String> days = new ArrayList();
    ArrayList<String> hours = new ArrayList();
    ArrayList<String> minutes = new ArrayList();
    private String date;
    private int currentHour;
    private int currentMinute;
    /**
     * Starting selections handed to the pickers; set once in onCreate from the current date and
     * time and not changed by later picks.
     */
    int hourIndex;
    int minuteIndex;
    int yearIndex;
    int monthIndex;
    int dayIndex;
    String userId;
    String healthInfoId;
    String monitorId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9998 is the date picker opened from dateText; its three columns come back
        // as strings under firstColum, secondColum and thirdColum.
        if (requestCode == 9998
                && resultCode == Activity.RESULT_OK) {
            int year = Integer.parseInt(data.getStringExtra("firstColum"));
            int month = Integer.parseInt(data.getStringExtra("secondColum"));
            int day = Integer.parseInt(data.getStringExtra("thirdColum"));

            // The year is kept as the raw string while month and day are padded to two digits,
            // giving yyyy-MM-dd text in the same form as the date built in onCreate.
            String timeStr = data.getStringExtra("firstColum") + "-"
                    + StringUtil.formatTwoDigits(month) + "-" + StringUtil.formatTwoDigits(day);
            // The month is one-based from the picker, hence month - 1; with the day set to 1 the
            // calendar reports that month's length, so picking day 31 in a 30-day month gives 31 >
            // 30 and the date is refused.
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month - 1, 1);
            if (day > picked.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                showToast("日期无效");
            } else if (DateUtil.isFutureTime(timeStr+" 00:00:00") == true) {
                showToast("不能选择未来的日期");
            } else {
                dateText.setText(timeStr);
            }

        } else if (requestCode == 9999
                && resultCode == Activity.RESULT_OK) {
            try {
                int hour = data.getIntExtra("firstIndex", 0);
                int min = data.getIntExtra("seconeIndex", 0);
                // The picked time is checked against whatever date is currently shown, so the same
                // hour can pass on an earlier date and be refused on today's.
                String day = dateText.getText().toString().trim();
                String time = day + " " + StringUtil.formatTwoDigits(hour) + ":" + StringUtil.formatTwoDigits(min) + ":00";
                if (DateUtil.isFutureTime(time) == true) {
                    showToast("不可以选择未来的时间");
                } else {
                    // Only an accepted time updates hour and minute, which the save handler reads
                    // instead of timeText.
                    this.hour = hour;
                    this.minute = min;
                    timeText.setText(StringUtil.formatTwoDigits(hour) + ":" + StringUtil.formatTwoDigits(min));
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 8888
                && resultCode == Activity.RESULT_OK) {
            // Request code 8888 returns free text from the medicine editor under content; 9990
            // returns the chosen type and 6666 the no-indication text.
            medicineText.setText(data.getStringExtra("content"));

        }
        else if (requestCode == 9990
                && resultCode == Activity.RESULT_OK) {
            typeText.setText(data.getStringExtra("firstColum"));
        } else if (requestCode == 6666
                && resultCode == Activity.RESULT_OK) {
            noIndicationText.setText(data.getStringExtra("noIndication"));
        }
    }

    TextView saveButton;
    TextView heartRateText;
    TextView dateText;
    TextView medicineText;
    TextView noIndicationText;
    TextView typeText;
    int hour, minute;

    private TextView timeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_heart_rate);

        // These ids come from the launching intent and are forwarded unchanged to the history
        // screen and to saveHealthRecord; getStringExtra yields null when an extra is absent.
        userId = getIntent().getStringExtra("userId");
        monitorId = getIntent().getStringExtra("monitorId");
        healthInfoId = getIntent().getStringExtra("healthInfoId");

        findViewById(R.id.tv_dossier_hert_rate_history)
                .setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DossierHeartRateActivity.this, DossierHertRateHistoryActivity.class);
                        intent.putExtra("userId", userId);
                        intent.putExtra("monitorId", monitorId);
                        intent.putExtra("healthInfoId", healthInfoId);
                        startActivity(intent);
                    }
                });

        heartRateText = (TextView) findViewById(R.id.tv_dossoer_hert_rate);

        TuneWheel tuneWheel = (TuneWheel) findViewById(R.id.tunewheel);

        tuneWheel.setRange(60, 300, 2);
        tuneWheel.setValueChangeListener(new TuneWheel.OnValueChangeListener() {
            @Override
            public final void onValueChange(float value) {
                // The float value is cast down to int, so 72.9 is shown, and later saved, as 72.
                heartRateText.setText(((int) value) + "");
            }
        });

        dateText = (TextView) findViewById(R.id.tv_dossier_hert_rate_date);
        dateText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Columns are the year, month and day lists with their starting indexes; the day
                // list covers only the length of the current month.
                Intent intent = DossierWheelViewActivity
                        .createThreeColumnIntent(DossierHeartRateActivity.this,
                                "", illnesses, months, days, yearIndex, monthIndex, dayIndex);

                startActivityForResult(intent, 9998);
            }
        });

        timeText = (TextView) findViewById(R.id.tv_dossier_hert_rate_time);
        timeText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = DossierWheelViewActivity.createTwoColumnIntent(DossierHeartRateActivity.this, "", hours, minutes, hourIndex, minuteIndex);
                startActivityForResult(intent, 9999);
            }
        });
        noIndicationText = (TextView) findViewById(R.id.tv_dossier_hert_rate_not_indications);
        noIndicationText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DossierHeartRateActivity.this,
                        DossierHertrateNotIndicationsActivity.class);
                intent.putExtra("noIndication", noIndicationText.getText().toString().trim());
                startActivityForResult(intent, 6666);
            }
        });
        medicineText = (TextView) findViewById(R.id.tv_dossier_hert_rate_medicine);
        medicineText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DossierHeartRateActivity.this,
                        DossierDiabetesCureMedActivity.class);
                intent.putExtra("content", medicineText.getText().toString());
                startActivityForResult(intent, 8888);
            }
        });

        typeText = (TextView) findViewById(R.id.tv_dossier_hert_rate_type);
        typeText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // illnessList is filled at the end of onCreate by initIllnessList, which has run
                // before any click can be handled.
                Intent intent = DossierWheelViewActivity.createSingleColumnIntent(DossierHeartRateActivity.this, "", illnessList);
                startActivityForResult(intent, 9990);
            }

        });

        saveButton = (TextView) findViewById(R.id.tv_dossier_hert_rate_save);

        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String value1 = medicineText.getText().toString().trim();
                // The timestamp joins the shown date with the hour and minute fields rather than
                // timeText, e.g. hour 9 and minute 5 give "<date> 09:05:00".
                String value2 = dateText.getText().toString().trim() + " " + StringUtil.formatTwoDigits(hour) + ":" + StringUtil.formatTwoDigits(minute) + ":00";
                String value3 = heartRateText.getText().toString().trim();
                String value5 = typeText.getText().toString().trim();
                String value6 = noIndicationText.getText().toString().trim();
                showDialog("保存中...");
                // Disabling the button stops a second submit while the request is pending; both
                // the success and the error callback close the dialog and re-enable it.
                saveButton.setEnabled(false);
                // Only the medicine, timestamp, no-indication, heart-rate and type values are
                // filled; every other argument is an empty string, so the positions must line up
                // with the saveHealthRecord parameters.
                bindObservable(mAppClient.saveHealthRecord(
                                "", userId, value1,
                                monitorId, healthInfoId,
                                value2,
                                "", value6, "",
                                "", "",
                                "", value3, "",
                                value5, "",
                                ""),
                        new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                BaseData data = (BaseData) o;
                                data.toString();
                                // Code "0000" counts as success and opens the history list; any
                                // other code shows the server message and stays on this screen.
                                if (TextUtils.equals("0000", data.getCode())) {
                                    Intent intent = new Intent(DossierHeartRateActivity.this, DossierHertRateHistoryActivity.class);
                                    intent.putExtra("userId", userId);
                                    intent.putExtra("monitorId", monitorId);
                                    intent.putExtra("healthInfoId", healthInfoId);
                                    startActivity(intent);

                                } else {
                                    showToast(data.getMessage());
                                }
                                closeDialog();
                                saveButton.setEnabled(true);
                            }
                        }, new ErrorAction(DossierHeartRateActivity.this) {
                            @Override
                            public void call(Throwable throwable) {
                                closeDialog();
                                saveButton.setEnabled(true);
                                // ErrorAction's own handling runs only after the dialog and button
                                // state have been restored.
                                super.call(throwable);
                                throwable.toString();

                            }
                        });

            }
        });

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Year index 0 is the current year because the year list is built newest first; the month
        // and day indexes are zero-based.
        yearIndex = 0;
        monthIndex = month - 1;
        dayIndex = day - 1;
        // Produces 100 entries, from the current year down to 99 years before it.
        for (int i = year; i > year - 100; i--) {
            illnesses.add(String.valueOf(i));
        }
        for (int i = 1; i <= 12; i++) {
            months.add(String.valueOf(i));
        }
        int days_month = 0;
        // Gregorian rule: divisible by 4 but not by 100, or divisible by 400; a century year is
        // therefore leap only when divisible by 400, which decides 28 or 29 days for February.
        boolean is_leap_year = ((year % 4 == 0) && (year % 100 != 0))
                || (year % 400 == 0);
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days_month = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days_month = 30;
                break;
            case 2:
                if (is_leap_year) {
                    days_month = 29;
                } else {
                    days_month = 28;
                }
                break;
        }
        for (int i = 1; i <= days_month; i++) {
            days.add(String.valueOf(i));
        }

        date = year + "-" + StringUtil.formatTwoDigits(month) + "-" + StringUtil.formatTwoDigits(day);

        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);
        // The hour and minute lists start at 0, so the current hour and minute serve directly as
        // their indexes.
        hourIndex = currentHour;
        minuteIndex = currentMinute;
        for (int i = 0; i <= 23; i++) {
            // Labels carry a unit suffix, so the time picker's result is read by index
            // (firstIndex, seconeIndex) rather than parsed from text.
            hours.add(i + "时");
        }
        for (int i = 0; i <= 59; i++) {
            minutes.add(i + "分");
        }

        // Seeds the fields read by save, so an untouched time saves the moment the screen was
        // opened.
        hour = currentHour;
        minute = currentMinute;

        if (dateText != null) {
            dateText.setText(date);
        }
        if (timeText != null) {
            timeText.setText(StringUtil.formatTwoDigits(currentHour) + ":" + StringUtil.formatTwoDigits(currentMinute));
        }

        initIllnessList();

    }

    ArrayList<String> illnessList = new ArrayList<>();
    private String[] titles = {"无病史", "风湿性心脏病", "先天性心脏病", "冠心病", "高血压性心脏病",
            "肺源性心脏病", "心肌病", "心脏肿瘤", "血管病变"};

    /**
     * Copies titles into illnessList in order; it is called once from onCreate, and a second call
     * would append duplicates.
     */
    private void initIllnessList() {
        for (int i = 0; i < titles.length; i++) {
            illnessList.add(titles[i]);
        }
    }
}
