/*
 * Shows a data-center summary. onCreate binds twelve labels and asks mAppClient.getDataCenter for
 * counts and earnings. On a "0000" reply, the server's sysTime is parsed to fill a today label, a
 * yesterday label from getYesterday and a month range from getMonthDateRange. The people,
 * treatment and earning figures for today, yesterday and the month are then written to their
 * labels. Any other code shows the reply's message, and request errors go to ErrorAction's default
 * handling.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DataCenterData;
import com.sylevo.cp365.network.ErrorAction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

public class IHDataCenterActivity extends BaseActivity {

    /**
     * Labels come in threes: the plain name is for today, _yest for the day before, and _month for
     * the current month.
     */
    @Bind(R.id.date_time)
    TextView date_time;

    @Bind(R.id.date_time_yest)
    TextView date_time_yest;

    @Bind(R.id.date_time_month)
    TextView date_time_month;

    @Bind(R.id.number_pople)
    TextView number_pople;

    @Bind(R.id.number_pople_yest)
    TextView number_pople_yest;

    @Bind(R.id.number_pople_month)
    TextView number_pople_month;

    @Bind(R.id.number_treatment)
    TextView number_treatment;

    @Bind(R.id.number_treatment_yest)
    TextView number_treatment_yest;

    @Bind(R.id.number_treatment_month)
    TextView number_treatment_month;

    @Bind(R.id.number_earning)
    TextView number_earning;

    @Bind(R.id.number_earning_yest)
    TextView number_earning_yest;

    @Bind(R.id.number_earning_month)
    TextView number_earning_month;

    /**
     * Returns the instant 24 hours before date, or null for null; an input at 10:00 gives 10:00 on
     * the previous day.
     */
    public static Date getYesterday(Date date) {
        if (date == null) {
            return null;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.HOUR, -24);
            return calendar.getTime();
        }
    }

    /**
     * Builds a label running from day 01 to the last day of date's month, or returns null for
     * null. The month is parsed from a "yyyy-MM" format and then concatenated as an int, so April
     * gives "4月01日-30日". February gets 29 when the year is divisible by 4 and either not by 100 or
     * by 400. So year 2000 gives 29 and year 1900 gives 28.
     */
    public static String getMonthDateRange(Date date) {
        if (date == null) {
            return null;
        } else {
            String max_day = "";
            String nowDay = new SimpleDateFormat("yyyy-MM").format(date);
            int year = Integer.parseInt(nowDay.split("-")[0]);
            int month = Integer.parseInt(nowDay.split("-")[1]);
            boolean is_leap = year % 4 == 0
                    && (year % 100 != 0 || year % 400 == 0);
            // Every month from 1 to 12 has a case, so max_day is never left empty for a parsed
            // month.
            switch (month) {
                case 1:
                    max_day = "31";
                    break;
                case 2:
                    max_day = is_leap ? "29" : "28";
                    break;
                case 3:
                    max_day = "31";
                    break;
                case 4:
                    max_day = "30";
                    break;
                case 5:
                    max_day = "31";
                    break;
                case 6:
                    max_day = "30";
                    break;
                case 7:
                    max_day = "31";
                    break;
                case 8:
                    max_day = "31";
                    break;
                case 9:
                    max_day = "30";
                    break;
                case 10:
                    max_day = "31";
                    break;
                case 11:
                    max_day = "30";
                    break;
                case 12:
                    max_day = "31";
                    break;
            }
            String date_range = month + "月01日-" + max_day + "日";
            return date_range;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_center_ih);
        ButterKnife.bind(this);
        // The success handler writes labels only when the code is "0000". Otherwise the reply's
        // message is toasted and the labels keep their layout text.
        bindObservable(
                mAppClient.getDataCenter(),
                new Action1() {
                    @Override
                    public void call(Object o) {
                        DataCenterData baseInfo = (DataCenterData) o;
                        if (baseInfo.getCode().equals("0000")) {
                            String date = baseInfo.getSysTime();
                            // sysTime must match "yyyy-MM-dd HH:mm:ss". A mismatch throws
                            // ParseException, which is printed and leaves that try block's labels
                            // unchanged. The yesterday label has its own try block, so it is still
                            // attempted when the first block fails.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            SimpleDateFormat formatter1 = new SimpleDateFormat("MM月dd日");
                            try {
                                date_time.setText(formatter1.format(formatter.parse(date)));
                                date_time_month.setText(getMonthDateRange(formatter.parse(date)));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            try {
                                Date yest = getYesterday(formatter.parse(date));
                                date_time_yest.setText(formatter1.format(yest));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The people and treatment counts go to setText exactly as the getters
                            // return them, without formatting.
                            number_pople.setText(baseInfo.getData().getTodayDevelopNum());
                            number_pople_yest.setText(baseInfo.getData().getYestDevelopNum());
                            number_pople_month.setText(baseInfo.getData().getMonthDevelopNum());
                            number_treatment.setText(baseInfo.getData().getTodayOrderNum());
                            number_treatment_yest.setText(baseInfo.getData().getYestOrderNum());
                            number_treatment_month.setText(baseInfo.getData().getMonthOrderNum());
                            // Earnings are converted with Double.valueOf and shown with two
                            // decimals, so 12.5 becomes "12.50".
                            number_earning.setText(String.format("%.2f", Double.valueOf(baseInfo.getData().getTodayReceiveNum())));
                            number_earning_yest.setText(String.format("%.2f", Double.valueOf(baseInfo.getData().getYestReceiveNum())));
                            number_earning_month.setText(String.format("%.2f", Double.valueOf(baseInfo.getData().getMonthReceiveNum())));
                        } else {
                            showToast(baseInfo.getMessage());
                        }
                    }
                }, new


                        ErrorAction(this) {
                            // Adds nothing to ErrorAction, so failures get its default handling
                            // and the labels stay as laid out.
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });

    }

    /**
     * Holds the activity so a static class can fill its package-private labels. On "0000" it
     * formats sysTime and the figures; otherwise it toasts the reply's message.
     */
    private static class DataCenterResponseHandler implements Action1 {
        final  IHDataCenterActivity activity;

        DataCenterResponseHandler(IHDataCenterActivity activity)
        {
            super();
            this.activity = activity;
        }

        @Override
        public void call(Object obj)
        {
            DataCenterData baseInfo = (DataCenterData)obj;
            if(baseInfo.getCode().equals("0000"))
            {
                String date = baseInfo.getSysTime();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat monthDayFormatter = new SimpleDateFormat("MM\u6708dd\u65E5");
                try
                {
                    activity.date_time.setText(monthDayFormatter.format(formatter.parse(date)));
                    activity.date_time_month.setText(IHDataCenterActivity.getMonthDateRange(formatter.parse(date)));
                }
                catch(ParseException e)
                {
                    e.printStackTrace();
                }
                try
                {
                    // DateFormat.parse throws rather than return null, and getYesterday returns
                    // null only for null, so format always receives a date here.
                    Date yest = IHDataCenterActivity.getYesterday(formatter.parse(date));
                    activity.date_time_yest.setText(monthDayFormatter.format(yest));
                }
                catch(ParseException e)
                {
                    e.printStackTrace();
                }
                activity.number_pople.setText(baseInfo.getData().getTodayDevelopNum());
                activity.number_pople_yest.setText(baseInfo.getData().getYestDevelopNum());
                activity.number_pople_month.setText(baseInfo.getData().getMonthDevelopNum());
                activity.number_treatment.setText(baseInfo.getData().getTodayOrderNum());
                activity.number_treatment_yest.setText(baseInfo.getData().getYestOrderNum());
                activity.number_treatment_month.setText(baseInfo.getData().getMonthOrderNum());
                // The explicit Object[] is the same varargs call, formatting one Double to two
                // decimals.
                activity.number_earning.setText(String.format("%.2f", new Object[] {
                        Double.valueOf(baseInfo.getData().getTodayReceiveNum())
                }));
                activity.number_earning_yest.setText(String.format("%.2f", new Object[] {
                        Double.valueOf(baseInfo.getData().getYestReceiveNum())
                }));
                activity.number_earning_month.setText(String.format("%.2f", new Object[] {
                        Double.valueOf(baseInfo.getData().getMonthReceiveNum())
                }));
            } else
            {
                activity.showToast(baseInfo.getMessage());
            }
        }
    }

    /**
     * Error handler built with the activity and a Context for ErrorAction. Its call passes every
     * throwable to ErrorAction's default handling.
     */
    private static class DataCenterErrorHandler extends ErrorAction
    {
      final IHDataCenterActivity activity;

      DataCenterErrorHandler(IHDataCenterActivity activity, Context context)
      {
        super(context);
        this.activity = activity;
      }

      @Override
      public void call(Throwable throwable)
      {
        super.call(throwable);
      }
    }
}
