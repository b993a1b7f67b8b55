/*
 * A bottom picker screen that shows one to three wheel columns of strings and hands the chosen
 * indexes and values back as an activity result. The launching intent's type extra picks the
 * layout: 1 shows only list1, 2 adds list2, and 3 and 4 show three columns. Type 4 treats the
 * columns as year, month and day labels and keeps them in step. Column listeners update the first,
 * second and third index and value fields, which doneChoose copies into the result. For type 4,
 * clampToToday and ResetDayData rebuild the day column for the picked month and pull the month or
 * day back when it passes today within the current year. A delayed handler message scrolls the
 * wheels to their starting rows.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.PickerUI.PickerUI;
import com.sylevo.cp365.customview.PickerUI.PickerUISettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PracticingTimeWheelViewActivity extends Activity {
    @Bind(R.id.picker_ui_view)
    PickerUI mPickerUI;
    @Bind(R.id.desc_tv)
    TextView tv_desc;
    /**
     * Current selection for each column, kept up to date by the listeners and read by doneChoose.
     */
    String firstValue;
    int firstIndex;
    String secondValue;
    int secondIndex;
    String thirdValue;
    int thirdIndex;
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private String desc = "";

    private ArrayList<String> firstList = new ArrayList<>();
    private ArrayList<String> secondList = new ArrayList<>();
    private ArrayList<String> thirdList = new ArrayList<>();
    /**
     * Set only by the day listener when the picked day is after today in the current year and
     * month. It tells clampToToday to clamp the day instead of rebuilding the month.
     */
    boolean dayChanged = false;

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED.
     */
    @OnClick(R.id.cancle_tv)
    void cancleChoose() {
        finish();
        overridePendingTransition(0, R.anim.trans_uptodown);

    }

    /**
     * For type 2 the second index goes under the key seconeIndex, while types 3 and 4 use
     * secondIndex; callers must read the matching key. Type 1 returns only the first column.
     */
    @OnClick(R.id.yes_tv)
    void doneChoose() {
        Intent data = new Intent();
        data.putExtra("firstIndex", this.firstIndex);
        data.putExtra("firstColum", firstValue);
        if (pickerType == 2) {
            data.putExtra("seconeIndex", this.secondIndex);
            data.putExtra("secondColum", this.secondValue);
        }
        if (pickerType == 3 || pickerType == 4) {
            data.putExtra("secondIndex", this.secondIndex);
            data.putExtra("secondColum", this.secondValue);
            data.putExtra("thirdIndex", this.thirdIndex);
            data.putExtra("thirdColum", this.thirdValue);
        }
        setResult(Activity.RESULT_OK, data);
        finish();
        overridePendingTransition(0, R.anim.trans_uptodown);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practicing_wheel_view_layout);
        ButterKnife.bind(this);
        // A missing type extra gives a single-column picker.
        pickerType = getIntent().getIntExtra("type", 1);
        desc = getIntent().getStringExtra("desc");
        firstList = getIntent().getStringArrayListExtra("list1");
        tv_desc.setText(desc);
        if (pickerType == 4) {
            // These extras are indexes into the lists, not calendar numbers. They pick the
            // starting labels here, and the handler scrolls to them later. For example, a
            // currentMonth of 0 selects the first month label.
            currentYear = getIntent().getIntExtra("key_currentyear", 1);
            currentMonth = getIntent().getIntExtra("key_currentmonth", 1);
            currentDay = getIntent().getIntExtra("key_currentday", 1);
            yearList.addAll(firstList);
            firstValue = yearList.get(currentYear);
            secondList = getIntent().getStringArrayListExtra("list2");
            monthList.addAll(secondList);
            secondValue = monthList.get(currentMonth);
            thirdList = getIntent().getStringArrayListExtra("list3");
            dayList.addAll(thirdList);
            thirdValue = dayList.get(currentDay);
            mPickerUI.setItems(PracticingTimeWheelViewActivity.this, yearList, 1);
            mPickerUI.setItems(PracticingTimeWheelViewActivity.this, monthList, 2);
            mPickerUI.setItems(PracticingTimeWheelViewActivity.this, dayList, 3);
            mPickerUI.setColumnCount(3);
            firstIndex = currentYear;
            secondIndex = currentMonth;
            thirdIndex = currentDay;
        } else {
            // Types 1 to 3 start every column at its first entry.
            yearList.addAll(firstList);
            firstValue = yearList.get(0);
            mPickerUI.setItems(PracticingTimeWheelViewActivity.this, yearList, 1);
            mPickerUI.setColumnCount(1);
            if (pickerType == 2) {
                secondList = getIntent().getStringArrayListExtra("list2");
                monthList.addAll(secondList);
                secondValue = monthList.get(0);
                mPickerUI.setItems(PracticingTimeWheelViewActivity.this, monthList, 2);
                mPickerUI.setColumnCount(2);
            }
            if (pickerType == 3) {
                secondList = getIntent().getStringArrayListExtra("list2");
                monthList.addAll(secondList);
                secondValue = monthList.get(0);
                thirdList = getIntent().getStringArrayListExtra("list3");
                dayList.addAll(thirdList);
                thirdValue = dayList.get(0);
                mPickerUI.setItems(PracticingTimeWheelViewActivity.this, monthList, 2);
                mPickerUI.setItems(PracticingTimeWheelViewActivity.this, dayList, 3);
                mPickerUI.setColumnCount(3);
            }
        }
        mPickerUI.setAutoDismiss(false);
        mPickerUI.refresh();
        PickerUISettings pickerUISettings = new PickerUISettings.Builder()
                .withDefaults().build();
        mPickerUI.setMode(0);
        // One listener per column, in column order. For types other than 4, clampToToday does
        // nothing, so these only record the selection.
        mPickerUI.setOnItemSelectedListeners(new PickerUI.PickerUIItemClickListener() {
            @Override
            public final void onItemSelected(int index, String value) {
                firstIndex = index;
                firstValue = value;
                clampToToday();
            }
        }, new PickerUI.PickerUIItemClickListener() {
            @Override
            public final void onItemSelected(int index, String value) {
                secondIndex = index;
                secondValue = value;
                clampToToday();
            }
        }, new PickerUI.PickerUIItemClickListener() {
            @Override
            public final void onItemSelected(int index, String value) {
                thirdIndex = index;
                thirdValue = value;
                // Compares the picked year and month labels with today's number plus the year or
                // month suffix. For example, if today is day 15 of the shown month and day 20 is
                // picked, dayChanged is set and clampToToday moves the day back to 15.
                Calendar calendar=Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                if (firstValue.equals(year+"年")&&secondValue.equals(month+"月")){
                    String replace = thirdValue.replace("日", "");
                    // Assumes the day label is digits followed by the day suffix; anything else
                    // makes parseInt throw.
                    int i = Integer.parseInt(replace);
                    if (i>day){
                        dayChanged=true;
                        clampToToday();
                    }
                }

            }
        });
        mPickerUI.setSettings(pickerUISettings);
        mPickerUI.setFirstPartColor(R.color.black_87);// set the first part background color
        mPickerUI.setLastPartColor(R.color.black_26);// set the last part background color
        mPickerUI.setCenterItemColor(R.color.white);// set the center item background color
        mPickerUI.setLineColor(getResources().getColor(R.color.black_26));// set line
        // color
        if (pickerType == 2) {
            // The defaults are copied into the selection fields right away, so confirming without
            // scrolling returns them.
            defaultFirstIndex = getIntent().getIntExtra("key_default_first", 0);
            defaultSecondIndex = getIntent().getIntExtra("key_default_second", 0);
            firstIndex = defaultFirstIndex;
            secondIndex = defaultSecondIndex;
            firstValue = yearList.get(defaultFirstIndex);
            secondValue = monthList.get(defaultSecondIndex);
            // Message 0 scrolls the first two columns to these defaults half a second later.
            handler.sendEmptyMessageDelayed(0, 500);
        }
        if (pickerType == 4) {

            // Message 1 scrolls all three columns to the current indexes.
            handler.sendEmptyMessageDelayed(1, 500);
        }

    }

    /**
     * 完善时间信息，使其不大于现在
     */
    public final void clampToToday() {
        if (pickerType == 4) {
            // fillDays parses the selected year and month labels and rebuilds the day column for
            // that month before any clamping below.
            ResetDayData dayData = new ResetDayData().fillDays();
            int year = dayData.getYear();
            int month = dayData.getMonth();
            Calendar calendar = Calendar.getInstance();
            int _year = calendar.get(Calendar.YEAR);
            int _month = calendar.get(Calendar.MONTH) + 1;
            int _day = calendar.get(Calendar.DATE);
            if (dayChanged) {
                dayChanged = false;

                if (year == _year && month == _month) {
                    String replace = dayList.get(thirdIndex).replace("日", "");
                    int i = Integer.parseInt(replace);
                    if (i > _day) {
                        // Day labels start at 1 in row 0, so today's day 15 maps to index 14. The
                        // highlight uses the same +2 row offset as the handler.
                        thirdIndex = _day - 1;
                        thirdValue = dayList.get(thirdIndex);
                        mPickerUI.thirdColumn.getPickerAdapter().setHighlightedPosition(thirdIndex + 2);
                        mPickerUI.thirdColumn.smoothScrollToPosition(thirdIndex);
                        mPickerUI.thirdColumn.setSelection(thirdIndex);
                    }
                }
            } else {
                // Reached when the year or month changed. In the current year, a month after the
                // current one is pulled back to it (month 5 gives index 4). The days are then
                // rebuilt again so they match the clamped month.
                if (year == _year) {
                    if (month > _month) {
                        secondIndex = _month - 1;
                        secondValue = monthList.get(secondIndex);
                        mPickerUI.secondColumn.getPickerAdapter().setHighlightedPosition(secondIndex + 2);
                        mPickerUI.secondColumn.smoothScrollToPosition(secondIndex);
                        mPickerUI.secondColumn.setSelection(secondIndex);
                    }
                    dayData.fillDays();
                }
                // After any year or month change the day goes back to the first row, whatever the
                // year.
                thirdIndex = 0;
                thirdValue = dayList.get(thirdIndex);
                mPickerUI.thirdColumn.getPickerAdapter().setHighlightedPosition(thirdIndex + 2);
                mPickerUI.thirdColumn.smoothScrollToPosition(thirdIndex);
                mPickerUI.thirdColumn.setSelection(thirdIndex);
            }

        }
    }

    /**
     * Holds the year and month parsed by fillDays and rebuilds the shared day lists from them.
     */
    private class ResetDayData {
        private int year;
        private int month;

        public final int getYear() {

            return this.year;
        }


        public final int getMonth() {

            return this.month;
        }


        public final ResetDayData fillDays() {

            thirdList.clear();
            // Strips the year and month suffixes before parsing; a label that isn't numeric after
            // that throws NumberFormatException.
            this.year = Integer.parseInt(firstValue.replace("年", ""));
            this.month = Integer.parseInt(secondValue.replace("月", ""));
            boolean isRunYear = false;
            // Gregorian rule: divisible by 4 but not by 100, or divisible by 400. A year divisible
            // by 100 but not 400 is not a leap year.
            if (this.year % 4 == 0 && this.year % 100 != 0 || this.year % 400 == 0) {
                isRunYear = true;
            }

            byte dayCount;
            switch (this.month) {
                case 1:
                    dayCount = 31;
                    break;
                case 2:
                    if (isRunYear) dayCount = 29;
                    else dayCount = 28;
                    break;
                case 3:
                    dayCount = 31;
                    break;
                case 4:
                    dayCount = 30;
                    break;
                case 5:
                    dayCount = 31;
                    break;
                case 6:
                    dayCount = 30;
                    break;
                case 7:
                    dayCount = 31;
                    break;
                case 8:
                    dayCount = 31;
                    break;
                case 9:
                    dayCount = 30;
                    break;
                case 10:
                    dayCount = 31;
                    break;
                case 11:
                    dayCount = 30;
                    break;
                case 12:
                    dayCount = 31;
                    break;
                default:
                    // A month outside 1 to 12 gives zero days and an empty day column.
                    dayCount = 0;
                    break;
            }

            int i = 1;
            // Builds labels 1 to dayCount with the day suffix, so February of a leap year gets 29
            // entries.
            for (byte maxDay = dayCount; i <= maxDay; i++) {
                thirdList.add(i + "日");
            }
            // thirdList was cleared at the top, so dayList ends up equal to it before the day
            // column is refreshed.
            dayList.clear();
            dayList.addAll(thirdList);
            mPickerUI.setItems(PracticingTimeWheelViewActivity.this, dayList, 3);
            return this;
        }

        private ResetDayData() {
        }
    }

    public int currentYear;
    public int currentMonth;
    public int currentDay;
    public int pickerType = 1;
    public int defaultFirstIndex = 0;
    public int defaultSecondIndex = 0;
    public int defaultThirdIndex = 0;
    /**
     * Single-column picker; the result carries only the first index and value.
     */
    public static Intent createIntent(Context context, String desc, ArrayList<String> firstList) {
        Intent intent = new Intent(context, PracticingTimeWheelViewActivity.class);
        intent.putExtra("desc", desc);
        intent.putExtra("type", 1);
        intent.putStringArrayListExtra("list1", firstList);
        return intent;
    }

    /**
     * Three-column date picker (type 4); the current* arguments are row indexes into the three
     * lists.
     */
    public static Intent createDateIntent(Context context, String desc, ArrayList<String> firstList
            , ArrayList<String> secondList, ArrayList<String> thirdList, int currentYear, int currentMonth, int currentDay) {
        Intent intent = new Intent(context, PracticingTimeWheelViewActivity.class);
        intent.putExtra("desc", desc);
        intent.putExtra("type", 4);
        intent.putStringArrayListExtra("list1", firstList);
        intent.putStringArrayListExtra("list2", secondList);
        intent.putStringArrayListExtra("list3", thirdList);
        intent.putExtra("key_currentyear", currentYear);
        intent.putExtra("key_currentmonth", currentMonth);
        intent.putExtra("key_currentday", currentDay);
        return intent;
    }

    // 延时滚动到默认选中项
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mPickerUI.firstColumn.getPickerAdapter().setHighlightedPosition(defaultFirstIndex + 2);

                mPickerUI.firstColumn.smoothScrollToPosition(defaultFirstIndex);

                mPickerUI.firstColumn.setSelection(defaultFirstIndex);

                mPickerUI.secondColumn.getPickerAdapter().setHighlightedPosition(defaultSecondIndex + 2);

                mPickerUI.secondColumn.smoothScrollToPosition(defaultSecondIndex);

                mPickerUI.secondColumn.setSelection(defaultSecondIndex);
            } else if (msg.what==1){

                mPickerUI.firstColumn.getPickerAdapter().setHighlightedPosition(currentYear + 2);

                mPickerUI.firstColumn.smoothScrollToPosition(currentYear);

                mPickerUI.firstColumn.setSelection(currentYear);

                mPickerUI.secondColumn.getPickerAdapter().setHighlightedPosition(currentMonth + 2);

                mPickerUI.secondColumn.smoothScrollToPosition(currentMonth);

                mPickerUI.secondColumn.setSelection(currentMonth);

                mPickerUI.thirdColumn.getPickerAdapter().setHighlightedPosition(currentDay + 2);

                mPickerUI.thirdColumn.smoothScrollToPosition(currentDay);

                mPickerUI.thirdColumn.setSelection(currentDay);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending scroll messages are removed before unbind nulls mPickerUI, so a late message
        // can't reach the cleared field.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }
}
