// Stand-in for the Baidu location SDK's LocationClient (not served by any registry): a location
// device that reports the place set in LocationSetting (system property "baidu.location").
// After start() the listeners get a fix on the main looper, then one every scan span (when it is
// 1000 ms or more) until stop(). The fix fails (Double.MIN_VALUE coordinates) when the property is
// "none", or in Device_Sensors mode without GPS; it carries the address only when asked for.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fixTask = new Runnable() {
        @Override
        public void run() {
            BDLocation location = takeFix();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            // A listener may have stopped the client.
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(fixTask);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fixTask);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation takeFix() {
        LocationSetting place = LocationSetting.read();
        boolean noGps = option.mode == LocationClientOption.LocationMode.Device_Sensors && !option.openGps;
        if (place == null || noGps) {
            return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null, null, null, null);
        }
        if (!option.needAddress) {
            return new BDLocation(place.latitude, place.longitude, null, null, null, null);
        }
        return new BDLocation(place.latitude, place.longitude, place.city, place.cityCode, place.province, place.district);
    }
}
