/*
 * Base activity shared by the app's screens. On creation it locks portrait orientation, injects
 * dependencies through a per-activity Dagger component, registers with the EventBus and caches
 * display density. setContentView then wires the toolbar back button, binds annotated views and
 * styles whichever refresh layouts the layout contains. Network calls go through bindObservable,
 * which runs them on a new thread, delivers results on the main thread and collects their
 * subscriptions in one CompositeSubscription that onDestroy unsubscribes. onResume records the
 * foreground activity and, for a logged-in user, fetches a chat token and connects the RongIM
 * client; saveLogin persists a new login and starts the push and background services.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eguan.monitor.EguanMonitorAgent;
import com.eguan.monitor.b.a;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.RongTokenData;
import com.sylevo.cp365.caibodata.SaveCallData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.ImageLogoAnimationDialog;
import com.sylevo.cp365.customview.MDProgressDialog;
import com.sylevo.cp365.di.component.ActivityComponent;
import com.sylevo.cp365.di.component.DaggerActivityComponent;
import com.sylevo.cp365.di.module.ActivityModule;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.events.CloseActivityEvent;
import com.sylevo.cp365.events.CloseOtherActivityEvent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.UserNoExitErrorThrowable;
import com.sylevo.cp365.service.BackGroundService;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.LogUtils;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.rong.app.DemoContext;
import io.rong.app.RongCloudEvent;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit.mime.TypedString;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends AppCompatActivity {


    @Nullable
    @Bind(R.id.ptrframelayout)
    PtrFrameLayout mPtrFrameLayout;

    /**
     * Refresh callback a screen registers through setFresh; it is held in the field l.
     */
    public interface Freash {
        public void onRefresh();
    }

    private static final String TAG = LogUtils.makeLogTag(BaseActivity.class);
    /**
     * Filled by component.inject in initActivityGraph, so it is null until onCreate has run;
     * saveLogin stores the new account through it.
     */
    @Inject
    AccountManager mAccountManager;



    /**
     * Injected with the other fields; connectRongIm and showDailDialog build their request
     * Observables from it.
     */
    @Inject
    public AppClient mAppClient;
    private ActivityComponent component;

    /**
     * Static reference to the most recently resumed activity; onResume sets it and onDestroy
     * clears it only while it still points at this instance, so finishing an older screen does not
     * clear the newer screen's reference.
     */
    protected static BaseActivity currActivity;
    /**
     * Network error panel that handleNetworkError shows; screens whose layout lacks it get no
     * error panel.
     */
    @Nullable
    @Bind(R.id.include_ll_network_error)
    LinearLayout ll_network_error;

    /**
     * Loading panel toggled by showLoading and closeLoading, both of which do nothing when the
     * layout lacks it.
     */
    @Nullable
    @Bind(R.id.include_ll_loading)
    LinearLayout ll_loading;

    @Nullable
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Nullable
    @Bind(R.id.network_error_refresh)
    TextView tvRefresh;

    /**
     * Progress dialog created on the first showDialog call and reused by later calls.
     */
    private MDProgressDialog mDialog;
    public DisplayMetrics dm;
    float density;
    HtmlFontUtil mFontUtil;
    /**
     * Single Toast reused by showToast: later calls change its text and show it again instead of
     * creating a new toast each time.
     */
    private Toast mToast;
    private ImageLogoAnimationDialog animationDialog;

    /**
     * 是否重新加载数据
     */
    public boolean isRefreash = false;
    /**
     * 刷新接口
     */
    Freash l;

    /**
     * Holds every subscription made by bindObservable; getmCompositeSubscription replaces it once
     * unsubscribed, because an unsubscribed CompositeSubscription unsubscribes anything added to
     * it straight away.
     */
    CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Looked up lazily by getactionBarToolbar, together with the title TextView in the field
     * below.
     */
    private Toolbar mActionBarToolbar;
    public TextView mActionBarToolbarTitletv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Injection runs right after super.onCreate so the injected fields are ready before a
        // subclass's onCreate body, which runs after this method returns, starts any request.
        initActivityGraph();
        // Paired with the unregister call in onDestroy, so each activity receives close events
        // only while it exists.
        registerEventBus();
        initDensity();
    }

    /**
     * Adds only when the container is empty, so a fragment the FragmentManager restored after
     * recreation is not stacked with a second copy.
     */
    protected void addFragment(int contentId, Fragment fragment) {
        if (getSupportFragmentManager().findFragmentById(contentId) == null) {
            new StringBuilder("addfragment: ").append(fragment);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(contentId, fragment);
            ft.commit();
        }
    }

    /**
     * Replaces whatever the container holds; commit schedules the transaction rather than running
     * it at once.
     */
    protected void replaceFragment(int contentid, Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(contentid, fragment);
        ft.commit();
    }

    private void initActivityGraph() {
        component = DaggerActivityComponent.builder()
                .appComponent(CaiboApp.getInstance().getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
        component.inject(this);
    }

    /**
     * Caches metrics and density for dip2px and getDensityBySP; the metrics come through the
     * overridden getResources below.
     */
    private void initDensity() {
        dm = getResources().getDisplayMetrics();
        mFontUtil = new HtmlFontUtil();
        density = dm.density;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: with density 2.75, dip2px(10)
     * gives (int)(27.5 + 0.5) = 28.
     */
    public int dip2px(float dipValue) {
        return (int) (dipValue * density + 0.5f);
    }

    /**
     * Every call resets the configuration to defaults, font scale 1.0 included, so text sizes in
     * these screens ignore the system font-size setting; it also runs whenever the framework or
     * initDensity asks for resources.
     */
    @Override
    public Resources getResources() {
        // 重置为默认配置
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (currActivity == this) {
            currActivity = null;
        }

        // Cancelling the pending requests stops their callbacks from touching views of a destroyed
        // activity.
        if (mCompositeSubscription != null)
            mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * A null or empty message shows nothing; the dialog can be dismissed with back or by touching
     * outside.
     */
    public void showDialog(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (mDialog == null) {
                mDialog = new MDProgressDialog(this);
            }
            mDialog.setMessage(message);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setCancelable(true);
            mDialog.show();
        }
    }

    public void closeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Login state is the presence of a current account; connectRongIm depends on this check.
     */
    public boolean isLogin() {
        return CaiboApp.getInstance().getCurrentAccount() != null;
    }

    public boolean isRefreash() {
        return isRefreash;
    }

    public void setIsRefreash(boolean isRefreash) {
        this.isRefreash = isRefreash;
    }

    public void setFresh(Freash l) {
        this.l = l;
    }


    /**
     * 显示动画dialog
     */
    public void showImageLogoDialog() {
        // Created once and reused, like the progress dialog.
        if (animationDialog == null) {
            animationDialog = new ImageLogoAnimationDialog(this);
        }
        animationDialog.setCanceledOnTouchOutside(true);
        animationDialog.setCancelable(true);
        animationDialog.show();
    }

    /**
     * 关闭动画dialog
     */
    public void closeImageLogoDialog() {
        if (animationDialog != null) {
            animationDialog.dismiss();
        }
    }


    /**
     * Null or empty messages are ignored.
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (mToast == null) {
                mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            }
            mToast.setText(msg);
            mToast.show();
        }
    }

    /**
     * Returns true when either the GPS or the network location provider is on, so a device with
     * network location alone counts as enabled.
     */
    public static final boolean isOPen(final Context context) {
        // 判断gps是否打开
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 判断网络是否打开
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * Response code 0 from the dialog opens the system location settings; other codes do nothing
     * here.
     */
    public void showOpenGps(final Context context) {
        AlarmDialog dialog = new AlarmDialog(context, 1, new IRespCallBack() {
            @Override
            public boolean onResponse(int cmd, Object... param) {
                if (cmd == 0) {
                    Intent toGpsSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(toGpsSettingIntent);
                }
                return true;
            }
        }, "定位服务未开启", "要想收到预约需开启定位服务。");
        dialog.setPositiveText("去设置");
        dialog.setNegativeText("暂不");
        dialog.show();
    }

    /**
     * The OK listener is empty, so tapping it only dismisses the dialog, as AlertDialog buttons do
     * by default.
     */
    public void showAlert(String msg, String title) {
        new AlertDialog.Builder(this)
                .setTitle(title)// 标题
                .setMessage(msg)
                .setPositiveButton(
                        R.string.common_confirm,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        }).show();
    }

    protected void showLoading() {
        if (ll_loading != null) {
            ll_loading.setVisibility(View.VISIBLE);
        }
    }

    protected void closeLoading() {
        if (ll_loading != null) {
            ll_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Truncates instead of rounding: 15sp with scaledDensity 2.75 gives (int)41.25 = 41.
     */
    protected int getDensityBySP(int text) {
        return (int) (text * dm.scaledDensity);
    }

    protected void doMobClick(String event, String tag) {
        MobclickAgent.onEvent(this, event, tag);
    }


    /**
     * Every registered activity receives this event, so all screens except IHNewLoginActivity
     * finish.
     */
    @Subscribe
    public void onEvent(CloseActivityEvent event) {
        if (!(this instanceof IHNewLoginActivity)) {
            finish();
        }
    }

    /**
     * Finishes every live screen except MainActivity.
     */
    @Subscribe
    public void onEventBase(CloseOtherActivityEvent event) {
        if (!(this instanceof MainActivity)) {
            finish();
        }
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * The first call finds the toolbar, clears its own title so only the custom TextView shows the
     * activity title, and installs it as the support action bar; if the layout has no toolbar it
     * returns null and retries the lookup on the next call.
     */
    public Toolbar getactionBarToolbar() {
        if (mActionBarToolbar == null) {
            mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            this.mActionBarToolbarTitletv = (TextView) findViewById(R.id.toolbar_actionbar_title_tv);
            if (mActionBarToolbar != null) {
                mActionBarToolbar.setTitle("");
                setSupportActionBar(mActionBarToolbar);
            }
            if (mActionBarToolbarTitletv != null) {
                mActionBarToolbarTitletv.setText(getTitle());
            }
        }
        return mActionBarToolbar;
    }

    /**
     * Only this int overload is overridden; views set through the other setContentView overloads
     * get no toolbar wiring or binding.
     */
    @Override
    public void setContentView(int res) {
        super.setContentView(res);
        if (getactionBarToolbar() != null) {
            // Back navigation hides the keyboard before finishing so it does not stay on screen
            // over the previous activity.
            getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard();
                    finish();
                }
            });
            ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setHomeAsUpIndicator(R.drawable.icon_back_bg);
            }
        }


        // Binding has to follow super.setContentView because the views must exist; ids missing
        // from the layout leave their @Nullable fields null.
        ButterKnife.bind(this);

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        }
        if (mPtrFrameLayout != null) {
            // Resistance 1.7 makes the pull feel heavier, refresh triggers once pulled to 1.2
            // times the header height, it fires on release rather than while pulling, and the
            // header stays visible during the refresh.
            mPtrFrameLayout.setResistance(1.7f);
            mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            mPtrFrameLayout.setDurationToClose(200);
            mPtrFrameLayout.setDurationToCloseHeader(1000);
            mPtrFrameLayout.setPullToRefresh(false);
            mPtrFrameLayout.setKeepHeaderWhenRefresh(true);

            PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
            mPtrFrameLayout.setHeaderView(header);
            mPtrFrameLayout.addPtrUIHandler(header);
        }

    }

    /**
     * Has effect only after getactionBarToolbar found the title TextView.
     */
    public void setActionBarTitleMethod(String title) {
        if (mActionBarToolbarTitletv != null) {
            mActionBarToolbarTitletv.setText(title);
        }
    }

    public void showKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    public void showOrhideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the keyboard; HIDE_NOT_ALWAYS means a keyboard opened with SHOW_FORCED is not
        // hidden by this call.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void hideKeyBoadr(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * isActive() without a view reports whether any view is active in the input method, which is
     * not the same as the keyboard being visible.
     */
    public boolean isKeyBoradOpen() {
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        return inputmanger.isActive();
    }

    public void hideKeyboard() {
        // Uses the decor view's window token, so no focused view is needed to hide the keyboard.
        View view = getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onPause() {
        // Hides the keyboard before the screen is paused so it does not carry over to the next
        // screen.
        if (isKeyBoradOpen()) {
            hideKeyboard();
        }
        super.onPause();
        MobclickAgent.onPause(this);
        EguanMonitorAgent.a();
        a.b(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Static field written through the instance; the newest resumed activity replaces the
        // previous reference.
        this.currActivity = this;
        MobclickAgent.onResume(this);
        EguanMonitorAgent.a();
        a.a(this);

        // Runs on every resume, so a dropped chat connection is retried whenever a logged-in
        // screen comes forward.
        connectRongIm();
    }

    /**
     * Does nothing when logged out or when the status value already equals CONNECTED; otherwise
     * requests a token with user id, name and head image, saves it, and connects with it.
     */
    public void connectRongIm() {
        if (isLogin()) {
            if (RongIM.getInstance().getCurrentConnectionStatus().getValue() !=
                    io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.getValue()) {
                bindObservable(
                        mAppClient.getRongToken(getUserId_2(), getUserName(), CaiboApp.getInstance().getCurrentAccount().overallHeadImg),
                        new Action1<TypedString>() {
                            @Override
                            public void call(final TypedString typedString) {
                                // The response body is decoded with the platform default charset
                                // before Gson parses it.
                                String json = new String(typedString.getBytes());
                                RongTokenData rongTokenData = new Gson().fromJson(json, RongTokenData.class);
                                /**
                                 * 建立与服务器的连接
                                 */
                                Log.i("RongIM RongTokenData :", String.valueOf(!TextUtils.isEmpty(rongTokenData.getToken())));
                                //将token存入sp
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getApplicationContext());
                                SharedPreferences.Editor edit = prefs.edit();
                                edit.putString("DEMO_TOKEN", rongTokenData.getToken());
                                String userPortrait = CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().overallHeadImg;
                                edit.putString("DEMO_USER_PORTRAIT", userPortrait);
                                edit.putString("DEMO_USER_NAME", getUserName());
                                edit.apply();

                                // The account is checked again because the user may have logged
                                // out while the token request was in flight.
                                if (CaiboApp.getInstance().getCurrentAccount() != null) {
                                    UserInfo userInfo = new UserInfo(getUserId_2(), getUserName(), getUserHeadPic());
                                    /**
                                     * 设置当前用户信息。
                                     */
                                    RongIM.getInstance().setCurrentUserInfo(userInfo);

                                    /**
                                     * 设置消息体内携带用户信息。
                                     */
                                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                                    // onTokenIncorrect and onError only log; onSuccess also
                                    // rebuilds the cached user infos and records the user id.
                                    RongIM.connect(rongTokenData.getToken(), new RongIMClient.ConnectCallback() {
                                        @Override
                                        public void onTokenIncorrect() {

                                            Log.i("RongIM onToken :", "111");

                                        }

                                        @Override
                                        public void onSuccess(String userid) {
                                            Log.i("RongIM onSuccess :", userid);
                                            // Deletes the cached user infos and then loads them
                                            // again, in that order, so the cache is rebuilt after
                                            // connecting.
                                            DemoContext.getInstance().deleteUserInfos();
                                            DemoContext.getInstance().loadAllUserInfos();

                                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getApplicationContext());
                                            SharedPreferences.Editor editor = sp.edit();
                                            editor.putString("DEMO_USERID", getUserId_2());
                                            editor.apply();
                                            RongCloudEvent.getInstance().setOtherListener();

                                        }

                                        @Override
                                        public void onError(io.rong.imlib.RongIMClient.ErrorCode errorCode) {
                                            Log.i("RongIM onError :", String.valueOf(errorCode));
                                        }
                                    });
                                }
                            }
                        },
                        new ErrorAction(this) {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        }
                );
            }
        }
    }


    /**
     * 登录成功后保存账号、令牌、当前账号与上次登录手机号，启动推送并绑定账号，启动后台服务与定时检查
     * （新登录页 IHNewLoginActivity，以及注册、找回密码、绑定手机号后）。聊天由新登录页自己连接，其余由首页
     * onResume 的 connectRongIm 连接。
     */
    public Account saveLogin(com.sylevo.cp365.caibodata.UserInfo user, String token) {
        // The doc id is joined with an empty string to make it text, so an id of 1024 becomes
        // "1024".
        Account account = new Account();
        account.userId = user.getDocId() + "";
        account.userMobile = user.getDocMobile();
        account.trueName = user.getDocRealName();
        account.overallHeadImg = user.getDocHeadPicUrl();
        account.userIdCardNo = user.getDocIdcardNo();
        account.userStatus = user.getDocStatus();
        account.userPartId = user.getRoleProfessionCode();
        account.passwordStatus = user.getIsPwdStatus();
        // The login token is kept through savePassword, separate from the account record.
        CaiboApp.getInstance().savePassword(token);

        mAccountManager.saveAccount(account);
        // current_account holds the user id; the mobile number saved next is kept as the last
        // login name.
        CaiboSetting.putString(this, "current_account", account.userId);

        CaiboSetting.putString(CaiboApp.getInstance(), "lastAccout_loginname", account.userMobile);

        ServiceManager serviceManager = new ServiceManager(getApplicationContext());
        serviceManager.startService();
        // The push alias is the user id, passed for both arguments.
        serviceManager.setAlias(account.userId, account.userId);

        startService(new Intent(CaiboApp.getInstance(), BackGroundService.class));
        CaiboApp.getInstance().scheduleCheckLatest();
        return account;
    }

    /**
     * Returns an empty string when logged out; getUserId_2 and getUserType follow the same rule.
     */
    public String getUserName() {
        return CaiboApp.getInstance().getCurrentAccount() != null ?
                CaiboApp.getInstance().getCurrentAccount().trueName : "";
    }

    public String getUserId_2() {
        return CaiboApp.getInstance().getCurrentAccount() != null ?
                CaiboApp.getInstance().getCurrentAccount().userId : "";
    }

    public String getUserType() {
        return CaiboApp.getInstance().getCurrentAccount() == null ? "" :
                CaiboApp.getInstance().getCurrentAccount().userType;
    }

    /**
     * Logged out or with an empty head image URL, this yields Uri.parse("").
     */
    public Uri getUserHeadPic() {

        return CaiboApp.getInstance().getCurrentAccount() == null ? Uri.parse("") :
                Uri.parse(TextUtils.isEmpty(getHeadImgUrl()) ? "" : getHeadImgUrl());
    }

    public String getHeadImgUrl(){
        return CaiboApp.getInstance().getCurrentAccount().overallHeadImg;
    }

    /**
     * The callback returns true for each message, marking it handled without further work.
     */
    private Handler imHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return true;
        }
    });

    /**
     * Shows a wait dialog and asks the server to save the call; code "0000" with a non-empty
     * server number dials it directly through ACTION_CALL, any other code shows the server
     * message, and a failure closes the dialog and shows the error text.
     */
    public void showDailDialog(String featurecode, String linearKey, String shopId) {
        showDialog("请稍等...");
        bindObservable(
                mAppClient.saveCall(linearKey, featurecode, shopId),
                new Action1<SaveCallData>() {
                    @Override
                    public void call(SaveCallData saveCallData) {
                        closeDialog();
                        if (saveCallData.getCode().equals("0000")) {
                            if (!TextUtils.isEmpty(saveCallData.getData().getServerNum())) {
                                Intent callIntent = new Intent();
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + saveCallData.getData().getServerNum()));
                                startActivity(intent);
                            }
                        } else {
                            showToast(saveCallData.getMessage());
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                        showToast(throwable.getMessage());
                    }
                }
        );
    }



    /**
     * Makes a new container when there is none or the old one was unsubscribed in onDestroy, so
     * later bindObservable calls are not cancelled at once.
     */
    public CompositeSubscription getmCompositeSubscription() {

        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        } else if (mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        return mCompositeSubscription;
    }


    /**
     * A null Observable is treated as not logged in: the error action receives a SecurityThrowable
     * synchronously and nothing is subscribed. Otherwise the call is bound to this activity, runs
     * on a new thread, reports on the main thread and is tracked for cancellation.
     */
    public <T> void bindObservable(final Observable<T> observable, final Action1<T> successAction, final Action1<Throwable> errorAction) {
        if (observable == null) {
            errorAction.call(new SecurityThrowable("您还未登录"));
        } else {

            getmCompositeSubscription().add(
                    AppObservable.bindActivity(this, observable)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<T>() {
                                @Override
                                public void call(T t) {
                                    successAction.call(t);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(final Throwable e) {
                                    // Parse, missing-user and service errors skip the network
                                    // error panel; any other error shows it, and errorAction runs
                                    // in every case.
                                    if (e instanceof ParseThrowable || e instanceof UserNoExitErrorThrowable || e instanceof ServiceErrorThrowable) {
                                    } else {
                                        handleNetworkError(e, observable, successAction, errorAction);
                                    }
                                    errorAction.call(e);
                                }
                            })
            );
        }
    }

    /**
     * The retry click binds the same Observable and callbacks again, so the whole request is
     * subscribed afresh with the original handlers.
     */
    public <T> void handleNetworkError(Throwable throwable, final Observable<T> observable, final Action1<T> successAction, final Action1<Throwable> errorAction) {
        if (ll_network_error != null) {
            ll_network_error.setVisibility(View.VISIBLE);
            tvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bindObservable(observable, successAction, errorAction);
                }
            });
        }
    }
}
