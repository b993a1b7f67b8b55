/*
 * Loads one appointment by id, fills six text views, and shows or hides the two buttons from the
 * loaded order status and type. grab and ignore send the same grab-or-ignore request for the
 * current account, with "0" or "1". After that, grab reloads the detail and ignore closes the
 * page. Subclasses change only getAppointmentId and getDetailTitle; loading, display and both
 * actions are shared.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * 服务详情：按预约 id（extra "appointment_id"）读取预约详情并显示服务、患者、时间、地址、价格和描述。
 * 首页其他几个详情页沿用本页，只是取 id 的 extra 和标题不同。订单仍开放（orderStatus "0"）时
 * 可在本页抢约（首页的“抢约”“报价”按钮打开本页）；特派订单（orderType "0"）为接单，也可忽略。
 */
public class ServiceDetailActivity_new extends BaseActivity {

    TextView serviceTv;
    TextView patientTv;
    TextView timeTv;
    TextView addressTv;
    TextView priceTv;
    TextView descTv;
    Button grabBtn;
    Button ignoreBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_brief_detail);
        // getDetailTitle runs before any view is found or data loaded, so an override must return
        // a fixed value.
        setActionBarTitleMethod(getDetailTitle());
        serviceTv = (TextView) findViewById(R.id.brief_service_tv);
        patientTv = (TextView) findViewById(R.id.brief_patient_tv);
        timeTv = (TextView) findViewById(R.id.brief_time_tv);
        addressTv = (TextView) findViewById(R.id.brief_address_tv);
        priceTv = (TextView) findViewById(R.id.brief_price_tv);
        descTv = (TextView) findViewById(R.id.brief_desc_tv);
        grabBtn = (Button) findViewById(R.id.brief_grab_btn);
        grabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grab();
            }
        });
        ignoreBtn = (Button) findViewById(R.id.brief_ignore_btn);
        ignoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ignore();
            }
        });
        // Loading starts only after every view and listener is set, because the success callback
        // writes into them.
        loadDetail();
    }

    /**
     * This returns null when the extra is missing, and that null goes into every request made
     * here.
     */
    protected String getAppointmentId() {
        return getIntent().getStringExtra("appointment_id");
    }

    protected String getDetailTitle() {
        return "服务详情";
    }

    void loadDetail() {
        showDialog("正在加载，请稍后...");
        // The dialog closes on both success and error. When getData() is null nothing is filled
        // in, and the buttons keep their layout state.
        bindObservable(mAppClient.getAppointmentDetail(getAppointmentId(), "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData data) {
                closeDialog();
                if (data.getData() != null) {
                    showDetail(data.getData());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    void showDetail(MakeAppointmentDetailData.DataEntity entity) {
        // Example: service "护理" with sub-service "换药" gives "护理 - 换药". An empty sub-service leaves
        // only "护理". text() turns a null service into "".
        serviceTv.setText(text(entity.getService()) + (TextUtils.isEmpty(entity.getSubService()) ? "" : " - " + entity.getSubService()));
        // The patient name falls back to the user name when it is null or empty.
        String name = TextUtils.isEmpty(entity.getPatientName()) ? text(entity.getUserName()) : entity.getPatientName();
        // 预约详情中 "0" 为男
        String sex = TextUtils.isEmpty(entity.getUserSex()) ? "" : ("0".equals(entity.getUserSex()) ? " 男" : " 女");
        // Example: age "70" adds " 70岁". With sex "0" the line ends "男 70岁", and with both empty
        // it is just "患者：" plus the name.
        String age = TextUtils.isEmpty(entity.getUserAge()) ? "" : " " + entity.getUserAge() + "岁";
        patientTv.setText("患者：" + name + sex + age);
        // The end time is added only when it is non-empty, so a start-only slot shows no dash.
        timeTv.setText("服务时间：" + text(entity.getServiceTimeStart())
                + (TextUtils.isEmpty(entity.getServiceTimeEnd()) ? "" : " - " + entity.getServiceTimeEnd()));
        addressTv.setText("服务地址：" + text(entity.getAddress()));
        // An empty or null price leaves "价格：" with no amount and no currency sign.
        priceTv.setText("价格：" + (TextUtils.isEmpty(entity.getPrice()) ? "" : "¥" + entity.getPrice()));
        descTv.setText("描述：" + text(entity.getDesc()));
        // Example: status "0" with type "0" shows "接单" and the ignore button. Status "0" with type
        // "1" shows only "抢  约". Any other status hides both buttons.
        boolean open = "0".equals(entity.getOrderStatus());
        grabBtn.setVisibility(open ? View.VISIBLE : View.GONE);
        grabBtn.setText("0".equals(entity.getOrderType()) ? "接单" : "抢  约");
        ignoreBtn.setVisibility(open && "0".equals(entity.getOrderType()) ? View.VISIBLE : View.GONE);
    }

    /** 抢约成功后重新读取详情。 */
    void grab() {
        showDialog("正在加载，请稍后...");
        // The third argument "0" asks for a grab, and ignore() sends "1". getCurrentAccount() must
        // return an account, because its userId is read directly.
        bindObservable(mAppClient.grabOrIgnoreOrder(getAppointmentId(), CaiboApp.getInstance().getCurrentAccount().userId, "0"), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(OrderGrabOrIgnoreData data) {
                closeDialog();
                showToast(data.getMessage());
                // Any server answer is shown as a toast, then the detail is reloaded. If the
                // order's status is no longer "0", the reload hides the buttons.
                loadDetail();
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /** 忽略后订单不再出现在本人的首页列表，本页关闭。 */
    void ignore() {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.grabOrIgnoreOrder(getAppointmentId(), CaiboApp.getInstance().getCurrentAccount().userId, "1"), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(OrderGrabOrIgnoreData data) {
                closeDialog();
                // The page closes whatever the response says; only a request error keeps it open.
                finish();
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * Turns null into "" so concatenation never shows "null"; other values pass through unchanged.
     */
    static String text(String value) {
        return value == null ? "" : value;
    }
}
