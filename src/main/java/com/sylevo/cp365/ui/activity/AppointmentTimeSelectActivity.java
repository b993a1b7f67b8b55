/*
 * Shows a wheel picker of appointment days, and in some modes a second day or start and end hours,
 * then returns the choice to the caller as an activity result. onCreate reads the mode (KEY_TYPE,
 * default 1) and the title from the launch intent, fills up to three column lists of display
 * strings, and registers one listener per column that records the chosen index and text in shared
 * fields. clickYesTv turns those fields into a display string under "time" and "yyyy-MM-dd
 * HH:mm:ss" strings under "startTime" and "endTime", using buildTimeRange and parseDate for modes
 * 2 and 3, then finishes with RESULT_OK. clickAtNow returns the current instant as both bounds.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.PickerUI.PickerUI;
import com.sylevo.cp365.customview.PickerUI.PickerUISettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pickaddress.wheel.widget.views.WheelView;

/**
 * 预约时间选择
 */
public class AppointmentTimeSelectActivity extends Activity {

    //日期索引,开始时间索引,结束时间索引
    int dateIndex,startIndex,endIndex;

    /**
     * Display strings for the first and third picker columns, built in onCreate according to the
     * mode; endList is only built in mode 3 and stays null otherwise.
     */
    private List<String> dateList,endList;
    /**
     * Second-column strings: in mode 2 this is the very same list object as dateList, in mode 1 an
     * empty list, in mode 3 the hour list, and in mode 4 it is left null.
     */
    List<String> startList;

    /**
     * 自定义时间选择
     */
    @Bind(R.id.picker_ui_view)
    PickerUI mPickerUI;

    private int selectedIndex = -1;
    /**
     * Text of the current item in each column, seeded in onCreate from the first item of each used
     * list and overwritten by the column listeners; clickYesTv and buildTimeRange read them.
     */
    String selectedDate = "",selectedStartTime="",selectedEndTime="";

    @Bind(R.id.ll_transparent)
    LinearLayout llTransparent;
    @Bind(R.id.time_ll_default)
    LinearLayout timeLlDefault;
    @Bind(R.id.title)
    TextView title_tv;
    @Bind(R.id.time_tv_default)
    TextView timeTvDefault;
    @Bind(R.id.wv_time_selector)
    WheelView wvTimeSelector;

    /**
     * 选择类型,默认为1
     */
    int type = 1;

    /**
     * Confirm handler that builds the result for the current mode. The first if-chain sets a
     * provisional timeStr that each mode branch below replaces, and the early returns (incomplete
     * or already past range) leave the screen open with no result set.
     */
    @OnClick(R.id.tv_yes)
    void clickYesTv() {

        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        String timeStr = "";
        if (type == 3) {
            timeStr = selectedDate+"  "+selectedStartTime + " - " +selectedEndTime;
        } else if (type == 1) {
            timeStr = selectedDate;
        } else {
            timeStr = selectedDate + " - " + selectedStartTime;
        }

        if (type == 1 || type == 4 ) {
            timeStr = dateList.get(dateIndex);
            String dateStr = selectedDate;
            // The today entry carries a suffix instead of a weekday, so it is swapped for today's
            // date before parsing; parse only reads the leading year, month and day.
            if (dateStr.contains("今天")){
                dateStr = new SimpleDateFormat("yyyy年MM月dd日 E").format(new Date().getTime());
            }

            // If parsing fails the timestamp stays 0, so both bounds are computed from the epoch.
            long todayTimestamp = 0;
            try {
                todayTimestamp = new SimpleDateFormat("yyyy年MM月dd日").parse(dateStr).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The range runs from 08:00 of the chosen day to the following midnight, e.g. a local
            // midnight T gives T+28,800,000 ms and T+86,400,000 ms.
            long startTimestemp = todayTimestamp+(8*3600+0*60)*1000;
            String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(startTimestemp);
            long endTimestamp = todayTimestamp+24*3600*1000;
            String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(endTimestamp);
            mBundle.putString("startTime",start);
            mBundle.putString("endTime",end);

        } else if (type == 2) {
            // substring(0, 6) keeps the leading month-day part of each "MM月dd日 E" item and drops
            // the weekday.
            timeStr = dateList.get(dateIndex).substring(0, 6) + " - " +startList.get(startIndex).substring(0, 6) ;
            // In mode 2 buildTimeRange never returns null; each call recomputes the pair from the
            // current fields.
            if (buildTimeRange() == null) {
                return;
            }

            long endTimestemp = 0;

            try {
                endTimestemp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(buildTimeRange()[1]).getTime();
                long nowTimestemp = new Date().getTime();
                if (nowTimestemp>endTimestemp){
                    showToast("请选择正确的时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mBundle.putString("startTime",buildTimeRange()[0]);
            mBundle.putString("endTime",buildTimeRange()[1]);
        } else if (type == 3) {
            // Index 0 is the immediate-booking entry, so both bounds become the current instant.
            if (dateIndex == 0) {
                timeStr = "立即预约";
                long nowDate = new Date().getTime();
                String nowStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(nowDate);
                mBundle.putString("startTime",nowStr);
                mBundle.putString("endTime",nowStr);

            } else {
                // Null means the start or end column is still on its blank first item;
                // buildTimeRange has already shown the toast.
                if (buildTimeRange() == null) {
                    return;
                }
                timeStr = dateList.get(dateIndex) + " - " + startList.get(startIndex) + " - " + endList.get(endIndex);
                long endTimestemp = 0;

                try {
                    endTimestemp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(buildTimeRange()[1]).getTime();
                    long nowTimestemp = new Date().getTime();
                    if (nowTimestemp>endTimestemp){
                        showToast("请选择正确的时间");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mBundle.putString("startTime",buildTimeRange()[0]);
                mBundle.putString("endTime",buildTimeRange()[1]);

            }
        }

        // Each completed path stores the display text under "time" next to the two bounds.
        mBundle.putString("time", timeStr);

        intent.putExtras(mBundle);

        setResult(android.app.Activity.RESULT_OK, intent);

        finish();
    }

    /**
     * Shortcut that returns at once with today's month-day plus a today marker as the display text
     * and the current instant as both start and end.
     */
    @OnClick(R.id.right_text_time)
    void clickAtNow() {

        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        long nowDate = new Date().getTime();
        String timeStr = new SimpleDateFormat("MM月dd日").format(nowDate) + " " + "今天";
        String nowStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(nowDate);
        mBundle.putString("time", timeStr);
        mBundle.putString("startTime",nowStr);
        mBundle.putString("endTime",nowStr);
        intent.putExtras(mBundle);
        setResult(android.app.Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_time_select);
        ButterKnife.bind(this);
        // Without extras the mode stays 1 and the title keeps its layout text.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("KEY_TYPE");
            title_tv.setText(getIntent().getStringExtra("KEY_TITLE"));
        }

        // Mode 2 lists 30 days starting tomorrow, because the increment runs before the first
        // format, and the second column reuses the same list, so both columns offer the same days.
        if (type == 2) {
            dateList = new ArrayList<>();
            long todayDate = new Date().getTime();
            for (int i = 0; i < 30; i++) {
                todayDate = todayDate + 86400000L; //日期每天增加24小时
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 E");
                dateList.add(dateFormat.format(todayDate));
            }
            startList =new ArrayList<>();
            startList = dateList;

        } else if (type == 1) {
            // Mode 1 lists six entries: today in the full-year pattern with a today suffix, then
            // the next five days with their weekday.
            dateList = new ArrayList<>();
            long todayDate = new Date().getTime();
            for (int i = 0; i < 6; i++) {
                if (i==0) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                    dateList.add(dateFormat.format(todayDate)+"今天");
                } else {
                    todayDate = todayDate + 86400000L; //日期每天增加24小时
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 E");
                    dateList.add(dateFormat.format(todayDate));

                }
            }
            startList = new ArrayList<>();
        } else if (type == 3) {
            // Mode 3 first column has six entries: an immediate-booking entry, today, then the
            // next four days.
            dateList = new ArrayList<>();
            long todayDate = new Date().getTime();
            for (int i = 0; i < 6; i++) {
                if (i==0) {
                    dateList.add("立即预约");
                } else if (i==1){
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
                    dateList.add(dateFormat.format(todayDate)+"今天");
                }else {
                    todayDate = todayDate + 86400000L; //日期每天增加24小时
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 E");
                    dateList.add(dateFormat.format(todayDate));
                }
            }

            // Start hours are a blank at index 0, then 00:00 to 23:00, so index i maps to hour i-1
            // (25 items).
            startList = new ArrayList<>();
            for (int i = 0; i < 25; i++) {
                if (i==0){
                    startList.add(" ");
                } else if (i>0&&i < 11) {
                    startList.add("0" + (i-1) + ":00");
                } else {
                    startList.add((i-1) + ":00");
                }
            }
            // End hours run from i=1 to 25, giving a blank and then 01:00 to 24:00, so index k
            // maps to hour k; e.g. index 24 is "24:00".
            endList = new ArrayList<>();
            for (int i = 1; i < 26; i++) {
                if (i==1){
                    endList.add(" ");
                } else if (i>1&&i < 11) {
                    endList.add("0" + (i-1) + ":00");
                } else {
                    endList.add((i-1) + ":00");
                }
            }

        }else if (type == 4){
            // Mode 4 lists today plus the 29 following days, all in the full-year pattern without
            // a weekday.
            dateList = new ArrayList<>();
            long todayDate = new Date().getTime();
            for (int i = 0; i < 30; i++) {
                if (i==0) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                    dateList.add(dateFormat.format(todayDate)+"今天");
                } else {
                    todayDate = todayDate + 86400000L; //日期每天增加24小时
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                    dateList.add(dateFormat.format(todayDate));

                }
            }
        }


        // Each list goes to the picker column given by the last argument; mode 3 fills all three
        // columns.
        mPickerUI.setItems(this, dateList, 1);
        if (type == 2) {
            mPickerUI.setItems(this, startList, 2);
            mPickerUI.setColumnCount(2);

        } else if (type == 4||type == 1) {
            mPickerUI.setColumnCount(1);
        }

        if (type == 3) {
            mPickerUI.setItems(this, endList, 3);
            mPickerUI.setColumnCount(3);

        }

        mPickerUI.setFirstPartColor(R.color.background_picker);
        mPickerUI.setLastPartColor(R.color.background_picker);
        mPickerUI.setCenterItemColor(R.color.background_picker);
        mPickerUI.setLineColor(getResources().getColor(R.color.background_picker));
        mPickerUI.setAutoDismiss(false);
        mPickerUI.refresh();

        PickerUISettings pickerUISettings = new PickerUISettings.Builder().withDefaults().build();
        mPickerUI.setMode(0);
        // Seeds the selections from the first item of each used column, so confirming without
        // scrolling still has values; modes 1 and 4 skip startList because it is empty or null
        // there.
        selectedDate = dateList.get(0);

        if (type!=1&&type!=4){
            selectedStartTime=startList.get(0);
        }
        if (type == 3){
            selectedEndTime=endList.get(0);
        }

        mPickerUI.setSettings(pickerUISettings);
        // Three listeners, one per column in column order. Each records its own index and text,
        // then applies the same ordering rule. In mode 3 the end column jumps to startIndex when
        // the end hour is not after the start hour, e.g. start index 10 (09:00) with end index 5
        // (05:00) moves the end to index 10 (10:00). In mode 2 the second day jumps to the first
        // day's index when it is earlier.
        mPickerUI.setOnItemSelectedListeners(new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemSelected(int position, String string) {
                dateIndex = position;
                selectedDate = string;
                if (type==3){
                    if (startIndex-1>=endIndex){
                        mPickerUI.thirdColumn.getPickerAdapter().setHighlightedPosition(startIndex+2);
                        mPickerUI.thirdColumn.smoothScrollToPosition(startIndex+2);
                        mPickerUI.thirdColumn.setSelection(startIndex);
                        endIndex = startIndex;
                    }
                }else if (type == 2){
                    if (dateIndex-1>=startIndex){
                        mPickerUI.secondColumn.getPickerAdapter().setHighlightedPosition(dateIndex+2);
                        mPickerUI.secondColumn.smoothScrollToPosition(dateIndex+2);
                        mPickerUI.secondColumn.setSelection(dateIndex);
                        startIndex=dateIndex;
                        // The start text is refreshed as well, because buildTimeRange reads
                        // selectedStartTime in mode 2.
                        selectedStartTime=startList.get(startIndex);
                    }


                }

            }
        }, new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemSelected(int position, String string) {
                startIndex = position;
                selectedStartTime = string;
                if (type==3){
                    if (startIndex-1>=endIndex){
                        mPickerUI.thirdColumn.getPickerAdapter().setHighlightedPosition(startIndex+2);
                        mPickerUI.thirdColumn.smoothScrollToPosition(startIndex+2);
                        mPickerUI.thirdColumn.setSelection(startIndex);
                        endIndex = startIndex;
                    }
                }else if (type == 2){
                    if (dateIndex-1>=startIndex){
                        mPickerUI.secondColumn.getPickerAdapter().setHighlightedPosition(dateIndex+2);
                        mPickerUI.secondColumn.smoothScrollToPosition(dateIndex+2);
                        mPickerUI.secondColumn.setSelection(dateIndex);
                        startIndex = dateIndex;
                        selectedStartTime=startList.get(startIndex);
                    }
                }
            }
        }, new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemSelected(int position, String string) {
                endIndex = position;
                selectedEndTime = string;
                if (type==3){
                    if (startIndex-1>=endIndex){
                        mPickerUI.thirdColumn.getPickerAdapter().setHighlightedPosition(startIndex+2);
                        mPickerUI.thirdColumn.smoothScrollToPosition(startIndex+2);
                        mPickerUI.thirdColumn.setSelection(startIndex);
                        endIndex = startIndex;
                    }
                }else if (type == 2){
                    if (dateIndex-1>=startIndex){
                        mPickerUI.secondColumn.getPickerAdapter().setHighlightedPosition(dateIndex+2);
                        mPickerUI.secondColumn.smoothScrollToPosition(dateIndex+2);
                        mPickerUI.secondColumn.setSelection(dateIndex);
                        startIndex=dateIndex;
                        selectedStartTime=startList.get(startIndex);
                    }
                }
            }
        });
    }


    private Map<Integer, List<String>> optionsByColumn = new HashMap<>();

    /**
     * Builds the launch intent with the mode under KEY_TYPE and the title under KEY_TITLE, the two
     * extras that onCreate reads.
     */
    public static Intent createIntent(Context context, int appointmentFlg,String title) {
        Intent intent = new Intent(context, AppointmentTimeSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", appointmentFlg);
        bundle.putString("KEY_TITLE", title);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Turns a "MM月dd日 E" label into epoch ms at local midnight and infers the year: a label month
     * before the current month means next year, e.g. a 01月05日 label read in December gives January
     * 5 of the next year. A today label is first replaced by today's formatted date, and a failed
     * final parse yields 0.
     */
    private static long parseDate(String day) {
        if (day.contains("今天")){
            day = new SimpleDateFormat("MM月dd日 E").format(new Date().getTime());
        }
        String currYear = new SimpleDateFormat("yyyy").format(new Date());
        String currMonth = new SimpleDateFormat("MM").format(new Date());
        int month = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
        try {
            Date date = dateFormat.parse(day);
            month = date.getMonth()+1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (Integer.parseInt(currMonth)>month){
            currYear = String.valueOf(Integer.parseInt(currYear)+1);
        }

        long date = 0;
        try {
            date = new SimpleDateFormat("yyyy年MM月dd日 E").parse(currYear+"年"+day).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns start and end as "yyyy-MM-dd HH:mm:ss" strings for modes 2 and 3, or null in mode 3
     * when either hour column is on its blank item; other modes get an array of two nulls.
     */
    private String[] buildTimeRange() {
        String[] date =new String[2];
        if (type == 2) {
            // Mode 2 starts at 08:00 (28,800,000 ms) on the first column's day and ends at
            // midnight of the second column's day, one day later if that falls before the start;
            // e.g. the same day in both columns gives an end at the next midnight.
            long startTime = 28800000L +parseDate(selectedDate);  //开始时间
            String startTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(startTime);
            date[0] = startTimeStr;

            long endTime = parseDate(selectedStartTime);                //结束时间
            if (endTime<startTime){
                endTime+=86400000L;
            }
            String endTimeStr=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(endTime);
            date[1] = endTimeStr;

        } else if (type == 3) {
            // Re-read from the indices, because the listeners' correction moves endIndex without
            // updating selectedEndTime.
            selectedStartTime = startList.get(startIndex);
            selectedEndTime = endList.get(endIndex);
            if (selectedStartTime.equals(" ")||selectedEndTime.equals(" ")) {
                showToast("请完善预约信息");
                return null;
            }

            long todayDate = parseDate(selectedDate);

            // The hour is the part before the colon, e.g. "09:00" gives 9 and "24:00" gives 24,
            // which lands on the next midnight.
            int startTimeInt = Integer.valueOf(selectedStartTime.split(":")[0]);
            int endTimeInt = Integer.valueOf(selectedEndTime.split(":")[0]);


            long startTime = todayDate +startTimeInt *3600*1000L;  //开始时间
            String startTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(startTime);
            date[0] = startTimeStr;

            long endTime = todayDate + endTimeInt *3600*1000L;  //结束时间
            String endTimeStr=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(endTime);
            date[1] = endTimeStr;
        }

        return date;
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

}
