package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.NewHomeFragment;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Confirmation screen for one pending order: it loads the order detail, counts down 30 minutes
 * from creation, and offers either submit (grab or accept) or ignore.
 */
public class PzConfirmOrderActivity extends BaseActivity {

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
    AlarmDialog alarmDialog;
    @Bind(R.id.tv_order_remark)
    TextView orderRemark;
    @Bind(R.id.ll_order_remark)
    LinearLayout LLorderRemark;
    CountDownTimer countDownTimer;
    @Bind(R.id.tv_user_pzdisease)
    TextView tv_user_pzdisease;
    @Bind(R.id.new_addservice_ll)
    LinearLayout newAddserviceLl;
    Context context = this;
    @Bind(R.id.hulue_btn)
    Button btn_hulue;
    @Bind(R.id.submit_btn)
    Button btn_submit;
    /**
     * Read once, when the activity is built, from the current account, and sent with both the
     * ignore and the offer requests.
     */
    String userId = CaiboApp.getInstance().getCurrentAccount().userId;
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
    String price = "";
    private List<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addedServices = new ArrayList<>();

    // 点击修改时间
    @OnClick(R.id.modify_time_btn)
    void clickModifyTime() {
        startActivityForResult(AppointmentTimeSelectActivity.createIntent(PzConfirmOrderActivity.this, 2,
                "更改时间"), 1);
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    @OnClick(R.id.hulue_btn)
    public void hulueData() {
        String orderId = this.orderId;
        showDialog("正在加载，请稍后...");
        // finish() runs right after subscribing, so the ignore result ($1/$2) arrives after the
        // screen is closing.
        bindObservable(mAppClient.grabOrIgnoreOrder(orderId, userId, "1"), new PzConfirmOrderActivity$1(this),
                new PzConfirmOrderActivity$2(this, this));
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 改变时间管理
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // orderTypeCode only becomes "003" after the detail load ($6) succeeds, so a time
            // picked before that, or after a failed load, is dropped.
            if (!StringUtil.isEmpty(orderTypeCode) && orderTypeCode.equals("003")) {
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
        // The "info" extra is required here; orderId and the countdown inputs come from it.
        HomeAppointmentListData.HomeAppointmentListItemDetail info = (HomeAppointmentListData.HomeAppointmentListItemDetail) getIntent().getSerializableExtra("info");
        orderId = info.getOrderId();

        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getAppointmentDetail(orderId, "1"), new PzConfirmOrderActivity$6(this, info),
                new PzConfirmOrderActivity$7(this, context));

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
        countDownTimer = new PzConfirmOrderActivity$8(this, createTime + 30 * 60 * 1000L - serverTime);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is always created in onCreate, so it is non-null here.
        countDownTimer.cancel();
        countDownTimer = null;
    }

    @OnClick(R.id.submit_btn)
    public void submitData() {
        // The raw detail price has no unit, but a trailing "元" is stripped in case it has one.
        // Example: "120元" becomes "120".
        String price = this.price;
        if (this.price.endsWith("元")) {
            price = this.price.substring(0, this.price.length() - 1);
        }
        // Only a "0000" rate reply opens the confirm dialog ($3). Other codes do nothing visible.
        bindObservable(mAppClient.getPriceRate(price), new PzConfirmOrderActivity$3(this), new ErrorAction(this));
    }
}
