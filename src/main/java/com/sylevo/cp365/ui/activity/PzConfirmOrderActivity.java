/*
 * Shows one appointment order to a service provider and lets them ignore it or accept it. onCreate
 * reads the list item from the intent, requests the full detail and starts a 30-minute countdown
 * toward the order's deadline. DetailResultHandler fills the views and sets the fields that later
 * steps read: patientUserId, price, serviceTimeStart, serviceTimeEnd and orderTypeCode. Ignoring
 * sends the ignore request and closes the screen. Submitting strips a trailing 元 from price and
 * requests the rate; confirming the resulting AlarmDialog posts the offer and closes the screen. A
 * time chosen in the picker replaces the service times only after a successful detail load.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.exclution.OfferPrice;
import com.sylevo.cp365.caibodata.exclution.PriceRateData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.NewHomeFragment;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.TextParser;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PzConfirmOrderActivity extends BaseActivity {

    /**
     * Tag under which IgnoreResultHandler logs the ignore reply.
     */
    static final String logTag = LogUtils.makeLogTag(PzConfirmOrderActivity.class);
    @Bind(R.id.order_detail_patient_info_tv)
    TextView tv_order_detail_patient_info;
    @Bind(R.id.order_detail_patient_info_ll)
    LinearLayout ll_order_detail_patient_info;

    @Bind(R.id.service_fee_tab_tv)
    TextView tv_service_fee_tab;
    @Bind(R.id.service_fee_tv)
    TextView tv_service_fee;
    @Bind(R.id.order_time_tv)
    TextView tv_order_time;
    @Bind(R.id.tv_user_pzhospital)
    TextView tv_user_pzhospital;
    @Bind(R.id.tv_user_pzdepartment)
    TextView tv_user_pzdepartment;
    @Bind(R.id.tv_user_pzdoctorname)
    TextView tv_user_pzdoctorname;
    @Bind(R.id.tv_user_date)
    TextView tv_user_date;
    @Bind(R.id.tv_user_orderforwho)
    TextView tv_user_orderforwho;
    @Bind(R.id.tv_patient_name)
    TextView tv_user_name;
    @Bind(R.id.tv_user_phone)
    TextView tv_user_phone;
    @Bind(R.id.tv_user_pzidcard)
    TextView tv_user_pzidcard;
    @Bind(R.id.tv_make_appointment_content)
    TextView tv_gh_type; // 服务类型
    @Bind(R.id.offer_pz_createtime)
    TextView createTimeTv;
    @Bind(R.id.offer_pz_orderid)
    TextView orderIdTv;
    /**
     * PriceRateHandler creates a new dialog for each "0000" rate reply, and each one replaces this
     * reference.
     */
    AlarmDialog alarmDialog;
    @Bind(R.id.tv_order_remark)
    TextView orderRemark;
    @Bind(R.id.ll_order_remark)
    LinearLayout LLorderRemark;
    /**
     * Created and started in onCreate, then cancelled and cleared in onDestroy so that no tick
     * writes to tv_order_time after the activity is destroyed.
     */
    CountDownTimer countDownTimer;
    @Bind(R.id.tv_user_pzdisease)
    TextView tv_user_pzdisease;
    @Bind(R.id.new_addservice_ll)
    LinearLayout newAddserviceLl;
    /**
     * Gives the ErrorAction handlers built in onCreate and OfferConfirmCallback a Context.
     */
    Context context = this;
    @Bind(R.id.hulue_btn)
    Button btn_hulue;
    @Bind(R.id.submit_btn)
    Button btn_submit;
    /**
     * Read when the instance is constructed, before onCreate, from the account CaiboApp holds at
     * that moment. It is sent with both the ignore request and the offer request.
     */
    String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    /**
     * onCreate sets orderId from the intent. The other strings start empty and are filled by
     * DetailResultHandler, so until that handler succeeds the requests carry empty values.
     */
    String orderId = "";
    String mobile = "";
    String idCard = "";
    String patientUserId = "";
    String latitudeLongitude = ""; // 经纬度
    /* 预约单类型 */
    String orderTypeCode = "";
    /* 服务开始时间 */
    String serviceTimeStart = "";
    /* 服务截止时间 */
    String serviceTimeEnd = "";
    /**
     * Holds the detail's price as received; submitData removes one trailing 元 before sending it.
     */
    String price = "";
    private List<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addedServices = new ArrayList<>();

    // 点击修改时间
    @OnClick(R.id.modify_time_btn)
    void clickModifyTime() {
        // Request code 1 is the only code onActivityResult accepts a picked time for.
        startActivityForResult(AppointmentTimeSelectActivity.createIntent(PzConfirmOrderActivity.this, 2,
                "更改时间"), 1);
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    @OnClick(R.id.hulue_btn)
    public void hulueData() {
        String orderId = this.orderId;
        // IgnoreResultHandler or IgnoreErrorHandler closes this progress dialog.
        showDialog("正在加载，请稍后...");
        // finish() runs right after subscribing, so the ignore result (IgnoreResultHandler /
        // IgnoreErrorHandler) arrives after the screen is closing.
        bindObservable(mAppClient.grabOrIgnoreOrder(orderId, userId, "1"), new IgnoreResultHandler(this),
                new IgnoreErrorHandler(this, this));
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 改变时间管理
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // orderTypeCode only becomes "003" after the detail load (DetailResultHandler)
            // succeeds, so a time picked before that, or after a failed load, is dropped.
            if (!StringUtil.isEmpty(orderTypeCode) && orderTypeCode.equals("003")) {
                // The picker returns display text under "time" and the bounds under "startTime"
                // and "endTime". Overwriting serviceTimeStart and serviceTimeEnd means a later
                // confirm sends the picked times instead of the detail's.
                tv_user_date.setText("日期 " + data.getStringExtra("time"));
                serviceTimeStart = data.getStringExtra("startTime");
                serviceTimeEnd = data.getStringExtra("endTime");
                Log.e("StringTime", "===========================================开始时间=" + serviceTimeStart);
                Log.e("StringTime", "===========================================截止时间=" + serviceTimeEnd);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm_pz);
        // The launching intent must carry a HomeAppointmentListItemDetail under "info". Its order
        // id drives the detail request, and its sysDate and createTime drive the countdown.
        // DetailResultHandler keeps it for the hospital, department and doctor text.
        HomeAppointmentListData.HomeAppointmentListItemDetail info = (HomeAppointmentListData.HomeAppointmentListItemDetail) getIntent().getSerializableExtra("info");
        orderId = info.getOrderId();

        showDialog("正在加载，请稍后...");
        // Both handlers close the progress dialog opened just above, so it stays up until a reply
        // or an error arrives.
        bindObservable(mAppClient.getAppointmentDetail(orderId, "1"), new DetailResultHandler(this, info),
                new DetailErrorHandler(this, context));

        // A missing or unparseable creation time stays 0; a missing or unparseable server time
        // falls back to the device clock. The deadline is creation + 30 min, measured against
        // the server's clock when it is known. Example: created at 10:00:00 with sysDate
        // 10:12:30 gives 1,050,000 ms, shown as 17:30. A deadline already past makes
        // CountDownTimer go straight to onFinish.
        long serverTime = System.currentTimeMillis();
        if (info.getSysDate() != null) {
            try {
                serverTime = NewHomeFragment.parseTimeMillis(info.getSysDate(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        long createTime = 0;
        if (info.getCreateTime() != null) {
            try {
                createTime = NewHomeFragment.parseTimeMillis(info.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // 发布后30分钟内有效，倒计时显示剩余时间
        countDownTimer = new DeadlineCountDown(this, createTime + 30 * 60 * 1000L - serverTime);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This assumes onCreate completed, because only onCreate assigns countDownTimer.
        countDownTimer.cancel();
        countDownTimer = null;
    }

    @OnClick(R.id.submit_btn)
    public void submitData() {
        // Example: "150元" becomes "150", and "150" passes through unchanged. Only one trailing 元
        // is removed.
        String price = this.price;
        if (this.price.endsWith("元")) {
            price = this.price.substring(0, this.price.length() - 1);
        }
        // Only a "0000" rate reply opens the confirm dialog (PriceRateHandler). Other codes do
        // nothing visible.
        bindObservable(mAppClient.getPriceRate(price), new PriceRateHandler(this), new ErrorAction(this));
    }

    private static class IgnoreResultHandler implements Action1 {
        final PzConfirmOrderActivity activity;

        IgnoreResultHandler(PzConfirmOrderActivity pzConfirmOrderActivity) {
            this.activity = pzConfirmOrderActivity;
        }

        public void call(Object t) {
            // The cast relies on grabOrIgnoreOrder emitting OrderGrabOrIgnoreData.
            OrderGrabOrIgnoreData or = (OrderGrabOrIgnoreData) t;
            this.activity.closeDialog();
            Log.i(PzConfirmOrderActivity.logTag, "查询预约订单抢约、忽略接口 = " + or.toString());
            // A "0000" code only closes the dialog; any other code shows the server's message as a
            // toast.
            if (or.getCode().equals("0000")) {
                this.activity.closeDialog();
            } else {
                this.activity.showToast(or.getMessage());
            }
        }
    }

    private static class IgnoreErrorHandler extends ErrorAction {
        final PzConfirmOrderActivity activity;

        IgnoreErrorHandler(PzConfirmOrderActivity pzConfirmOrderActivity, Context context) {
            super(context);
            this.activity = pzConfirmOrderActivity;
        }

        /**
         * ErrorAction handles the error first, and then the progress dialog from hulueData is
         * closed.
         */
        public void call(Throwable throwable) {
            super.call(throwable);
            this.activity.closeDialog();
        }
    }

    private static class PriceRateHandler implements Action1 {
        final PzConfirmOrderActivity activity;

        PriceRateHandler(PzConfirmOrderActivity pzConfirmOrderActivity) {
            this.activity = pzConfirmOrderActivity;
        }

        public void call(Object t) {
            PriceRateData priceRateData = (PriceRateData) t;
            if ("0000".equals(priceRateData.getCode())) {
                // tcblNum is read as a fraction and truncated to a whole percent: 0.2 gives 20,
                // and 0.155 gives 15, not 16.
                int tcblPercent = (int) (priceRateData.getTcblNum() * 100.0f);
                // The dialog shows the reply's offer price and that percent, and its button result
                // goes to OfferConfirmCallback.
                this.activity.alarmDialog = new AlarmDialog(this.activity, 1, new OfferConfirmCallback(this), "提示", "您将获得" + priceRateData.getOfferPriceNum() + "元，平台服务费为" + tcblPercent + "%；该时间一经用户确认支付后，请务必为用户完成服务，不可收取任何费用。没法完成服务将降低抢单机会。");
                this.activity.alarmDialog.show();
            }
        }
    }

    /**
     * Button callback of the confirm dialog opened in PriceRateHandler.
     */
    private static class OfferConfirmCallback implements IRespCallBack {
        final PriceRateHandler parent;

        OfferConfirmCallback(PriceRateHandler priceRateHandler) {
            this.parent = priceRateHandler;
        }

        /**
         * Only result 0 submits. Any other result leaves the screen open, and true is returned
         * either way.
         */
        public boolean onResponse(int result, Object... args) {
            // 点击确定，提交数据
            if (result == 0) {
                // The offer sends orderId from onCreate, userId from construction and
                // patientUserId from the detail, plus the service times from either the detail or
                // the picker. The fourth argument is an empty string.
                this.parent.activity.bindObservable(this.parent.activity.mAppClient.offerPrice(this.parent.activity.orderId,
                        this.parent.activity.userId, this.parent.activity.patientUserId, "",
                        this.parent.activity.serviceTimeStart, this.parent.activity.serviceTimeEnd),
                        new OfferResultHandler(this.parent.activity),
                        new OfferErrorHandler(this.parent.activity, this.parent.activity.context));
                // finish runs right after subscribing, so OfferResultHandler and OfferErrorHandler
                // run while the screen is already closing.
                this.parent.activity.finish();
            }
            return true;
        }
    }

    private static class OfferResultHandler implements Action1 {
        final PzConfirmOrderActivity activity;

        OfferResultHandler(PzConfirmOrderActivity pzConfirmOrderActivity) {
            this.activity = pzConfirmOrderActivity;
        }

        public void call(Object t) {
            OfferPrice op = (OfferPrice) t;
            if (op.getCode().equals("0000")) {
                this.activity.closeDialog();
                String tag = PzConfirmOrderActivity.logTag;
                return;
            }
            // Any code other than "0000" shows the server's message as a toast.
            this.activity.showToast(op.getMessage());
        }
    }

    private static class OfferErrorHandler extends ErrorAction {
        final PzConfirmOrderActivity activity;

        OfferErrorHandler(PzConfirmOrderActivity pzConfirmOrderActivity, Context context) {
            super(context);
            this.activity = pzConfirmOrderActivity;
        }

        /**
         * Delegates entirely to ErrorAction. No progress dialog is open on this path, because
         * submitData shows none.
         */
        public void call(Throwable throwable) {
            super.call(throwable);
        }
    }

    private static class DetailResultHandler implements Action1 {
        final PzConfirmOrderActivity activity;
        final HomeAppointmentListData.HomeAppointmentListItemDetail info;

        DetailResultHandler(PzConfirmOrderActivity pzConfirmOrderActivity, HomeAppointmentListData.HomeAppointmentListItemDetail homeAppointmentListItemDetail) {
            this.activity = pzConfirmOrderActivity;
            this.info = homeAppointmentListItemDetail;
        }

        public void call(Object t) {
            MakeAppointmentDetailData md = (MakeAppointmentDetailData) t;
            // If the code is not "0000" or the data is null, nothing is filled in and
            // orderTypeCode stays empty, so picked times are later dropped. The dialog is still
            // closed below.
            if (md.getCode().equals("0000") && md.getData() != null) {
                MakeAppointmentDetailData.DataEntity d = md.getData();
                // An orderType of "0" shows the ignore button and labels submit 接单. An empty or
                // other value hides that button and labels submit 抢约 (8 is View.GONE, 0 is
                // View.VISIBLE).
                if (TextUtils.isEmpty(d.getOrderType()) || !d.getOrderType().equals("0")) {
                    this.activity.btn_hulue.setVisibility(8);
                    this.activity.btn_submit.setText("抢约");
                } else {
                    this.activity.btn_hulue.setVisibility(0);
                    this.activity.btn_submit.setText("接单");
                }
                // patientUserId is later sent in the offer request; mobile and idCard feed the
                // text below.
                this.activity.mobile = d.getMobile();
                this.activity.idCard = d.getPzUserIdcard();
                this.activity.patientUserId = d.getUserId();
                if (TextUtils.isEmpty(d.getUserName())) {
                    this.activity.tv_user_name.setVisibility(8);
                } else {
                    this.activity.tv_user_name.setText("姓    名 " + d.getUserName());
                    this.activity.tv_user_name.setVisibility(0);
                }
                // The phone number is shown as received; only the ID number goes through
                // maskString.
                this.activity.tv_user_phone.setText("手    机 " + this.activity.mobile);
                this.activity.createTimeTv.setText("发布时间 " + d.getCreateTime());
                this.activity.orderIdTv.setText("预约号 " + d.getOrderId());
                if (StringUtil.isEmpty(this.activity.idCard)) {
                    this.activity.tv_user_pzidcard.setVisibility(8);
                } else {
                    // For lengths above 14, maskString gets 9 and length − 14, so 18 characters
                    // give (9, 4). For lengths 8 to 14 it gets 2 and length − 7, so 11 characters
                    // give (2, 4). A non-empty ID of 7 or fewer characters sets no text but still
                    // makes the view visible.
                    if (d.getPzUserIdcard().length() > 14) {
                        this.activity.tv_user_pzidcard.setText("身份证 " + StringUtil.maskString(this.activity.idCard, 9, this.activity.idCard.length() - 14));
                    } else if (d.getPzUserIdcard().length() > 7) {
                        this.activity.tv_user_pzidcard.setText("身份证 " + StringUtil.maskString(this.activity.idCard, 2, this.activity.idCard.length() - 7));
                    }
                    this.activity.tv_user_pzidcard.setVisibility(0);
                }
                this.activity.latitudeLongitude = d.getP_latitude_longitude();
                // Stored without the 元 that is appended for display; submitData still strips one
                // if the server's value ends with it.
                this.activity.price = d.getPrice();
                if (!TextUtils.isEmpty(this.activity.price)) {
                    this.activity.tv_service_fee_tab.setText("服务费(不含挂号费)");
                    this.activity.tv_service_fee.setText(this.activity.price + "元");
                }
                // The line is the service name, then two spaces and getPzGhType's value in 【】. For
                // example, service X with type Y gives "X  【Y】".
                StringBuffer orderDetailService = new StringBuffer();
                if (!TextUtils.isEmpty(md.getData().getService())) {
                    orderDetailService.append(md.getData().getService());
                }
                if (TextUtils.isEmpty(d.getDesc())) {
                    this.activity.LLorderRemark.setVisibility(8);
                } else {
                    this.activity.LLorderRemark.setVisibility(0);
                    this.activity.orderRemark.setText(d.getDesc());
                }
                if (!TextUtils.isEmpty(md.getData().getPzGhType())) {
                    orderDetailService.append("  【" + md.getData().getPzGhType() + "】");
                }
                String str = orderDetailService.toString();
                if (md.getData().getService() != null && str.contains(md.getData().getService())) {
                    // highlightText receives the whole line, the service name, the colour #1cc6a3
                    // and 15. When the service is null, this view's text and visibility are left
                    // unchanged.
                    this.activity.tv_gh_type.setText(StringUtil.highlightText(str, md.getData().getService(), "#1cc6a3", 15));
                    this.activity.tv_gh_type.setVisibility(0);
                }
                if (!TextUtils.isEmpty(d.getPatientAge())) {
                    String age = d.getPatientAge();
                }
                if (!TextUtils.isEmpty(d.getPatientSex())) {
                    boolean isman = d.getPatientSex().equals("0");
                }
                if (TextUtils.isEmpty(d.getRelationship())) {
                    // Example: relationship R, name N, sex "1" and age "60" give "R  N  女  60岁".
                    // Any sex other than "0" reads as 女, and an empty age drops the age part.
                    this.activity.tv_user_orderforwho.setText("为自己预约");
                } else {
                    this.activity.tv_user_orderforwho.setText(d.getRelationship() + "  " + d.getPzGhUserName() + "  " + ("0".equals(d.getPatientSex()) ? "男 " : "女 ") + (TextUtils.isEmpty(d.getPatientAge()) ? "" : " " + d.getPatientAge() + "岁"));
                }
                // Setting "003" is what lets onActivityResult accept a picked time, and it happens
                // only on a usable detail reply.
                this.activity.orderTypeCode = "003";
                this.activity.tv_user_pzhospital.setText("医院 " + this.info.getHospital());
                // The detail's department name wins. Otherwise the list item's depart1 is used,
                // followed by "|" and depart2 when depart2 is non-empty.
                if (!TextUtils.isEmpty(d.getDepartName())) {
                    this.activity.tv_user_pzdepartment.setText("科室 " + d.getDepartName());
                } else if (TextUtils.isEmpty(this.info.getDepart2())) {
                    this.activity.tv_user_pzdepartment.setText("科室 " + this.info.getDepart1());
                } else {
                    this.activity.tv_user_pzdepartment.setText("科室 " + this.info.getDepart1() + "|" + this.info.getDepart2());
                }
                if (TextUtils.isEmpty(d.getDiseaseName())) {
                    this.activity.tv_user_pzdisease.setVisibility(8);
                } else {
                    this.activity.tv_user_pzdisease.setText("疾病 " + d.getDiseaseName());
                    this.activity.tv_user_pzdisease.setVisibility(0);
                }
                if (TextUtils.isEmpty(this.info.getDoctorName())) {
                    this.activity.tv_user_pzdoctorname.setVisibility(8);
                } else {
                    this.activity.tv_user_pzdoctorname.setText("医生 " + this.info.getDoctorName());
                    this.activity.tv_user_pzdoctorname.setVisibility(0);
                }
                // The times are stored before the emptiness check, so empty or null server values
                // also replace the defaults and are sent with the offer unless the picker changes
                // them.
                this.activity.serviceTimeStart = md.getData().getServiceTimeStart();
                this.activity.serviceTimeEnd = md.getData().getServiceTimeEnd();
                if (TextUtils.isEmpty(md.getData().getServiceTimeStart()) || TextUtils.isEmpty(md.getData().getServiceTimeEnd())) {
                    ;
                } else {
                    String serviceTimeS = md.getData().getServiceTimeStart();
                    String serviceTimeE = md.getData().getServiceTimeEnd();
                    String[] s;
                    String[] e;
                    // Example: "D1 08:00" to "D1 12:00" shows 日期 D1, and "D1 08:00" to "D2 12:00"
                    // shows 日期 D1--D2. Values without a space leave tv_user_date unchanged,
                    // whether or not they are equal.
                    if (serviceTimeS.equals(serviceTimeE)) {
                        if (serviceTimeS.contains(" ")) {
                            s = serviceTimeS.split(" ");
                            this.activity.tv_user_date.setText("日期 " + s[0]);
                            this.activity.tv_user_date.setVisibility(0);
                        }
                    } else if (!serviceTimeS.equals(serviceTimeE)) {
                        s = serviceTimeS.split(" ");
                        e = serviceTimeE.split(" ");
                        if (s.length > 1 && e.length > 1 && s[0].equals(e[0])) {
                            this.activity.tv_user_date.setText("日期 " + s[0]);
                            this.activity.tv_user_date.setVisibility(0);
                        } else if (s.length > 1 && e.length > 1 && !s[0].equals(e[0])) {
                            this.activity.tv_user_date.setText("日期 " + s[0] + "--" + e[0]);
                            this.activity.tv_user_date.setVisibility(0);
                        }
                    }
                }
            }
            // Runs whether or not the reply was usable, so the loading dialog from onCreate is
            // closed either way.
            this.activity.closeDialog();
        }
    }

    private static class DetailErrorHandler extends ErrorAction {
        final PzConfirmOrderActivity activity;

        DetailErrorHandler(PzConfirmOrderActivity pzConfirmOrderActivity, Context context) {
            super(context);
            this.activity = pzConfirmOrderActivity;
        }

        public void call(Throwable throwable) {
            super.call(throwable);
            // Closes the loading dialog from onCreate after ErrorAction has handled the failure.
            this.activity.closeDialog();
        }
    }

    private static class DeadlineCountDown extends CountDownTimer {
        final PzConfirmOrderActivity activity;

        DeadlineCountDown(PzConfirmOrderActivity pzConfirmOrderActivity, long millisInFuture) {
            // Ticks once per second over the duration that onCreate computed.
            super(millisInFuture, 1000);
            this.activity = pzConfirmOrderActivity;
        }

        public void onTick(long millisUntilFinished) {
            // Example: 1,050,000 ms is 1,050 s, which gives 17 minutes and 30 seconds. Minutes are
            // neither padded nor capped, so 3,700,000 ms shows 61:40.
            long min = (millisUntilFinished / 1000) / 60;
            long surplusSecond = (millisUntilFinished / 1000) % 60;
            String second = String.valueOf(surplusSecond);
            if (surplusSecond < 10) {
                // 0 + second is string concatenation, turning "5" into "05", so 65,000 ms shows as
                // 1:05.
                second = 0 + second;
            }
            TextParser textParser = new TextParser();
            // The text is drawn in red (#FF3B30) at the size getDensityBySP returns for 14, then
            // written into tv_order_time.
            textParser.append(min + ":" + second, this.activity.getDensityBySP(14), Color.parseColor("#FF3B30"));
            textParser.parse(this.activity.tv_order_time);
        }

        public void onFinish() {
            // Replaces the countdown with 已过期; this happens immediately when the deadline had
            // already passed at start.
            this.activity.tv_order_time.setText("已过期");
        }
    }
}
