/*
 * Shows a popup-style screen where the user taps a male or female image; the tap shows the
 * matching check mark, hides the other one and closes the screen. ButterKnife fills the view
 * fields in onCreate, so the click and touch handlers depend on onCreate having run first. Any
 * touch that reaches the activity's own onTouchEvent also closes it.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SelectSexPopupWindowActivity extends Activity implements View.OnClickListener {

    String sex;

    @Bind(R.id.sex_selected_iv_male)
    ImageView sexSelectedIvMale;

    @Bind(R.id.sex_selected_iv_female)
    ImageView sexSelectedIvFemale;

    @Bind(R.id.sex_selected_iv_check_male)
    ImageView sexSelectedIvCheckMale;

    @Bind(R.id.sex_selected_iv_check_female)
    ImageView sexSelectedIvCheckFemale;

    @Bind(R.id.layout_popupwindow)
    LinearLayout layoutPopupwindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sex_popupwindow);
        // Must follow setContentView, because binding looks the IDs up in the layout just
        // inflated; a missing view fails here rather than later in onClick.
        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Bundle sexInfo = new Bundle();
        sexInfo.putString("sex", sex);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sex_selected_iv_male:
                sexSelectedIvCheckMale.setVisibility(View.VISIBLE);
                sexSelectedIvCheckFemale.setVisibility(View.GONE);

                break;
            case R.id.sex_selected_iv_female:
                sexSelectedIvCheckMale.setVisibility(View.GONE);
                sexSelectedIvCheckFemale.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
        // Runs for every click, including IDs that match neither case, so each click handled here
        // ends the activity.
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true marks the event as consumed after the activity has been asked to finish.
        finish();
        return true;
    }

}
