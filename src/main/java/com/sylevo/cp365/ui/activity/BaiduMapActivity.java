/*
 * onCreate configures a GeoCoder and a single-shot LocationClient, then starts locating.
 * onReceiveLocation stores the coordinates, sets located, and asks for a reverse geocode.
 * onGetReverseGeoCodeResult then prefills the address field. located, latitude and longitude are
 * written by the location callback and read by the confirm click. onDestroy releases both clients.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sylevo.cp365.R;

/**
 * 选择地址: locates the device once, fills in the address of the fix, and lets the provider correct
 * it (street, building). Returns RESULT_OK with "Address" and "name" (the address text) and "Lon"
 * and "Lat" (the fix, bd09ll).
 */
public class BaiduMapActivity extends BaseActivity implements BDLocationListener, OnGetGeoCoderResultListener, View.OnClickListener {

    TextView locationTextView;
    EditText addressEditText;
    LocationClient locationClient;
    GeoCoder geoCoder;
    /**
     * False until a fix arrives; an address can only be returned with its coordinates.
     */
    boolean located = false;
    /**
     * These hold the last successful fix. A later relocation that fails leaves both these values
     * and located unchanged, so confirm still returns the earlier coordinates.
     */
    double longitude;
    double latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择地址");
        setContentView(R.layout.activity_baidu_map);
        locationTextView = (TextView) findViewById(R.id.baidu_map_tv_location);
        addressEditText = (EditText) findViewById(R.id.baidu_map_et_address);
        Button relocateButton = (Button) findViewById(R.id.baidu_map_btn_relocate);
        Button confirmButton = (Button) findViewById(R.id.baidu_map_btn_confirm);
        relocateButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        geoCoder = GeoCoder.newInstance();
        // The listener is registered before the first locate(), so the reverse-geocode request
        // issued from onReceiveLocation has a receiver.
        geoCoder.setOnGetGeoCodeResultListener(this);
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // The fix, and so the returned "Lat" and "Lon", are in bd09ll. The reverse geocode uses
        // them as they are.
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for a single fix rather than periodic updates.
        option.setScanSpan(0);
        locationClient.setLocOption(option);
        locate();
    }

    private void locate() {
        locationTextView.setText("正在定位...");
        // Each relocate click calls start again. onReceiveLocation stops the client after each
        // fix, so every request yields one callback.
        locationClient.start();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // One fix per request.
        locationClient.stop();
        // The code treats a null location or Double.MIN_VALUE in either coordinate as no fix, and
        // leaves located and the stored coordinates as they were.
        if (location == null || location.getLatitude() == Double.MIN_VALUE
                || location.getLongitude() == Double.MIN_VALUE) {
            locationTextView.setText("定位失败");
            showToast("定位失败,请打开定位功能");
            return;
        }
        // Set before reverse geocoding, so the coordinates can be returned with a hand-typed
        // address even if the address lookup fails.
        located = true;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(new LatLng(latitude, longitude));
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On a failed or empty lookup the address field keeps its current text, and the provider
        // types the address.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || TextUtils.isEmpty(result.getAddress())) {
            locationTextView.setText("已定位，未找到地址，请输入详细地址");
            return;
        }
        locationTextView.setText("当前位置：" + result.getAddress());
        addressEditText.setText(result.getAddress());
        // Places the cursor at the end of the prefilled text so further typing appends to it.
        addressEditText.setSelection(addressEditText.getText().length());
    }

    @Override
    public void onClick(View v) {
        // Only the relocate and confirm buttons have this listener, so any other id is handled as
        // confirm.
        if (v.getId() == R.id.baidu_map_btn_relocate) {
            locate();
            return;
        }
        String address = addressEditText.getText().toString().trim();
        // The fix is checked before the address, so a typed address is still refused until a
        // location has arrived.
        if (!located) {
            showToast("定位失败,请打开定位功能");
        } else if (TextUtils.isEmpty(address)) {
            showToast("请输入地址");
        } else {
            Intent data = new Intent();
            data.putExtra("Address", address);
            // The same text goes under both keys.
            data.putExtra("name", address);
            data.putExtra("Lon", longitude);
            data.putExtra("Lat", latitude);
            setResult(RESULT_OK, data);
            hideKeyboard();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and unregisters before destroying the GeoCoder, so no location callback can start
        // a reverse geocode after the GeoCoder is destroyed.
        locationClient.stop();
        locationClient.unRegisterLocationListener(this);
        geoCoder.destroy();
        super.onDestroy();
    }
}
