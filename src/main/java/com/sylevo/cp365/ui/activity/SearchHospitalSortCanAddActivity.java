package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sylevo.cp365.R;
import com.sylevo.cp365.events.AddHospitaleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The sorted hospital list with an "添加医院" button for a hospital that is not listed. A picked row
 * returns RESULT_OK as in SearchHospitalSortActivity; a typed name (AddHospitalName) is announced
 * with an AddHospitaleEvent carrying the name and no id.
 */
public class SearchHospitalSortCanAddActivity extends SearchHospitalSortActivity implements View.OnClickListener {

    private static final int REQUEST_ADD_HOSPITAL = 3333;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button addHospitalButton = (Button) findViewById(R.id.search_addhos_btn);
        addHospitalButton.setVisibility(View.VISIBLE);
        addHospitalButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivityForResult(new Intent(this, AddHospitalName.class), REQUEST_ADD_HOSPITAL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_HOSPITAL && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new AddHospitaleEvent(data.getStringExtra("hospitalName"), ""));
            finish();
        }
    }
}
