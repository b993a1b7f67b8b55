/*
 * Shows blood-pressure readings one Monday-to-Sunday week at a time. startDate and endDate are the
 * only week state. onCreate sets them to the current week, stepWeek shifts both by whole weeks,
 * and showWeek hands them to a new DossierHypertensionFragment in the content container. The
 * fragment calls back into setWeekTitle and setCureMedicine to fill the header, and into
 * saveMonitorData to store a day's values. After a successful save, the fragment found in the
 * container is told to reload.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.DossierHypertensionFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

/**
 * Weekly blood-pressure dossier. The arrows step the shown Monday-to-Sunday range one week at a
 * time; each week is shown by a new DossierHypertensionFragment, which reports the week title and
 * the medication back here and saves readings through saveMonitorData.
 */
public class DossierHypertensionActivity extends BaseActivity {

    ImageView leftImg;
    ImageView rightImg;
    TextView weekTv;
    TextView medicineTv;

    String userId;
    String monitorId;
    String healthInfoId;
    String startDate;
    String endDate;
    /**
     * Parses the stored range strings back into dates. dateFormat then rebuilds them with fixed
     * times of day.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_hypertension);
        setActionBarTitleMethod("血压档案");
        userId = getIntent().getStringExtra("userId");
        monitorId = getIntent().getStringExtra("monitorId");
        healthInfoId = getIntent().getStringExtra("healthInfoId");

        leftImg = (ImageView) findViewById(R.id.dossier_hypertension_left_img);
        rightImg = (ImageView) findViewById(R.id.dossier_hypertension_right_img);
        weekTv = (TextView) findViewById(R.id.dossier_hypertension_week_tv);
        medicineTv = (TextView) findViewById(R.id.dossier_hypertension_medicine_tv);
        leftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepWeek(-1);
            }
        });
        // The forward arrow is blocked by comparing the title text the fragment set through
        // setWeekTitle.
        rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no step past the current week
                if (!"本周".equals(weekTv.getText().toString())) {
                    stepWeek(1);
                }
            }
        });

        // current week, Monday 00:00:00 to Sunday 23:59:59
        Calendar calendar = Calendar.getInstance();
        // Calendar numbers Sunday 1 through Saturday 7. Subtracting 1 gives Monday 1 to Saturday
        // 6, and Sunday's 0 is moved to 7, so the week runs Monday to Sunday. Example: Wednesday
        // gives 3, so the start is now minus 2 days and the end is now plus 4 days.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek <= 0) {
            dayOfWeek = 7;
        }
        long now = calendar.getTimeInMillis();
        // Only the date part of each shifted instant is kept, and fixed times are appended. The
        // current time of day therefore does not matter. The largest offset, 6 days, fits in int
        // milliseconds before the long multiply.
        startDate = dateFormat.format(new Date(now - (dayOfWeek - 1) * 24 * 3600 * 1000L)) + " 00:00:00";
        endDate = dateFormat.format(new Date(now + (7 - dayOfWeek) * 24 * 3600 * 1000L)) + " 23:59:59";
        showWeek();
    }

    /**
     * Shifts by 7 * weeks days through Calendar, so month and year boundaries roll over correctly.
     * If a stored date fails to parse, the error is only logged and the range and fragment stay as
     * they were.
     */
    void stepWeek(int weeks) {
        try {
            Calendar start = Calendar.getInstance();
            start.setTime(dateTimeFormat.parse(startDate));
            start.add(Calendar.DAY_OF_MONTH, weeks * 7);
            Calendar end = Calendar.getInstance();
            end.setTime(dateTimeFormat.parse(endDate));
            end.add(Calendar.DAY_OF_MONTH, weeks * 7);
            startDate = dateFormat.format(start.getTime()) + " 00:00:00";
            endDate = dateFormat.format(end.getTime()) + " 23:59:59";
            showWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * replace, not add, keeps one week fragment in the container. Each step builds a fresh
     * fragment for the new range.
     */
    void showWeek() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dossier_hypertension_content_fr,
                        DossierHypertensionFragment.newInstance(startDate, endDate, monitorId, userId, healthInfoId))
                .commit();
    }

    /**
     * "本周" marks the current week and disables the forward arrow.
     */
    public void setWeekTitle(String week) {
        // Called by the fragment. The text also drives the forward-arrow check in onCreate, and
        // the disabled arrow gets the _n image.
        weekTv.setText(week);
        boolean current = "本周".equals(week);
        rightImg.setEnabled(!current);
        rightImg.setImageResource(current ? R.drawable.icon_right_n : R.drawable.icon_right_s);
    }

    public void setCureMedicine(String cureMedicine) {
        medicineTv.setText(cureMedicine);
    }

    /**
     * Updates one day's record (the same positional record as the diabetes dossier: id, patient,
     * medication, monitor, file, date, then the values); on "0000" the week is reloaded.
     */
    public void saveMonitorData(String id, String cureMedicine, String monitorDate,
                                String data1, String data2, String data3, String data4,
                                String data5, String data6, String data7, String data8, String data9) {
        // Sends the day's values to updateDiabetesRecord along with this screen's user, monitor
        // and file ids. The last two arguments are empty strings.
        bindObservable(mAppClient.updateDiabetesRecord(id, userId, cureMedicine, monitorId, healthInfoId, monitorDate,
                data1, data2, data3, data4, data5, data6, data7, data8, data9, "", ""),
                new Action1<BaseData>() {
                    @Override
                    public void call(BaseData data) {
                        if (TextUtils.equals("0000", data.getCode())) {
                            // The week is reloaded through whatever fragment is in the container
                            // at reply time. instanceof is false for null, so nothing runs if the
                            // container is empty.
                            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.dossier_hypertension_content_fr);
                            if (fragment instanceof DossierHypertensionFragment) {
                                ((DossierHypertensionFragment) fragment).loadData();
                            }
                        } else {
                            showToast(data.getMessage() + "");
                        }
                    }
                }, new ErrorAction(this));
    }
}
