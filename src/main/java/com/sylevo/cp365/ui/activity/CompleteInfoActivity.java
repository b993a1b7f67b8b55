/*
 * Runs a three-step profile completion flow for the current account: basic info, choosing a type,
 * then type-specific employment info. Each step is a fragment stacked on R.id.main_content with
 * its own back-stack entry; goToNextStep and goBack move the step counter, swap the title and
 * button state, and push or pop fragments, while onStep passes next-button clicks to the top
 * fragment. The userData map and the zhichengPics list are filled through putUserData and
 * setZhichengPics, and they are saved to settings under keys suffixed with the user id so onCreate
 * can restore them. A location client fills province, city and district, and step 3 refuses to
 * submit without province and city. Submitting uploads the certificate images, then the ID card
 * image, then the head image chained into saveDocUserInfo; on success the account is marked as
 * submitted, a dialog is shown, and a re-login refreshes the session before MainActivity opens.
 */
package com.sylevo.cp365.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.CompleteInfoStep1Fragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoAccompanyingFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoCareFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoDoctorFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoForeignExpertsFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoHeathFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoMedicalBeautyFragment;
import com.sylevo.cp365.ui.fragment.EmployedInfoNurseFragment;
import com.sylevo.cp365.ui.fragment.WhichTypeIamNewFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.DefaultEncryption;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CompleteInfoActivity extends BaseActivity {

    @Bind(R.id.completeinfo_city)
    TextView completeinfocitytv;
    @Bind(R.id.completeinfo_title)
    TextView completeinfotitletv;

    @Bind(R.id.completeinfo_project_tv)
    TextView tvproject;
    @Bind(R.id.progressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.completeInfo_btn_nextstep)
    Button nextstep;

    /**
     * Kept in a field so that its own response callback can dismiss it.
     */
    AlarmDialog alarmDialog;

    /**
     * Collected form values keyed by names such as "useridcard", "userpartid" or
     * "registerHospital". It is created in onCreate and read by the submit chain, where most
     * missing keys become empty strings.
     */
    HashMap<String, String> userData;

    /**
     * Local paths of certificate images. Step 3 uploads each one, and the list is saved as a JSON
     * array whenever userData is saved.
     */
    ArrayList<String> zhichengPics = new ArrayList<String>();
    private CompleteInfoStep1Fragment step1Fragment;
    private WhichTypeIamNewFragment whichTypeFragment;
    private EmployedInfoDoctorFragment doctorFragment;
    private EmployedInfoNurseFragment nurseFragment;
    private EmployedInfoAccompanyingFragment accompanyingFragment;
    private EmployedInfoCareFragment careFragment;
    private EmployedInfoForeignExpertsFragment foreignExpertsFragment;

    private EmployedInfoHeathFragment heathFragment;
    private EmployedInfoMedicalBeautyFragment medicalBeautyFragment;


    private String projectListUrl = "http://m.service.example/app/project-list.shtml";
    private String dzsyUrl = "http://m.service.example/app/project-dzsy.shtml";
    private String pdpzUrl = "http://m.service.example/app/project-pdpz.shtml";


    /**
     * Current step: 1 basic info, 2 type choice, 3 employment info. It is also the progress bar
     * value, and the back key compares it with 5.
     */
    private int step = 1;

    public static final String logTag = LogUtils.makeLogTag(CompleteInfoActivity.class);

    /**
     * Set only when the location result already carries an address. The reverse geocoding path
     * leaves it unchanged, and it is sent with the re-login request.
     */
    String cityCode = "";

    LocationClient locationClient = null;
    MyLocationListenner locationListener = null;
    /**
     * City, province and district come from the location callback; goToNextStep at step 3 needs
     * city and province to be non-empty before it uploads anything.
     */
    String city = "";
    String province = "";
    String district = "";

    /**
     * Set through setJobType. Values 1 to 7 pick the employment fragment at step 2, and values 1
     * and 6 also decide which key supplies POSITIONID.
     */
    int jobType = 0;

    /**
     * Serializes the map as a flat JSON object; parseMap reads the same format back when userData
     * is restored.
     */
    public static String mapToJson(HashMap<String, String> map) {
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    /**
     * Adds the fragment over the current one rather than replacing it, and records exactly one
     * unnamed back-stack entry. That lets goBack remove the last added step with a single
     * popBackStack, and lets onStep find the top fragment by the back-stack count.
     */
    private void addFragment2(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.main_content, fragment);
        transaction.addToBackStack(null).commit();
    }

    private static String listToJson(ArrayList<String> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * Reads back the list written by listToJson. onCreate calls it only when the stored string is
     * non-empty.
     */
    public ArrayList<String> parseList(String jsonStr) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<String> list = gson.fromJson(jsonStr, type);
        return list;
    }

    /**
     * Returns the live map, not a copy, so callers that change it change what gets saved and
     * submitted.
     */
    public HashMap<String, String> getUserData() {
        return this.userData;
    }

    /**
     * Reverses the last goToNextStep. Step 1 opens MainActivity, sets RESULT_OK and then falls
     * through to finish; steps 2 and 3 pop one fragment and stay open; any other step value only
     * finishes. The city and project views are hidden first, and only step 3 shows the city again.
     */
    final void goBack() {
        completeinfocitytv.setVisibility(View.GONE);
        tvproject.setVisibility(View.GONE);
        if (step == 1) {
            startActivity(new Intent(this, MainActivity.class));
            // Only this branch reaches the finish at the end; steps 2 and 3 return before it.
            setResult(RESULT_OK);
        } else if (step == 2) {
            completeinfotitletv.setText("完善信息");
            step--;
            nextstep.setVisibility(View.VISIBLE);
            nextstep.setText("下一步");
            getSupportFragmentManager().popBackStack();
            updateProgress();
            return;
        } else if (step == 3) {
            step--;
            completeinfocitytv.setVisibility(View.VISIBLE);
            completeinfotitletv.setText("我是");
            getSupportFragmentManager().popBackStack();
            updateProgress();
            nextstep.setVisibility(View.GONE);
            // Saving here keeps employment data already entered when the user backs out of step 3,
            // so onCreate can restore it after a restart.
            CaiboSetting.putString(this, "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, listToJson(zhichengPics));
            CaiboSetting.putString(this, "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, mapToJson(userData));
            return;
        }
        finish();
    }

    /**
     * The progress value equals the step number, for example 3 while employment info is shown.
     */
    private void updateProgress() {
        mProgressBar.setProgress(step);
    }


    /**
     * Joins the uploaded certificate URLs and skips empty ones, leaving each kept URL followed by
     * a comma. For example, ["a", "", "b"] gives "a,b,", and an empty list gives "".
     */
    public final String getCertificateUrls() {

        String temps = "";
        for (String url : certificateUrls) {

            temps += (url.equals("") ? "" : url + ",");
        }

        return temps;
    }


    /**
     * Second stage of submission, run after the certificate uploads finish. The ID card image is
     * uploaded first; its success handler uploads the head image and flatMaps that result into
     * saveDocUserInfo, observed on the main thread. Only that inner chain is kept in
     * saveSubscription for onDestroy. An error at either upload or at the save closes the progress
     * dialog after ErrorAction's own handling.
     */
    final void uploadIdCardPic() {
        bindObservable(mAppClient.uploadImage(userData.get("useridcardpicurl"), UpLoadServiceEnmu.UPLOADIDCARDPIC.getDescription(), UpLoadServiceEnmu.UPLOADIDCARDPIC.getCode()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData uploadPicData) {

                        // Captured as final so the inner flatMap can pass it as the ID card image
                        // argument to saveDocUserInfo.
                        final String idCardPicUrl = uploadPicData.getUrl();

                        saveSubscription = mAppClient.uploadImage(userData.get("userheadpicurl"), UpLoadServiceEnmu.UPLOADPIC.getDescription(), UpLoadServiceEnmu.UPLOADPIC.getCode())
                                .flatMap(new Func1<UploadPicData, Observable<VerifyUserInfo>>() {
                                    @Override
                                    public final Observable<VerifyUserInfo> call(UploadPicData uploadPicData) {
                                        String temp = uploadPicData.getUrl();

                                        String ACCOUNTID = CaiboApp.getInstance().getCurrentAccount().userId;
                                        // Most fields turn a missing key into "", but INTRODUCTION
                                        // and the five values from emergencyContact to county are
                                        // passed as they are and may be null.
                                        String REALNAME = userData.get("userrealname") == null ? "" : userData.get("userrealname");
                                        String IDCARD = userData.get("useridcard") == null ? "" : userData.get("useridcard");
                                        String GENDER = userData.get("usersex") == null ? "" : userData.get("usersex");
                                        String IMAGEURL = TextUtils.isEmpty(temp) ? "" : temp;
                                        String HEATHID = userData.get("userpartid") == null ? "" : userData.get("userpartid");
                                        String POSITIONID = "";
                                        // POSITIONID comes from "userzhicheng" for job type 1 and
                                        // from "level" for job type 6; every other type sends "".
                                        if (jobType == 1) {
                                            POSITIONID = userData.get("userzhicheng") == null ? "" : userData.get("userzhicheng");
                                        } else if (jobType == 6) {
                                            POSITIONID = userData.get("level") == null ? "" : userData.get("level");
                                        }

                                        String SERVICEID = userData.get("userfuwu") == null ? "" : userData.get("userfuwu");
                                        String PROVINCEID = TextUtils.isEmpty(province) ? "" : province;

                                        String CITYID = TextUtils.isEmpty(city) ? "" : city;

                                        String DELIVERYHOPIID = userData.get("hospital") == null ? "" : userData.get("hospital"); //所在医院
                                        String REGISTERHOSPITAL = "";
                                        // Removes a single trailing comma from the hospital list,
                                        // so "12,34," becomes "12,34"; a null or empty value stays
                                        // "".
                                        if (userData.get("registerHospital") != null && userData.get("registerHospital").length() > 0)
                                            REGISTERHOSPITAL = userData.get("registerHospital").endsWith(",") ? userData.get("registerHospital").substring(0, userData.get("registerHospital").length() - 1) : userData.get("registerHospital");
                                        String DEPARTMENTId = userData.get("department") == null ? "" : userData.get("department"); //所在科室
                                        String SERVICEOBJECTID = userData.get("treatment") == null ? "" : userData.get("treatment"); //可接受治疗
                                        String SERVICEOBJECTNAME = userData.get("treatmentName") == null ? "" : userData.get("treatmentName"); //可接受治疗
                                        String DISEASEINFOID = userData.get("goodat") == null ? "" : userData.get("goodat"); //擅长领域
                                        String EDUCATIONBACKGROUNDID = userData.get("edubackground") == null ? "" : userData.get("edubackground"); //教育背景
                                        String ACHIEVEMENTID = userData.get("winning") == null ? "" : userData.get("winning"); //职业成就
                                        // The certificate list keeps its trailing comma, as built
                                        // by getCertificateUrls.
                                        String CERTIFICATEIMAGEURLS = TextUtils.isEmpty(getCertificateUrls()) ? "" : getCertificateUrls(); //资质证
                                        String INTRODUCTION = userData.get("introduction"); //个人简介
                                        String EXPERIENCE = userData.get("experienced") == null ? "" : userData.get("experienced"); //工作经验

                                        String INSTITUTION = userData.get("company") == null ? "" : userData.get("company");
                                        String NATIVEPLACE = userData.get("nativePlace") == null ? "" : userData.get("nativePlace");
                                        String ADDRESS = userData.get("address") == null ? "" : userData.get("address");
                                        // The combined "addressLatitudeLongitude" value is sent in
                                        // the LONGITUDE position as one string.
                                        String LONGITUDE = userData.get("addressLatitudeLongitude") == null ? "" : userData.get("addressLatitudeLongitude"); //经纬度
                                        String NICKNAME = userData.get("nickName") == null ? "" : userData.get("nickName");
                                        String emergencyContact = userData.get("emergencyContact");
                                        String emergencyMobile = userData.get("emergencyMobile");
                                        String institution = userData.get("institution");
                                        String practiceTime = userData.get("practiceTime");
                                        // The county comes from the district set by the location
                                        // callback, so it stays "" if no address was ever
                                        // resolved.
                                        String county = district;


                                        // Every argument is a String, so the compiler cannot catch
                                        // two arguments that are swapped; the order here must
                                        // follow the parameter order of saveDocUserInfo exactly.
                                        return mAppClient.saveDocUserInfo(
                                                ACCOUNTID
                                                , REALNAME
                                                , IDCARD
                                                , GENDER
                                                , IMAGEURL
                                                , HEATHID
                                                , POSITIONID
                                                , SERVICEID
                                                , PROVINCEID
                                                , CITYID
                                                , DELIVERYHOPIID
                                                , REGISTERHOSPITAL
                                                , DEPARTMENTId
                                                , SERVICEOBJECTID
                                                , SERVICEOBJECTNAME
                                                , DISEASEINFOID
                                                , EDUCATIONBACKGROUNDID
                                                , ACHIEVEMENTID
                                                , CERTIFICATEIMAGEURLS
                                                , EXPERIENCE
                                                , INSTITUTION
                                                , NATIVEPLACE
                                                , ADDRESS
                                                , LONGITUDE
                                                , NICKNAME
                                                , idCardPicUrl
                                                , INTRODUCTION
                                                , emergencyContact
                                                , emergencyMobile
                                                , institution
                                                , practiceTime
                                                , county
                                        );

                                    }
                                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<VerifyUserInfo>() {
                                    @Override
                                    public void call(VerifyUserInfo info) {
                                        closeDialog();
                                        // Only the code "0000" counts as success; any other code
                                        // shows the server message and leaves the user on step 3
                                        // so they can submit again.
                                        if (info.getCode().equals("0000")) {
                                            ContentValues values = new ContentValues();
                                            // Marks the stored account's userStatus as "1" right
                                            // away, so the local account reflects the submission
                                            // even if the re-login below fails.
                                            values.put("userStatus", "1");
                                            mAccountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, values);
                                            alarmDialog = new AlarmDialog(CompleteInfoActivity.this, 1, new IRespCallBack() {
                                                @Override
                                                public boolean onResponse(int i, Object... os) {
                                                    alarmDialog.dismiss();
                                                    // When isLogin is false the dialog only closes and
                                                    // the activity stays open.
                                                    if (isLogin()) {
                                                        try {
                                                            // 审核提交后重新登录以刷新会话
                                                            bindObservable(mAppClient.login(DefaultEncryption.encrypt(CaiboApp.getLoginInfo().getBytes(), "ENCRYPT_KEY_HERE"), cityCode),
                                                                    new Action1<LoginData>() {
                                                                        @Override
                                                                        public void call(LoginData data) {
                                                                            // On success, the session id is stored and a fresh
                                                                            // Account is built from the login user and saved,
                                                                            // replacing the cached profile. Any other code
                                                                            // changes nothing and the activity stays open.
                                                                            if ("0000".equals(data.getCode())) {
                                                                                CaiboApp.getInstance().saveSessionId(data.getSessionId());
                                                                                UserInfo loginUser = data.getData().getLoginUser();
                                                                                Account account = new Account();
                                                                                account.userId = loginUser.getDocId();
                                                                                account.userMobile = loginUser.getDocMobile();
                                                                                account.trueName = loginUser.getDocRealName();
                                                                                account.overallHeadImg = loginUser.getDocHeadPicUrl();
                                                                                account.userIdCardNo = loginUser.getDocIdcardNo();
                                                                                account.userStatus = loginUser.getDocStatus();
                                                                                account.userPartId = loginUser.getRoleProfessionCode();
                                                                                account.passwordStatus = loginUser.getIsPwdStatus();
                                                                                mAccountManager.saveAccount(account);
                                                                                Intent intent = new Intent(CompleteInfoActivity.this, MainActivity.class);
                                                                                setResult(RESULT_OK);
                                                                                startActivity(intent);
                                                                                finish();
                                                                            }
                                                                        }
                                                                    }, new ErrorAction(CompleteInfoActivity.this) {
                                                                        // A failed re-login still opens MainActivity with
                                                                        // RESULT_OK, since the profile has already been
                                                                        // saved.
                                                                        @Override
                                                                        public void call(Throwable throwable) {
                                                                            super.call(throwable);
                                                                            Intent intent = new Intent(CompleteInfoActivity.this, MainActivity.class);
                                                                            setResult(RESULT_OK);
                                                                            startActivity(intent);
                                                                            finish();
                                                                        }
                                                                    });
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    return true;
                                                }
                                            }, "提示", getString(R.string.review_reviewing_text));
                                            alarmDialog.show();
                                        } else {
                                            showToast(info.getMessage());
                                        }
                                    }
                                }, new ErrorAction(CompleteInfoActivity.this) {
                                    @Override
                                    public void call(Throwable throwable) {
                                        super.call(throwable);
                                        closeDialog();
                                    }
                                });
                    }
                }, new ErrorAction(CompleteInfoActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });

    }

    ArrayList<String> certificateUrls = new ArrayList<String>();

    Subscription saveSubscription;

    /**
     * The order of steps matters: userData is created and given the userId; if no saved map
     * exists, one is written; the saved picture list is restored; then the saved map replaces
     * userData. The map is taken over only if it has more than one entry and its userId matches,
     * so a saved {"userId":"7"} alone is ignored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info);
        if (userData == null)
            userData = new HashMap<String, String>();
        putUserData("userId", CaiboApp.getInstance().getCurrentAccount().userId);
        // This ensures the saved string is never empty, so parseMap below always receives JSON
        // rather than "".
        if (StringUtil.isEmpty((Object) CaiboSetting.getString2(this, "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "")))
            CaiboSetting.putString(this, "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, mapToJson(userData));
        if (!StringUtil.isEmpty((Object) CaiboSetting.getString2(this, "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, "")))
            zhichengPics = parseList(CaiboSetting.getString2(this, "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
        HashMap<String, String> savedUserData = parseMap(CaiboSetting.getString2(this, "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
        if (savedUserData != null && savedUserData.size() > 1 && CaiboApp.getInstance().getCurrentAccount().userId.equals(savedUserData.get("userId")))
            userData = savedUserData;


        // The listener stops the client on its first callback, so the 1000 ms scan interval in
        // practice produces a single fix each time the client is started.
        locationListener = new MyLocationListenner();
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener); // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setIsNeedAddress(true); //返回地址信息
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置高精度模式
        option.setCoorType("bd09ll"); // 设置百度经纬度坐标系格式
        option.setScanSpan(1000); // 设置定位间隔1s
        locationClient.setLocOption(option);

        locationClient.start();

        // The flow starts at step 1 with the basic info fragment as the first back-stack entry.
        completeinfotitletv.setText("基本信息");
        step1Fragment = new CompleteInfoStep1Fragment();
        addFragment2(step1Fragment);
        // The toolbar back arrow uses the same goBack as the hardware back key, so both behave the
        // same at every step.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    /**
     * Stops location updates and unregisters the listener, then unsubscribes the save chain so its
     * callbacks do not touch the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
        }
        if (saveSubscription != null)
            saveSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Non-static so it can write the activity's location fields and views.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdlocation) {

            // Stops the client after the first callback whether or not the fix is valid; after a
            // failure, city and province stay empty, which blocks submission at step 3.
            locationClient.stop();
            // A null result, or either coordinate equal to Double.MIN_VALUE, is treated as no fix.
            if (bdlocation == null || bdlocation.getLatitude() == Double.MIN_VALUE
                    || bdlocation.getLongitude() == Double.MIN_VALUE) {
                showToast("定位失败,请打开定位功能");
                return;
            }
            String strlocation = String.format("纬度：%f 经度：%f",
                    bdlocation.getLatitude(), bdlocation.getLongitude());

            // Raw coordinates are stored app-wide before the address is resolved, so they are kept
            // even if the lookup below returns nothing.
            CaiboSetting.putString(CaiboApp.getInstance(), "LONGTITUDE", String.valueOf(bdlocation.getLongitude()));
            CaiboSetting.putString(CaiboApp.getInstance(), "LATITUDE", String.valueOf(bdlocation.getLatitude()));


            // If any of city, province or district is missing, the coordinates are reverse
            // geocoded. The result arrives later in the callback, which releases the GeoCoder, and
            // cityCode is not set on this path.
            if (StringUtil.isEmpty((Object) bdlocation.getCity()) || StringUtil.isEmpty((Object) bdlocation.getProvince()) || StringUtil.isEmpty((Object) bdlocation.getDistrict())) {
                // 定位结果缺少地址信息时，通过反地理编码获取
                final GeoCoder mSearch = GeoCoder.newInstance();
                ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                LatLng ptCenter = new LatLng(bdlocation.getLatitude(), bdlocation.getLongitude());

                reverseGeoCodeOption.location(ptCenter);
                mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        mSearch.destroy();
                        // When no address detail comes back, city, province and district keep
                        // their earlier values.
                        ReverseGeoCodeResult.AddressComponent addressComponent = reverseGeoCodeResult.getAddressDetail();
                        if (addressComponent == null)
                            return;

                        city = addressComponent.city;
                        province = addressComponent.province;
                        district = addressComponent.district;

                        completeinfocitytv.setText(city);

                        // Only non-empty values overwrite the app-wide settings, so earlier stored
                        // values are not cleared.
                        if (!TextUtils.isEmpty(city))
                            CaiboSetting.putString(CaiboApp.getInstance(), "CITY", city);
                        if (!TextUtils.isEmpty(cityCode))
                            CaiboSetting.putString(CaiboApp.getInstance(), "CITYCODE", cityCode);
                        if (!TextUtils.isEmpty(province))
                            CaiboSetting.putString(CaiboApp.getInstance(), "PROVINCE", province);
                    }
                });
                mSearch.reverseGeoCode(reverseGeoCodeOption);
            } else {
                // All three address parts are present here, so they are taken straight from the
                // fix along with the city code.
                city = bdlocation.getCity();
                cityCode = bdlocation.getCityCode();
                province = bdlocation.getProvince();
                if (!TextUtils.isEmpty(city))
                    CaiboSetting.putString(CaiboApp.getInstance(), "CITY", city);
                if (!TextUtils.isEmpty(cityCode))
                    CaiboSetting.putString(CaiboApp.getInstance(), "CITYCODE", cityCode);
                if (!TextUtils.isEmpty(province))
                    CaiboSetting.putString(CaiboApp.getInstance(), "PROVINCE", province);
                cityCode = cityCode;
                district = bdlocation.getDistrict();
                completeinfocitytv.setText(city);
            }
        }

    }

    /**
     * Reads back the flat string map written by mapToJson; onCreate uses it to restore saved form
     * data.
     */
    public HashMap<String, String> parseMap(String jsonStr) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> map = gson.fromJson(jsonStr, type);
        return map;
    }

    /**
     * The back key is always consumed: at step 5 nothing happens, and at any other step goBack
     * runs. All other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && step == 5) {
            // 第5步时屏蔽返回键
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Removing before putting gives the same result as a plain put: a duplicate key keeps only the
     * latest value. It must run after onCreate has created userData.
     */
    public void putUserData(String key, String value) {
        if (this.userData.containsKey(key))
            this.userData.remove(key);
        this.userData.put(key, value);
    }

    /**
     * Must be called before goToNextStep leaves step 2. A value of 0 or outside 1 to 7 adds no
     * fragment, yet the step still moves to 3.
     */
    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    /**
     * Step 1 shows the type choice and hides the next button; step 2 shows the employment fragment
     * for jobType, relabels the button and saves the data; step 3 starts the upload and submission
     * once province and city are known. Any other step does nothing.
     */
    public void goToNextStep() {

        completeinfocitytv.setVisibility(View.GONE);
        tvproject.setVisibility(View.GONE);
        if (step == 1) {
            completeinfocitytv.setVisibility(View.VISIBLE);
            nextstep.setVisibility(View.GONE);
            completeinfotitletv.setText("我是");
            // The fragment is created once and reused, so returning to this step adds the same
            // instance again.
            if (whichTypeFragment == null) {
                whichTypeFragment = new WhichTypeIamNewFragment();
            }
            addFragment2(whichTypeFragment);

            step++;
            updateProgress();
        } else if (step == 2) {
            nextstep.setVisibility(View.VISIBLE);
            nextstep.setText("提交审核");
            completeinfotitletv.setText("从业信息");
            switch (jobType) {
                case 1:
                    if (doctorFragment == null)
                        doctorFragment = EmployedInfoDoctorFragment.newInstance();
                    addFragment2(doctorFragment);
                    break;
                case 2:
                    if (nurseFragment == null)
                        nurseFragment = EmployedInfoNurseFragment.newInstance();
                    addFragment2(nurseFragment);
                    break;
                case 3:
                    if (accompanyingFragment == null)
                        accompanyingFragment = EmployedInfoAccompanyingFragment.newInstance();
                    addFragment2(accompanyingFragment);
                    break;
                case 4:
                    if (careFragment == null)
                        careFragment = EmployedInfoCareFragment.newInstance();
                    addFragment2(careFragment);
                    break;
                case 5:
                    if (foreignExpertsFragment == null)
                        foreignExpertsFragment = EmployedInfoForeignExpertsFragment.newInstance();
                    addFragment2(foreignExpertsFragment);
                    break;
                case 6:
                    if (heathFragment == null)
                        heathFragment = EmployedInfoHeathFragment.newInstance();
                    addFragment2(heathFragment);
                    break;
                case 7:
                    if (medicalBeautyFragment == null)
                        medicalBeautyFragment = EmployedInfoMedicalBeautyFragment.newInstance();
                    addFragment2(medicalBeautyFragment);
                    break;
            }
            // Data is saved before the step advances, so a restart during step 3 can restore what
            // was entered at steps 1 and 2.
            CaiboSetting.putString(this, "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, listToJson(zhichengPics));
            CaiboSetting.putString(this, "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, mapToJson(userData));
            step++;
            updateProgress();
        } else if (step == 3) {
            if (!StringUtil.isEmpty((Object) province)
                    && !StringUtil.isEmpty((Object) city)) {
                showDialog("正在提交数据，请稍后...");
                int size = zhichengPics.size();
                String message = size + "";
                // Cleared so that a resubmission after a failure does not also send URLs from the
                // earlier attempt.
                certificateUrls.clear();
                showDialog("请稍后");

                // Each certificate is uploaded through flatMap, so the URLs may arrive in a
                // different order than zhichengPics. For example, two paths add two URLs, and on
                // completion uploadIdCardPic sends "u1,u2,". An upload error closes the dialog and
                // skips the rest of the submission; an empty list goes straight to
                // uploadIdCardPic.
                if (zhichengPics.size() > 0)
                    Observable.from(zhichengPics).flatMap(new Func1<String, Observable<UploadPicData>>() {
                        @Override
                        public final Observable<UploadPicData> call(String uploadPicData) {
                            String temp = uploadPicData;
                            return mAppClient.uploadImage(temp, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getDescription(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getCode());
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UploadPicData>() {
                        @Override
                        public void call(UploadPicData data) {
                            certificateUrls.add(data.getUrl());
                        }
                    }, new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                            closeDialog();
                        }
                    }, new Action0() {
                        @Override
                        public final void call() {
                            uploadIdCardPic();
                        }
                    });
                else
                    uploadIdCardPic();
            } else {
                showToast("获取定位失败，不能提交审核数据，请检查GPS权限，并重新定位");

            }
        }
    }

    /**
     * The top fragment is found at index backStackEntryCount - 1, which works because every step
     * adds exactly one fragment with one back-stack entry: count 2 gives index 1, the second
     * fragment added. The cast fails if that fragment does not implement OnButtonClick.
     */
    @OnClick(R.id.completeInfo_btn_nextstep)
    public void onStep() {
        OnButtonClick onButtonClick = (OnButtonClick) getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getBackStackEntryCount() - 1);
        onButtonClick.performStep();
    }

    public void setZhichengPics(ArrayList<String> pics) {
        this.zhichengPics = pics;
    }

    /**
     * onStep casts the top fragment to this type, so any fragment that is on top while the next
     * button is visible must implement it.
     */
    public interface OnButtonClick {

        void performStep();
    }
}
