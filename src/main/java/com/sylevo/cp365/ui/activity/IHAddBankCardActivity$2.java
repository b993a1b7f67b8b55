package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.sylevo.cp365.R;

/**
 * On each province selection, rebuilds the city names for that index and gives the city spinner a
 * new adapter. The position must match an index into the city list.
 */
class IHAddBankCardActivity$2 implements AdapterView.OnItemSelectedListener {
    final IHAddBankCardActivity activity;


    IHAddBankCardActivity$2(IHAddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.provinceIndex = position;
        activity.cityNames = new String[activity.cityData.getCityList().get(activity.provinceIndex).getCityName().size()];
        for (int i = 0; i < activity.cityData.getCityList().get(activity.provinceIndex).getCityName().size(); i++) {
            activity.cityNames[i] = activity.cityData.getCityList().get(activity.provinceIndex).getCityName().get(i);
        }
        activity.cityAdapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item, activity.cityNames);
        activity.cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.bankshispinner.setAdapter(activity.cityAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
