/*
 * Hosts a login screen that swaps between a fast-login fragment and a password fragment, and also
 * signs users in through WeChat, QQ and Huawei accounts. The flag isFastLogin picks which fragment
 * onLogin drives. It is read from default preferences at creation and written back only after a
 * successful login. Each third-party flow ends in thirdPartyLogin with an openid and a type code
 * ("0" WeChat, "1" QQ, "2" Huawei). A "0000" reply feeds AfterLoginSuccess, which saves the
 * account, fetches a RongIM token, connects, and then picks the next screen whether the chat steps
 * succeed or fail.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.connect.auth.QQAuth;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ThirdLoginUnboundData;
import com.sylevo.cp365.caibodata.QQUserInfo;
import com.sylevo.cp365.caibodata.RongTokenData;
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.ui.fragment.IHFastLoginFragment;
import com.sylevo.cp365.ui.fragment.IHPasswordLoginFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.HuaweiUtil;
import com.sylevo.o2o.hulianwangyy_guizhou.provider.wxapi.wxutil.WeixinUtil;

import io.rong.app.DemoContext;
import io.rong.app.RongCloudEvent;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import retrofit.mime.TypedString;

import rx.functions.Action1;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class IHNewLoginActivity extends BaseActivity {

    @Bind(R.id.login_btn_confirm)
    public Button btnLoginConfirm;
    @Bind(R.id.yuyin_yanzheng_text)
    public TextView codeTextTv;
    @Bind(R.id.register_tv_yuyincode)
    public TextView codeTv;
    @Bind(R.id.rl_voice_verify_code)
    RelativeLayout rlVoiceVerifyCode;

    /**
     * True selects the fast-login fragment. onCreate overwrites it from preferences, and the
     * switch listeners flip it together with the voice-code row's visibility.
     */
    boolean isFastLogin = true;
    IHFastLoginFragment fastLoginFragment;
    IHPasswordLoginFragment passwordLoginFragment;

    BroadcastReceiver loginReceiver;
    WeixinUtil weixinUtil;
    /**
     * Built once per process from a random UUID, so every request from any instance carries the
     * same value. doWechatLogin sends it as the request state, and loginReceiver drops broadcasts
     * that lack it.
     */
    public static final String wechatState = UUID.randomUUID() + "wechat_login_bydemoapp";
    private IWXAPI wxApi;

    public QQAuth qqAuth;// 主要是与QQ授权登录相关的操作等。
    private Tencent tencent;
    BaseUiListener qqUiListener; // 回调监听
    /**
     * Stays null unless a non-empty "CITYCODE" setting exists at creation; it is passed unchanged
     * to the third-party login call.
     */
    private String cityCode;

    @OnClick(R.id.register_tv_protocal)
    void onProtocalClick() {
        Intent intent = new Intent(IHNewLoginActivity.this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "http://www.hospital.example/xieyi.shtml");
        intent.putExtra("servetitle", "示例联合诊所服务协议");
        startActivity(intent);
    }

    /**
     * Relies on the fragment that matches isFastLogin being non-null. onCreate creates that one,
     * and each switch listener creates the other before flipping the flag.
     */
    @OnClick(R.id.login_btn_confirm)
    void onLogin() {
        if (isFastLogin) {
            fastLoginFragment.login();
        } else {
            passwordLoginFragment.login();
        }


    }

    @OnClick(R.id.register_tv_yuyincode)
    public void onYuYinCode(View view) {

        // Acts only in fast mode and only while the label still reads the yuyin_yanzheng_code_text
        // string; while it shows any other text, taps are ignored.
        if (isFastLogin && this.codeTv.getText().equals(getResources().getString(R.string.yuyin_yanzheng_code_text))) {
            fastLoginFragment.requestVoiceCode();
        }
    }

    /**
     * Read from the "needJumpToHome" extra. Only the password-mode branches consult it, to decide
     * whether MainActivity opens before this screen finishes.
     */
    boolean needJumpToHome = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ih_new_login);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        if (!TextUtils.isEmpty(CaiboSetting.getString2(IHNewLoginActivity.this, "CITYCODE", ""))) {
            cityCode = CaiboSetting.getString2(IHNewLoginActivity.this, "CITYCODE", "");
        }

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        weixinUtil = new WeixinUtil(this, wxApi);

        // Registered here and unregistered in onDestroy, so it lives only as long as this
        // activity. The code it receives is exchanged off the main thread by WechatAuthAsyncTask.
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the answer to this screen's own request carries its state.
                if (!wechatState.equals(intent.getStringExtra("state"))) {
                    return;
                }
                String code = intent.getStringExtra("code");
                WechatAuthAsyncTask wechatAuthAsyncTask = new WechatAuthAsyncTask();
                wechatAuthAsyncTask.execute(code);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylevo.o2o.hulianwangyy_guizhou.provider.weixinauth.RECEIVER_ACTION");
        registerReceiver(loginReceiver, filter);

        qqAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // One listener instance is kept so onActivityResult can hand QQ results to it. doQQLogin
        // passes a fresh BaseUiListener, which is the same class and behaves the same.
        qqUiListener = new BaseUiListener();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getApplicationContext());
        // Restores the mode of the last successful login, defaulting to fast login when nothing is
        // stored.
        isFastLogin = sharedPreferences.getBoolean("isFastLogin", true);

        if (isFastLogin) {
            fastLoginFragment = new IHFastLoginFragment();
            fastLoginFragment.afterLoginSuccess = new AfterLoginSuccess();
            // The first switch to password mode creates that fragment and its listeners; later
            // switches reuse it. The typed mobile number is copied across before the replace, so
            // it survives the swap in either direction.
            fastLoginFragment.switchClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    if (passwordLoginFragment == null) {
                        passwordLoginFragment = new IHPasswordLoginFragment();
                        passwordLoginFragment.switchClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fastLoginFragment.setMobile(passwordLoginFragment.getMobile());
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.fragment, fastLoginFragment);
                                fragmentTransaction.commit();
                                isFastLogin = true;
                                rlVoiceVerifyCode.setVisibility(View.VISIBLE);
                            }
                        };
                        passwordLoginFragment.afterLoginSuccess = new AfterLoginSuccess();
                    }

                    passwordLoginFragment.setMobile(fastLoginFragment.getMobile());
                    fragmentTransaction.replace(R.id.fragment, passwordLoginFragment);
                    fragmentTransaction.commit();
                    isFastLogin = false;
                    // INVISIBLE keeps the voice-code row's space in the layout, so the fragment
                    // area does not move when modes change.
                    rlVoiceVerifyCode.setVisibility(View.INVISIBLE);

                }
            };
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment, fastLoginFragment);
            fragmentTransaction.commit();
            rlVoiceVerifyCode.setVisibility(View.VISIBLE);
        } else {
            // Mirrors the fast-first branch: here the password fragment is built now, and the fast
            // fragment is built on the first switch.
            passwordLoginFragment = new IHPasswordLoginFragment();
            passwordLoginFragment.switchClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (fastLoginFragment == null) {
                        fastLoginFragment = new IHFastLoginFragment();
                        fastLoginFragment.afterLoginSuccess = new AfterLoginSuccess();
                        fastLoginFragment.switchClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                passwordLoginFragment.setMobile(fastLoginFragment.getMobile());
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.fragment, passwordLoginFragment);
                                fragmentTransaction.commit();
                                isFastLogin = false;
                                rlVoiceVerifyCode.setVisibility(View.INVISIBLE);

                            }
                        };
                    }

                    fastLoginFragment.setMobile(passwordLoginFragment.getMobile());
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fragment, fastLoginFragment);
                    fragmentTransaction.commit();
                    isFastLogin = true;
                    rlVoiceVerifyCode.setVisibility(View.VISIBLE);
                }
            };
            passwordLoginFragment.afterLoginSuccess = new AfterLoginSuccess();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment, passwordLoginFragment);
            fragmentTransaction.commit();
            rlVoiceVerifyCode.setVisibility(View.INVISIBLE);
        }

        // The default of true matters only when the key is present without a boolean value; with
        // no extra at all, the field keeps its initial true.
        if (getIntent().hasExtra("needJumpToHome")) {
            needJumpToHome = getIntent().getBooleanExtra("needJumpToHome", true);
        }
    }

    /**
     * Exchanges the WeChat authorization code for the token JSON on a background thread, then
     * continues the login on the main thread with the openid taken from that JSON.
     */
    public class WechatAuthAsyncTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            return requestAccessToken(params);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // "exception" is what requestAccessToken returns on an IOException. Anything else is
            // parsed as JSON, and a parse failure shows the same failure toast.
            if (!result.equals("error") && !result.equals("exception")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String accessToken = jsonObject.optString("access_token");
                    String openid = jsonObject.optString("openid");

                    // Only the openid is forwarded; type "0" marks the login as WeChat in the
                    // server call.
                    thirdPartyLogin(openid, "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(IHNewLoginActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(IHNewLoginActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * params[0] must be the authorization code. The method returns the whole response body as
         * one string.
         */
        private String requestAccessToken(String... params) {
            // The base address can be overridden with the "wechat.server" system property;
            // otherwise the built-in default is used.
            String url = System.getProperty("wechat.server", "http://127.0.0.1:8365/wechat") + "/sns/oauth2/access_token?appid=" +
                    "YOUR_WECHAT_APP_ID" + "&secret=" + "YOUR_WECHAT_APP_SECRET" + "&code=" + params[0] + "&grant_type=authorization_code";
            String result = "";
            InputStreamReader inputStreamReader = null;
            BufferedReader reader = null;
            try {
                URL httpUrl = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) httpUrl.openConnection();
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.disconnect();
                inputStreamReader = new InputStreamReader(connection.getInputStream());
                reader = new BufferedReader(inputStreamReader);
                String line = null;
                // Lines are joined without separators, which keeps a JSON body parseable but drops
                // its newlines.
                while ((line = reader.readLine()) != null) {
                    result += line;
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Returning inside the catch still runs the finally block, so both readers are
                // closed on failure too.
                return "exception";
            } finally {
                try {
                    if (inputStreamReader != null) {
                        inputStreamReader.close();
                    }
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }
    }

    /**
     * Shared end point of all three third-party flows. A null openid does nothing at all: no
     * request, no dialog change, no toast.
     */
    public final void thirdPartyLogin(String openid, String loginType) {
        if (openid != null) {

            bindObservable(mAppClient.thirdLogin(openid, loginType, cityCode), new Action1<ThirdLoginData>() {
                @Override
                public void call(ThirdLoginData loginData) {
                    closeDialog();

                    // Only code "0000" continues into the full login; a response with any other
                    // code just closes the dialog.
                    if ("0000".equals(loginData.getCode())) {
                        UserInfo user = loginData.getUser();
                        // The session id is stored before AfterLoginSuccess runs, and the token is
                        // passed as loginSuccess's second argument.
                        CaiboApp.getInstance().saveSessionId(loginData.getSessionId());
                        new AfterLoginSuccess().loginSuccess(user, loginData.getToken());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    // ThirdLoginErrorThrowable carries the server's JSON reply as its message. It
                    // is parsed first as BaseData to read the code and, for "0205", again as
                    // ThirdLoginUnboundData to get the source and id.
                    if (throwable instanceof ThirdLoginErrorThrowable) {
                        Gson gson = new Gson();
                        BaseData baseData = gson.fromJson(String.valueOf(throwable.getMessage()), BaseData.class);
                        String code = baseData.getCode();
                        if (code.equals("0205")) {
                            ThirdLoginUnboundData unboundData = gson.fromJson(String.valueOf(throwable.getMessage()), ThirdLoginUnboundData.class);
                            // For "0205", BoundPhoneActivity opens with the account's source and
                            // id instead of a toast, and the Huawei sign-out is skipped.
                            startActivity(BoundPhoneActivity.newIntent(IHNewLoginActivity.this, "0", unboundData.getThirdLoginSource(), unboundData.getThirdLoginId()));
                        } else {
                            showToast(baseData.getMessage());
                            HuaweiUtil.signOut();
                        }
                    } else {
                        showToast(throwable.getMessage());
                        HuaweiUtil.signOut();
                    }

                    // Runs after every error branch, including the "0205" redirect, so the push
                    // service is started and the dialog closed in all error cases.
                    ServiceManager serviceManager = new ServiceManager(getApplicationContext());
                    serviceManager.startService();
                    closeDialog();
                }
            });
        }

    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // The QQ response is read as QQUserInfo via Gson. onError and onCancel are empty, so a
            // failed or cancelled QQ login leaves the screen unchanged with no message.
            String responseStr = response.toString();
            QQUserInfo userInfo = new Gson().fromJson(responseStr, QQUserInfo.class);
            // Type "1" marks the login as QQ.
            thirdPartyLogin(userInfo.getOpenid(), "1");
        }

        @Override
        public void onError(UiError error) {
        }

        @Override
        public void onCancel() {
        }
    }

    @OnClick(R.id.login_third_wechat)
    public void doWechatLogin() {
        if (WeixinUtil.isWeixinInstalled(this)) {

            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // Tags the request with wechatState, so only its answer passes the check in
            // loginReceiver.
            req.state = wechatState;
            wxApi.sendReq(req);
        } else {
            showToast("未安装微信");
        }

    }

    @OnClick(R.id.login_third_huawei)
    void onHuaweiLogin() {

        // The handler is registered before login starts so the result message has somewhere to go.
        // Its UserInfo is read from the message bundle under "UserInfo" and forwarded with type
        // "2".
        HuaweiUtil.init(this,
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {

                        if (msg.what == 10000) {//为华为ID登录的消息类型

                            Bundle data = msg.getData();
                            HuaweiUtil.UserInfo userInfo = (HuaweiUtil.UserInfo) data.get("UserInfo");
                            thirdPartyLogin(userInfo.openId, "2");
                        }
                    }
                });


        HuaweiUtil.login();

    }

    @OnClick(R.id.login_third_qq)
    void doQQLogin() {
        if (Tencent.a(IHNewLoginActivity.this)) {
            // With a valid QQ session, the tap logs out instead of logging in, so a user already
            // signed in must tap again to start a login.
            if (!qqAuth.isSessionValid()) {
                qqAuth.login(IHNewLoginActivity.this, "all", new BaseUiListener());
            } else {
                qqAuth.logout(IHNewLoginActivity.this);
            }
        } else {
            Toast.makeText(IHNewLoginActivity.this, "未安装ＱＱ", Toast.LENGTH_SHORT).show();
        }
    }

    String toastMessage = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ results go to qqUiListener before the base class handles them; without this
        // forwarding, the QQ login callback would not fire.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqUiListener);
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 returning RESULT_OK closes this screen; any other result leaves it open.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

            finish();
        }

    }

    /**
     * Runs after either fragment or a third-party login succeeds. It stores the mode, saves the
     * account, then registers with RongIM and chooses where to go next.
     */
    public class AfterLoginSuccess {

        public final void loginSuccess(UserInfo user, String name) {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getApplicationContext());
            // commit writes synchronously, so the remembered mode is stored before the rest of the
            // flow runs.
            sharedPreferences.edit().putBoolean("isFastLogin", isFastLogin).commit();

            // The returned Account supplies the id, name, head image and password status that the
            // callbacks below capture.
            Account account = saveLogin(user, name);
            //注册融云
            final String userId = account.userId;
            final String trueName = account.trueName;
            final String overallHeadImg = account.overallHeadImg;
            final String passwordStatus = account.passwordStatus;
            // Both the token reply and the error action lead to a next-screen choice, so failing
            // to get a chat token does not stop the login.
            bindObservable(mAppClient.getRongToken(userId, trueName, overallHeadImg), new Action1<TypedString>() {

                @Override
                public void call(TypedString response) {
                    byte[] json = response.getBytes();
                    Gson gson = new Gson();
                    // The raw body is decoded with the platform default charset before Gson maps
                    // it to RongTokenData.
                    RongTokenData rongTokenData = gson.fromJson(new String(json), RongTokenData.class);
                    Log.i("RongIM RongTokenData :", "token received");

                    // 调用融云
                    SharedPreferences sp = DemoContext.getInstance().getSharedPreferences();
                    // The token, portrait and name are saved before connecting, so they are kept
                    // even if the connect fails.
                    sp.edit().putString("DEMO_TOKEN", rongTokenData.getToken()).putString("DEMO_USER_PORTRAIT", overallHeadImg)
                            .putString("DEMO_USER_NAME", trueName).apply();

                    RongIM.connect(rongTokenData.getToken(), new RongIMClient.ConnectCallback() {
                        @Override
                        public void onSuccess(String userid) {

                            Log.i("RongIM onSuccess :", userid);

                            // The user cache is cleared and reloaded only after a successful
                            // connect.
                            DemoContext.getInstance().deleteUserInfos();
                            DemoContext.getInstance().loadAllUserInfos();
                            DemoContext.getInstance().getSharedPreferences().edit().putString("DEMO_USERID", userId).apply();
                            // An empty head image yields an empty Uri rather than null for the
                            // UserInfo constructor.
                            final Uri uri = Uri.parse(TextUtils.isEmpty(overallHeadImg) ? "" : overallHeadImg);
                            io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo(userId, trueName, uri);
                            RongIM.getInstance().setCurrentUserInfo(userInfo);
                            RongIM.getInstance().setMessageAttachedUserInfo(true);

                            RongCloudEvent.init(getApplicationContext());
                            RongCloudEvent.getInstance().setOtherListener();

                            // Password mode: open MainActivity when needJumpToHome is true,
                            // otherwise just finish and return to the caller.
                            if (!isFastLogin) {
                                if (needJumpToHome) {
                                    startActivity(new Intent(IHNewLoginActivity.this, MainActivity.class));
                                    finish();
                                } else {
                                    finish();
                                }
                            } else {
                                // Fast mode: the "gosettingps" flag, true by default, is cleared
                                // on the first such login. Example: on a first fast login with
                                // passwordStatus "1", MainActivity opens. With any other status,
                                // message 0 is posted, which opens IHSetPasswordActivity and
                                // leaves this screen open. On later logins, MainActivity opens.
                                if (CaiboSetting.getBoolean2(IHNewLoginActivity.this, "gosettingps", true)) {
                                    CaiboSetting.putBoolean(IHNewLoginActivity.this, "gosettingps", false);
                                    if (!TextUtils.isEmpty(passwordStatus) && passwordStatus.equals("1")) {
                                        startActivity(new Intent(IHNewLoginActivity.this, MainActivity.class));
                                        finish();
                                    } else {
                                        Message msg = new Message();
                                        msg.what = 0;
                                        handler.sendMessage(msg);
                                    }
                                } else {
                                    startActivity(new Intent(IHNewLoginActivity.this, MainActivity.class));
                                    finish();
                                }
                            }


                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Log.i("RongIM onError :", String.valueOf(errorCode));

                            if (!isFastLogin) {
                                if (needJumpToHome) {
                                    startActivity(new Intent(IHNewLoginActivity.this, MainActivity.class));
                                    finish();
                                }
                            } else {
                                if (CaiboSetting.getBoolean2(IHNewLoginActivity.this, "gosettingps", true)) {
                                    CaiboSetting.putBoolean(IHNewLoginActivity.this, "gosettingps", false);
                                    if (!TextUtils.isEmpty(passwordStatus) && passwordStatus.equals("1")) {
                                        startActivity(new Intent(IHNewLoginActivity.this, MainActivity.class));
                                        finish();
                                    } else {
                                        Message msg = new Message();
                                        msg.what = 0;
                                        handler.sendMessage(msg);
                                    }
                                } else {
                                    startActivity(new Intent(IHNewLoginActivity.this, MainActivity.class));
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onTokenIncorrect() {
                            Log.i("RongIM onToken :", "111");
                            // An incorrect token is handled the same way as a connect error.
                            onError(null);
                        }
                    });
                }
            }, new ErrorAction(IHNewLoginActivity.this) {
                @Override
                public void call(Throwable throwable) {
                    // super.call runs the shared error handling first, then the next-screen choice
                    // used by the connect callbacks.
                    super.call(throwable);
                    if (!isFastLogin) {
                        if (needJumpToHome) {
                            startActivity(new Intent(IHNewLoginActivity.this, MainActivity.class));
                            finish();
                        }
                    } else {
                        if (CaiboSetting.getBoolean2(IHNewLoginActivity.this, "gosettingps", true)) {
                            CaiboSetting.putBoolean(IHNewLoginActivity.this, "gosettingps", false);
                            if (!TextUtils.isEmpty(passwordStatus) && passwordStatus.equals("1")) {
                                startActivity(new Intent(IHNewLoginActivity.this, MainActivity.class));
                                finish();
                            } else {
                                Message msg = new Message();
                                msg.what = 0;
                                handler.sendMessage(msg);
                            }
                        } else {
                            startActivity(new Intent(IHNewLoginActivity.this, MainActivity.class));
                            finish();
                        }
                    }
                }
            });

            if (toastMessage != null && toastMessage.length() > 0) {
                showToast(toastMessage);
            }
        }
    }

    /**
     * Message 0 comes from the fast-mode branches when the password status is not "1". It opens
     * the set-password screen with type "1" and does not finish this one.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                Intent intent = new Intent(IHNewLoginActivity.this, IHSetPasswordActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(loginReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // logout2 runs on every resume, including when the user returns from screens this one
        // started.
        CaiboApp.getInstance().logout2();
    }
}
