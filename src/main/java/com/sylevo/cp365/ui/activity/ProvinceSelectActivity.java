/*
 * Lets the user pick a province and then one of its cities from a two-column picker, and returns
 * both names to the calling activity as a result. onCreate fills column 1 with provinces and
 * column 2 with the cities of province 0. The province listener stores the new index, resets the
 * city index to 0 and calls loadCities to refill column 2. clickYesTv reads both stored indices
 * against the current lists, so the city index must always fit the list loaded for the chosen
 * province.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caipiaodata.ChinaCity;
import com.sylevo.cp365.customview.PickerUI.PickerUI;
import com.sylevo.cp365.customview.PickerUI.PickerUISettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pickaddress.wheel.widget.views.WheelView;

public class ProvinceSelectActivity extends BaseActivity {


    ChinaCity chinaCity=new ChinaCity();

    /**
     * Both lists are replaced by fixed-size Arrays.asList views, and cities is replaced again on
     * every province change.
     */
    List<String> provinces=new ArrayList<>();
    List<String> cities=new ArrayList<>();

    @Bind(R.id.wv_province_selector)
    WheelView mWvProvince;

    @Bind(R.id.picker_ui_view)
    PickerUI mPickerUI;
    @Bind(R.id.ll_transparent)
    LinearLayout llTransparent;

    String selectedProvince="";
    String selectedCity="";

    @OnClick(R.id.yes_tv)
    public void clickYesTv(){
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        // The result is built from the index fields rather than selectedProvince and selectedCity.
        // Both indices start at 0, so confirming before any scroll returns the first province and
        // its first city.
        String s=provinces.get(selectedProvinceIndex);
        String s1=cities.get(selectedCityIndex);
        bundle.putString("province",s);
        bundle.putString("city",s1);
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }

    int selectedProvinceIndex;
    int selectedCityIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_province);
        provinces= Arrays.asList(chinaCity.getProvince());
        // This matches the default selectedProvinceIndex of 0, so the initial columns agree with
        // each other.
        cities= Arrays.asList(chinaCity.getShi(0));

            mPickerUI.setItems(this,provinces,1);
            mPickerUI.setItems(this,cities,2);


        mPickerUI.setColumnCount(2);
        mPickerUI.setFirstPartColor(R.color.background_picker);
        mPickerUI.setLastPartColor(R.color.background_picker);
        mPickerUI.setCenterItemColor(R.color.background_picker);
        mPickerUI.setLineColor(getResources().getColor(R.color.background_picker));
        mPickerUI.setAutoDismiss(false);
        mPickerUI.refresh();

        PickerUISettings pickerUISettings = new PickerUISettings.Builder().withDefaults().build();
        mPickerUI.setMode(0);
        selectedProvince=provinces.get(0);
        selectedCity=cities.get(0);
        mPickerUI.setSettings(pickerUISettings);
        mPickerUI.setOnItemSelectedListeners(new PickerUI.PickerUIItemClickListener() {
                        @Override
                        public final void onItemSelected(int position, String s) {
                            selectedProvinceIndex=position;
                            selectedProvince=s;
                            // The reset must come before loadCities, which reads
                            // selectedCityIndex. A stale index could run past the end of a shorter
                            // city list.
                            selectedCityIndex=0;
                            loadCities(selectedProvinceIndex);
                        }
                    }, new PickerUI.PickerUIItemClickListener() {
                        @Override
                        public final void onItemSelected(int position, String s) {
                            selectedCityIndex=position;
                            selectedCity=s;
                        }
                    }, null);


    }

    // Refills the city column with the cities of the given province and moves it to the selected city.
    public final void loadCities(int index){

        cities= Arrays.asList(chinaCity.getShi(index));
        mPickerUI.setItems(this,cities,2);
        // Highlight and scroll positions run two ahead of the list index, so city 0 is addressed
        // as position 2, while setSelection takes the plain index.
        mPickerUI.secondColumn.getPickerAdapter().setHighlightedPosition(selectedCityIndex+2);
        mPickerUI.secondColumn.smoothScrollToPosition(selectedCityIndex+2);
        mPickerUI.secondColumn.setSelection(selectedCityIndex);
        selectedCity=cities.get(selectedCityIndex);
    }


}
