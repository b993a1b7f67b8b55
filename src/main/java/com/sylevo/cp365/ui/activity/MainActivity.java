/*
 * Hosts the app's tabbed main screen: a radio group of tabs drives switchFragment, which hides the
 * fragment last shown and adds or shows the chosen one in the content frame, and the home and
 * contract tabs pick other fragments when the account's userStatus is "2", "1" or "-1". onCreate
 * wires the tabs, starts location updates when no city is stored, configures the image loader if
 * not yet set up, asks the server for a newer version, and shows a review prompt for status "30"
 * or "10". Push alerts arrive as events and open a dialog whose jumpId picks the next screen.
 * Other screens steer the selected tab through onActivityResult and through boolean extras that
 * onResume reads. currentFragment, the lazily built fragments and the dialog fields are shared
 * across these callbacks.
 */
package com.sylevo.cp365.ui.activity;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.eguan.monitor.EguanMonitorAgent;
import com.eguan.monitor.b.a;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.ReviewinitialDialog;
import com.sylevo.cp365.dialog.VersionUpdateDialog;
import com.sylevo.cp365.events.JumpLoginEvent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.ui.fragment.HomeMedicineContractFragment;
import com.sylevo.cp365.ui.fragment.IHHomeNewFragment;
import com.sylevo.cp365.ui.fragment.IHPersonCenterFragment;
import com.sylevo.cp365.ui.fragment.MessageFragment;
import com.sylevo.cp365.ui.fragment.NewHomeFragment;
import com.sylevo.cp365.ui.fragment.MyAppointFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;

import io.rong.app.ui.activity.ConversationActivity;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MainActivity extends BaseActivity {

    public static final String TAG = LogUtils.makeLogTag(MainActivity.class);
    @Bind(R.id.maintab_rbtn_demander)
    RadioButton btn_demander;
    @Bind(R.id.guild_frist)
    LinearLayout guild_frist;
    @Bind(R.id.guild_second)
    LinearLayout guild_second;
    @Bind(R.id.guild_third)
    LinearLayout guild_third;
    /**
     * Built on the first selection of the demander tab and kept afterwards, so its state survives
     * later tab changes.
     */
    MessageFragment messageFragment;
    // 首页
    IHHomeNewFragment homeFragment;
    /**
     * Shown in place of homeFragment on the home tab for accounts whose status is "2", "1" or
     * "-1"; onActivityResult calls onRefresh on it.
     */
    private NewHomeFragment newHomeFragment;
    /**
     * Shown in place of medicineContractFragment on the second tab for the same three account
     * statuses.
     */
    private MyAppointFragment myAppointFragment;
    private RelativeLayout onlineLayout;
    private RelativeLayout muteLayout;
    private RelativeLayout offlineLayout;
    private RelativeLayout rootLayout;
    /**
     * Built in onCreate over the inflated status layout, full screen and focusable, so it takes
     * key and touch input while it is open.
     */
    private PopupWindow statusPopupWindow;
    private String tabCode = "0";
    private int showHomeFlag = 0;
    /**
     * Set to 0 by the home tab and 1 by the mine tab; the other two tabs leave it as it was.
     */
    int currentTabIndex = 0;
    @Bind(R.id.maintab_rgroup)
    public RadioGroup mGroup;
    @Bind(R.id.maintab_rbtn_home)
    public RadioButton rbtn_home;
    @Bind(R.id.maintab_rbtn_home_medicine_contract)
    public RadioButton rbtn_HomeMedicineContract;

    @Bind(R.id.maintab_rbtn_mine)
    RadioButton rbtn_mine;
    @Bind(R.id.main_content)
    FrameLayout mainContent;
    @Bind(R.id.view_line_top)
    View viewLineTop;

    @Bind(R.id.iv_dot_status)
    ImageView ivDotStatus;

    @Bind(R.id.tv_dot_status)
    TextView tvDotStatus;

    @Bind(R.id.ll_user_status)
    LinearLayout llUserStatus;
    @Bind(R.id.rl_message)
    RelativeLayout rl_message;
    @Bind(R.id.mine_setting)
    TextView mine_setting;
    @Bind(R.id.rl_message_number)
    public RelativeLayout rl_message_number;
    @Bind(R.id.tv_message_number)
    public TextView tv_message_number;

    private String userId = "";

    @Bind(R.id.make_appointment_ll_selector)
    public LinearLayout make_appointment_ll_selector;
    @Bind(R.id.make_appointment_tv_not_handle)
    public TextView make_appointment_tv_not_handle;
    @Bind(R.id.make_appointment_tv_have_handle)
    public TextView make_appointment_tv_have_handle;
    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @Bind(R.id.main_message_num)
    TextView mMessageNum;

    IHPersonCenterFragment personCenterFragment;
    public HomeMedicineContractFragment medicineContractFragment;
    /**
     * The fragment currently visible in main_content; null until the first switch, and
     * switchFragment compares against it to skip repeats.
     */
    Fragment currentFragment;
    @Bind(R.id.bottom_love_ll)
    LinearLayout bottomLoveLl;
    @Bind(R.id.love_img)
    ImageView loveImg;

    /**
     * Only ever sets the flag to 1; nothing in this class sets it back.
     */
    public final void setHomeTabFlag() {
        showHomeFlag = 1;
    }

    /**
     * Keeps every tab fragment attached and toggles visibility instead of replacing fragments, so
     * each one keeps its views and state between visits; srcFragment must not be null.
     */
    public final void switchFragment(Fragment srcFragment) {

        // Selecting the fragment already shown returns at once, so no empty transaction is
        // committed and no extra onResume is fired.
        if (currentFragment != null) {
            if (currentFragment == srcFragment) {
                return;
            }
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding rather than removing the previous fragment is what lets it be shown again later
        // without being rebuilt.
        if (currentFragment != null)
            transaction.hide(currentFragment);

        // The first visit adds the fragment to main_content; a later visit, once it is added,
        // takes the show branch. For example, home, then mine, then home again gives add, add,
        // show.
        if (!srcFragment.isAdded()) {
            new StringBuilder("add fragment ").append(srcFragment);

            transaction.add(R.id.main_content, srcFragment);
        }
        else {
            new StringBuilder("show fragment ").append(srcFragment);
            transaction.show(srcFragment);
            // Hiding and showing a fragment does not run its onResume, so it is called by hand for
            // these three to let them refresh on return; other fragments, such as messageFragment,
            // are only shown.
            if (srcFragment == homeFragment) {
                homeFragment.onResume();
            }
            else if (srcFragment == medicineContractFragment) {
                medicineContractFragment.onResume();
            }
            else if (srcFragment == personCenterFragment) {
                personCenterFragment.onResume();
            }
        }

        // Recorded before the commit, which only schedules the transaction to run later on the
        // main thread.
        currentFragment = srcFragment;
        // Allowing state loss lets a switch triggered after the state was saved, for example from
        // onActivityResult or onResume, go through instead of throwing, but the change is not kept
        // in the saved state.
        transaction.commitAllowingStateLoss();
    }

    private int zeroCounter = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null && data.hasExtra("from")) {
            String from = data.getStringExtra("from");
            if (!TextUtils.isEmpty(from)) {
                // Checking a tab runs the group listener only when the checked id changes, so if
                // that tab is already selected only onRefresh runs. For example, "doc_appoint"
                // selects the contract tab and "pz" selects home.
                if (from.equals("doc_home")) {
                    mGroup.check(R.id.maintab_rbtn_home);
                    newHomeFragment.onRefresh();
                } else if (from.equals("doc_demander")) {
                    mGroup.check(R.id.maintab_rbtn_demander);
                    newHomeFragment.onRefresh();
                } else if (from.equals("pz")) {
                    mGroup.check(R.id.maintab_rbtn_home);
                    newHomeFragment.onRefresh();
                } else if (from.equals("doc_appoint")) {
                    mGroup.check(R.id.maintab_rbtn_home_medicine_contract);
                    newHomeFragment.onRefresh();
                }
            }
        }
    }

    private String userStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Falls back to "" when no account is logged in; later steps in onCreate read userStatus
        // from the account without this check.
        userId = CaiboApp.getInstance().getCurrentAccount() != null ? CaiboApp.getInstance().getCurrentAccount().userId : "";

        // Values written by an earlier location fix, empty by default; when both are empty the
        // location lookup below starts.
        city = CaiboSetting.getString2(this, "CITY", "");
        cityCode = CaiboSetting.getString2(this, "CITYCODE", "");


        // isOPen and showOpenGps are inherited; gpsPromptShown makes the GPS prompt appear at most
        // once per activity instance.
        if (!isOPen(MainActivity.this) && !gpsPromptShown) {
            showOpenGps(MainActivity.this);
            gpsPromptShown = true;
        }

        // Location is requested only when neither a city nor a city code is stored and no fix has
        // arrived yet in this instance.
        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(cityCode) && !cityLocated) {
            // observeOn with the main-thread scheduler posts the setup to the main thread's queue,
            // so the location client is created after this method has returned.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    locationListener = new MyLocationListenner();
                    // The client is built on the application context and is unregistered and
                    // stopped in onDestroy.
                    locationClient = new LocationClient(CaiboApp.getInstance());
                    //注册监听函数
                    locationClient.registerLocationListener(locationListener);
                    LocationClientOption option = new LocationClientOption();
                    //打开GPS
                    option.setOpenGps(true);
                    //设置地址信息 你需要获取地址的话
                    option.setIsNeedAddress(true);
                    option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);//设置定位模式
                    option.setCoorType("bd09ll"); // 设置坐标类型
                    // A 1000 ms scan span asks for a fix every second; the listener stops the
                    // client after the first fix with usable coordinates, so the updates end
                    // there.
                    option.setScanSpan(1000);
                    //设置构造好的定位参数
                    locationClient.setLocOption(option);
                    //开始请求
                    locationClient.start();
                }
            });
        }
        // The image loader is a process-wide singleton, so it is configured only the first time;
        // coming back to this screen keeps the first configuration.
        if (!ImageLoader.getInstance().isInited()) {
            DisplayImageOptions options_normal = (new DisplayImageOptions.Builder())
                    .showStubImage(R.drawable.ic_default_for_list1).showImageForEmptyUri(R.drawable.ic_default_for_list1).showImageOnFail(R.drawable.ic_default_for_list1).cacheInMemory().cacheOnDisc().build();
            // LIFO processing loads the most recently requested images first, and each image is
            // cached in memory at only one size.
            ImageLoaderConfiguration.Builder builder = (new ImageLoaderConfiguration.Builder(this)).denyCacheImageMultipleSizesInMemory().defaultDisplayImageOptions(options_normal).discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO);
            builder.memoryCache(new WeakMemoryCache()).writeDebugLogs();

            // The cache folder must exist before the disk cache is built on it; mkdirs creates any
            // missing parent folders as well.
            if (!imageCacheDir.exists()) {
                imageCacheDir.mkdirs();
            }
            ImageLoaderConfiguration config = builder.discCache(new UnlimitedDiscCache(imageCacheDir)).build();
            ImageLoader.getInstance().init(config);
        }
        // Each tab hides the toolbar views it does not use, sets the title, builds its fragment on
        // first use and switches to it.
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkid) {
                switch (checkid) {
                    // Every time this tab becomes selected it also opens TzMedicineSearchActivity,
                    // which appears on top of messageFragment.
                    case R.id.maintab_rbtn_demander:
                        llUserStatus.setVisibility(View.GONE);
                        rl_message.setVisibility(View.GONE);
                        mine_setting.setVisibility(View.GONE);
                        make_appointment_ll_selector.setVisibility(View.GONE);
                        getSupportActionBar().setTitle(R.string.message);
                        if (messageFragment == null) {
                            messageFragment = new MessageFragment();
                        }
                        switchFragment(messageFragment);
                        Intent searchIntent = new Intent(MainActivity.this, TzMedicineSearchActivity.class);
                        startActivity(searchIntent);
                        break;
                    case R.id.maintab_rbtn_home: // 首页
                        // Unlike the other tabs, this case leaves llUserStatus and the title as
                        // they were.
                        rl_message.setVisibility(View.GONE);
                        mine_setting.setVisibility(View.GONE);
                        make_appointment_ll_selector.setVisibility(View.GONE);
                        invalidateOptionsMenu();
                        if (homeFragment == null) {
                            homeFragment = new IHHomeNewFragment();
                        }
                        currentTabIndex = 0;
                        // 审核状态 "2"/"1"/"-1" 的账号（NewHomeFragment 所认的状态）首页是订单列表（"doc_home" 回到此页签）
                        String status = CaiboApp.getInstance().getCurrentAccount().userStatus;
                        // For example, status "1" leads to newHomeFragment, while "30" or "10"
                        // leads to homeFragment, which is built above in either case.
                        if ("2".equals(status) || "1".equals(status) || "-1".equals(status)) {
                            if (newHomeFragment == null) {
                                newHomeFragment = new NewHomeFragment();
                            }
                            switchFragment(newHomeFragment);
                            break;
                        }
                        switchFragment(homeFragment);
                        break;
                    case R.id.maintab_rbtn_home_medicine_contract: //家医签约
                        llUserStatus.setVisibility(View.GONE);
                        rl_message.setVisibility(View.GONE);
                        mine_setting.setVisibility(View.GONE);
                        make_appointment_ll_selector.setVisibility(View.GONE);
                        getSupportActionBar().setTitle("家医签约");
                        // 这些账号的第二个页签是“我的预约”（"doc_appoint" 回到此页签），标题栏换成未完成/已完成选择
                        String tabStatus = CaiboApp.getInstance().getCurrentAccount().userStatus;
                        // Same status test as the home tab, so both tabs switch to their alternate
                        // fragments together.
                        if ("2".equals(tabStatus) || "1".equals(tabStatus) || "-1".equals(tabStatus)) {
                            // The title is cleared so that only the not-handled/handled selector
                            // shows in the toolbar.
                            getSupportActionBar().setTitle("");
                            make_appointment_ll_selector.setVisibility(View.VISIBLE);
                            if (myAppointFragment == null) {
                                myAppointFragment = new MyAppointFragment();
                            }
                            switchFragment(myAppointFragment);
                            break;
                        }
                        if (medicineContractFragment == null) {
                            medicineContractFragment = new HomeMedicineContractFragment();
                        }

                        switchFragment(medicineContractFragment);
                        break;
                    case R.id.maintab_rbtn_mine: // 我的
                        if (personCenterFragment == null) {
                            personCenterFragment = new IHPersonCenterFragment();
                        }
                        llUserStatus.setVisibility(View.GONE);
                        rl_message.setVisibility(View.GONE);
                        make_appointment_ll_selector.setVisibility(View.GONE);
                        mine_setting.setVisibility(View.VISIBLE);
                        // A new listener replaces the old one on each visit; personCenterFragment
                        // was created just above, so it is never null inside the click.
                        mine_setting.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                personCenterFragment.openSetting();
                            }
                        });
                        getSupportActionBar().setTitle("我的");
                        invalidateOptionsMenu();
                        // Only the home and mine tabs write this index, so its value is always 0
                        // or 1.
                        currentTabIndex = 1;
                        switchFragment(personCenterFragment);
                        break;
                    default:
                        break;
                }
            }
        });
        // Inflated with no parent, so the root's layout params are ignored; the popup below gives
        // it match-parent size instead.
        View onlineView = LayoutInflater.from(this).inflate(R.layout.activity_home_status_set_layout, null);
        onlineLayout = (RelativeLayout) onlineView.findViewById(R.id.home_status_online);
        muteLayout = (RelativeLayout) onlineView.findViewById(R.id.home_status_mute);
        offlineLayout = (RelativeLayout) onlineView.findViewById(R.id.home_status_offline);
        rootLayout = (RelativeLayout) onlineView.findViewById(R.id.rl_root);

        statusPopupWindow = new PopupWindow(onlineView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        forceUpdate = false;

        // The check sends the installed version name; the success action casts its result to
        // UpdateData, and failures go to the ErrorAction.
        bindObservable(mAppClient.checkUpdate(CaiboApp.getInstance().getVersionName()),
                new Action1() {
                    @Override
                    public void call(final Object o) {
                        final UpdateData data = (UpdateData) o;
                        // A null result or a code other than "0000" only shows a toast; otherwise
                        // isUpdate "0" stores hasupdate true, "2" sets forceUpdate and always
                        // shows the dialog, and any other value stores hasupdate false and shows
                        // the dialog unless that version was ignored.
                        if (data == null) {
                            showToast("检测失败");
                        } else {
                            if ("0000".equals(data.getCode())) {
                                if (data.getIsUpdate().equals("0")) {
                                    CaiboSetting.putBoolean(MainActivity.this, "hasupdate", true);
                                } else if (data.getIsUpdate().equals("2")) {
                                    forceUpdate = true;
                                    StringBuilder sb = new StringBuilder("");
                                    if (data.getInfo() != null) {
                                        int n = 0;
                                        for (UpdateData.UpdateInfo info : data.getInfo()) {
                                            ++n;
                                            sb.append(n).append(".");
                                            sb.append(info.getLine()).append("\n");
                                        }
                                    }
                                    // Button 0 starts the download and button -1 only dismisses;
                                    // in this branch isUpdate is "2", so the -1 case never stores
                                    // an ignored version.
                                    versionUpdateDialog = new VersionUpdateDialog(MainActivity.this, new IRespCallBack() {
                                        @Override
                                        public boolean onResponse(int button, Object... params) {
                                            switch (button) {
                                                case 0:
                                                    if (data.getIsUpdate().equals("2")) {
                                                        // forceUpdate is cleared as soon as the user accepts
                                                        // the download.
                                                        forceUpdate = false;
                                                    }
                                                    versionUpdateDialog.dismiss();
                                                    // The file name is the URL's last path segment, so
                                                    // "a/b/c.apk" gives "c.apk"; a URL with no "/" gives
                                                    // the whole string, because lastIndexOf returns -1
                                                    // and substring(0) is then used.
                                                    String filename = data.getAdd().substring(data.getAdd().lastIndexOf("/") + 1);

                                                    File storageFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                                    File file = new File(storageFile, filename);
                                                    // An existing file of the same name is removed first
                                                    // so the new download can keep that name; when there
                                                    // is none, the downloads folder is created in case
                                                    // it is missing.
                                                    if (file.exists()) {
                                                        file.delete();
                                                    } else {
                                                        try {
                                                            storageFile.getCanonicalFile().mkdirs();
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    // The system download manager fetches the file in
                                                    // the background and keeps its notification visible
                                                    // after completion.
                                                    DownloadManager downloadManager = (DownloadManager) MainActivity.this.getSystemService(Context.DOWNLOAD_SERVICE);
                                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(data.getAdd()));
                                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                                                    // The package-archive MIME type tells the system the
                                                    // download is an installable app package.
                                                    request.setMimeType("application/vnd.android.package-archive");
                                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                    downloadManager.enqueue(request);

                                                    break;
                                                case -1:
                                                    // Only when isUpdate is "1" does declining store the
                                                    // version under "isignoreversion", which the check
                                                    // at the start of this branch reads on later
                                                    // launches.
                                                    if (data.getIsUpdate().equals("1")) {
                                                        CaiboSetting.putString(MainActivity.this, "isignoreversion", data.getVersion());
                                                    }
                                                    versionUpdateDialog.dismiss();
                                                    break;
                                            }
                                            return true;
                                        }
                                    }, data.getTitle(), data.getInfo());
                                    versionUpdateDialog.show();
                                } else {
                                    CaiboSetting.putBoolean(MainActivity.this, "hasupdate", false);
                                    StringBuilder sb = new StringBuilder("");
                                    if (data.getInfo() != null) {
                                        int n = 0;
                                        for (UpdateData.UpdateInfo info : data.getInfo()) {
                                            ++n;
                                            sb.append(n).append(".");
                                            sb.append(info.getLine()).append("\n");
                                        }
                                    }
                                    // For example, if version 5 was declined while isUpdate was
                                    // "1", a later check offering version 5 shows nothing, while
                                    // version 6 shows the dialog again.
                                    if (!CaiboSetting.getString2(MainActivity.this, "isignoreversion", "").equals(data.getVersion())) {
                                        versionUpdateDialog = new VersionUpdateDialog(MainActivity.this, new IRespCallBack() {
                                            @Override
                                            public boolean onResponse(int button, Object... params) {
                                                switch (button) {
                                                    case 0:
                                                        if (data.getIsUpdate().equals("2")) {
                                                            forceUpdate = false;
                                                        }
                                                        versionUpdateDialog.dismiss();
                                                        String downloadUrl = data.getAdd();
                                                        String filename = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);

                                                        File storageFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

                                                        File file = new File(storageFile, filename);
                                                        if (file.exists()) {
                                                            file.delete();
                                                        } else {
                                                            try {
                                                                storageFile.getCanonicalFile().mkdirs();
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        DownloadManager downloadManager = (DownloadManager) MainActivity.this.getSystemService(Context.DOWNLOAD_SERVICE);
                                                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
                                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                                                        request.setMimeType("application/vnd.android.package-archive");
                                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                        downloadManager.enqueue(request);
                                                        break;
                                                    case -1:
                                                        if (data.getIsUpdate().equals("1")) {
                                                            CaiboSetting.putString(MainActivity.this, "isignoreversion", data.getVersion());
                                                        }
                                                        versionUpdateDialog.dismiss();
                                                        break;
                                                }
                                                return true;
                                            }
                                        }, data.getTitle(), data.getInfo());
                                        versionUpdateDialog.show();
                                    }
                                }
                            } else {
                                showToast("检测失败");
                            }
                        }
                    }
                }, new ErrorAction(this) {
                    // The override only delegates, so failures get the ErrorAction's default
                    // handling.
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                }
        );

        // Done after the tab listener is attached, so a change of check runs the tab logic and
        // puts the first fragment on screen.
        rbtn_home.setChecked(true);
        // A logged-in account is required here; userStatus picks which prompt, if any, is shown.
        userStatus = CaiboApp.getInstance().getCurrentAccount().userStatus;

        // firstReview starts true for each new instance and is cleared on first use, so each
        // prompt shows at most once per instance.
        if (userStatus.equals("30")) {
            rbtn_home.setChecked(true);
            if (firstReview) {
                firstReview = false;
                // status is fixed to "failed", so on confirm only the branch that opens
                // IdentificateInfoActivity with status "2" can run.
                final String status = "failed";
                String status_message = getResources().getString(R.string.review_failed_text);
                if (statusAlarmDialog == null) {
                    statusAlarmDialog = new AlarmDialog(this, 1, new IRespCallBack() {
                        @Override
                        public boolean onResponse(int button, Object... params) {
                            switch (button) {
                                case 0:
                                    statusAlarmDialog.dismiss();
                                    if (status.equals("success")) {
                                    } else if (status.equals("failed")) {
                                        Intent intent = new Intent(MainActivity.this, IdentificateInfoActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("status", "2");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                    break;
                                case -1:
                                    statusAlarmDialog.dismiss();
                                    break;
                            }
                            return false;
                        }
                    }, "提示", status_message);
                    statusAlarmDialog.show();
                }
            }
        } else if (userStatus.equals("10") && firstReview) {
            // A new account has not sent its certification yet: the prompt of
            // LoginActivity.proceedAfterLogin, whose "去认证" opens the wizard.
            firstReview = false;
            // The callback handles code 11 by placing a call to the URI parsed from params[0]
            // without closing the dialog; every other code dismisses it, and code 9 also opens
            // CompleteInfoActivity.
            reviewDialog = new ReviewinitialDialog(this, new ICallBack() {
                @Override
                public void onCallBack(int i, Object... params) {
                    if (i == 11) {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(params[0].toString())));
                        return;
                    }
                    reviewDialog.dismiss();
                    if (i == 9) {
                        startActivity(new Intent(MainActivity.this, CompleteInfoActivity.class));
                    }
                }
            });
            reviewDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // The client exists only if the location lookup ran; the listener is unregistered before
        // stopping so it gets no further fixes once the screen is gone.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread, shows the event's message and opens the login screen on top; this
     * activity is not finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJumpLogin(JumpLoginEvent jumpLoginEvent) {
        showToast(jumpLoginEvent.getMessage());
        startActivity(new Intent(MainActivity.this, IHNewLoginActivity.class));
    }



    /**
     * Handles push alerts: intents with action "notify_message_data" are ignored, and any other
     * sends a receipt, may play a sound, then shows a plain alert or a dialog driven by the JSON
     * in the "uri" extra.
     */
    @Subscribe
    public void onEventMainThread(final ShowAlertEvnet alertEvnet) {
        if (!alertEvnet.getIntent().getAction().equals("notify_message_data")) {
            final Intent intent = alertEvnet.getIntent();
            final String message = intent.getStringExtra("message");
            final String title = intent.getStringExtra("title");
            String packetId = intent.getStringExtra("packetId");
            String msgExpireType = intent.getStringExtra("from");
            String content = intent.getStringExtra("message");
            String sendTime = intent.getStringExtra("createTime");
            final String uri = intent.getStringExtra("uri");
            // The sound plays unless the extra is explicitly false; the player releases itself
            // once playback completes.
            boolean isVoice = alertEvnet.getIntent().getBooleanExtra("isVoice", true);
            if (isVoice) {
                MediaPlayer mediaPlayer = MediaPlayer.create(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ding));
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mediaPlayer.start();
            }
            ServiceManager serviceManager = new ServiceManager(MainActivity.this);
            // The receipt goes out before anything is shown, using the "packetId" and "from"
            // extras.
            serviceManager.sendReceipt(packetId, msgExpireType);
            // A missing or empty uri means a plain alert from the base class.
            if (uri == null || uri.length() == 0) {
                showAlert(message, title);
            } else {
                Gson g = new Gson();
                // Gson fills a raw HashMap with its default types, so a JSON number comes back as
                // a Double whose toString reads like "12.0", while strings pass through unchanged;
                // msg_id must be present or the toString call below throws.
                final HashMap<String, Object> map = g.fromJson(uri, HashMap.class);
                AppClient.getInstance().subscribeWithDialog(AppClient.getInstance().markMessageNoticeRead(map.get("msg_id").toString()), this, new Action1() {
                    @Override
                    public void call(Object o) {
                    }
                }, new ErrorAction(MainActivity.this));
                final String jumpId = map.get("jumpId") != null ? map.get("jumpId").toString() : "";
                final String msg_type = map.get("msg_type") != null ? map.get("msg_type").toString() : "";
                final String popupId = map.get("popupId") != null ? map.get("popupId").toString() : "";
                // The dialog opens only when popupId is empty or "0000"; any other value marks the
                // message read and shows nothing more.
                if (StringUtil.isEmpty((Object) popupId) || popupId.equals("0000")) {
                    // The dialog is attached to currActivity rather than to this activity, and
                    // buttons other than 0 fall to the default case.
                    popupAlarmDialog = new AlarmDialog(currActivity, 1, new IRespCallBack() {
                        @Override
                        public boolean onResponse(int button, Object... params) {
                            switch (button) {
                                case 0: {
                                    Gson g = new Gson();
                                    // The JSON is parsed again inside the callback to read the
                                    // fields the jump needs.
                                    HashMap<String, Object> map = g.fromJson(uri, HashMap.class);
                                    String jumpId = map.get("jumpId") != null ? map.get("jumpId").toString() : "";
                                    String orderId = map.get("orderId") != null ? map.get("orderId").toString() : "";
                                    String userId = map.get("userId") != null ? map.get("userId").toString() : "";
                                    String userName = map.get("userName") != null ? map.get("userName").toString() : "";
                                    String userHeadUrl = map.get("userHeadUrl") != null ? map.get("userHeadUrl").toString() : "";

                                    // Dispatch on jumpId: empty or "0000" does nothing, "0002"
                                    // selects the mine tab, "0004" opens login, "2001" and "2002"
                                    // open a private chat, "2003" opens the order details and
                                    // "2004" opens the order list.
                                    if (StringUtil.isEmpty((Object) jumpId) || jumpId.equals("0000")) {
                                    } else if (jumpId.equals("0001")) {
                                        // 从弹窗跳转都是审核成功状态，所以status传1
                                        Intent intent = new Intent(MainActivity.this, IdentificateInfoActivity.class);
                                        intent.putExtra("status", "1");
                                        startActivity(intent);
                                    } else if (jumpId.equals("0002")) {
                                        //切换到我的
                                        mGroup.check(R.id.maintab_rbtn_mine);
                                    } else if (jumpId.equals("0003")) {
                                        // 审核失败 -- 更新数据库userstatus 为30 ，跳转基本信息页面 可以提交 status传2

                                        ContentValues values = new ContentValues();
                                        // The stored account's userStatus is set to "30" before
                                        // the screen opens, so later reads of the account see that
                                        // status.
                                        values.put("userStatus", "30");
                                        mAccountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, values);

                                        Intent intent = new Intent(MainActivity.this, IdentificateInfoActivity.class);
                                        intent.putExtra("status", "2");
                                        startActivity(intent);
                                    } else if (jumpId.equals("0004")) {
                                        // 跳转登录页面
                                        Intent intent = new Intent(MainActivity.this, IHNewLoginActivity.class);
                                        startActivity(intent);
                                    } else if (jumpId.equals("2001")) {
                                        // 打开私聊会话

                                        if (!(currActivity instanceof ConversationActivity) && RongIM.getInstance() != null && RongIM.getInstance()
                                                .getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {

                                            // The sender's name and avatar are put in the user
                                            // cache before the chat opens so the conversation can
                                            // show them; orderId is passed as the chat's title
                                            // argument.
                                            RongIM.getInstance().setMessageAttachedUserInfo(true);
                                            UserInfo rungUserInfo = new UserInfo(userId, userName, Uri.parse(userHeadUrl));
                                            RongIM.getInstance().refreshUserInfoCache(rungUserInfo);
                                            RongIM.getInstance().startPrivateChat(currActivity, userId, orderId);

                                        }
                                    } else if (jumpId.equals("2002")) {
                                        // 打开私聊会话
                                        if (!(currActivity instanceof ConversationActivity) && RongIM.getInstance() != null && RongIM.getInstance()
                                                .getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {

                                            RongIM.getInstance().setMessageAttachedUserInfo(true);
                                            UserInfo rungUserInfo = new UserInfo(userId, userName, Uri.parse(userHeadUrl));
                                            RongIM.getInstance().refreshUserInfoCache(rungUserInfo);
                                            RongIM.getInstance().startPrivateChat(currActivity, userId, orderId);
                                        }
                                    } else if (jumpId.equals("2003")) {
                                        // 打开签约订单详情
                                        if (!(currActivity instanceof HomeMedicalContractOrderInfoActivity)) {
                                            // Skipped when currActivity is already the order
                                            // details screen, so that screen is not stacked twice.
                                            Intent intent = new Intent(currActivity, HomeMedicalContractOrderInfoActivity.class);
                                            intent.putExtra("orderId", orderId);
                                            currActivity.startActivity(intent);
                                        }
                                    } else if (jumpId.equals("2004")) {
                                        // 打开订单列表
                                        Intent intent = new Intent(currActivity, PersonalOrderListActivity.class);
                                        // chooseId 1 is passed to the order list as is.
                                        intent.putExtra("chooseId", 1);
                                        startActivity(intent);
                                    }
                                    break;
                                }
                                // Any button other than 0 lands here; for jumpId "0003" the home
                                // fragment is resumed by hand so it can refresh.
                                default:
                                    if (jumpId.equals("0003")) {
                                        homeFragment.onResume();
                                    }
                                    break;
                            }
                            return true;
                        }
                    }, title, message);
                    popupAlarmDialog.show();
                }
            }
        }
    }

    /**
     * Receives fixes from the location client created in onCreate and writes the city and
     * coordinates to settings that later launches read.
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * A fix is used only when an account is logged in; otherwise it is ignored and the client
         * keeps running.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (CaiboApp.getInstance().getCurrentAccount() != null) {
                // A coordinate equal to Double.MIN_VALUE is treated as no fix; the client is left
                // running so the next fix, a second later, gets a chance.
                if (location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                    return;
                }

                //关闭定位
                locationClient.stop();
                if (location == null)
                    return;
                String.format("纬度：%f 经度：%f", location.getLatitude(), location.getLongitude());
                if (!TextUtils.isEmpty(String.valueOf(location.getLongitude()))) {
                    CaiboSetting.putString(CaiboApp.getInstance(), "LONGTITUDE", String.valueOf(location.getLongitude()));
                }
                if (!TextUtils.isEmpty(String.valueOf(location.getLatitude()))) {
                    CaiboSetting.putString(CaiboApp.getInstance(), "LATITUDE", String.valueOf(location.getLatitude()));
                }

                // Setting cityLocated stops a later onCreate in this instance from starting
                // another lookup.
                city = location.getCity();
                cityCode = location.getCityCode();
                cityLocated = true;
                if (!TextUtils.isEmpty(city)) {
                    CaiboSetting.putString(CaiboApp.getInstance(), "CITY", city);
                }

                if (!TextUtils.isEmpty(cityCode)) {
                    // The stored CITYCODE is the code mapped by the application, while the
                    // cityCode field keeps the code the location library returned.
                    CaiboSetting.putString(CaiboApp.getInstance(), "CITYCODE", CaiboApp.getInstance().getCityCodeByBaiduCode(cityCode));
                }
            }
        }
    }


    /**
     * Loaded from settings in onCreate and overwritten by the location listener.
     */
    String city = "";
    String cityCode = "";
    private int defaultTabCode = 11;
    private boolean cityLocating = true;
    private boolean cityCodeLocating = true;
    public boolean publicFlag = false;
    /**
     * Public and per instance; onCreate clears it once it has decided to show a review prompt.
     */
    public boolean firstReview = true;
    LocationClient locationClient = null;
    MyLocationListenner locationListener = null;

    private boolean cityLocated = false;
    /**
     * Per instance, so a newly created MainActivity may show the GPS prompt again.
     */
    private boolean gpsPromptShown = false;

    private int zeroValue = 0;
    private int defaultTabIndex = 11;

    boolean forceUpdate = false;

    VersionUpdateDialog versionUpdateDialog;
    AlarmDialog statusAlarmDialog;
    ReviewinitialDialog reviewDialog;
    AlarmDialog popupAlarmDialog;
    String pendingText = "";
    /**
     * Static, so the two-second back-press window is measured across instances within the same
     * process.
     */
    private static long lastBackPressTime = 0;
    /**
     * Both directories sit on external storage; the leading dot in the cache folder's name hides
     * it from normal listings.
     */
    private static final File doctorCareDir = new File(Environment.getExternalStorageDirectory() + "/doctorcare");
    private static final File imageCacheDir = new File(doctorCareDir, ".imageloaderCache");

    /**
     * The first back press shows a toast and records the time; a second press within 2000 ms
     * finishes and ends the process. Presses at 0 and 1500 ms exit, presses at 0 and 2500 ms show
     * the toast again. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast(getString(R.string.double_click_exit));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                EguanMonitorAgent.a();
                a.c(this);
                System.exit(0);
            }
            // Returning true consumes the back key, so the activity does not close by default.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showAlert(String content, String title) {
        super.showAlert(content, title);
    }

    /**
     * Replacing the stored intent lets onResume read the extras of the newest launch; without it
     * getIntent would keep returning the first one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("MainActivity", "activityResume");

        // Each flag is checked and then set to false in the stored intent, so it acts once. If
        // several are true, they are applied in order and the last one wins: with mainhome and
        // mainmine both set, the mine tab ends up selected.
        if (getIntent() != null && getIntent().hasExtra("mainhome") && getIntent().getBooleanExtra("mainhome", false)) {
            mGroup.check(R.id.maintab_rbtn_home);
            getIntent().putExtra("mainhome", false);
        }
        if (getIntent() != null && getIntent().hasExtra("maintow") && getIntent().getBooleanExtra("maintow", false)) {
            mGroup.check(R.id.maintab_rbtn_home_medicine_contract);
            getIntent().putExtra("maintow", false);
        }
        if (getIntent() != null && getIntent().hasExtra("mainmine") && getIntent().getBooleanExtra("mainmine", false)) {
            mGroup.check(R.id.maintab_rbtn_mine);
            getIntent().putExtra("mainmine", false);
        }

    }

}
