package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.rong.app.DemoContext;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Order detail screen: loads one order by id and fills the bound views. The whole load runs again
 * on every resume and every pull-to-refresh.
 */
public class PzOrderDetailActivity extends BaseActivity {

    Context context = this;

    String orderId = "";
    @Bind(R.id.service_fee_tab_tv)
    TextView tv_service_fee_tab;
    @Bind(R.id.service_fee_tv)
    TextView tv_service_fee;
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

    @Bind(R.id.tv_create_time)
    TextView tv_create_time;

    @Bind(R.id.tv_order_id)
    TextView tv_order_id;
    @Bind(R.id.order_state_tv)
    TextView tv_order_status;
    @Bind(R.id.img_dial)
    ImageView iv_dial;
    @Nullable
    @Bind(R.id.order_detail_sixin_ll)
    LinearLayout sixinLl;
    @Nullable
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout sixinFl;
    @Nullable
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView sixinNumTv;

    @Bind(R.id.tv_make_appointment_content)
    TextView tv_gh_type;

    @Bind(R.id.evaluation)
    LinearLayout llEvaluation;
    @Bind(R.id.rb_patient_evaluation)
    RatingBar rbPatientEvaluation;
    @Bind(R.id.tv_user_evaluation)
    TextView tvUserEvaluation;
    @Bind(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;
    @Bind(R.id.confirm_info)
    LinearLayout confirmInfo;
    @Bind(R.id.tv_confirm_info)
    TextView tvConfirmInfo;
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;
    @Bind(R.id.rl_remark_peizhen)
    RelativeLayout remarkRl;
    @Bind(R.id.remark_et)
    EditText remarkEt;

    @Bind(R.id.tv_order_remark)
    TextView orderRemark;
    @Bind(R.id.ll_order_remark)
    LinearLayout LLorderRemark;
    @Bind(R.id.order_detail_reach_address_ll)
    LinearLayout ll_reach_address;

    /**
     * Read once, when the activity object is constructed, so a current account must already exist
     * at that point. A later account switch is not picked up here.
     */
    private String currentUserId = CaiboApp.getInstance().getCurrentAccount().userId;

    private String intentFlag = "";

    String price = "";

    String chatUserId = "";
    String chatUserName = "";
    String chatUserHeadPic = "";
    @Bind(R.id.tv_user_pzdisease)
    TextView tv_user_pzdisease;
    String roleType;
    //到院服务
    @Bind(R.id.new_addservice_ll)
    LinearLayout newAddserviceLl;
    //到院服务的信息
    String consigneeAddress;
    String consigneeCity;
    String consigneeCityCode;
    String consigneeLatLng;
    String consigneeMobile;
    String consigneeName;
    String consigneeProvince;
    //到院服务的详情
    @Bind(R.id.order_detail_reacher)
    TextView recherNameTv;
    @Bind(R.id.order_detail_reach_phone)
    TextView recherPhoneTv;
    @Bind(R.id.order_detail_reach_address)
    TextView recherPlaceTv;
    @Bind(R.id.recher_place_ll)
    LinearLayout recherPlaceLl;

    /**
     * Reads the order id from the intent, hooks up the remark editor, then requests the order
     * detail. It runs from onCreate, onResume and pull-to-refresh, so each step must tolerate
     * repeating: the listener is replaced, the service list is cleared, and tags are only added to
     * an empty layout.
     */
    void loadOrderDetail() {
        Intent detailIntent = getIntent();
        // Without the "orderid" extra, the id and flag keep their previous values, which are empty
        // on the first load.
        if (detailIntent.hasExtra("orderid")) {
            orderId = detailIntent.getStringExtra("orderid");
            // Drops ".0" from the id, e.g. "1024.0" becomes "1024". replace removes every
            // occurrence, not only a trailing one.
            if (orderId.contains(".0")) {
                orderId = orderId.replace(".0", "");
            }
            intentFlag = detailIntent.getStringExtra("flag");
        }

        // Setting the listener on each reload replaces the previous one, so only one is ever
        // attached.
        remarkEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isOnEditorSuccess = false;
                // An IME send action may arrive with a null event, hence the null check. A
                // hardware Enter arrives as a KeyEvent. Either one submits the whole remark text.
                if ((actionId == EditorInfo.IME_ACTION_SEND)
                        || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN))) {

                    bindObservable(mAppClient.saveOrderRemark(orderId, remarkEt.getText().toString()), new Action1() {
                        @Override
                        public void call(Object o) {
                            BaseData markData = (BaseData) o;
                            showToast(markData.getMessage());
                            //隐藏键盘
                            InputMethodManager im = (InputMethodManager) remarkEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // The keyboard is hidden only after the server answers, so it stays up
                            // when the save fails.
                            if (im.isActive()) {
                                im.hideSoftInputFromWindow(remarkEt.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    }, new ErrorAction(PzOrderDetailActivity.this));
                    // Returns true to consume the action only when a save was sent. Other actions
                    // fall through to the editor's default handling.
                    isOnEditorSuccess = true;
                }
                return isOnEditorSuccess;
            }
        });

        // Both the success callback and the error callback close this dialog and complete the
        // refresh header.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderDetail(orderId, "1"), new Action1() {
            @Override
            public void call(Object o) {
                final MakeAppointmentDetailData data = (MakeAppointmentDetailData) o;
                // Completed before the response code is checked, so a rejected response still
                // stops the spinner.
                mPtrFrameLayout.refreshComplete();
                closeDialog();
                // Only "0000" is handled. Any other code leaves the screen as it was, with no
                // message.
                if (data.getCode().equals("0000")) {
                    if (data.getData() != null) {
                        final MakeAppointmentDetailData.DataEntity entity = data.getData();
                        // Cleared before refilling so repeated loads do not accumulate services.
                        addedServices.clear();
                        chatUserId = entity.getUserId();
                        chatUserName = entity.getUserName();
                        chatUserHeadPic = entity.getUserHeadPicUrl();
                        // Consignee fields are replaced only when the order has added services.
                        // Otherwise they keep the values from an earlier load.
                        if (data.getData().getAddedService() != null && data.getData().getAddedService().size() > 0) {
                            addedServices.addAll(data.getData().getAddedService());
                            if (!TextUtils.isEmpty(entity.getConsigneeAddress())) {
                                consigneeAddress = data.getData().getConsigneeAddress();
                            } else {
                                // Hidden here, but never shown again by this method.
                                ll_reach_address.setVisibility(View.GONE);
                            }

                            consigneeCity = data.getData().getConsigneeCity();
                            consigneeCityCode = data.getData().getConsigneeCitycode();
                            consigneeLatLng = data.getData().getConsigneeLatitudeLongitude();
                            consigneeMobile = data.getData().getConsigneeMobile();
                            consigneeName = data.getData().getConsigneeName();
                            consigneeProvince = data.getData().getConsigneeProvince();
                        }
                        roleType = data.getData().getRoleType();
                        price = data.getData().getPrice();
                        // Overwritten below with the labelled name whenever the user name is
                        // non-empty.
                        tv_user_name.setText(entity.getUserName());
                        // Keeps the first 10 characters, the date part of "yyyy-MM-dd HH:mm:ss". A
                        // shorter value throws StringIndexOutOfBoundsException, and the remaining
                        // views are not filled.
                        String create_time = data.getData().getCreateTime().substring(0, 10);
                        tv_create_time.setText("发布时间 " + create_time);
                        // The id has normally been stripped already; this applies the same
                        // stripping for display.
                        if (orderId.contains(".0")) {
                            tv_order_id.setText("预约号 " + orderId.replace(".0", ""));
                        } else {
                            tv_order_id.setText("预约号 " + orderId);
                        }
                        // With an empty price, the fee views keep whatever text they held before.
                        if (!TextUtils.isEmpty(price)) {
                            tv_service_fee_tab.setText(StringUtil.highlightText("服务费(不含挂号费)", "(不含挂号费)", "#ff3b30",12));
                            tv_service_fee.setText(price + "元");
                        }
                        if (!TextUtils.isEmpty(entity.getDesc())) {
                            LLorderRemark.setVisibility(View.VISIBLE);
                            orderRemark.setText(entity.getDesc());
                        } else {
                            LLorderRemark.setVisibility(View.GONE);
                        }


                        // The label is service, then sub-service, then two spaces and the type in
                        // 【】, e.g. "AB  【C】". Only the service part is highlighted.
                        StringBuffer serviceCapsule = new StringBuffer();
                        if (!TextUtils.isEmpty(data.getData().getService())) {
                            serviceCapsule.append(data.getData().getService());
                        }
                        if (!TextUtils.isEmpty(data.getData().getSubService())) {
                            serviceCapsule.append(data.getData().getSubService());
                        }

                        if (!TextUtils.isEmpty(data.getData().getPzGhType())) {
                            serviceCapsule.append("  【" + data.getData().getPzGhType() + "】");
                        }
                        String desc = serviceCapsule.toString();
                        tv_gh_type.setText(StringUtil.highlightText(desc, data.getData().getService(), "#1cc6a3",15));
                        // Green is the default colour. Statuses 0, 1 and 7 switch to red, and an
                        // unknown code shows no text.
                        tv_order_status.setTextColor(getResources().getColor(R.color.text_all_green));
                        if ("0".equals(entity.getOrderStatus())) {
                            tv_order_status.setText("待抢约");
                            tv_order_status.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else if ("1".equals(entity.getOrderStatus())) {
                            tv_order_status.setText("待服务");
                            tv_order_status.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else if ("2".equals(entity.getOrderStatus())) {
                            tv_order_status.setText("已服务");
                        } else if ("3".equals(entity.getOrderStatus())) {
                            tv_order_status.setText("已取消");
                        } else if ("-1".equals(entity.getOrderStatus())) {
                            tv_order_status.setText("已过期");
                        } else if ("5".equals(entity.getOrderStatus())) {
                            tv_order_status.setText("已报价");
                        } else if ("7".equals(entity.getOrderStatus())) {
                            tv_order_status.setText("人工取消");
                            tv_order_status.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            tv_order_status.setText("");
                        }

                        // Every state shows the mobile masked by maskText; only the dial button
                        // differs between states.
                        if (!TextUtils.isEmpty(entity.getMobile())) {
                            // Calling equals on the status here requires it to be non-null.
                            if (entity.getOrderStatus().equals("0")) {//待抢约
                                String mobileOne = StringUtil.maskText(entity.getMobile(), 2, 4);
                                String name = "电    话 " + mobileOne;
                                tv_user_phone.setText(name);
                                tv_user_phone.setVisibility(View.VISIBLE);
                                iv_dial.setVisibility(View.GONE);
                            } else if (entity.getOrderStatus().equals("1")) {//待服务
                                String mobileOne = StringUtil.maskText(entity.getMobile(), 2, 4);
                                String name = "电    话 " + mobileOne;
                                tv_user_phone.setText(name);
                                tv_user_phone.setVisibility(View.VISIBLE);
                                iv_dial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Uri data = Uri.parse("tel:" + entity.getMobile());
                                        Intent intent = new Intent(Intent.ACTION_CALL, data);
                                        startActivity(intent);
                                    }
                                });
                                // For status 1, the dial button is always available.
                                iv_dial.setVisibility(View.VISIBLE);
                            } else {//已服务已取消
                                String mobileOne = StringUtil.maskText(entity.getMobile(), 2, 4);
                                String name = "电    话 " + mobileOne;
                                tv_user_phone.setText(name);
                                tv_user_phone.setVisibility(View.VISIBLE);
                                // Among the later states, dialing is offered only for status 2
                                // with a communicate flag that is set and not "0".
                                if (entity.getOrderStatus().equals("2") &&
                                        !TextUtils.isEmpty(entity.getCommunicateFlag()) &&
                                        !entity.getCommunicateFlag().equals("0")) {
                                    iv_dial.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Uri data = Uri.parse("tel:" + entity.getMobile());
                                            Intent intent = new Intent(Intent.ACTION_CALL, data);
                                            startActivity(intent);
                                        }
                                    });
                                    iv_dial.setVisibility(View.VISIBLE);
                                } else {
                                    iv_dial.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            tv_user_phone.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(entity.getRelationship())) {
                            // "0" prints 男; any other value, including null, prints 女. An empty
                            // age is left out instead of printing a bare 岁.
                            if ("0".equals(entity.getPatientSex())) {
                                tv_user_orderforwho.setText(entity.getRelationship() + " " + data.getData().getPzGhUserName() + " 男 " + (TextUtils.isEmpty(entity.getPatientAge()) ? "" : (entity.getPatientAge() + "岁")));
                            } else {
                                tv_user_orderforwho.setText(entity.getRelationship() + " " + data.getData().getPzGhUserName() + " 女 " + (TextUtils.isEmpty(entity.getPatientAge()) ? "" : (entity.getPatientAge() + "岁")));
                            }

                            tv_user_orderforwho.setVisibility(View.VISIBLE);
                        } else {
                            // An empty relationship is shown as a booking made for oneself.
                            tv_user_orderforwho.setText("为自己预约");
                            tv_user_orderforwho.setVisibility(View.VISIBLE);
                        }


                        // The evaluation block is hidden in both branches; only the public comment
                        // tags get filled.
                        if ("1".equals(entity.getPrizeStatus()) && !StringUtil.isNullOrEmpty(entity.getStarCount())) {
                            llEvaluation.setVisibility(View.GONE);
                            // 评论
                            String sPublicComment = entity.getPublicEvaluation();
                            // 如果为空，不添加控件
                            if (ll_publicEvalution.getChildCount() <= 0 && !StringUtil.isNullOrEmpty(sPublicComment)) {
                                // Tags are added only while the layout is empty, so reloads do not
                                // duplicate them. A later change to the comment text is therefore
                                // not reflected.
                                if (sPublicComment.contains(",")) {
                                    // split drops trailing empty strings, so "a,b," gives two
                                    // tags. "a,,b" still yields an empty middle tag.
                                    String[] split = sPublicComment.split(",");
                                    for (int i = 0; i < split.length; i++) {
                                        TextView textView = (TextView) LayoutInflater.from(context)
                                                .inflate(R.layout.flowlayout_tv, ll_publicEvalution, false);
                                        textView.setText(split[i]);
                                        ll_publicEvalution.addView(textView);
                                        ll_publicEvalution.requestLayout();
                                    }
                                } else {
                                    TextView textView = (TextView) LayoutInflater.from(context)
                                            .inflate(R.layout.flowlayout_tv, ll_publicEvalution, false);
                                    textView.setText(sPublicComment);
                                    ll_publicEvalution.addView(textView);
                                    ll_publicEvalution.requestLayout();
                                }
                            }
                        } else {
                            llEvaluation.setVisibility(View.GONE);
                        }
                        // The "1" pair replaces the base pair when both of its values are set. The
                        // base pair must be non-empty for either pair to be used.
                        if (!TextUtils.isEmpty(data.getData().getServiceTimeStart()) && !TextUtils.isEmpty(data.getData().getServiceTimeEnd())) {
                            String time_start = data.getData().getServiceTimeStart();
                            String time_end = data.getData().getServiceTimeEnd();
                            if (!TextUtils.isEmpty(data.getData().getServiceTimeStart1()) && !TextUtils.isEmpty(data.getData().getServiceTimeEnd1())) {
                                time_start = data.getData().getServiceTimeStart1();
                                time_end = data.getData().getServiceTimeEnd1();
                            }
                            // When start and end are identical, only the part before the first
                            // space is shown. Without a space, the date view is left untouched.
                            if (time_start.equals(time_end)) {
                                if (time_start.contains(" ")) {
                                    String[] timeStart_two = time_start.split(" ");
                                    tv_user_date.setText("日期 " + timeStart_two[0]);
                                    tv_user_date.setVisibility(View.VISIBLE);
                                    tv_user_date.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (!time_start.equals(time_end)) {
                                    String[] timeStart_two = time_start.split(" ");
                                    String[] timeEnd_two = time_end.split(" ");
                                    // Both values need a date part and a time part. The same day,
                                    // e.g. "D 09:00" and "D 11:00", shows "日期 D". Different days
                                    // show "日期 D1--D2".
                                    if (timeStart_two.length > 1 && timeEnd_two.length > 1) {
                                        if (timeStart_two[0].equals(timeEnd_two[0])) {
                                            tv_user_date.setText("日期 " + timeStart_two[0]);
                                            tv_user_date.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_user_date.setText("日期 " + timeStart_two[0] + "--" + timeEnd_two[0]);
                                            tv_user_date.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }

                        }

                        //医院
                        if (!TextUtils.isEmpty(data.getData().getPzGhHospital())) {
                            tv_user_pzhospital.setText("医院 " + data.getData().getPzGhHospital());
                            tv_user_pzhospital.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzhospital.setVisibility(View.GONE);
                        }
                        //医生
                        if (!TextUtils.isEmpty(data.getData().getPzDoctorName())) {
                            tv_user_pzdoctorname.setText("医生 " + data.getData().getPzDoctorName());
                            tv_user_pzdoctorname.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzdoctorname.setVisibility(View.GONE);
                        }
                        //科室
                        if (!TextUtils.isEmpty(data.getData().getDepartName())) {
                            tv_user_pzdepartment.setText("科室 " + data.getData().getDepartName());
                            tv_user_pzdepartment.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzdepartment.setVisibility(View.GONE);
                        }
                        //疾病
                        if (!TextUtils.isEmpty(data.getData().getDiseaseName())) {
                            tv_user_pzdisease.setText("疾病 " + data.getData().getDiseaseName());
                            tv_user_pzdisease.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzdisease.setVisibility(View.GONE);
                        }

                        //姓名
                        if (!TextUtils.isEmpty(data.getData().getUserName())) {
                            tv_user_name.setText("姓    名 " + data.getData().getUserName());
                            tv_user_name.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_name.setVisibility(View.GONE);
                        }
                        //身份证
                        if (!TextUtils.isEmpty(data.getData().getPzUserIdcard())) {
                            tv_user_pzidcard.setText("身份证 " + data.getData().getPzUserIdcard());
                            tv_user_pzidcard.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_pzidcard.setVisibility(View.GONE);
                        }
                        // Hidden first so the confirm button appears only in the branch below.
                        tv_user_chat.setVisibility(View.GONE);
                        // A role "003" order awaiting service shows the registration time reminder
                        // once a registration date exists. Otherwise it shows a button to confirm
                        // the registration. Both getters must return non-null.
                        if (entity.getOrderStatus().equals("1") && entity.getRoleType().equals("003")) {
                            if (entity.getGhDate() != null && entity.getGhDate().length() > 0) {
                                confirmInfo.setVisibility(View.VISIBLE);
                                tvConfirmInfo.setText("特别提醒：为用户挂号的具体时间为" + entity.getGhDate() + "，切记");
                            } else {
                                confirmInfo.setVisibility(View.GONE);
                                //确认已预约功能
                                tv_user_chat.setVisibility(View.VISIBLE);
                                tv_user_chat.setText("确认已挂号");
                                tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent i = new Intent(context, MGPeizhenConfirmActivity.class);
                                        // Passes the id from the response under "orderId", not the
                                        // stripped intent id.
                                        i.putExtra("orderId", entity.getOrderId());
                                        startActivity(i);
                                    }
                                });
                            }
                        } else {
                            confirmInfo.setVisibility(View.GONE);
                        }

                        // The remark box is shown for status 1 or 2, or whenever a rating exists.
                        // It is refilled from the server on each load, which replaces unsent
                        // edits.
                        if (entity.getOrderStatus().equals("1") || entity.getOrderStatus().equals("2") || ("1".equals(entity.getPrizeStatus()) && !StringUtil.isNullOrEmpty(entity.getStarCount()))) {
                            remarkEt.setText(TextUtils.isEmpty(entity.getRemark()) ? "" : entity.getRemark());
                            remarkRl.setVisibility(View.VISIBLE);
                        } else {
                            remarkRl.setVisibility(View.GONE);
                        }


                    } else {
                        showToast(data.getMessage());
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // Lets the base action report the error, then releases the spinner and refresh
                // header as the success path does.
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });
    }

    /**
     * Saves the chat target under the key "inquiry" with order type "4". It uses the user fields
     * from the last successful load, which are empty before one completes.
     */
    @OnClick(R.id.order_detail_sixin_fl)
    void jumpToSiXin() {
        ChatRongYunData inquiry = new ChatRongYunData();
        inquiry.setReciverUserId(chatUserId);
        inquiry.setReciverUserHeadPic(chatUserHeadPic);
        inquiry.setOrderId(orderId);
        inquiry.setReciverUserName(chatUserName);
        inquiry.setOrderType("4");
        CaiboSetting.saveObject(this, inquiry, "inquiry");

        // The IM client is touched only when both singletons exist.
        if (RongIM.getInstance() != null && DemoContext.getInstance() != null) {
            RongIM.getInstance().getRongIMClient();
        }
    }

    /**
     * Refilled on each load; loadOrderDetail clears it first.
     */
    List<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addedServices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_pz);
        // The first load starts before the refresh handler is set, and onResume loads again right
        // after.
        loadOrderDetail();
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadOrderDetail();
            }
        });
    }

    /**
     * Refreshes the unread message badge when an update event arrives; the event's contents are
     * not read.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        //获取未读消息数量
        bindObservable(mAppClient.getUnreadMessageCount(CaiboApp.getInstance().getCurrentAccount().userId, chatUserId, orderId), new Action1() {
            @Override
            public void call(Object o) {
                UnReadMsgNumData numData = (UnReadMsgNumData) o;
                if (numData.getCode().equals("0000")) {
                    // Parsed as a float, so "2.0" counts as unread; a non-numeric value throws
                    // NumberFormatException. The badge shows the raw string, e.g. "2.0".
                    if (!TextUtils.isEmpty(numData.getData()) && Float.parseFloat(numData.getData()) > 0) {
                        //未读消息大于0条的时候显示
                        sixinNumTv.setText(numData.getData() + "");
                        sixinNumTv.setVisibility(View.VISIBLE);

                    } else {
                        sixinNumTv.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorAction(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns, so changes made on other screens, such as a
        // confirmed registration, show up here.
        loadOrderDetail();
    }
}
