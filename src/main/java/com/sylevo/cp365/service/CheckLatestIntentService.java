/*
 * Refreshes the device location and sends a keep-online report for the current account. Each
 * intent starts a Baidu location client on the main thread, and its listener stores longitude,
 * latitude, city, city code and province in CaiboSetting. The handler then reads the stored values
 * right away, so it may use a fix from an earlier run, since locating is asynchronous. It calls
 * keepOnline only when every value is present and userStatus is "2".
 */
package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.di.component.CheckLatestIntentServiceComponent;
import com.sylevo.cp365.di.component.DaggerCheckLatestIntentServiceComponent;
import com.sylevo.cp365.di.module.CheckNewIntentServiceModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CheckLatestIntentService extends IntentService {
    public static final String TAG = LogUtils.makeLogTag(CheckLatestIntentService.class);

    /**
     * Created on the first intent and then reused, together with the listener, across later
     * intents.
     */
    LocationClient mLocationClient = null;
    MyLocationListenner mLocationListener = null;

    @Inject
    AppClient appClient;

    CheckLatestIntentServiceComponent component;

    String mLastCity = "";

    public CheckLatestIntentService() {
        super(TAG);
        // Injection runs in the constructor, so appClient is set before any intent is handled.
        component = DaggerCheckLatestIntentServiceComponent.builder()
                .appComponent(CaiboApp.getInstance().getAppComponent())
                .checkNewIntentServiceModule(new CheckNewIntentServiceModule(this))
                .build();
        component.inject(CheckLatestIntentService.this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        //定位
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                if (mLocationListener == null || mLocationClient == null) {
                    mLocationListener = new MyLocationListenner();
                    mLocationClient = new LocationClient(CaiboApp.getInstance());
                    mLocationClient.registerLocationListener(mLocationListener);
                    LocationClientOption option = new LocationClientOption();
                    option.setOpenGps(true);// 打开gps
                    option.setIsNeedAddress(true);
                    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
                    option.setCoorType("bd09ll"); // 设置坐标类型
                    // A 1000 ms span asks for a new fix about every second until the listener
                    // calls stop.
                    option.setScanSpan(1000);
                    mLocationClient.setLocOption(option);
                }
                // start is called on every intent, including when the client already exists.
                mLocationClient.start();
            }
        });

        final Account account = CaiboApp.getInstance().getCurrentAccount();
        if (account != null) {
            // The keys must match the ones MyLocationListenner writes, including the spelling
            // "LONGTITUDE".
            final String longitude = CaiboSetting.getStringOrNull(this, "LONGTITUDE");
            final String latitude = CaiboSetting.getStringOrNull(this, "LATITUDE");
            final String city = CaiboSetting.getString2(this, "CITY", "");
            final String cityCode = CaiboSetting.getString2(this, "CITYCODE", "");
            if (!TextUtils.isEmpty(account.userPartId)
                    && !TextUtils.isEmpty(longitude)
                    && !TextUtils.isEmpty(latitude)
                    && !TextUtils.isEmpty(city)
                    && !TextUtils.isEmpty(cityCode)
                    && !TextUtils.isEmpty(account.userStatus)
                    && account.userStatus.equals("2")) {
                // Null optional account fields are sent as empty strings. The response and any
                // error are both ignored.
                appClient.keepOnline(account.userId, longitude, latitude, account.userPartId,
                        account.roleProfessionCode != null ? account.roleProfessionCode : "",
                        account.hospital != null ? account.hospital : "",
                        account.departmentsId != null ? account.departmentsId : "",
                        cityCode, city)
                        .subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread())
                        .subscribe(new Action1() {
                            @Override
                            public void call(Object o) {
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                            }
                        });
                // Runs only after a keep-online request was sent, never for accounts that fail the
                // checks above.
                CaiboApp.getInstance().startServiceManager();

            }
        }
        return;
    }

    public class MyLocationListenner implements BDLocationListener {
        /**
         * Counts failed fixes and is reset after a good one. The listener outlives each intent, so
         * after two failures stop the client, the next run stops after its first failure, because
         * the count goes from 2 to 3.
         */
        public int failCount = 0;

        @Override
        public void onReceiveLocation(BDLocation location) {

            // Double.MIN_VALUE marks a coordinate the fix did not provide.
            if (location == null || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                //非成功
                failCount++;
                //失败两次后停止定位
                if (failCount >= 2) {
                    mLocationClient.stop();
                }
                return;
            }

            if (!TextUtils.isEmpty(String.valueOf(location.getLongitude()))) {
                CaiboSetting.putString(CaiboApp.getInstance(), "LONGTITUDE", String.valueOf(location.getLongitude()));
            }
            if (!TextUtils.isEmpty(String.valueOf(location.getLatitude()))) {
                CaiboSetting.putString(CaiboApp.getInstance(), "LATITUDE", String.valueOf(location.getLatitude()));
            }

            String city = location.getCity();
            String cityCode = location.getCityCode();
            String province = location.getProvince();
            if (!TextUtils.isEmpty(city)) {
                CaiboSetting.putString(CaiboApp.getInstance(), "CITY", city);
            }
            if (!TextUtils.isEmpty(cityCode)) {
                // The Baidu city code is converted with getCityCodeByBaiduCode, and only the
                // converted code is stored.
                String city_code = CaiboApp.getInstance().getCityCodeByBaiduCode(cityCode);
                CaiboSetting.putString(CaiboApp.getInstance(), "CITYCODE", city_code);
            }
            if (!TextUtils.isEmpty(province)) {
                CaiboSetting.putString(CaiboApp.getInstance(), "PROVINCE", province);
            }

            failCount = 0;
            // Stopping after the first good fix keeps one location per start, despite the
            // one-second scan span.
            mLocationClient.stop();
        }
    }
}
