/*
 * Form for one blood-lipid record: a date, a medication text, and cholesterol, triglyceride, HDL
 * and LDL values. onCreate builds the year, month and day lists for a wheel picker and preselects
 * today. The index fields remember the picker position between openings. Picker results (request
 * 9999) and medication results (request 8888) come back through onActivityResult. Save sends every
 * field with the userId, monitorId and healthInfoId from the launching intent. On success, and
 * from the history link, it opens DossierBloodFatHistoryActivity with those three ids.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.DateUtil;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class DossierBloodFatActivity extends BaseActivity {
    /**
     * Today's date, set once in onCreate. year is the reference point for converting a picked year
     * into yearIndex.
     */
    int year;
    int month;
    int day;

    /**
     * Zero-based wheel positions passed back to the picker so it reopens at the last selection.
     */
    int yearIndex;
    int monthIndex;
    int dayIndex;

    TextView timeView;
    TextView cureMedicineView;

    private TextView historyView;

    EditText cholesterolEdit;
    EditText triglycerideEdit;
    EditText hdlEdit;
    EditText ldlEdit;

    String userId;
    String monitorId;
    TextView saveView;


    /**
     * years runs downward from the current year and holds 100 entries. months holds 1 to 12. days
     * holds only the day numbers of the current month.
     */
    ArrayList<String> years = new ArrayList<>();
    ArrayList<String> months = new ArrayList<>();
    ArrayList<String> days = new ArrayList<>();

    private String defaultText = "";

    String healthInfoId = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            // The picker returns its three columns as strings: a year value, a month from 1 to 12,
            // and a day number.
            int daySubtract = Integer.parseInt(data.getStringExtra("firstColum"));
            int dayMonth = Integer.parseInt(data.getStringExtra("secondColum"));
            int dayDay = Integer.parseInt(data.getStringExtra("thirdColum"));
            Calendar picked = Calendar.getInstance();
            // clear() resets the time fields, so getActualMaximum reflects only the year and month
            // set next. The month is lowered by 1 because Calendar months start at 0.
            picked.clear();
            picked.set(daySubtract, dayMonth - 1, 1);
            // The day is clamped to the length of the picked month. For example, day 31 with month
            // 2 in a non-leap year becomes 28.
            dayDay = Math.min(dayDay, picked.getActualMaximum(Calendar.DAY_OF_MONTH));

            // Because years is descending, a year two below the current one gives index 2, and the
            // current year gives 0.
            yearIndex = year - daySubtract;
            monthIndex = dayMonth - 1;
            dayIndex = dayDay - 1;

            // The year column string is used as returned. The month and day pass through
            // StringUtil.formatTwoDigits.
            String time = data.getStringExtra("firstColum") + "-" + StringUtil.formatTwoDigits(dayMonth) + "-" + StringUtil.formatTwoDigits(dayDay);
            // A date later than today is rejected with a toast, and the shown date stays
            // unchanged.
            if (DateUtil.isFutureTime(time + " 00:00:00")) {
                showToast("不可以选择未来的时间");
            } else {
                timeView.setText(time);
            }
        } else if (requestCode == 8888 && resultCode == RESULT_OK) {
            cureMedicineView.setText(data.getStringExtra("content"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brainvessels);

        historyView = (TextView) findViewById(R.id.tv_bloodfat_history);
        historyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DossierBloodFatActivity.this, DossierBloodFatHistoryActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("monitorId", monitorId);
                intent.putExtra("healthInfoId", healthInfoId);
                startActivity(intent);
            }
        });

        timeView = (TextView) findViewById(R.id.tv_bloodfat_time);
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The picker receives the full lists plus the current indices.
                Intent intent = DossierWheelViewActivity.newIntent(DossierBloodFatActivity.this, "测量时间", years, months, days, yearIndex, monthIndex, dayIndex);
                startActivityForResult(intent, 9999);
            }
        });
        cholesterolEdit = (EditText) findViewById(R.id.et_bloodfat_chol);
        triglycerideEdit = (EditText) findViewById(R.id.et_bloodfat_tg);
        hdlEdit = (EditText) findViewById(R.id.et_bloodfat_hdl);
        ldlEdit = (EditText) findViewById(R.id.et_bloodfat_ldl);
        cureMedicineView = (TextView) findViewById(R.id.tv_bloodfat_curemedicine);
        cureMedicineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DossierBloodFatActivity.this, DossierDiabetesCureMedActivity.class);
                // The current medication text is passed along, and the text returned under
                // "content" replaces it.
                intent.putExtra("content", cureMedicineView.getText().toString());
                startActivityForResult(intent, 8888);
            }
        });

        saveView = (TextView) findViewById(R.id.tv_dossier_blood_fat_save);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String curemedicine = cureMedicineView.getText().toString().trim();
                // The service takes a date-time string, so midnight is appended to the chosen
                // date.
                String time = timeView.getText().toString().trim() + " 00:00:00";
                String chol = cholesterolEdit.getText().toString().trim();
                String tg = triglycerideEdit.getText().toString().trim();
                String hdl = hdlEdit.getText().toString().trim();
                String ldl = ldlEdit.getText().toString().trim();
                showToast("保存中...");
                // Save is disabled while the request is in flight. It is re-enabled on both the
                // success path and the error path, so one tap produces one record.
                saveView.setEnabled(false);
                // Positional arguments, with empty strings for the fields this form does not
                // collect. The four lipid values are sent as the trimmed text typed, with no check
                // for empty input.
                bindObservable(mAppClient.saveMonitorRecord("", userId, curemedicine, monitorId, healthInfoId, time, "", "", chol, tg, hdl, ldl, "", "", "", "", ""),
                        object -> {
                            BaseData data = (BaseData) object;
                            data.toString();
                            // TextUtils.equals tolerates a null code, which then counts as
                            // failure, and the server message is shown.
                            if (TextUtils.equals("0000", data.getCode())) {
                                Intent intent = new Intent(DossierBloodFatActivity.this, DossierBloodFatHistoryActivity.class);
                                intent.putExtra("userId", userId);
                                intent.putExtra("monitorId", monitorId);
                                intent.putExtra("healthInfoId", healthInfoId);
                                startActivity(intent);
                            } else {
                                showToast("" + data.getMessage());
                            }
                            closeDialog();
                            saveView.setEnabled(true);
                        }, new ErrorAction(DossierBloodFatActivity.this) {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                closeDialog();
                                saveView.setEnabled(true);
                                throwable.toString();
                            }
                        });
            }
        });

        // These ids are read after the listeners are attached. That is fine, because the listeners
        // only read the ids when clicked.
        userId = getIntent().getStringExtra("userId");
        monitorId = getIntent().getStringExtra("monitorId");
        healthInfoId = getIntent().getStringExtra("healthInfoId");

        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DATE);
        // Index 0 is the current year because years starts there. The month and day indices are
        // their one-based values minus 1.
        yearIndex = 0;
        monthIndex = month - 1;
        dayIndex = day - 1;

        // Covers the current year down to 99 years earlier.
        for (int i = year; i > year - 100; i--) {
            years.add(String.valueOf(i));
        }
        for (int i = 1; i <= 12; i++) {
            months.add(String.valueOf(i));
        }

        boolean flag;
        // Gregorian leap-year rule: divisible by 4 but not by 100, or divisible by 400. For
        // example, 2000 is a leap year and 1900 is not.
        flag = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
        int sdays = 0;
        // sdays is the length of the current month. That length sizes the days list.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                sdays = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                sdays = 30;
                break;
            case 2:
                sdays = (flag ? 29 : 28);
                break;
        }
        for (int i = 1; i <= sdays; i++) {
            days.add(String.valueOf(i));
        }


        if (null != timeView) {
            // Shows today's date until the user picks another.
            String time = year + "-" + StringUtil.formatTwoDigits(month) + "-" + StringUtil.formatTwoDigits(day);
            timeView.setText(time);
        }


    }

}
