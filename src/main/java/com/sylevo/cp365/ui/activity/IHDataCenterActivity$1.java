package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.DataCenterData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.functions.Action1;

/**
 * Success handler for the data-center request. It fills the date and figure labels when the code
 * is "0000" and shows the server message otherwise.
 */
class IHDataCenterActivity$1 implements Action1 {
    final  IHDataCenterActivity activity;

    IHDataCenterActivity$1(IHDataCenterActivity activity)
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
            // Pattern for the short month-day label.
            SimpleDateFormat monthDayFormatter = new SimpleDateFormat("MM\u6708dd\u65E5");
            try
            {
                // The date is parsed again for each use. On ParseException the labels in that
                // block stay as they were, and the rest still runs.
                activity.date_time.setText(monthDayFormatter.format(formatter.parse(date)));
                activity.date_time_month.setText(IHDataCenterActivity.getMonthDateRange(formatter.parse(date)));
            }
            catch(ParseException e)
            {
                e.printStackTrace();
            }
            try
            {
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
            // Earnings strings are shown with two decimals, e.g. "3" becomes "3.00".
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
