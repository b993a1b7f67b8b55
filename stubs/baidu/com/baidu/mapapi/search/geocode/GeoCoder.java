// Stand-in for the Baidu search SDK's GeoCoder (not served by any registry): reverse geocoding
// from the one place this machine knows, the one in com.baidu.location.LocationSetting (system
// property "baidu.location"). A point within 0.01 degrees of it gets that place's address; any
// other point, or a place without an address, gets RESULT_NOT_FOUND. The answer comes once, on
// the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = lookUp(option);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static ReverseGeoCodeResult lookUp(ReverseGeoCodeOption option) {
        LocationSetting place = LocationSetting.read();
        if (place == null || place.city.isEmpty() || option.location == null
                || Math.abs(option.location.latitude - place.latitude) > 0.01
                || Math.abs(option.location.longitude - place.longitude) > 0.01) {
            return new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null, null);
        }
        ReverseGeoCodeResult.AddressComponent component = new ReverseGeoCodeResult.AddressComponent();
        component.province = place.province;
        component.city = place.city;
        component.district = place.district;
        return new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR,
                place.province + place.city + place.district, component, new ArrayList<String>());
    }
}
