/*
 * Turns each call into one RPC post exposed as an RxJava 1 Observable. A public method names the
 * server function and gives its params as alternating keys and values; typed hands post's text
 * reply to BaseCaiboObservable with the reply type; post builds the JSON body and the session path
 * only when subscribed. Retrofit sees only text, through TextConverter, and transportError maps
 * its failures to the app's throwables. Uploads read and base64-encode the file at subscription,
 * and two calls return raw text instead. toV2 bridges the home-screen calls to RxJava 2, rewriting
 * the success code and turning errors into HttpThrowable.
 */
package com.sylevo.cp365.network;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AllDepartmentData;
import com.sylevo.cp365.caibodata.AttentionMeData;
import com.sylevo.cp365.caibodata.BankCardData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.BusEntity;
import com.sylevo.cp365.caibodata.CheckUpdateData;
import com.sylevo.cp365.caibodata.ConsentData;
import com.sylevo.cp365.caibodata.DataCenterData;
import com.sylevo.cp365.caibodata.DoctorUserData;
import com.sylevo.cp365.caibodata.DoctorWordData;
import com.sylevo.cp365.caibodata.DosseierBloodFatHistoryData;
import com.sylevo.cp365.caibodata.DosseierMedicalRecordInfoData;
import com.sylevo.cp365.caibodata.DossierDiabetesHypertensionData;
import com.sylevo.cp365.caibodata.DossierMedicalRecordData;
import com.sylevo.cp365.caibodata.DossierSaveHealthData;
import com.sylevo.cp365.caibodata.DossierUserInfoData;
import com.sylevo.cp365.caibodata.DrawDetail;
import com.sylevo.cp365.caibodata.DrawMoneyData;
import com.sylevo.cp365.caibodata.DrawRecords;
import com.sylevo.cp365.caibodata.EvaluationData;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.GetDoctorOnlineTime;
import com.sylevo.cp365.caibodata.GetPrescriptionNumData;
import com.sylevo.cp365.caibodata.GetWZCommonLanguageData;
import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.HomeMedicalContractData;
import com.sylevo.cp365.caibodata.HomeMedicalContractOrderData;
import com.sylevo.cp365.caibodata.HomeMedicalContractServiceRecordData;
import com.sylevo.cp365.caibodata.HomeNoticeData;
import com.sylevo.cp365.caibodata.HospitalNameData;
import com.sylevo.cp365.caibodata.IHHomePageData;
import com.sylevo.cp365.caibodata.IHMyAccountData;
import com.sylevo.cp365.caibodata.IHUserBankInfoListData;
import com.sylevo.cp365.caibodata.InquiryGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.InstitutionNameData;
import com.sylevo.cp365.caibodata.JinYuPointData;
import com.sylevo.cp365.caibodata.LevelListData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.MedicalData;
import com.sylevo.cp365.caibodata.Medicine;
import com.sylevo.cp365.caibodata.MyBounsData;
import com.sylevo.cp365.caibodata.MyPatientData;
import com.sylevo.cp365.caibodata.MyPatientGroupUsersData;
import com.sylevo.cp365.caibodata.NewsRollingData;
import com.sylevo.cp365.caibodata.NurseOrderDetailData;
import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.caibodata.OnlineInterrogationDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.OrderMedicalData;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.caibodata.PatientGroupData;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.caibodata.PrescriptionInfoData;
import com.sylevo.cp365.caibodata.RecipeRecordData;
import com.sylevo.cp365.caibodata.ReflectProgressData;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.caibodata.SaveCallData;
import com.sylevo.cp365.caibodata.SearchMedicineData;
import com.sylevo.cp365.caibodata.SelectMessageData;
import com.sylevo.cp365.caibodata.SelectRoleData;
import com.sylevo.cp365.caibodata.SymptomData;
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.caibodata.UpData;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.VerifyUserInfo;
import com.sylevo.cp365.caibodata.VipAccompanyOrderDetailData;
import com.sylevo.cp365.caibodata.VipPeizhenRecordCountData;
import com.sylevo.cp365.caibodata.WzDetailData;
import com.sylevo.cp365.caibodata.YHHisUrlData;
import com.sylevo.cp365.caibodata.exclution.LoveData;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.caibodata.exclution.MyAccountData;
import com.sylevo.cp365.caibodata.exclution.OfferPrice;
import com.sylevo.cp365.caibodata.exclution.PriceRateData;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.caibodata.exclution.UserDrawFeeData;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.caipiaodata.OrderConfirmPic;
import com.sylevo.cp365.network.exception.ConversionThrowable;
import com.sylevo.cp365.network.exception.NetErrorThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServerErrorThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.ui.activity.BaseActivity;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import retrofit.Endpoint;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;
import retrofit.mime.TypedString;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * Client of the server's one RPC endpoint (CaiboService). Every call posts the form field "data" =
 * {"function": name, "params": {...}, "client": {...}} on the session of the logged-in account and
 * returns a cold Observable: the request goes out when it is subscribed. Replies go through
 * BaseCaiboObservable (code "0000" reaches onNext). The calls that work on the logged-in account
 * without naming it return null while no account is logged in (BaseActivity.bindObservable reports
 * that as "not logged in"). Server address: serverUrl().
 */
public class AppClient {
    /**
     * A TypeToken keeps the generic argument that a Class literal loses, so the parse sees
     * BaseData<HomeAppointmentListData> in full. It is built once and shared by the three list
     * calls that use it.
     */
    private static final Type HOME_LIST = new TypeToken<BaseData<HomeAppointmentListData>>() {
    }.getType();
    /**
     * Same technique for the carousel envelope; only getHomeCarousel uses it.
     */
    private static final Type HOME_CAROUSEL = new TypeToken<BaseData<HomeAppointmentCarouselData>>() {
    }.getType();
    /**
     * Lets getServiceCount parse the reply's data as a map from string to string, which a plain
     * Class cannot express because of the Map's type arguments.
     */
    private static final Type SERVICE_COUNT = new TypeToken<BaseData<Map<String, String>>>() {
    }.getType();

    /**
     * Built once in the constructor. Every request, typed or raw, goes through its
     * getCaiboResponse.
     */
    private final CaiboService service;
    /**
     * A Gson instance is thread-safe, so this one serializes every request body from requestData,
     * whatever thread subscribes.
     */
    private final Gson gson = new Gson();

    public AppClient() {
        // This is a Retrofit 1 adapter whose converter always yields text. Parsing into the reply
        // types happens afterwards in BaseCaiboObservable, not inside Retrofit.
        service = new RestAdapter.Builder()
                .setEndpoint(new Endpoint() {
                    @Override
                    public String getUrl() {
                        // Retrofit 1 asks the endpoint for its URL on each request, so a change to
                        // the cp365.server property applies to every request made after it.
                        return serverUrl();
                    }

                    @Override
                    public String getName() {
                        return "cp365";
                    }
                })
                .setConverter(new TextConverter())
                .build()
                .create(CaiboService.class);
    }

    /**
     * The server's address: resource server_url, or the system property cp365.server when set.
     */
    public static String serverUrl() {
        // The default argument is evaluated first. The resource is therefore read, and CaiboApp
        // must already exist, even when the property is set.
        return System.getProperty("cp365.server", CaiboApp.getInstance().getString(R.string.server_url));
    }

    /**
     * The app component's instance.
     */
    public static AppClient getInstance() {
        // Looked up through the app component on every call rather than cached in a static field,
        // so callers always get the instance the component holds.
        return CaiboApp.getInstance().getAppComponent().getAppClient();
    }

    /**
     * Runs the call for the activity (see BaseActivity.bindObservable).
     */
    public <T> void subscribe(Observable<T> observable, BaseActivity activity, Action1<T> onNext,
                              Action1<Throwable> onError) {
        // A pure delegation with no dialog. A null observable from a logged-out check is passed on
        // unchanged.
        activity.bindObservable(observable, onNext, onError);
    }

    /**
     * Like subscribe, with the activity's loading dialog shown until the reply or the error.
     */
    public <T> void subscribeWithDialog(Observable<T> observable, final BaseActivity activity,
                                        final Action1<T> onNext, final Action1<Throwable> onError) {
        // The dialog is shown before binding. Both callbacks below close it before forwarding, so
        // it is gone once either a reply or an error arrives.
        activity.showDialog("正在加载，请稍后...");
        activity.bindObservable(observable, new Action1<T>() {
            @Override
            public void call(T t) {
                activity.closeDialog();
                onNext.call(t);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                // Without this close on the error path, a failed call would leave the loading
                // dialog on screen.
                activity.closeDialog();
                onError.call(e);
            }
        });
    }

    // ---- Session, login, app-level ----

    /** Password login (old screen). */
    public Observable<LoginData> login(String mobile, String password, String cityCode) {
        // Sends the function name login. The other overload uses the same name, so the server can
        // tell them apart only by which keys arrive: mobile and password here, loginInfo there.
        return typed("login", LoginData.class, "mobile", mobile, "password", password, "cityCode", cityCode);
    }

    /** Login with the encrypted login info (after the certification form). */
    public Observable<LoginData> login(String loginInfo, String cityCode) {
        // The login calls have no loggedIn check because they are what create a session. With no
        // session yet, the URL carries no jsessionid segment.
        return typed("login", LoginData.class, "loginInfo", loginInfo, "cityCode", cityCode);
    }

    /** Sends a login code to the phone; type "1" SMS, "2" voice. */
    public Observable<BaseData> sendLoginCode(String mobile, String type) {
        // type goes out as given; this method does not check that it is one of the two documented
        // values.
        return typed("sendLoginCode", BaseData.class, "mobile", mobile, "type", type);
    }

    public Observable<LoginData> codeLogin(String mobile, String code, String cityCode) {
        // Same LoginData reply as login. The code param is paired with the mobile it was sent to,
        // and no session is needed before the call.
        return typed("codeLogin", LoginData.class, "mobile", mobile, "code", code, "cityCode", cityCode);
    }

    public Observable<LoginData> passwordLogin(String mobile, String password, String cityCode) {
        // This is a separate server function from the login overload that takes the same three
        // params. Which method a screen calls decides the function name that is sent.
        return typed("passwordLogin", LoginData.class,
                "mobile", mobile, "password", password, "cityCode", cityCode);
    }

    /** thirdType "0" WeChat, "1" QQ, "2" Huawei; an unbound id answers code "0205". */
    public Observable<ThirdLoginData> thirdLogin(String thirdId, String thirdType, String cityCode) {
        // Only code "0000" reaches onNext, so the "0205" answer for an unbound id arrives through
        // the error path rather than as a ThirdLoginData.
        return typed("thirdLogin", ThirdLoginData.class,
                "thirdId", thirdId, "thirdType", thirdType, "cityCode", cityCode);
    }

    /** Ties an unbound third-party id (code "0205") to the mobile the SMS code verifies and signs in with it. */
    public Observable<ThirdLoginData> bindThirdMobile(String mobile, String code, String thirdLoginSource,
                                                      String thirdLoginId, String cityCode) {
        // Five strings are sent as given; the reply is read as ThirdLoginData, the same type
        // thirdLogin returns, so one success handler can follow either call.
        return typed("bindThirdMobile", ThirdLoginData.class, "mobile", mobile, "code", code,
                "thirdLoginSource", thirdLoginSource, "thirdLoginId", thirdLoginId, "cityCode", cityCode);
    }

    public Observable<BaseData> logout() {
        // Checked when the method is called, not when the Observable is subscribed. An Observable
        // built while logged in still sends after a logout, and every caller must handle the null.
        if (!loggedIn()) {
            return null;
        }
        // With no params, the body carries an empty params object {}. The account is identified
        // only by the session id and client.userId.
        return typed("logout", BaseData.class);
    }

    public Observable<BaseData> changePassword(String oldPwd, String newPwd, String repeatPwd) {
        // Follows the same null-when-logged-out rule as logout. The three passwords go out as
        // typed; this method does not compare newPwd with repeatPwd.
        if (!loggedIn()) {
            return null;
        }
        return typed("changePassword", BaseData.class,
                "oldPwd", oldPwd, "newPwd", newPwd, "repeatPwd", repeatPwd);
    }

    /** Sets the first password of an account that has none. */
    public Observable<BaseData> setPassword(String password, String repeatPassword) {
        // Both values are sent unchanged; no local check that they match is made here.
        if (!loggedIn()) {
            return null;
        }
        return typed("setPassword", BaseData.class, "password", password, "repeatPassword", repeatPassword);
    }

    public Observable<FeedBackData> modifyPassword(String userId, String oldPwd, String newPwd) {
        // Unlike changePassword, this call names the account through userId and has no logged-in
        // check, so it returns an Observable even when there is no session.
        return typed("modifyPassword", FeedBackData.class,
                "userId", userId, "oldPwd", oldPwd, "newPwd", newPwd);
    }

    public Observable<UpdateData> checkUpdate(String versionName) {
        // Sends the raw versionName string. getVersionInfo below is a different function that
        // sends no params and returns CheckUpdateData through RxJava 2.
        return typed("checkUpdate", UpdateData.class, "versionName", versionName);
    }

    public Observable<BaseData> keepOnline(String userId, String longitude, String latitude,
            String userPartId, String roleProfessionCode, String hospital, String departmentsId,
            String cityCode, String city) {
        // Nine positional strings map one-to-one onto the keys in this order. Swapping two
        // arguments is not caught by the compiler, since they share a type. longitude and latitude
        // stay strings in the JSON.
        return typed("keepOnline", BaseData.class,
                "userId", userId, "longitude", longitude, "latitude", latitude, "userPartId", userPartId,
                "roleProfessionCode", roleProfessionCode, "hospital", hospital,
                "departmentsId", departmentsId, "cityCode", cityCode, "city", city);
    }

    public Observable<SaveCallData> saveCall(String linearKey, String featureCode, String shopId) {
        // Three strings are sent without a session check. Any value passed as null is left out of
        // params rather than sent as null.
        return typed("saveCall", SaveCallData.class,
                "linearKey", linearKey, "featureCode", featureCode, "shopId", shopId);
    }

    public Observable<BaseData> markMessageNoticeRead(String msgId) {
        // Needs a session. readMessage below works the same way but uses another function name and
        // a FeedBackData reply.
        if (!loggedIn()) {
            return null;
        }
        return typed("markMessageNoticeRead", BaseData.class, "msgId", msgId);
    }

    // ---- Doctor profile, certification, dictionaries ----

    public Observable<DoctorUserData> getDoctorInfo(String doctorId) {
        // Keyed by doctorId; getDoctorUserInfo below is a separate function keyed by userId, and
        // both replies are parsed as DoctorUserData.
        return typed("getDoctorInfo", DoctorUserData.class, "doctorId", doctorId);
    }

    public Observable<DoctorUserData> getDoctorUserInfo(String userId) {
        return typed("getDoctorUserInfo", DoctorUserData.class, "userId", userId);
    }

    /** dicType "1" doctor titles, "2" hospital grades. */
    public Observable<LevelListData> getLevelList(String dicType) {
        // dicType is passed through unchecked, so any other value reaches the server as it is.
        return typed("getLevelList", LevelListData.class, "dicType", dicType);
    }

    public Observable<HospitalNameData> getHospitalList(String keyword, String province, String city) {
        // Empty strings are sent as "", while null arguments are dropped from the JSON because
        // Gson skips null map values by default. This matters wherever the server treats a missing
        // key differently from an empty one.
        return typed("getHospitalList", HospitalNameData.class,
                "keyword", keyword, "province", province, "city", city);
    }

    public Observable<InstitutionNameData> getInstitutionList() {
        // No params, so the body's params is {}. No session check is made.
        return typed("getInstitutionList", InstitutionNameData.class);
    }

    public Observable<AllDepartmentData> getAllDepartments() {
        return typed("getAllDepartments", AllDepartmentData.class);
    }

    public Observable<SymptomData> getSymptomList(String departmentId) {
        // departmentId is sent as a string, exactly as the department list gave it to the caller.
        return typed("getSymptomList", SymptomData.class, "departmentId", departmentId);
    }

    public Observable<BaseData> submitCompleteInfo(String professionCode, String hospitalGrade,
            String hospitalName, String departCode, String subDepartCode, String skilledSymptom,
            String practiceTime, String extraInfo, String qualificationPicUrl, String additionalInfo,
            String practicePicUrl) {
        // The *PicUrl arguments are plain strings. No file is read here, unlike the upload calls
        // near the end of this class.
        if (!loggedIn()) {
            return null;
        }
        return typed("submitCompleteInfo", BaseData.class,
                "professionCode", professionCode, "hospitalGrade", hospitalGrade,
                "hospitalName", hospitalName, "departCode", departCode, "subDepartCode", subDepartCode,
                "skilledSymptom", skilledSymptom, "practiceTime", practiceTime, "extraInfo", extraInfo,
                "qualificationPicUrl", qualificationPicUrl, "additionalInfo", additionalInfo,
                "practicePicUrl", practicePicUrl);
    }

    public Observable<VerifyUserInfo> saveDocUserInfo(String accountId, String realName, String idCard,
            String gender, String headImageUrl, String userPartId, String positionId, String serviceIds,
            String provinceId, String cityId, String hospitalId, String registerHospitalIds,
            String departmentId, String serviceObjectIds, String serviceObjectNames, String diseaseIds,
            String educationIds, String achievementIds, String certificateImageUrls, String experience,
            String institution, String nativePlace, String address, String longitudeLatitude,
            String nickName, String idCardPicUrl, String introduction, String emergencyContact,
            String emergencyMobile, String institution2, String practiceTime, String county) {
        // No logged-in check, even though the account is named by accountId. Every value goes out
        // as a string, and the LinkedHashMap keeps this key order in the JSON.
        return typed("saveDocUserInfo", VerifyUserInfo.class,
                "accountId", accountId, "realName", realName, "idCard", idCard, "gender", gender,
                "headImageUrl", headImageUrl, "userPartId", userPartId, "positionId", positionId,
                "serviceIds", serviceIds, "provinceId", provinceId, "cityId", cityId,
                "hospitalId", hospitalId, "registerHospitalIds", registerHospitalIds,
                "departmentId", departmentId, "serviceObjectIds", serviceObjectIds,
                "serviceObjectNames", serviceObjectNames, "diseaseIds", diseaseIds,
                "educationIds", educationIds, "achievementIds", achievementIds,
                "certificateImageUrls", certificateImageUrls, "experience", experience,
                "institution", institution, "nativePlace", nativePlace, "address", address,
                "longitudeLatitude", longitudeLatitude, "nickName", nickName, "idCardPicUrl", idCardPicUrl,
                "introduction", introduction, "emergencyContact", emergencyContact,
                "emergencyMobile", emergencyMobile, "institution2", institution2,
                "practiceTime", practiceTime, "county", county);
    }

    public Observable<UserInfoDetailData> getUserInfoDetail(String userId) {
        return typed("getUserInfoDetail", UserInfoDetailData.class, "userId", userId);
    }

    public Observable<FeedBackData> modifyUserInfoDetail(String userId, String skilledSymptom,
            String educationalBackground, String academicResearch, String p5, String p6, String p7,
            String p8) {
        // The keys p5 to p8 are sent under exactly those names.
        return typed("modifyUserInfoDetail", FeedBackData.class,
                "userId", userId, "skilledSymptom", skilledSymptom,
                "educationalBackground", educationalBackground, "academicResearch", academicResearch,
                "p5", p5, "p6", p6, "p7", p7, "p8", p8);
    }

    public Observable<FeedBackData> updateUserInfo(String userId, String p2, String p3, String p4, String p5,
            String p6, String p7, String introduction) {
        // Like modifyUserInfoDetail, positional strings are sent under the literal keys p2 to p7.
        return typed("updateUserInfo", FeedBackData.class,
                "userId", userId, "p2", p2, "p3", p3, "p4", p4, "p5", p5, "p6", p6, "p7", p7,
                "introduction", introduction);
    }

    public Observable<BaseData> savePersonalInfo(String userId, String userName, String idCard,
            String headUrl) {
        return typed("savePersonalInfo", BaseData.class,
                "userId", userId, "userName", userName, "idCard", idCard, "headUrl", headUrl);
    }

    /** The user's feedback text (PersonalFeedBackActivity). */
    public Observable<FeedBackData> saveFeedBack(String userId, String content) {
        // content goes out as entered. Length and emptiness are not checked here.
        return typed("saveFeedBack", FeedBackData.class, "userId", userId, "content", content);
    }

    public Observable<OtherServiceData> getOtherServiceData(String roleCode, String p2) {
        // Same params and reply type as getOtherServices below; only the function name differs.
        return typed("getOtherServiceData", OtherServiceData.class, "roleCode", roleCode, "p2", p2);
    }

    public Observable<OtherServiceData> getOtherServices(String roleCode, String p2) {
        return typed("getOtherServices", OtherServiceData.class, "roleCode", roleCode, "p2", p2);
    }

    public Observable<SelectRoleData> getSelectRoleData() {
        return typed("getSelectRoleData", SelectRoleData.class);
    }

    public Observable<DataCenterData> getDataCenter() {
        // Requires a session; with none, the caller gets null instead of an Observable.
        if (!loggedIn()) {
            return null;
        }
        return typed("getDataCenter", DataCenterData.class);
    }

    /** The patients who follow the doctor; pages from 1. */
    public Observable<AttentionMeData> getAttentionMeList(String userId, int page) {
        // page is an int, so it goes out as a JSON number (page 1 gives "page":1), not as a string
        // like the page values of most other calls.
        return typed("getAttentionMeList", AttentionMeData.class, "userId", userId, "page", page);
    }

    // ---- Online schedule ----

    /** date "" = today. */
    public Observable<GetDoctorOnlineTime> getDoctorOnlineTime(String date, String userId) {
        // An empty date is sent as "date":"". Passing null instead would drop the key entirely,
        // because null map values are skipped.
        return typed("getDoctorOnlineTime", GetDoctorOnlineTime.class, "date", date, "userId", userId);
    }

    /** flag "1" online, "2" offline. The reply is a BaseData; its caller takes it as Object. */
    public Observable<Object> setDoctorOnlineTime(String times, String date, String userId, String flag) {
        // The cast picks the Type overload of typed, which lets T be Object while the reply is
        // still parsed as BaseData.
        return typed("setDoctorOnlineTime", (Type) BaseData.class,
                "times", times, "date", date, "userId", userId, "flag", flag);
    }

    // ---- Consultations and prescriptions ----

    public Observable<IHHomePageData> getHomePageData(String doctorId) {
        // Keyed by doctorId alone; no session check is made.
        return typed("getHomePageData", IHHomePageData.class, "doctorId", doctorId);
    }

    public Observable<BaseData> receiveOrder(String orderId) {
        if (!loggedIn()) {
            return null;
        }
        // Only the order id is sent; who receives the order comes from the session.
        return typed("receiveOrder", BaseData.class, "orderId", orderId);
    }

    public Observable<OrderMedicalData> getMedicalOrders() {
        if (!loggedIn()) {
            return null;
        }
        return typed("getMedicalOrders", OrderMedicalData.class);
    }

    public Observable<OrderMedicalData> getMedicalOrders(String page, String size) {
        if (!loggedIn()) {
            return null;
        }
        // This overload adds page and size as strings. The one above sends no paging keys, so the
        // same function gets two different params objects.
        return typed("getMedicalOrders", OrderMedicalData.class, "page", page, "size", size);
    }

    public Observable<OnlineInterrogationDetailData> getOnlineInterrogationDetail(String orderId) {
        return typed("getOnlineInterrogationDetail", OnlineInterrogationDetailData.class, "orderId", orderId);
    }

    public Observable<InquiryGrabOrIgnoreData> grabOrIgnoreInquiry(String orderId, String userId,
            String action) {
        // action goes out as given. Compare grabOrIgnoreOrder, whose choice travels under the key
        // flag.
        return typed("grabOrIgnoreInquiry", InquiryGrabOrIgnoreData.class,
                "orderId", orderId, "userId", userId, "action", action);
    }

    public Observable<WzDetailData> getWzDetail(String orderId) {
        return typed("getWzDetail", WzDetailData.class, "orderId", orderId);
    }

    public Observable<GetPrescriptionNumData> getPrescriptionNum() {
        if (!loggedIn()) {
            return null;
        }
        // Needs a session and sends no params, so the result depends only on the logged-in
        // account.
        return typed("getPrescriptionNum", GetPrescriptionNumData.class);
    }

    public Observable<SearchMedicineData> searchMedicine(String keyword) {
        return typed("searchMedicine", SearchMedicineData.class, "keyword", keyword);
    }

    public Observable<BaseData> savePrescription(String orderId, String healthInfo, String p3,
            String prescriptionDate, String diagnosisResult, String prescriptionNo, String addExplain,
            String doctorId, String patientUserId, List<Medicine> medicines) {
        // Gson serializes medicines by reflection into a JSON array of Medicine objects nested in
        // params. An empty list becomes [], and a null list drops the key.
        return typed("savePrescription", BaseData.class,
                "orderId", orderId, "healthInfo", healthInfo, "p3", p3,
                "prescriptionDate", prescriptionDate, "diagnosisResult", diagnosisResult,
                "prescriptionNo", prescriptionNo, "addExplain", addExplain, "doctorId", doctorId,
                "patientUserId", patientUserId, "medicines", medicines);
    }

    public Observable<PrescriptionInfoData> getPrescriptionInfo(String orderId, String prescriptionId) {
        return typed("getPrescriptionInfo", PrescriptionInfoData.class,
                "orderId", orderId, "prescriptionId", prescriptionId);
    }

    public Observable<RecipeRecordData> getPatientMedicalRecord(String patientId) {
        return typed("getPatientMedicalRecord", RecipeRecordData.class, "patientId", patientId);
    }

    /** Archives one sent chat message; msgType "1" text, "3" image, "4" prescription. */
    public Observable<BaseData> saveWzChatRecord(String orderId, String senderUserId, String targetUserId,
            String p4, String msgType, Object payload) {
        // payload is serialized by its runtime class: a String becomes a JSON string, while a map
        // or bean becomes a nested object under the same key.
        return typed("saveWzChatRecord", BaseData.class,
                "orderId", orderId, "senderUserId", senderUserId, "targetUserId", targetUserId, "p4", p4,
                "msgType", msgType, "payload", payload);
    }

    public Observable<YHHisUrlData> getYHHisUrl(String idCardNo) {
        return typed("getYHHisUrl", YHHisUrlData.class, "idCardNo", idCardNo);
    }

    /** The signed-in doctor's common phrases for the chat (ConversationActivity). */
    public Observable<GetWZCommonLanguageData> getWzCommonLanguage() {
        // No userId is sent. The doctor is known only from the session and client.userId in the
        // request.
        return typed("getWzCommonLanguage", GetWZCommonLanguageData.class);
    }

    /** Ends a consultation from its chat. */
    public Observable<BaseData> endWzOrder(String orderId) {
        return typed("endWzOrder", BaseData.class, "orderId", orderId);
    }

    /** Refers a consultation from its chat to another doctor. */
    public Observable<BaseData> transferWzOrder(String orderId) {
        // Same params as endWzOrder; only the function name tells the two actions apart.
        return typed("transferWzOrder", BaseData.class, "orderId", orderId);
    }

    // ---- Patients, groups, conversations ----

    public Observable<MyPatientData> getMyPatients(String userId) {
        // getMyPatients and getMyPatientList below are different function names with the same
        // param and reply type.
        return typed("getMyPatients", MyPatientData.class, "userId", userId);
    }

    public Observable<MyPatientData> getMyPatientList(String userId) {
        return typed("getMyPatientList", MyPatientData.class, "userId", userId);
    }

    public Observable<PatientGroupData> getPatientGroupList(String userId) {
        return typed("getPatientGroupList", PatientGroupData.class, "userId", userId);
    }

    public Observable<MyPatientGroupUsersData> getPatientGroupUsers(String groupId) {
        // Keyed by groupId only; the owner is not sent.
        return typed("getPatientGroupUsers", MyPatientGroupUsersData.class, "groupId", groupId);
    }

    public Observable<BaseData> addPatientGroup(String userId, String groupName, String userIds) {
        // userIds is a single string, so any joining of several ids happens in the caller.
        return typed("addPatientGroup", BaseData.class,
                "userId", userId, "groupName", groupName, "userIds", userIds);
    }

    public Observable<BaseData> updatePatientGroup(String groupId, String userId, String groupName,
            String addedUserIds, String removedUserIds) {
        // Membership changes travel as two strings, one for added ids and one for removed ids,
        // rather than the whole member list.
        return typed("updatePatientGroup", BaseData.class,
                "groupId", groupId, "userId", userId, "groupName", groupName, "addedUserIds", addedUserIds,
                "removedUserIds", removedUserIds);
    }

    public Observable<PatientListData> getPatientList(String userId, String size, String start) {
        // Paging here uses start and size, not page.
        return typed("getPatientList", PatientListData.class, "userId", userId, "size", size, "start", start);
    }

    public Observable<ResultData> deleteConversation(String userId, String fromUserId) {
        return typed("deleteConversation", ResultData.class, "userId", userId, "fromUserId", fromUserId);
    }

    // ---- Health file and readings ----

    public Observable<DossierUserInfoData> getDossierUserInfo(String healthInfoId) {
        return typed("getDossierUserInfo", DossierUserInfoData.class, "healthInfoId", healthInfoId);
    }

    public Observable<DossierSaveHealthData> saveDossierUserInfo(String healthInfoId, String realName,
            String sex, String idCardNo, String birthDate, String height, String weight, String liveHabits,
            String waistHipRatio, String doctorUserId, String familyHistory) {
        // All eleven fields are sent on every save; any passed as null are left out of the JSON.
        return typed("saveDossierUserInfo", DossierSaveHealthData.class,
                "healthInfoId", healthInfoId, "realName", realName, "sex", sex, "idCardNo", idCardNo,
                "birthDate", birthDate, "height", height, "weight", weight, "liveHabits", liveHabits,
                "waistHipRatio", waistHipRatio, "doctorUserId", doctorUserId, "familyHistory", familyHistory);
    }

    public Observable<DossierDiabetesHypertensionData> getDossierMonitorData(String userId, String p2,
            String monitorId, String healthInfoId, String startTime, String endTime, String page,
            String size) {
        // Eight strings, paging included. p2 goes out under that literal key.
        return typed("getDossierMonitorData", DossierDiabetesHypertensionData.class,
                "userId", userId, "p2", p2, "monitorId", monitorId, "healthInfoId", healthInfoId,
                "startTime", startTime, "endTime", endTime, "page", page, "size", size);
    }

    public Observable<DosseierBloodFatHistoryData> getBloodFatHistory(String monitorId, String healthInfoId,
            String p3, String p4, String page, String size, String userId) {
        return typed("getBloodFatHistory", DosseierBloodFatHistoryData.class,
                "monitorId", monitorId, "healthInfoId", healthInfoId, "p3", p3, "p4", p4, "page", page,
                "size", size, "userId", userId);
    }

    /** The reply is a BaseData; its caller takes it as Object. */
    public Observable<Object> saveHealthRecord(String diabetesType, String userId, String cureMedicine,
            String monitorId, String healthInfoId, String monitorDate, String data1, String data2,
            String data3, String data4, String data5, String data6, String data7, String data8, String data9,
            String data10, String data11) {
        // Uses the same cast as setDoctorOnlineTime, so the caller gets Object. saveMonitorRecord
        // and updateDiabetesRecord below send the identical seventeen params under other function
        // names.
        return typed("saveHealthRecord", (Type) BaseData.class,
                "diabetesType", diabetesType, "userId", userId, "cureMedicine", cureMedicine,
                "monitorId", monitorId, "healthInfoId", healthInfoId, "monitorDate", monitorDate,
                "data1", data1, "data2", data2, "data3", data3, "data4", data4, "data5", data5,
                "data6", data6, "data7", data7, "data8", data8, "data9", data9, "data10", data10,
                "data11", data11);
    }

    public Observable<BaseData> saveMonitorRecord(String diabetesType, String userId, String cureMedicine,
            String monitorId, String healthInfoId, String monitorDate, String data1, String data2,
            String data3, String data4, String data5, String data6, String data7, String data8, String data9,
            String data10, String data11) {
        return typed("saveMonitorRecord", BaseData.class,
                "diabetesType", diabetesType, "userId", userId, "cureMedicine", cureMedicine,
                "monitorId", monitorId, "healthInfoId", healthInfoId, "monitorDate", monitorDate,
                "data1", data1, "data2", data2, "data3", data3, "data4", data4, "data5", data5,
                "data6", data6, "data7", data7, "data8", data8, "data9", data9, "data10", data10,
                "data11", data11);
    }

    public Observable<BaseData> updateDiabetesRecord(String diabetesType, String userId, String cureMedicine,
            String monitorId, String healthInfoId, String monitorDate, String data1, String data2,
            String data3, String data4, String data5, String data6, String data7, String data8, String data9,
            String data10, String data11) {
        return typed("updateDiabetesRecord", BaseData.class,
                "diabetesType", diabetesType, "userId", userId, "cureMedicine", cureMedicine,
                "monitorId", monitorId, "healthInfoId", healthInfoId, "monitorDate", monitorDate,
                "data1", data1, "data2", data2, "data3", data3, "data4", data4, "data5", data5,
                "data6", data6, "data7", data7, "data8", data8, "data9", data9, "data10", data10,
                "data11", data11);
    }

    public Observable<DoctorWordData> getDoctorWords(String patientInfoId, String monitorId, String page,
            String size, String doctorId, String orderId, String patientUserId) {
        // Seven strings that mix paging with the keys naming the conversation. None is checked
        // here.
        return typed("getDoctorWords", DoctorWordData.class,
                "patientInfoId", patientInfoId, "monitorId", monitorId, "page", page, "size", size,
                "doctorId", doctorId, "orderId", orderId, "patientUserId", patientUserId);
    }

    public Observable<BaseData> saveDoctorWord(String patientUserId, String doctorId, String message,
            String orderId, String patientInfoId, String monitorId) {
        // message is sent as given. Any empty-text check belongs to the caller.
        return typed("saveDoctorWord", BaseData.class,
                "patientUserId", patientUserId, "doctorId", doctorId, "message", message,
                "orderId", orderId, "patientInfoId", patientInfoId, "monitorId", monitorId);
    }

    public Observable<DossierMedicalRecordData> getDossierMedicalRecords(String healthInfoId, String page,
            String size) {
        // Paged by page and size strings for one health file.
        return typed("getDossierMedicalRecords", DossierMedicalRecordData.class,
                "healthInfoId", healthInfoId, "page", page, "size", size);
    }

    public Observable<DosseierMedicalRecordInfoData> getDossierMedicalRecordInfo(String healthInfoId,
            String doctorId, String page, String size) {
        return typed("getDossierMedicalRecordInfo", DosseierMedicalRecordInfoData.class,
                "healthInfoId", healthInfoId, "doctorId", doctorId, "page", page, "size", size);
    }

    // ---- Family-doctor contracts ----

    public Observable<HomeMedicalContractData> getHomeMedicalContractData(String monitorId, String userId,
            String page, String size, String queryType) {
        // queryType is passed through. getUserHealthDatas below sends the same keys, with status
        // in its place.
        return typed("getHomeMedicalContractData", HomeMedicalContractData.class,
                "monitorId", monitorId, "userId", userId, "page", page, "size", size, "queryType", queryType);
    }

    public Observable<HomeMedicalContractData> getUserHealthDatas(String monitorId, String userId,
            String page, String size, String status) {
        return typed("getUserHealthDatas", HomeMedicalContractData.class,
                "monitorId", monitorId, "userId", userId, "page", page, "size", size, "status", status);
    }

    public Observable<HomeMedicalContractOrderData> getContractOrderInfo(String orderId) {
        return typed("getContractOrderInfo", HomeMedicalContractOrderData.class, "orderId", orderId);
    }

    public Observable<BaseData> signContract(String orderId, String doctorUserId) {
        // doctorUserId is sent explicitly, and there is no session check.
        return typed("signContract", BaseData.class, "orderId", orderId, "doctorUserId", doctorUserId);
    }

    public Observable<HomeMedicalContractServiceRecordData> getServiceRecords(String orderId, String page) {
        return typed("getServiceRecords", HomeMedicalContractServiceRecordData.class,
                "orderId", orderId, "page", page);
    }

    public Observable<BaseData> addServiceRecord(String orderId, String doctorUserId, String content) {
        // content goes out as given, together with the order and doctor ids.
        return typed("addServiceRecord", BaseData.class,
                "orderId", orderId, "doctorUserId", doctorUserId, "content", content);
    }

    // ---- Messages ----

    public Observable<MessageData> getMessageList(String start, String size) {
        if (!loggedIn()) {
            return null;
        }
        // start and size are strings, and the call needs a session. The message calls that take
        // userId below make no such check.
        return typed("getMessageList", MessageData.class, "start", start, "size", size);
    }

    public Observable<FeedBackData> readMessage(String msgId) {
        if (!loggedIn()) {
            return null;
        }
        return typed("readMessage", FeedBackData.class, "msgId", msgId);
    }

    public Observable<ResultData> removeMessage(String userId, String msgId) {
        // removeMessage and deleteMessage below send identical params under different function
        // names.
        return typed("removeMessage", ResultData.class, "userId", userId, "msgId", msgId);
    }

    public Observable<ResultData> deleteMessage(String userId, String msgId) {
        return typed("deleteMessage", ResultData.class, "userId", userId, "msgId", msgId);
    }

    public Observable<SelectMessageData> selectMessage(String orderId, String userId) {
        // Returns SelectMessageData for one order and user pair.
        return typed("selectMessage", SelectMessageData.class, "orderId", orderId, "userId", userId);
    }

    // ---- Wallet, bank cards, withdrawals, rewards ----

    public Observable<IHMyAccountData> getMyAccountList(int page) {
        if (!loggedIn()) {
            return null;
        }
        // page is an int, sent as a JSON number, and a session is required.
        return typed("getMyAccountList", IHMyAccountData.class, "page", page);
    }

    public Observable<IHUserBankInfoListData> getUserBankInfoList() {
        if (!loggedIn()) {
            return null;
        }
        return typed("getUserBankInfoList", IHUserBankInfoListData.class);
    }

    public Observable<BaseData> addBankCard(String bankCode, String bankBranchName, String cardNumber,
            String realName, String idCardNo, String city, String province) {
        // The account comes from the session. bindBankCard below names it through userId instead
        // and returns BusEntity.
        if (!loggedIn()) {
            return null;
        }
        return typed("addBankCard", BaseData.class,
                "bankCode", bankCode, "bankBranchName", bankBranchName, "cardNumber", cardNumber,
                "realName", realName, "idCardNo", idCardNo, "city", city, "province", province);
    }

    public Observable<DrawMoneyData> withdraw(String payChannel, String amount, String bankNo,
            String bankAddress, String bankCardNumber) {
        if (!loggedIn()) {
            return null;
        }
        // amount is a string, so no rounding or number formatting happens here. It reaches the
        // server exactly as the caller wrote it.
        return typed("withdraw", DrawMoneyData.class,
                "payChannel", payChannel, "amount", amount, "bankNo", bankNo, "bankAddress", bankAddress,
                "bankCardNumber", bankCardNumber);
    }

    public Observable<MyAccountData> getMyAccountDetail(String userId, String type, String page,
            String size) {
        return typed("getMyAccountDetail", MyAccountData.class,
                "userId", userId, "type", type, "page", page, "size", size);
    }

    public Observable<NewsRollingData> getNewsRolling(String userPartId) {
        // Keyed by userPartId, not by user.
        return typed("getNewsRolling", NewsRollingData.class, "userPartId", userPartId);
    }

    public Observable<BankCardData> getBankCardList(String userId) {
        return typed("getBankCardList", BankCardData.class, "userId", userId);
    }

    public Observable<UserDrawFeeData> getUserDrawFee(String userId) {
        return typed("getUserDrawFee", UserDrawFeeData.class, "userId", userId);
    }

    public Observable<BusEntity> bindBankCard(String userId, String trueName, String idCardNo,
            String bankCode, String branchName, String cardNumber, String province, String city) {
        // Eight strings, with the account given as userId and no session check.
        return typed("bindBankCard", BusEntity.class,
                "userId", userId, "trueName", trueName, "idCardNo", idCardNo, "bankCode", bankCode,
                "branchName", branchName, "cardNumber", cardNumber, "province", province, "city", city);
    }

    public Observable<DrawRecords> getDrawRecords(String userId, String offset, String size) {
        // Paged by offset and size, unlike the page-based lists.
        return typed("getDrawRecords", DrawRecords.class, "userId", userId, "offset", offset, "size", size);
    }

    public Observable<DrawDetail> getDrawDetail(String drawOrderId) {
        return typed("getDrawDetail", DrawDetail.class, "drawOrderId", drawOrderId);
    }

    public Observable<ReflectProgressData> getReflectProgress(String drawOrderId) {
        // Takes the same drawOrderId as getDrawDetail, but under another function name and reply
        // type.
        return typed("getReflectProgress", ReflectProgressData.class, "drawOrderId", drawOrderId);
    }

    public Observable<LoveData> getLoveInfo(String userId) {
        return typed("getLoveInfo", LoveData.class, "userId", userId);
    }

    public Observable<MyBounsData> getMyBonusList(String userId, String type, String page, String size) {
        return typed("getMyBonusList", MyBounsData.class,
                "userId", userId, "type", type, "page", page, "size", size);
    }

    /** ExchageLovenumDialog: exchanges loveNum love points. */
    public Observable<BaseData> exchangeLove(String userId, String loveNum) {
        // loveNum is the trimmed, non-empty text from ExchageLovenumDialog's field, passed on as a
        // string. No numeric check is made here.
        return typed("exchangeLove", BaseData.class, "userId", userId, "loveNum", loveNum);
    }

    /** 我的: the provider's bonus and its page, the count invited through his promotion code, his name and head picture. */
    public Observable<UserData> getUserInfo(String userId) {
        return typed("getUserInfo", UserData.class, "userId", userId);
    }

    /** RedeemCodeActivity: redeems a code for bonus. */
    public Observable<BaseData> redeemCode(String userId, String code) {
        // code is sent as entered, next to the userId.
        return typed("redeemCode", BaseData.class, "userId", userId, "code", code);
    }

    // ---- Service orders (nurse, escort, exam, beauty, medicine delivery) ----

    public Observable<MakeAppointmentDetailData> getAppointmentDetail(String orderId, String p2) {
        return typed("getAppointmentDetail", MakeAppointmentDetailData.class, "orderId", orderId, "p2", p2);
    }

    /** The same reply as getAppointmentDetail, read as the VIP escort order. */
    public Observable<VipAccompanyOrderDetailData> getVipAccompanyOrderDetail(String orderId, String p2) {
        return typed("getAppointmentDetail", VipAccompanyOrderDetailData.class, "orderId", orderId, "p2", p2);
    }

    public Observable<MakeAppointmentDetailData> getMakeAppointmentDetail(String orderId, String p2) {
        return typed("getMakeAppointmentDetail", MakeAppointmentDetailData.class,
                "orderId", orderId, "p2", p2);
    }

    public Observable<NurseOrderDetailData> getOrderDetail(String orderId, String p2) {
        // Takes the same two keys as getAppointmentDetail, but sends another function name and
        // parses the reply as NurseOrderDetailData.
        return typed("getOrderDetail", NurseOrderDetailData.class, "orderId", orderId, "p2", p2);
    }

    /** flag "0" grab, "1" ignore. */
    public Observable<OrderGrabOrIgnoreData> grabOrIgnoreOrder(String orderId, String userId, String flag) {
        return typed("grabOrIgnoreOrder", OrderGrabOrIgnoreData.class,
                "orderId", orderId, "userId", userId, "flag", flag);
    }

    public Observable<OrderGrabOrIgnoreData> grabOrIgnoreAppointment(String orderId, String userId,
            String flag) {
        // Same keys as grabOrIgnoreOrder under another function name. The flag value is passed
        // through.
        return typed("grabOrIgnoreAppointment", OrderGrabOrIgnoreData.class,
                "orderId", orderId, "userId", userId, "flag", flag);
    }

    public Observable<OrderGrabOrIgnoreData> grabOrIgnoreMedicalOrder(String orderId, String userId,
            String flag) {
        // A third grab-or-ignore function with identical params, used for the medicine-order flow.
        return typed("grabOrIgnoreMedicalOrder", OrderGrabOrIgnoreData.class,
                "orderId", orderId, "userId", userId, "flag", flag);
    }

    public Observable<NurseServiceRecordData> getNurseServiceRecord(String orderId) {
        return typed("getNurseServiceRecord", NurseServiceRecordData.class, "orderId", orderId);
    }

    public Observable<NurseServiceRecordData> getNurseServiceRecord(String userId, String patientId,
            String orderId) {
        // This overload also sends userId and patientId. Both overloads share the function name
        // getNurseServiceRecord, so the server tells them apart by which keys arrive.
        return typed("getNurseServiceRecord", NurseServiceRecordData.class,
                "userId", userId, "patientId", patientId, "orderId", orderId);
    }

    public Observable<VipPeizhenRecordCountData> getServiceRecord(String userId, String doctorId,
            String orderId) {
        // Returns VipPeizhenRecordCountData. Note the singular function name, unlike
        // getServiceRecords for contracts.
        return typed("getServiceRecord", VipPeizhenRecordCountData.class,
                "userId", userId, "doctorId", doctorId, "orderId", orderId);
    }

    public Observable<BaseData<Map<String, String>>> getServiceCount(String orderId) {
        // SERVICE_COUNT supplies the declared BaseData<Map<String, String>> type, so the
        // subscriber receives the data already as a map.
        return typed("getServiceCount", SERVICE_COUNT, "orderId", orderId);
    }

    public Observable<UnReadMsgNumData> getUnreadMsgNum(String userId, String otherUserId, String orderId) {
        // Differs from getUnReadMsgNum below only in the case of one letter. Function names go out
        // verbatim, so the two are separate functions on the server.
        return typed("getUnreadMsgNum", UnReadMsgNumData.class,
                "userId", userId, "otherUserId", otherUserId, "orderId", orderId);
    }

    public Observable<UnReadMsgNumData> getUnReadMsgNum(String userId, String otherUserId, String orderId) {
        return typed("getUnReadMsgNum", UnReadMsgNumData.class,
                "userId", userId, "otherUserId", otherUserId, "orderId", orderId);
    }

    public Observable<UnReadMsgNumData> getUnreadMessageCount(String userId, String otherUserId,
            String orderId) {
        // A third unread-count function with the same three keys and reply type.
        return typed("getUnreadMessageCount", UnReadMsgNumData.class,
                "userId", userId, "otherUserId", otherUserId, "orderId", orderId);
    }

    public Observable<OrderConfirmPic> submitOrderPic(String orderId, String picUrl) {
        // submitOrderPic and updateOrderPicture below send the same keys. picUrl is a URL string,
        // and no file is read here.
        return typed("submitOrderPic", OrderConfirmPic.class, "orderId", orderId, "picUrl", picUrl);
    }

    public Observable<OrderConfirmPic> updateOrderPicture(String orderId, String picUrl) {
        return typed("updateOrderPicture", OrderConfirmPic.class, "orderId", orderId, "picUrl", picUrl);
    }

    public Observable<BaseData> setOutForService(String orderId, String userId) {
        return typed("setOutForService", BaseData.class, "orderId", orderId, "userId", userId);
    }

    public Observable<BaseData> startGoDoor(String orderId, String userId) {
        return typed("startGoDoor", BaseData.class, "orderId", orderId, "userId", userId);
    }

    public Observable<BaseData> handOverSamples(String orderId, String acceptAddId) {
        // acceptAddId is sent as given with the order id.
        return typed("handOverSamples", BaseData.class, "orderId", orderId, "acceptAddId", acceptAddId);
    }

    public Observable<JinYuPointData> getJinYuPointList(String cityCode) {
        // Keyed only by cityCode, so no session is needed.
        return typed("getJinYuPointList", JinYuPointData.class, "cityCode", cityCode);
    }

    public Observable<PriceRateData> getPriceRate(String price) {
        // price is a string, so "100" goes out as "price":"100", not as a number.
        return typed("getPriceRate", PriceRateData.class, "price", price);
    }

    public Observable<OfferPrice> submitOfferPrice(String orderId, String providerUserId,
            String patientUserId, String price, String serviceTimeStart, String serviceTimeEnd) {
        // Identical params to offerPrice below; the two differ only in function name. The start
        // and end times go out as the caller formatted them.
        return typed("submitOfferPrice", OfferPrice.class,
                "orderId", orderId, "providerUserId", providerUserId, "patientUserId", patientUserId,
                "price", price, "serviceTimeStart", serviceTimeStart, "serviceTimeEnd", serviceTimeEnd);
    }

    public Observable<OfferPrice> offerPrice(String orderId, String providerUserId, String patientUserId,
            String price, String serviceTimeStart, String serviceTimeEnd) {
        return typed("offerPrice", OfferPrice.class,
                "orderId", orderId, "providerUserId", providerUserId, "patientUserId", patientUserId,
                "price", price, "serviceTimeStart", serviceTimeStart, "serviceTimeEnd", serviceTimeEnd);
    }

    public Observable<BaseData> saveOrderRemark(String orderId, String remark) {
        return typed("saveOrderRemark", BaseData.class, "orderId", orderId, "remark", remark);
    }

    public Observable<BaseData> commitRemark(String orderId, String remark) {
        // Same keys as saveOrderRemark under another function name.
        return typed("commitRemark", BaseData.class, "orderId", orderId, "remark", remark);
    }

    public Observable<BaseData> operateOrder(String orderId, String userId, String operateType) {
        // operateType, like state and status in the next calls, is passed through without local
        // checks.
        return typed("operateOrder", BaseData.class,
                "orderId", orderId, "userId", userId, "operateType", operateType);
    }

    public Observable<BaseData> updateOrderState(String orderId, String userId, String state) {
        return typed("updateOrderState", BaseData.class,
                "orderId", orderId, "userId", userId, "state", state);
    }

    public Observable<BaseData> submitOrderStatus(String orderId, String status) {
        return typed("submitOrderStatus", BaseData.class, "orderId", orderId, "status", status);
    }

    public Observable<BaseData> submitOrderRequest(String orderId, String userId) {
        return typed("submitOrderRequest", BaseData.class, "orderId", orderId, "userId", userId);
    }

    public Observable<EvaluationData> getEvaluationData(String zType) {
        // zType goes out under that literal key; getConsent below takes the same key.
        return typed("getEvaluationData", EvaluationData.class, "zType", zType);
    }

    public Observable<BaseData> uploadEvaluation(String orderId, String formPicUrl, List<UpData> replies) {
        // Gson serializes replies, a List<UpData>, into an array inside params.
        return typed("uploadEvaluation", BaseData.class,
                "orderId", orderId, "formPicUrl", formPicUrl, "replies", replies);
    }

    public Observable<ConsentData> getConsent(String zType) {
        return typed("getConsent", ConsentData.class, "zType", zType);
    }

    public Observable<BaseData> submitConsentPic(String orderId, String picUrl) {
        return typed("submitConsentPic", BaseData.class, "orderId", orderId, "picUrl", picUrl);
    }

    public Observable<MedicalData> getMedicalOrderDetail(String orderId) {
        // Returns the full MedicalData for one order. The confirm and refuse calls below send the
        // order with the userId.
        return typed("getMedicalOrderDetail", MedicalData.class, "orderId", orderId);
    }

    public Observable<BaseData> confirmMedicalOrderDelivered(String orderId, String userId) {
        return typed("confirmMedicalOrderDelivered", BaseData.class, "orderId", orderId, "userId", userId);
    }

    public Observable<BaseData> refuseMedicalOrder(String orderId, String userId) {
        return typed("refuseMedicalOrder", BaseData.class, "orderId", orderId, "userId", userId);
    }

    /** The provider's appointments for MyAppointFragment's pages: type "0" 未完成, "1" 已完成. */
    public Observable<HomeAppointmentListData> getMyAppointmentList(String userId, String type) {
        return typed("getMyAppointmentList", HomeAppointmentListData.class, "userId", userId, "type", type);
    }

    public Observable<HomeAppointmentCarouselData> getHomeAppointmentCarousel(String userId) {
        // Same function family as getHomeOrderCarousel, but this one stays on RxJava 1.
        return typed("getHomeAppointmentCarousel", HomeAppointmentCarouselData.class, "userId", userId);
    }

    public Observable<BaseData<HomeAppointmentListData>> getPendingQuoteList(String userId) {
        // The Observable's declared item is the BaseData envelope, since HOME_LIST is
        // BaseData<HomeAppointmentListData>. The same constant serves the next two calls.
        return typed("getPendingQuoteList", HOME_LIST, "userId", userId);
    }

    public Observable<BaseData<HomeAppointmentListData>> getAppointmentList(String userId) {
        return typed("getAppointmentList", HOME_LIST, "userId", userId);
    }

    public Observable<BaseData<HomeAppointmentListData>> getOnlineConsultList(String userId) {
        return typed("getOnlineConsultList", HOME_LIST, "userId", userId);
    }

    public Observable<BaseData<HomeAppointmentCarouselData>> getHomeCarousel() {
        // No params; the reply is parsed with HOME_CAROUSEL.
        return typed("getHomeCarousel", HOME_CAROUSEL);
    }

    public Observable<BaseData> updateInquiryOrder(String orderId, String userId, String status) {
        return typed("updateInquiryOrder", BaseData.class,
                "orderId", orderId, "userId", userId, "status", status);
    }

    public Observable<BaseData> updateServiceOrder(String orderId, String userId, String status) {
        return typed("updateServiceOrder", BaseData.class,
                "orderId", orderId, "userId", userId, "status", status);
    }

    public Observable<BaseData> checkUpdateOfferOrderTime(String orderCode, String filter, String timeRange) {
        // Keyed by orderCode rather than orderId, with filter and timeRange passed through.
        return typed("checkUpdateOfferOrderTime", BaseData.class,
                "orderCode", orderCode, "filter", filter, "timeRange", timeRange);
    }

    // ---- The home screen of NewHomeFragment (RxJava 2) ----

    public io.reactivex.Observable<CheckUpdateData> getVersionInfo() {
        // typed builds the cold RxJava 1 Observable and toV2 wraps it, so nothing is sent until
        // the RxJava 2 Observable is subscribed.
        return toV2(typed("getVersionInfo", CheckUpdateData.class));
    }

    public io.reactivex.Observable<HomeNoticeData> getHomeNotices(String userId) {
        return toV2(typed("getHomeNotices", HomeNoticeData.class, "userId", userId));
    }

    public io.reactivex.Observable<HomeAppointmentListData> getHomeOrderList(String userId) {
        return toV2(typed("getHomeOrderList", HomeAppointmentListData.class, "userId", userId));
    }

    public io.reactivex.Observable<ResultData> grabHomeOrder(String appointmentId, String userId,
            String roleCode) {
        // roleCode is sent alongside the ids. Failures reach the subscriber as HttpThrowable
        // through toV2.
        return toV2(typed("grabHomeOrder", ResultData.class,
                "appointmentId", appointmentId, "userId", userId, "roleCode", roleCode));
    }

    public io.reactivex.Observable<HomeAppointmentCarouselData> getHomeOrderCarousel(String userId) {
        return toV2(typed("getHomeOrderCarousel", HomeAppointmentCarouselData.class, "userId", userId));
    }

    // ---- Replies read as raw text ----

    /** Body {"token": ...} for the IM connect; not routed by code. */
    public Observable<TypedString> getRongToken(String userId, String displayName, String portraitUrl) {
        // Goes straight to post and skips BaseCaiboObservable. The raw TypedString body is emitted
        // whatever code it holds, while transport failures are still mapped by transportError.
        return post("getRongToken", params("userId", userId, "displayName", displayName,
                "portraitUrl", portraitUrl));
    }

    /** Old withdrawal; the body (WithdrawVo) is not routed by code. */
    public Observable<String> drawMoney(String userId, String channel, String amount, String cardNumber,
                                        String bankCode, String extraCode) {
        return post("drawMoney", params("userId", userId, "channel", channel, "amount", amount,
                "cardNumber", cardNumber, "bankCode", bankCode, "extraCode", extraCode))
                .map(new Func1<TypedString, String>() {
                    @Override
                    public String call(TypedString body) {
                        // Decodes the body bytes as UTF-8, so the subscriber gets the reply JSON
                        // as a String.
                        return text(body);
                    }
                });
    }

    // ---- Uploads: the file travels base64-encoded in "content" ----

    public Observable<UploadPicData> uploadPic(String localPath, String description, String code) {
        // The four upload calls differ only in the function name they pass to upload.
        return upload("uploadPic", localPath, description, code);
    }

    public Observable<UploadPicData> uploadPicture(String localPath, String description, String code) {
        return upload("uploadPicture", localPath, description, code);
    }

    public Observable<UploadPicData> uploadImage(String localPath, String description, String code) {
        return upload("uploadImage", localPath, description, code);
    }

    public Observable<UploadPicData> uploadFile(String localPath, String description, String code) {
        return upload("uploadFile", localPath, description, code);
    }

    /**
     * Reads the file when subscribed; a local path may also be given as a file:// URI.
     */
    private Observable<UploadPicData> upload(final String function, final String localPath,
                                             final String description, final String code) {
        // defer postpones the file read to subscription, and reads again on each resubscription.
        return Observable.defer(new Func0<Observable<UploadPicData>>() {
            @Override
            public Observable<UploadPicData> call() {
                File file = new File(localPath.startsWith("file://") ? Uri.parse(localPath).getPath() : localPath);
                byte[] content;
                try {
                    // Reads the whole file into memory. The base64 text below is about a third
                    // larger again, so a large file is held twice.
                    content = FileUtils.readFileToByteArray(file);
                } catch (IOException e) {
                    // A read failure reaches onError as the IOException itself, without passing
                    // through transportError, because it happens before post.
                    return Observable.error(e);
                }
                // fileName is the file's last path segment, and code goes out as fileType. NO_WRAP
                // keeps the base64 free of line breaks, so it sits in a single JSON string.
                return typed(function, UploadPicData.class, "fileName", file.getName(), "fileType", code,
                        "description", description, "content", Base64.encodeToString(content, Base64.NO_WRAP));
            }
        });
    }

    // ---- Transport ----

    private boolean loggedIn() {
        // Read fresh on each check, so a login or logout is seen by the very next call.
        return CaiboApp.getInstance().isLoggedIn();
    }

    private <T> Observable<T> typed(String function, Class<T> type, Object... params) {
        // Widening the Class to Type selects the overload below, while T stays the Class's type.
        return typed(function, (Type) type, params);
    }

    private <T> Observable<T> typed(String function, Type type, Object... params) {
        // unsafeCreate passes each subscriber to BaseCaiboObservable without a SafeSubscriber
        // wrapper. The post Observable it is given is cold, so each subscription sends its own
        // request.
        return Observable.unsafeCreate(new BaseCaiboObservable<T>(post(function, params(params)), type));
    }

    private static Map<String, Object> params(Object... keysAndValues) {
        // LinkedHashMap keeps the caller's key order in the JSON.
        Map<String, Object> params = new LinkedHashMap<>();
        // Arguments alternate key and value: ("orderId", "42", "page", 1) gives {orderId=42,
        // page=1}. An odd count throws ArrayIndexOutOfBoundsException on the last key, and a
        // non-String key throws ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // A repeated key keeps its first position but takes the later value.
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /**
     * Builds the request when subscribed, so it always carries the current session.
     */
    private Observable<TypedString> post(final String function, final Map<String, Object> params) {
        // Everything inside runs per subscription, so a request built before login but subscribed
        // after it carries the new session.
        return Observable.defer(new Func0<Observable<TypedString>>() {
            @Override
            public Observable<TypedString> call() {
                String sessionId = CaiboApp.getInstance().getSessionId();
                // A null or empty session id gives no path segment. Otherwise ";jsessionid=<id>"
                // is added to the path, so the session is named in the URL as well as in
                // client.sessionId.
                String segment = TextUtils.isEmpty(sessionId) ? "" : ";jsessionid=" + sessionId;
                // The JSON from requestData becomes the request's data value, and the third
                // argument is false at this one call site.
                return service.getCaiboResponse(segment, requestData(function, params, sessionId), false);
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<TypedString>>() {
            @Override
            public Observable<TypedString> call(Throwable e) {
                // Exceptions from the deferred factory and from Retrofit both arrive here; only a
                // RetrofitError is converted.
                return Observable.error(transportError(e));
            }
        });
    }

    private String requestData(String function, Map<String, Object> params, String sessionId) {
        CaiboApp app = CaiboApp.getInstance();
        Account account = app.getCurrentAccount();
        Map<String, Object> client = new LinkedHashMap<>();
        // A null sessionId is left out of the JSON, since Gson skips null map values by default.
        // An empty one is sent as "".
        client.put("sessionId", sessionId);
        // With no account, the userId is "" rather than absent, so the key is always present.
        client.put("userId", account == null ? "" : account.userId);
        client.put("channel", app.getChannelId());
        client.put("version", app.getVersionName());
        client.put("deviceId", app.getDeviceId());
        client.put("imsi", app.getSubscriberId());
        client.put("mac", app.getMacAddress2());
        // The client clock in milliseconds at the moment the request is built, so each
        // resubscription sends a fresh value.
        client.put("time", System.currentTimeMillis());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("function", function);
        data.put("params", params);
        data.put("client", client);
        // For getWzDetail("42") with no account, this yields
        // {"function":"getWzDetail","params":{"orderId":"42"},"client":{...,"userId":"",...,"time":<millis>}}.
        return gson.toJson(data);
    }

    private static Throwable transportError(Throwable e) {
        if (e instanceof RetrofitError) {
            RetrofitError error = (RetrofitError) e;
            // Retrofit 1 error kinds are NETWORK for I/O failures, HTTP for non-2xx statuses and
            // CONVERSION for converter failures. UNEXPECTED takes the default branch, and that
            // RetrofitError is returned unchanged.
            switch (error.getKind()) {
                case NETWORK:
                    return new NetErrorThrowable(error.getMessage());
                case HTTP:
                    return new ServerErrorThrowable(error.getMessage());
                case CONVERSION:
                    return new ConversionThrowable(error.getMessage());
                default:
                    break;
            }
        }
        // Throwables that are not RetrofitError pass through untouched.
        return e;
    }

    private static String text(TypedString body) {
        try {
            // TypedString stores its text as UTF-8 bytes, so decoding with UTF-8 restores it. The
            // catch exists because this String constructor declares UnsupportedEncodingException,
            // an IOException.
            return new String(body.getBytes(), "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The RxJava 2 form NewHomeFragment subscribes to; its errors arrive as HttpThrowable.
     */
    private static <T> io.reactivex.Observable<T> toV2(final Observable<T> source) {
        // Each RxJava 2 subscription subscribes the RxJava 1 source anew, and so sends its own
        // request.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) {
                final Subscription subscription = source.subscribe(new Subscriber<T>() {
                    @Override
                    public void onNext(T t) {
                        // Every item is replaced by a copy whose code field is rewritten before it
                        // reaches the RxJava 2 subscriber.
                        emitter.onNext(successCode(t));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the downstream is already disposed, tryOnError drops the error
                        // instead of sending it to the RxJava 2 global handler.
                        emitter.tryOnError(httpThrowable(e));
                    }

                    @Override
                    public void onCompleted() {
                        emitter.onComplete();
                    }
                });
                // Disposing the RxJava 2 Observable unsubscribes the RxJava 1 subscription. The
                // cancellable is set after subscribe returns, so a source that finished
                // synchronously has already delivered everything.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        subscription.unsubscribe();
                    }
                });
            }
        });
    }

    /**
     * NewHomeFragment's replies report success as code "1" (its generation of the server's
     * envelope); here success arrives as "0000", so the reply is handed on with code "1".
     */
    @SuppressWarnings("unchecked")
    private static <T> T successCode(T reply) {
        // A new Gson on each call. The reply is turned into a JSON tree, given code "1" and read
        // back into a fresh object of its runtime class, leaving the original reply unchanged.
        Gson gson = new Gson();
        // The reply must serialize to a JSON object; otherwise getAsJsonObject throws
        // IllegalStateException inside onNext.
        JsonObject json = gson.toJsonTree(reply).getAsJsonObject();
        // addProperty replaces any existing code value. If the class has no field named code,
        // fromJson ignores the property and the copy carries no code.
        json.addProperty("code", "1");
        // Fields that Gson skips, such as transient ones, come back with their default values in
        // the copy.
        return (T) gson.fromJson(json, reply.getClass());
    }

    private static HttpThrowable httpThrowable(Throwable e) {
        // The checks run in this order, so a throwable that is both kinds keeps its service code.
        if (e instanceof ServiceErrorThrowable) {
            return new HttpThrowable(((ServiceErrorThrowable) e).getCode(), e.getMessage());
        }
        if (e instanceof SecurityThrowable) {
            // Security failures map to the NEED_LOGIN code whatever their own details; only the
            // message is kept.
            return new HttpThrowable(HttpThrowable.NEED_LOGIN, e.getMessage());
        }
        // Anything else, network and conversion failures included, gets an empty code and keeps
        // only its message.
        return new HttpThrowable("", e.getMessage());
    }

    /**
     * Hands the reply body over as text (TypedString), whatever the declared body type.
     */
    static class TextConverter implements Converter {
        @Override
        public Object fromBody(TypedInput body, Type type) throws ConversionException {
            try {
                // The declared type is ignored. Every body is read fully as UTF-8 and wrapped in a
                // TypedString, which is why the service's replies are text.
                return new TypedString(IOUtils.toString(body.in(), "UTF-8"));
            } catch (IOException e) {
                // A read failure becomes a ConversionException. Retrofit reports that as a
                // CONVERSION error, which transportError turns into ConversionThrowable.
                throw new ConversionException(e);
            }
        }

        @Override
        public TypedOutput toBody(Object object) {
            // Any object converted to a body becomes its String.valueOf text, so a null becomes
            // the text "null".
            return new TypedString(String.valueOf(object));
        }
    }
}
