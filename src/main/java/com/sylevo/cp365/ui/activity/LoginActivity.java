/*
 * Runs the login screen: a phone-and-password login and QQ, WeChat and Huawei logins that, on
 * success, save the returned account, connect the Rong IM client and then call proceedAfterLogin.
 * The third-party paths first obtain an id and pass it to thirdPartyLogin as type "1", "0" or "2".
 * The QQ openid comes from the SDK listener, the WeChat openid from a broadcast code exchanged
 * over HTTP in WechatAuthAsyncTask, and the Huawei id from a HuaweiUtil callback. onCreate must
 * build the SDK objects and register the WeChat receiver before any click, and onDestroy
 * unregisters it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.QQUserInfo;
import com.sylevo.cp365.caibodata.RongTokenData;
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.caibodata.ThirdLoginUnboundData;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.dialog.ReviewinitialDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.HuaweiUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.sylevo.o2o.hulianwangyy_guizhou.provider.wxapi.wxutil.WeixinUtil;

import io.rong.app.DemoContext;
import io.rong.app.RongCloudEvent;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.UUID;

import retrofit.mime.TypedString;

import rx.functions.Action1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server client, account manager, observable binding and the dialog and toast helpers used
 * below are inherited from the superclass chain.
 */
public class LoginActivity extends BaseActivity {

    /**
     * The view fields are set by the generated binder and reset to null when it unbinds, so they
     * are usable only between the two.
     */
    @Bind(R.id.login_et_username)
    MyAutoCompleteTextView loginEtUsername;
    @Bind(R.id.login_et_password)
    MyAutoCompleteTextView loginEtPassword;
    @Bind(R.id.login_tv_forgetpassword)
    TextView loginTvForgetpassword;
    @Bind(R.id.login_btn_confirm)
    Button loginBtnConfirm;
    @Bind(R.id.login_btn_register)
    Button loginBtnRegister;
    @Bind(R.id.login_third_qq)
    ImageView loginThirdQQ;
    @Bind(R.id.login_third_wechat)
    ImageView loginThirdWechat;

    /**
     * These hold the values from the last login click. Each click overwrites both before
     * validation, so they may hold input that was rejected.
     */
    String username = "";
    String password = "";

    /**
     * Exchanges a WeChat authorization code for an openid off the main thread and hands it to
     * thirdPartyLogin on the main thread. The receiver creates one task for each matching
     * broadcast.
     */
    public class WechatAuthAsyncTask extends AsyncTask<Object, Object, String> {

        @Override
        protected String doInBackground(Object... params) {
            // The cast works because the receiver calls execute with a String[], which Java passes
            // as the varargs array itself. Calling execute("x") would build an Object[], and this
            // cast would throw ClassCastException.
            return requestAccessToken((String[]) params);
        }

        /**
         * Builds the token URL from the wechat.server system property or its default base,
         * appending params[0] unencoded as the code. Returns the whole response body with line
         * breaks dropped, or "exception" on any IOException.
         */
        private String requestAccessToken(String... params) {
            String responseContent = "error";
            String urlString = System.getProperty("wechat.server", "http://127.0.0.1:8365/wechat") + "/sns/oauth2/access_token?" +
                    "appid=" + "YOUR_WECHAT_APP_ID" +
                    "&secret=" + "YOUR_WECHAT_APP_SECRET" +
                    "&code=" + params[0] +
                    "&grant_type=" + "authorization_code";
            BufferedReader bufferedReader = null;
            try {
                URL url = new URL(urlString);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                httpURLConnection.disconnect();

                InputStreamReader inputStreamReader = new InputStreamReader(httpURLConnection.getInputStream());
                bufferedReader = new BufferedReader(inputStreamReader);
                String line;
                // The result is cleared only once the stream is open. An empty body therefore
                // returns "", which fails JSON parsing in onPostExecute and takes its failure
                // branch.
                responseContent = "";
                while ((line = bufferedReader.readLine()) != null) {
                    responseContent += line;
                }
                inputStreamReader.close();
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
                responseContent = "exception";
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return responseContent;
        }

        /**
         * Runs on the main thread, so it can touch the dialog and start the login call. optString
         * yields "" for a missing openid, so this path always reaches thirdPartyLogin with a
         * non-null id.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!result.equals("error") && !result.equals("exception")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    jsonObject.optString("access_token");
                    String openid = jsonObject.optString("openid");
                    thirdPartyLogin(openid,"0");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Both failure branches close the dialog that the receiver opened before
                    // starting this task.
                    closeDialog();
                    showToast("登录失败");
                }
            } else {
                closeDialog();
                showToast("登录失败");
            }
        }
    }


    private Tencent tencent;
    private IWXAPI wxApi;
    public Context context;
    WeixinUtil weixinUtil;
    public QQAuth qqAuth;

    /**
     * Created once per process when the class loads, so every LoginActivity instance sends and
     * checks the same random value. doWechatLogin puts it in the request state, and the receiver
     * drops broadcasts carrying any other state.
     */
    public static final String wechatLoginState = UUID.randomUUID() + "wechat_login_bydemoapp";


    /**
     * Unregisters the receiver that onCreate registered on this activity before the superclass
     * teardown runs.
     */
    @Override
    protected void onDestroy() {

        if (wechatAuthReceiver!= null) {
            unregisterReceiver(wechatAuthReceiver);
        }
        super.onDestroy();
    }



    /**
     * Created and registered in onCreate. It turns a WeChat auth broadcast into a code exchange.
     */
    BroadcastReceiver wechatAuthReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;

        // cityCode keeps its empty default unless a non-empty CITYCODE is stored. The value is
        // sent with both the password login and the third-party login requests.
        if (!TextUtils.isEmpty(CaiboSetting.getString2(this, "CITYCODE", "")))
            cityCode = CaiboSetting.getString2(this, "CITYCODE", "");

        /// 注册微信回调
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        weixinUtil = new WeixinUtil(this, wxApi);
        // The receiver opens the progress dialog. onPostExecute closes it on failure, and the
        // thirdPartyLogin callbacks close it otherwise.
        wechatAuthReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the answer to this screen's own request carries its state.
                if (!wechatLoginState.equals(intent.getStringExtra("state"))) {
                    return;
                }
                showDialog("正在登录，请稍后...");
                String code = intent.getStringExtra("code");
                // The code travels as a String[] so that the cast in doInBackground holds.
                new WechatAuthAsyncTask().execute(new String[]{code});
            }
        };

        // The filter matches only this one action, and the receiver stays registered until
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sylevo.o2o.hulianwangyy_guizhou.provider.weixinauth.RECEIVER_ACTION");
        context.registerReceiver(wechatAuthReceiver, intentFilter);

        // Both QQ objects use the same app id. qqAuth drives login in doQQLogin, while
        // qqUiListener is the listener that onActivityResult hands back to the Tencent SDK.
        qqAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        qqUiListener = new BaseUiListener();

        // Prefills the username with the mobile number saved by the last successful login.
        // onResume repeats this each time the screen returns, replacing anything typed in the
        // meantime.
        if(!StringUtil.isEmpty(CaiboSetting.getString2(LoginActivity.this, "lastAccout_loginname", "")))
        loginEtUsername.setText(CaiboSetting.getString2(LoginActivity.this, "lastAccout_loginname", ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!StringUtil.isEmpty(CaiboSetting.getString2(LoginActivity.this, "lastAccout_loginname", "")))
            loginEtUsername.setText(CaiboSetting.getString2(LoginActivity.this, "lastAccout_loginname", ""));
    }

    /**
     * Validates in order: mobile format, then a non-empty password, then Util.checkPassword, where
     * any nonzero result rejects. It stops with a toast at the first failure, and only then opens
     * the dialog and sends the login with cityCode.
     */
    @OnClick(R.id.login_btn_confirm)
    public void login(View v) {
        username = loginEtUsername.getText().toString();
        password = loginEtPassword.getText().toString();

        if (!StringUtil.isMobile(username)) {
            showToast("请输入正确的手机号");
            return;
        }

        if (StringUtil.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }

        if(Util.checkPassword(password)!=0)
        {
            showToast("密码不符合规则");
            return;
        }


        showDialog("正在登录，请稍后...");

        // On success the account is saved and a second request fetches the Rong IM token. The
        // connect callback then moves on through proceedAfterLogin.
        bindObservable(mAppClient.login(username, password, cityCode), new Action1() {
            @Override
            public void call(Object o) {
                LoginData result = (LoginData) o;
                closeDialog();
                // Only code "0000" counts as success. With the literal first, a null code takes
                // the failure branch instead of throwing.
                if ("0000".equals(result.getCode())) {
                    com.sylevo.cp365.caibodata.UserInfo loginUser = result.getData().getLoginUser();

                    // Saves the session id, then copies the login user into a new Account.
                    // userName and trueName both take the real name.
                    CaiboApp.getInstance().saveSessionId(result.getSessionId());

                    final Account account = new Account();
                    account.userId = loginUser.getDocId();
                    account.userMobile = loginUser.getDocMobile();
                    account.trueName = loginUser.getDocRealName();
                    account.userName = loginUser.getDocRealName();
                    account.overallHeadImg = loginUser.getDocHeadPicUrl();
                    account.userIdCardNo = loginUser.getDocIdcardNo();
                    account.userStatus = loginUser.getDocStatus();
                    account.passwordStatus = loginUser.getIsPwdStatus();

                    // Persists the account and records it as current. lastAccout_loginname is what
                    // onCreate and onResume prefill next time, and the push binding passes the
                    // user id as both arguments.
                    mAccountManager.saveAccount(account);
                    CaiboSetting.putString(LoginActivity.this, "current_account", account.userId);
                    CaiboSetting.putString(LoginActivity.this, "lastAccout_loginname", account.userMobile);
                    new ServiceManager(CaiboApp.getContext()).bindUser(account.userId,account.userId);

                    // closeDialog already ran at the top of this callback, so no progress dialog
                    // shows during the token request and connect.
                    bindObservable(mAppClient.getRongToken(account.userId,account.userName,account.overallHeadImg),  new Action1() { @Override
                    public void call(Object o) {
                        TypedString typedString = (TypedString) o;
                            // new String(bytes) decodes with the platform default charset before
                            // Gson maps the JSON to RongTokenData.
                            String str = new String(typedString.getBytes());
                            Gson gson = new Gson();
                            RongTokenData rongTokenData = gson.fromJson(str,RongTokenData.class);
                            // Stores the token, portrait and name under the DEMO_ keys in the
                            // default shared preferences. apply writes them asynchronously.
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getApplicationContext()).edit();
                            editor.putString("DEMO_TOKEN", rongTokenData.getToken());
                            editor.putString("DEMO_USER_PORTRAIT", account.overallHeadImg);
                            editor.putString("DEMO_USER_NAME", account.userName);
                            editor.apply();
                            // All three connect outcomes end in proceedAfterLogin, so a bad token
                            // or a connect error still lets login finish. Only onSuccess sets up
                            // the IM user state.
                            RongIM.connect(rongTokenData.getToken(), new RongIMClient.ConnectCallback() {
                                @Override
                                public void onTokenIncorrect() {
                                    Log.i("RongIM onToken :", "111");
                                    proceedAfterLogin();
                                }

                                /**
                                 * 连接融云成功
                                 * @param userId 当前 token 对应的用户 id
                                 */
                                @Override
                                public void onSuccess(String userId) {
                                    Log.i("RongIM onSuccess :", userId);
                                    // Reloads the cached user list, stores the user id, then sets
                                    // the current IM user. An empty head image becomes an empty
                                    // Uri.
                                    DemoContext.getInstance().deleteUserInfos();
                                    DemoContext.getInstance().loadAllUserInfos();
                                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getApplicationContext()).edit();
                                    editor.putString("DEMO_USERID", account.userId);
                                    editor.apply();
                                    Uri headpath =  Uri.parse(TextUtils.isEmpty(account.overallHeadImg)?"":account.overallHeadImg);
                                    UserInfo userInfo = new UserInfo(account.userId, account.userName, headpath);
                                    RongIM.getInstance().setCurrentUserInfo(userInfo);
                                    RongIM.getInstance().setMessageAttachedUserInfo(true);

                                    RongCloudEvent.init(getApplicationContext());
                                    RongCloudEvent.getInstance().setOtherListener();
                                    proceedAfterLogin();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    Log.i("RongIM onError :", String.valueOf(e));
                                    proceedAfterLogin();
                                }
                            });
                        }
                    }, new ErrorAction(LoginActivity.this) {
                        // This handler only delegates, so a failed token request never reaches
                        // proceedAfterLogin and the screen stays open.
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                        }
                    });
                    // Called right after the token request is issued, whatever its outcome.
                    CaiboApp.getInstance().scheduleCheckLatest();
                } else {
                    // A rejected login unbinds the push user and shows the server's message. The
                    // dialog was already closed above.
                    new ServiceManager(CaiboApp.getContext()).unbindUser();
                    showToast(result.getMessage());
                }
            }
        }, new ErrorAction(this) {
            // Network or parse failures get the shared ErrorAction handling, then the push user is
            // unbound and the dialog closed.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                new ServiceManager(CaiboApp.getContext()).unbindUser();
                closeDialog();
            }
        });
    }





    @OnClick(R.id.login_tv_forgetpassword)
    public void forgetPassword(View v) {
        startActivity(new Intent(this, IHFindPasswordConfirmActivity.class));
    }

    /**
     * Created on the first proceedAfterLogin call that needs it and reused after that.
     */
    ReviewinitialDialog reviewDialog ;
    /**
     * 登录完成后：需要时弹出审核提示框，否则进入主页
     */
    String bindRequired = "";
    /**
     * Shows the review dialog when bindRequired is "0"; otherwise opens MainActivity and finishes
     * this screen. In the dialog callback, code 9 opens CompleteInfoActivity with request code 0,
     * whose RESULT_OK finishes this screen in onActivityResult. Code 10 opens MainActivity and
     * finishes. Code 11 starts a call on params[0], which must already be a full URI such as one
     * with a tel: scheme. Any other code is ignored.
     */
    public final void proceedAfterLogin() {
        if (bindRequired.equals("0")) {
            if (reviewDialog == null)
                reviewDialog = new ReviewinitialDialog(this, new ICallBack() {
                    @Override
                    public void onCallBack(int i, Object... params) {
                        if (i == 9) {
                            reviewDialog.dismiss();
                            Intent intent = new Intent(LoginActivity.this, CompleteInfoActivity.class);
                            startActivityForResult(intent, 0);
                        } else if (i == 10) {
                            reviewDialog.dismiss();
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (i == 11) {
                            // Unlike codes 9 and 10, this leaves the dialog open.
                            String phone = params[0].toString();
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse(phone);
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }
                });
            reviewDialog.show();
            // Reset right after showing, so a later call goes straight to MainActivity.
            bindRequired = "";
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Request code 1 routes the result to onActivityResult, which finishes this screen on
     * RESULT_OK.
     */
    @OnClick(R.id.login_register_tv)
    public void register(View v) {
        startActivityForResult(new Intent(this, RegisterActivity.class), 1);
    }

    /**
     * If the SDK check fails, nothing happens and no message is shown. With a valid QQ session a
     * tap logs out instead, so the next tap starts a fresh login. Each login uses a new
     * BaseUiListener rather than qqUiListener.
     */
    @OnClick(R.id.login_third_qq)
    public void doQQLogin() {
        if (Tencent.a(LoginActivity.this)) {//判断qq是否安装
            if (!qqAuth.isSessionValid()) {//验证登录qq
                BaseUiListener mIUiListener = new BaseUiListener();
                qqAuth.login(LoginActivity.this, "all", mIUiListener);//qq登入认证
            } else {
                qqAuth.logout(LoginActivity.this);//qq注销
            }
        }
    }

    /**
     * The reply comes back as a broadcast carrying the state set here. The receiver from onCreate
     * checks that state before exchanging the code.
     */
    @OnClick(R.id.login_third_wechat)
    public void doWechatLogin() {
        if (WeixinUtil.isWeixinInstalled(context)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = wechatLoginState;
            wxApi.sendReq(req);//请求微信授权
        } else {
            showToast("未安装微信");
        }

    }

    /**
     * Receives QQ login outcomes. onComplete parses the response's string form as JSON into
     * QQUserInfo and logs in with its openid as type "1", while errors and cancels only show a
     * toast.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            showDialog("正在登录，请稍后...");
            String userinfo = response.toString();
            com.google.gson.Gson gson = new com.google.gson.Gson();
            QQUserInfo qqUserInfo = gson.fromJson(userinfo, QQUserInfo.class);
            thirdPartyLogin(qqUserInfo.getOpenid(),"1");
        }

        @Override
        public void onError(UiError e) {
            Toast.makeText(LoginActivity.this,e.toString(),Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(LoginActivity.this,"cancel",Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * 华为登录
     */
    @OnClick(R.id.login_third_huawei)
    void huaweiLogin(){
        // init registers the callback before signIn starts. The callback later reads the id under
        // "third_id" and logs in as type "2".
        HuaweiUtil.init(this, new HuaweiUtil.LoginCallback() {
            @Override
            public void onLogin(HashMap<String, String> map) {
                showDialog("正在登录，请稍后...");
                thirdPartyLogin(map.get("third_id"), "2");
            }
        });
        HuaweiUtil.signIn();
    }

    /**
     * 第三方登录
     */
    private String cityCode="";
    /**
     * A null id returns at once with no request. On code "0000" it saves the account much as login
     * does, also storing the returned token through savePassword, then fetches the Rong IM token
     * and connects. Any other code only unbinds push.
     */
    public final void thirdPartyLogin(String thrid_id, String third_type) {
        if (thrid_id != null) {
            bindObservable(mAppClient.thirdLogin(thrid_id, third_type, cityCode), new Action1() {
                @Override
                public void call(Object o) {
                    ThirdLoginData result = (ThirdLoginData) o;
                    closeDialog();
                    if ("0000".equals(result.getCode())) {
                        com.sylevo.cp365.caibodata.UserInfo user = result.getUser();
                        final Account account = new Account();
                        account.userId = user.getDocId();
                        account.userMobile = user.getDocMobile();
                        account.trueName = user.getDocRealName();
                        account.userName = user.getDocRealName();
                        account.userIdCardNo = user.getDocIdcardNo();
                        account.userStatus = user.getDocStatus();
                        account.passwordStatus = user.getIsPwdStatus();
                        // Detail fields, the head image included, are copied only when the detail
                        // object is present. professionName and skilledSymptom fall back to ""
                        // when empty or null.
                        if (result.getUserInfoDetail() != null) {
                            account.hospitalName = result.getUserInfoDetail().getHospitalName();
                            account.firstDepartmentId = result.getUserInfoDetail().getFirstDepartmentId();
                            account.secondDepartmentId = result.getUserInfoDetail().getSecondDepartmentId();
                            account.firstDepartmentName = result.getUserInfoDetail().getFirstDepartmentName();
                            account.professionName = TextUtils.isEmpty(result.getUserInfoDetail().getProfessionName())?"":result.getUserInfoDetail().getProfessionName();
                            account.secondDepartmentName = result.getUserInfoDetail().getSecondDepartmentName();
                            account.hospital =  result.getUserInfoDetail().getHospital();
                            account.departmentsId = result.getUserInfoDetail().getDepartmentsId();
                            account.skilledSymptom = TextUtils.isEmpty(result.getUserInfoDetail().getSkilledSymptom())?"":result.getUserInfoDetail().getSkilledSymptom();
                            account.overallHeadImg = result.getUserInfoDetail().getOverallHeadImg();
                            account.roleProfessionCode = result.getUserInfoDetail().getRoleProfessionCode();
                        }
                        CaiboApp.getInstance().savePassword(result.getToken());
                        CaiboApp.getInstance().saveSessionId(result.getSessionId());
                        mAccountManager.saveAccount(account);
                        CaiboSetting.putString(LoginActivity.this, "current_account", account.userId);
                        CaiboSetting.putString(LoginActivity.this, "lastAccout_loginname", account.userMobile);
                        new ServiceManager(CaiboApp.getContext()).bindUser(account.userId,account.userId);

                        // Same token-and-connect sequence as in login, with the same handling of
                        // each connect outcome.
                        bindObservable(mAppClient.getRongToken(account.userId,account.userName,account.overallHeadImg),  new Action1() { @Override
                        public void call(Object o) {
                            TypedString typedString = (TypedString) o;
                            String str = new String(typedString.getBytes());
                            Gson gson = new Gson();
                            RongTokenData rongTokenData = gson.fromJson(str, RongTokenData.class);
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getApplicationContext()).edit();
                            editor.putString("DEMO_TOKEN", rongTokenData.getToken());
                            editor.putString("DEMO_USER_PORTRAIT", account.overallHeadImg);
                            editor.putString("DEMO_USER_NAME", account.userName);
                            editor.apply();
                            RongIM.connect( rongTokenData.getToken(), new RongIMClient.ConnectCallback() {

                                @Override
                                public void onTokenIncorrect() {
                                    Log.i("RongIM onToken :", "111");
                                    proceedAfterLogin();
                                }

                                /**
                                 * 连接融云成功
                                 * @param userId 当前 token 对应的用户 id
                                 */
                                @Override
                                public void onSuccess(String userId) {
                                    Log.i("RongIM onSuccess :", userId);
                                    DemoContext.getInstance().deleteUserInfos();
                                    DemoContext.getInstance().loadAllUserInfos();
                                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getApplicationContext()).edit();
                                    editor.putString("DEMO_USERID", account.userId);
                                    editor.apply();
                                    Uri headpath =  Uri.parse(TextUtils.isEmpty(account.overallHeadImg)?"":account.overallHeadImg);
                                    UserInfo userInfo = new UserInfo(account.userId, account.userName, headpath);
                                    RongIM.getInstance().setCurrentUserInfo(userInfo);
                                    RongIM.getInstance().setMessageAttachedUserInfo(true);

                                    RongCloudEvent.init(getApplicationContext());
                                    RongCloudEvent.getInstance().setOtherListener();
                                    proceedAfterLogin();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    Log.i("RongIM onError :", String.valueOf(e));
                                    proceedAfterLogin();
                                }
                            });
                        }
                        }, new ErrorAction(LoginActivity.this) {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });
                        CaiboApp.getInstance().scheduleCheckLatest();
                    } else {
                        // A non-success code shows no message, and the dialog is already closed at
                        // this point.
                        new ServiceManager(CaiboApp.getContext()).unbindUser();
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    // A ThirdLoginErrorThrowable carries the response JSON as its message. Code
                    // "0205" opens BoundPhoneActivity with the source and id parsed from that
                    // body. Other codes, and any other error, show a toast and sign out of Huawei,
                    // and every branch then unbinds push and closes the dialog.
                    if (throwable instanceof ThirdLoginErrorThrowable) {
                        BaseData baseData = new Gson().fromJson(String.valueOf(throwable.getMessage()), BaseData.class);
                        if (baseData.getCode().equals("0205")) {
                            ThirdLoginUnboundData unboundData = new Gson().fromJson(String.valueOf(throwable.getMessage()), ThirdLoginUnboundData.class);
                            Intent intent = BoundPhoneActivity.newIntent(LoginActivity.this, "0", unboundData.getThirdLoginSource(), unboundData.getThirdLoginId());
                            startActivity(intent);
                        } else {
                            showToast(baseData.getMessage());
                            HuaweiUtil.signOut();
                        }
                    } else {
                        showToast(throwable.getMessage());
                        HuaweiUtil.signOut();
                    }
                    new ServiceManager(getApplicationContext()).unbindUser();
                    closeDialog();
                }
            });
        }
    }


    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which Android allows
     * only with the CALL_PHONE permission.
     */
    @OnClick(R.id.login_callphone)
    public void callPhone(View v) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "4000-000-000");
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Created in onCreate and handed to the Tencent SDK for results that request codes 0 and 1 do
     * not claim.
     */
    BaseUiListener qqUiListener;
    /**
     * Request codes 0 and 1 come from CompleteInfoActivity and RegisterActivity; they finish this
     * screen on RESULT_OK and never reach super. Any other code is treated as a QQ result: a
     * loading dialog opens and the SDK dispatches to qqUiListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else {
            showDialog("加载中...");
            Tencent.onActivityResultData(requestCode, resultCode, data, qqUiListener);
            super.onActivityResult(requestCode,   resultCode, data);
        }
    }

}
