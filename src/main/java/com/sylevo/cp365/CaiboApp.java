/*
 * Acts as the process-wide Application. onCreate builds the dependency graph, starts a background
 * parse of the bundled city-code list, sets up image loading, map and messaging SDKs, and
 * publishes the instance that the static getters need. Sign-in state lives in settings:
 * getCurrentAccount reads the "current_account" key and asks the injected AccountManager for the
 * matching Account, so isLoggedIn, logout2 and startServiceManager depend on injection having run
 * in onCreate. Device-identifier lookups return "" on any failure. Messaging setup runs only in
 * the app's own process or in the "io.rong.push" process.
 */
package com.sylevo.cp365;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.alipay.euler.andfix.patch.PatchManager;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.eguan.monitor.EguanMonitorAgent;
import com.eguan.monitor.b.a;
import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AllCityData;
import com.sylevo.cp365.di.component.AppComponent;
import com.sylevo.cp365.di.component.DaggerAppComponent;
import com.sylevo.cp365.di.module.AppModule;
import com.sylevo.cp365.events.CloseActivityEvent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.service.CheckLatestIntentService;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.shortcutbadger.util.ShortcutBadger;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;

import io.rong.app.DemoContext;
import io.rong.app.RongCloudEvent;
import io.rong.app.message.GrayTipMessage;
import io.rong.app.message.GrayTipMessagePatient;
import io.rong.app.message.RecipeMessage;
import io.rong.app.message.provider.MyGrayTipMessageItemPatientProvider;
import io.rong.app.message.provider.MyGrayTipMessageItemProvider;
import io.rong.app.message.provider.RealTimeLocationMessageProvider;
import io.rong.app.message.provider.RecipeMessageProvider;
import io.rong.imkit.MyTextMessageItemProvider;
import io.rong.imkit.RongIM;
import io.rong.imlib.ipc.RongExceptionHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CaiboApp extends Application {

    public static final String TAG = LogUtils.makeLogTag(CaiboApp.class);
    /**
     * Assigned in onCreate only after injection and patch setup, so getInstance throws for any
     * code that runs before that point.
     */
    private static CaiboApp instance = null;
    public DisplayMetrics displayMetrics;
    public float density;
    /**
     * Filled lazily by getChannelId and getVersionName; an empty or null value means "not read
     * yet", so a failed read is retried on the next call.
     */
    String channelId;
    String versionName;
    private  AppComponent appComponent;
    @Inject
    AccountManager accountManager;
    @Inject
    AppClient appClient;

    /**
     * Builds a fresh DisplayMetrics from the default display, so the width is in raw pixels for
     * the current orientation.
     */
    public static int getScreenWidth(Context mContext){
        WindowManager windowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static CaiboApp getInstance() {
        if (instance == null) {
            throw new NullPointerException("app not create or be terminated!");
        }
        return instance;
    }
    public final AppComponent getAppComponent() {
        return appComponent;
    }
    /**
     * Writes the "userpasswd" key, which getAccessToken and getLoginInfo read back; logout2 passes
     * null to clear it.
     */
    public static void savePassword(String pass) {
        CaiboSetting.putString(instance, "userpasswd", pass);
    }
    public static Context getContext() {
        return getInstance().getBaseContext();
    }

    /**
     * Returns whatever savePassword last stored under "userpasswd", or null if nothing was stored.
     */
    public static String getAccessToken() {
        return CaiboSetting.getStringOrNull(instance, "userpasswd");
    }

    /**
     * The saved sign-in name and credential, for signing in again without asking.
     */
    public static String getLoginInfo() {
        // A setting that was never saved leaves its key out, because JSONObject.put with a null
        // value removes the name; with nothing saved the result is "{}".
        JSONObject info = new JSONObject();
        try {
            info.put("userName", CaiboSetting.getStringOrNull(instance, "lastAccout_loginname"));
            info.put("password", getAccessToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    public static String getRegisterMobile() {
        return CaiboSetting.getStringOrNull(instance, "registerMoble");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded by everything that follows.
        MultiDex.install(this);
    }

    /**
     * 保存sessionid
     */
    private byte[] lock = new byte[1];

    /**
     * Guarded by the same lock as getSessionId. A null argument is stored as "", so readers never
     * see null.
     */
    public final void saveSessionId(String sessionId) {
        synchronized (lock) {
            if (sessionId == null) {
                sessionId = "";
            }
            SharedPreferences mShare = PreferenceManager.getDefaultSharedPreferences(getInstance().getApplicationContext());
            // commit writes synchronously, so a getSessionId call right after this returns the new
            // value.
            mShare.edit().putString("sessionId", sessionId).commit();
        }
    }

    public final String getSessionId() {
        synchronized (lock) {
            SharedPreferences mShare = PreferenceManager.getDefaultSharedPreferences(getInstance().getApplicationContext());
            return mShare.getString("sessionId", "");
        }
    }

    public final String getSubscriberId() {

        try {

            // Any exception, for example from a missing permission, is swallowed and yields "".
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(
                    Context.TELEPHONY_SERVICE);
            return !TextUtils.isEmpty(telephonyManager.getSubscriberId()) ?
                    telephonyManager.getSubscriberId() : "";

        } catch (Exception e) {

        }

        return "";
    }

    /**
     * Same empty-string contract as getSubscriberId. (Named apart from Context.getDeviceId(), which
     * API 34 added with another return type.)
     */
    public final String getTelephonyDeviceId() {

        try {

            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(
                    Context.TELEPHONY_SERVICE);
            return !TextUtils.isEmpty(telephonyManager.getDeviceId()) ?
                    telephonyManager.getDeviceId() : "";

        } catch (Exception e) {

        }

        return "";
    }

    public final String getMacAddress2() {

        try {

            WifiManager wifiManager = (WifiManager) getSystemService(
                    Context.WIFI_SERVICE);

            // Either a failed lookup or a null or empty address returns "".
            return !TextUtils.isEmpty(wifiManager.getConnectionInfo()
                    .getMacAddress()) ? wifiManager.getConnectionInfo()
                    .getMacAddress() : "";

        } catch (Exception e) {

        }

        return "";
    }

    public final String getChannelId() {
        // Reads the manifest meta-data only once; after a non-empty value is cached, later calls
        // return it directly.
        if (TextUtils.isEmpty(channelId)) {
            try {
                ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(),
                        PackageManager.GET_META_DATA);
                String msg = info.metaData.getString("UMENG_CHANNEL");
                // A missing entry, or the unreplaced "UMENG_CHANNEL_VALUE" placeholder, both fall
                // back to the fixed default code.
                channelId = msg == null ? "27001100000" : msg;
                if (channelId.equals("UMENG_CHANNEL_VALUE")) {
                    channelId = "27001100000";
                }
            } catch (PackageManager.NameNotFoundException e) {
                // After this failure channelId keeps its earlier value, possibly null, and that
                // value is returned.
                e.printStackTrace();
            }
        }
        return channelId;
    }

    public final String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            try {
                // If the lookup fails, versionName stays null and the next call tries again.
                versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

    private String cityCode = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Defaults to "0", the same value getCityCodeByBaiduCode returns when nothing matches.
        cityCode = CaiboSetting.getString2(this, "CITYCODE", "0");
        // The city list is parsed off the main thread. Until it finishes, cityList is the empty
        // list, and lookups return "0".
        new DataThread().start();
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // Fills accountManager and appClient. Nothing that calls getCurrentAccount may run before
        // this line.
        appComponent.inject(this);
        patchManager = new PatchManager(this);
        // Runs before instance is set. This works because getVersionName does not go through
        // getInstance.
        patchManager.init(getVersionName());
        patchManager.a();
        instance = this;
        // Routes Glide's URL loads through OkHttp.
        Glide.get(this).register(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(new OkHttpClient()));

        channelId = getChannelId();
        versionName = getVersionName();
        displayMetrics = getResources().getDisplayMetrics();
        density = displayMetrics.density;
        EguanMonitorAgent.a();
        String appKey = "YOUR_EGUAN_APP_KEY";
        a.a(getApplicationContext(), appKey, getChannelId());

        //初始化地图sdk
        SDKInitializer.initialize(this);
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        sdkReceiver = new SDKReceiver();
        // The receiver only logs the two actions it listens for.
        registerReceiver(sdkReceiver, iFilter);
        // getProcessName can return null; both equals calls then return false, and messaging is
        // skipped.
        if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext()))
                || "io.rong.push".equals(getProcessName(getApplicationContext()))) {

            try {
                RongIM.init(this);
                // The push process gets only RongIM.init. Listeners, the crash handler, message
                // types and templates are set up only in the main process.
                if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext()))) {
                    RongCloudEvent.init(this);
                    DemoContext.init(this);
                    //异常处理.初始化
                    Thread.setDefaultUncaughtExceptionHandler(new RongExceptionHandler(this));

                    /**
                     * 设置事件监听
                     */
                    RongCloudEvent.getInstance().setOtherListener();

                    // 注册自定义消息类型
                    RongIM.registerMessageType(GrayTipMessage.class);

                    RongIM.registerMessageType(GrayTipMessagePatient.class);

                    //注册推荐消息
                    RongIM.registerMessageType(RecipeMessage.class);

                    RongIM.registerMessageTemplate(new MyTextMessageItemProvider());
                    RongIM.registerMessageTemplate(new RealTimeLocationMessageProvider());
                    RongIM.registerMessageTemplate(new MyGrayTipMessageItemProvider());
                    RongIM.registerMessageTemplate(new MyGrayTipMessageItemPatientProvider());
                    //推荐卡片的显示模板
                    RongIM.registerMessageTemplate(new RecipeMessageProvider());

                }
            } catch (Exception e) {
                // A failure here is printed and swallowed, so the application still starts,
                // without the rest of the messaging setup.
                e.printStackTrace();

            }

        }
    }

    private SDKReceiver sdkReceiver;
    private PatchManager patchManager;

    /**
     * Inner receiver registered in onCreate. It logs the action and takes no other action.
     */
    public class SDKReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            Log.d("SDKReceiver", "action: " + action);
        }
    }

    /**
     * Parses the raw citycodelist resource with Gson and replaces cityList, which is volatile so
     * other threads see the new reference.
     */
    class DataThread extends Thread {
        @Override
        public void run() {
            Gson gson = new Gson();
            InputStream inputStream = getResources().openRawResource(R.raw.citycodelist);
            String citylist = null;
            try {
                citylist = StringUtil.inputStreamToString(inputStream);
                AllCityData mPlayListBean = gson.fromJson(citylist, AllCityData.class);
                // The list is assigned before the log line below. If that line throws because the
                // list has fewer than two entries, the parsed list is kept; a null parse result
                // leaves the empty list.
                cityList = mPlayListBean.getData();
                Log.i("cacleData", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" + cityList.get(1).getCityCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Matches this process's pid against the running app processes. Returns null if no entry
     * matches.
     */
    private static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Looks up the account again on every call, so its answer follows the "current_account"
     * setting.
     */
    public final boolean isLoggedIn() {
        return getCurrentAccount() != null;
    }

    public final void logout2() {
        if (isLoggedIn()) {
            if (!StringUtil.isNull(getCurrentAccount())) {
                // The account is deleted before "current_account" is cleared below, because
                // getCurrentAccount reads that key to find the userId.
                accountManager.deleteAccount(getCurrentAccount().userId);
            }
            CaiboSetting.putString(this, "current_account", null);
            CaiboSetting.putString(this, "isbindbandcard", null);

            SharedPreferences mShare = PreferenceManager.getDefaultSharedPreferences(getInstance().getApplicationContext());
            SharedPreferences.Editor editor = mShare.edit();
            // Resets the messaging token and profile keys, so the next sign-in does not reuse the
            // previous user's values.
            editor.putString("DEMO_TOKEN","default");
            editor.putString("DEMO_USER_PORTRAIT","");
            editor.putString("DEMO_USER_NAME","");
            editor.commit();

            savePassword(null);
            saveSessionId("");
            CaiboSetting.resetInt(this, "sx");
            CaiboSetting.putString(this, "order", "");
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancelAll();

            /**
             * 退出融云
             */

            RongIM.getInstance().disconnect();
            RongIM.getInstance().logout();
            // Posts the event so subscribers can close their screens after sign-out.
            EventBus.getDefault().post(new CloseActivityEvent());
            ShortcutBadger.removeCount(this);
        }
        // Runs whether or not an account was signed in, so the session id is always cleared and
        // the service is always stopped.
        saveSessionId("");
        new ServiceManager(this).stopService();
    }

    public final void scheduleCheckLatest() {
        Intent intent = new Intent(this, CheckLatestIntentService.class);
        // Request code 0 with FLAG_UPDATE_CURRENT always resolves to the same PendingIntent, so
        // the cancel below removes any earlier schedule.
        PendingIntent pi = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Starts now and then repeats every 600000 ms, which is 10 minutes.
        alarmMgr.cancel(pi);
        // ELAPSED_REALTIME does not wake the device up
        alarmMgr.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), 600000L, pi);
    }

    /**
     * Linear scan where the first match wins, and "0" is returned when nothing matches. Example:
     * with the list not yet loaded (size 0), any code gives "0". The argument must not be null,
     * because equals is called on it.
     */
    public final String getCityCodeByBaiduCode(String BaiduCityCode) {
        for (int i = 0; i < cityList.size(); i++) {
            if (BaiduCityCode.equals(cityList.get(i).getBaiduCityCode())) {
                return cityList.get(i).getCityCode() ;
            }
        }
        return "0";
    }

    /**
     * Reads the key each time and passes it, possibly null, to the injected AccountManager; before
     * injection accountManager is null.
     */
    public final Account getCurrentAccount() {
        String currentAccount = CaiboSetting.getStringOrNull(this, "current_account");
        return accountManager.getAccount(currentAccount);
    }

    /**
     * Starts empty and is replaced as a whole by DataThread; readers iterate whichever list they
     * saw.
     */
    private volatile List<AllCityData.DataEntity> cityList = new ArrayList<>();

    /**
     * Calls getCurrentAccount twice and passes the same userId for both arguments; nothing starts
     * when no one is signed in.
     */
    public final void startServiceManager() {
        if (isLoggedIn()) {
            new ServiceManager(this).startService(getCurrentAccount().userId, getCurrentAccount().userId);
        }
    }

}
