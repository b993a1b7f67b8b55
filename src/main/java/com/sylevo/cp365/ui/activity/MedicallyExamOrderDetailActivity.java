/*
 * Shows one home medical-exam appointment and drives its steps: grabbing it, setting out, choosing
 * a sample drop-off point and handing the samples over. loadOrderDetail reads the order id from
 * the launching intent, fetches the detail and rewrites the views, mostly by order status and then
 * by the go flag and the sample-send status. Each action that changes the order reloads the
 * detail, so the screen and the action button's text move on together. The drop-off point comes
 * back from a picker as result 104 and fills acceptAddId, which the hand-over step needs. Fields
 * such as mobile, receiverUserId and healthArchivesId stay empty or null until the first
 * successful load, and pull-to-refresh repeats that load.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.ExpandableAdapter;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.JinYuPointData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caipiaodata.OrderConfirmPic;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.sylevo.cp365.util.climimg.ClipHeadImgActivity;
import com.sylevo.cp365.util.climimg.CropUtil;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.rong.app.DemoContext;
import io.rong.imkit.RongIM;

import java.io.File;
import java.util.Hashtable;

import rx.functions.Action1;

/**
 * 上门体检 预约详情
 */
public class MedicallyExamOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String logTag = LogUtils.makeLogTag(MedicallyExamOrderDetailActivity.class);
    @Bind(R.id.toolbar_actionbar_detail)
    Toolbar mActionBarToolbar;
    /**
     * Set from the intent's "orderid" extra on each load. If the extra is absent it stays empty,
     * and the detail request is sent with an empty id.
     */
    String orderId = ""; //订单号
    @Bind(R.id.service_fee_tv)
    TextView tvFeeNumber; //费用
    @Bind(R.id.order_detail_status)
    TextView tvFeeStatus; //订单状态
    @Bind(R.id.tv_make_appointment_type)
    TextView tvMakeAppointmentType; //服务类型
    @Bind(R.id.order_payment_status)
    TextView payTv; //单价
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone; //服务电话
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress; //服务地址
    @Bind(R.id.iv_position)
    ImageView ivPosition; //地图位置icon
    @Bind(R.id.tv_user_disease_explain)
    TextView tvUserDiseaseExplain; //患者病情描述
    @Bind(R.id.ll_user_status)
    LinearLayout ll_user_status; //人保 平安保险
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice; //用户声音
    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship; //关系人
    @Bind(R.id.relationship_ll)
    LinearLayout ll_relationship; //关系人
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat; //抢约
    @Bind(R.id.img_dial)
    ImageView img_dial;
    /**
     * Stays empty until a drop-off point is picked under request 104. While it is empty,
     * jumpToJiaoJie refuses the hand-over with a toast.
     */
    String acceptAddId = "";//检验品的配送定点id
    @Bind(R.id.ll_order_insurance)
    LinearLayout ll_order_insurance;
    @Bind(R.id.tv_order_insurance1)
    TextView tv_order_insurance1;

    @Bind(R.id.tv_order_name)
    TextView tvOrderName;
    @Bind(R.id.tv_order_content)
    TextView tvOrderContent;
    @Bind(R.id.coupons_tv)
    TextView couponsTv;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;

    @Bind(R.id.voice_1)
    TextView voice_1;
    @Bind(R.id.voice_2)
    TextView voice_2;
    @Bind(R.id.voice_3)
    TextView voice_3;
    @Bind(R.id.voice_4)
    TextView voice_4;
    //语音时长
    @Bind(R.id.voice_1_time)
    TextView voice_1_time;
    @Bind(R.id.voice_2_time)
    TextView voice_2_time;
    @Bind(R.id.voice_3_time)
    TextView voice_3_time;
    @Bind(R.id.voice_4_time)
    TextView voice_4_time;
    /***
     * 档案  服务进度
     * **/
    @Bind(R.id.tv_dot_status)
    TextView tv_dot_status;//定点状态

    @Bind(R.id.tv_user_dangan)
    TextView tvDangan;

    @Bind(R.id.detail_expandlv)
    ExpandableListView exlv;
    private ExpandableAdapter adapter;//进度适配器

    @Bind(R.id.nurse_service_record_basell)
    LinearLayout baseLl;
    @Bind(R.id.nurse_service_list_ll)
    LinearLayout recordLl;
    @Bind(R.id.myremain_times_tv)
    TextView remainTv;
    @Bind(R.id.myused_times_tv)
    TextView usedTv;
    @Bind(R.id.right_img)
    ImageView rightImg;
    AlertDialog pickDialog;
    private TextView cameraTv, albumTv, cancelTv;
    String healthArchivesId;
    String subServiceCode;
    String patientUserId;
    /**
     * receiverUserId, receiverUserName and receiverHeadPic describe the patient side of the chat
     * and all come from the loaded detail. onResume treats a non-empty receiverUserId as a sign
     * that a load has finished.
     */
    String receiverUserId = "";
    String receiverUserName = "";
    String receiverHeadPic = "";
    /**
     * The phone number as the server sent it, unmasked. callPhone offers to dial this value, while
     * the screen shows only a masked copy.
     */
    String mobile = "";
    private Context context = this;
    /**
     * Created together with the activity; onDestroy stops and releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * The booked service count, kept as text. The record callback parses it as an int and
     * subtracts the record count: "5" with 2 records shows 3 remaining.
     */
    String serviceTimes = "0";
    String roleType;
    /**
     * goFlag, versionFlag and goSize are copied from each detail load. In status 1, goFlag "0"
     * offers the set-out step and goFlag "1" the sample hand-over; an empty goFlag or versionFlag
     * hides the action button.
     */
    String goFlag;
    String versionFlag;
    String goSize;

    /***
     * 上门体检  新增UI
     * **/
    @Bind(R.id.medically_orderdetail_post_top_ll)
    LinearLayout medicallyExamPostTopLl;//配送提示UI
    @Bind(R.id.medically_orderdetail_post_ll)
    LinearLayout medicallyExamPostLl;//选择检验品配送点Ll
    @Bind(R.id.medically_orderdetail_post_tv)
    TextView meciallyExamPostTv;//选择检验品配送点Tv
    @Bind(R.id.tv_jiaojie_btn)
    TextView JiaoJieTv;//交接按钮
    @Bind(R.id.tv_wait_confirm)
    TextView waitConfirmTv;  //等待接受方确认
    @Bind(R.id.medically_bottom_ll)
    LinearLayout medicallyBottomLl; //上门体检 底部UI
    @Bind(R.id.medically_exam_notice_tv)
    TextView NoticeTv;//须知

    @Bind(R.id.order_detail_waittingfor_ll)
    LinearLayout statusLl;
    @Bind(R.id.order_detail_alarm_iv)
    ImageView alarmImg;
    @Bind(R.id.id_waittips)
    TextView tipsTv;

    @Nullable
    @Bind(R.id.order_detail_sixin_ll)
    LinearLayout sixinLl;
    @Nullable
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout sixinFl;
    @Nullable
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView sixinNumTv;
    /**
     * Read from the intent's "flag" extra. It is only written into the log line of each load.
     */
    String flag = "";

    /**
     * The player is stopped before it is released, and the field is then cleared so nothing refers
     * to the released player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Field initialisers run when the activity object is created, so a current account must
     * already exist at that point. userId is captured once and reused by the grab request.
     */
    String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;

    /**
     * Event handler named after the event-bus convention for main-thread delivery. On each
     * UpdateMessageEvent it refreshes the unread-message badge.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        loadUnreadCount();
    }

    /**
     * The badge request is skipped until a detail load has filled receiverUserId, because the
     * count is keyed by that receiver and this order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(receiverUserId)) {
            loadUnreadCount();
        }
    }

    /**
     * The toolbar field is used right after setContentView, so the views must already be bound by
     * then. The first load and every refresh both call loadOrderDetail and then setupAdapter, in
     * that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicallyexam_orderdetail);
        mActionBarToolbar.setTitle("预约详情");
        mActionBarToolbar.setNavigationIcon(R.drawable.icon_toolbar_back);
        mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadOrderDetail();
        setupAdapter();
        // Pull-to-refresh re-runs the load. The load's callbacks call refreshComplete on success,
        // on a failed reply and on error, which ends the spinner in each case.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may start only when the content is scrolled to its top, as decided by the
                // library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadOrderDetail();
                setupAdapter();
            }
        });
    }

    /**
     * false means the next tap on the record header expands the list; showOrHideView flips it on
     * every tap.
     */
    boolean expanded = false;

    @OnClick(R.id.nurse_service_record_basell)
    void showOrHideView() {
        // Each tap flips expanded and sets both the arrow icon and recordLl's visibility from the
        // new value, which keeps the arrow and the list in step.
        if (!expanded) {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_down);
            expanded = true;
            recordLl.setVisibility(View.VISIBLE);
        } else {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_up);
            expanded = false;
            recordLl.setVisibility(View.GONE);
        }

    }
   @OnClick(R.id.tv_kefu)
    void callKefu(){
       // Asks before dialing the fixed service line. The string array supplies the dial option and
       // the cancel option.
       Util.showCallDialog(this, "是否拨打客服电话？", new String[]{"4000-000-000", "取消"});
   }
    @OnClick(R.id.img_dial)
    void callPhone() {
            // Offers to dial mobile from the last detail load. Before a load has finished, mobile
            // is still empty.
            Util.showCallDialog(this, "是否拨打患者电话？", new String[]{mobile, "取消"});
    }

    @OnClick(R.id.renbao_iv)
    public void clickRenbao(){
        // Opens an insurance explanation page in the in-app page viewer, passing its address as
        // the "projectUrl" extra.
        Intent intent= new Intent(context, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl","http://m.app.example/hzb/baoxianshuoming.shtml");
        startActivity(intent);
    }
    @OnClick(R.id.pingan_iv)
    public void clickPingan(){
        // Works like clickRenbao, but with a different page address.
        Intent intent= new Intent(context, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl","http://m.app.example/hzb/message/bxsm.shtml");
        startActivity(intent);
    }


    /**
     * Attaches adapter to the progress list. It runs after every loadOrderDetail call, so the list
     * is given the same adapter instance each time.
     */
    final void setupAdapter() {
        exlv.setAdapter(adapter);
    }

    /***
     * 跳转到档案
     */
    @OnClick(R.id.tv_user_dangan)
    void jumpToDangan() {
        // Passes the archive id, sub-service code and patient id saved by the last load. Until a
        // load succeeds, these extras are null.
        Intent intent = new Intent(this, DossierUserInfoActivity.class);
        intent.putExtra("healthInfoId", healthArchivesId);
        intent.putExtra("serviceCode", subServiceCode);
        intent.putExtra("userId", patientUserId);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

/**
 *
 * 跳转到规范化流程
 *
 */
    @OnClick(R.id.tv_dot_status)
    void jumpToJieshao() {
        // Opens the fixed process-description page in the same page viewer that the insurance
        // pages use.
        Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "http://m.app.example/Services/jinyu/process.shtml");
        startActivity(intent);
    }

    /**
     * 跳转到私信
     **/
    @OnClick(R.id.order_detail_sixin_fl)
    void jumpToSiXin() {


        // Builds the chat target from the receiver fields that loadOrderDetail filled. Order type
        // "4" and mode "inquiry" are passed to CaiboSetting.startChat as they stand.
        ChatRongYunData data = new ChatRongYunData();
        data.setReciverUserId(receiverUserId);
        data.setReciverUserHeadPic(receiverHeadPic);
        data.setOrderId(orderId);
        data.setReciverUserName(receiverUserName);
        data.setOrderType("4");

        CaiboSetting.startChat(this, data, "inquiry");

        if (RongIM.getInstance() != null && DemoContext.getInstance() != null) {
            RongIM.getInstance().getRongIMClient();

        }

    }

    /**
     * 出发上门或交接检验品
     */
    @OnClick(R.id.tv_jiaojie_btn)
    void jumpToJiaoJie() {
        // The button text, set by loadOrderDetail, selects the step. The set-out text asks for
        // confirmation and calls setOutForService, and the hand-over text calls handOverSamples.
        // Any other text, such as the handed-over label, does nothing.
        if (JiaoJieTv.getText().toString().equals("出发上门")) {
            new android.support.v7.app.AlertDialog.Builder(context).setTitle("现在出发上门服务？").setMessage("上门后请提醒用户签署知情同意书，用户评估表等资料，请按相关规定严格执行操作").setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    bindObservable(mAppClient.setOutForService(orderId, CaiboApp.getInstance().getCurrentAccount().userId), new Action1() {
                        @Override
                        public void call(Object o) {
                            BaseData data = (BaseData) o;
                            // Only code "0000" reloads the detail, and that reload is what turns
                            // the button into the next step. Other codes leave the screen
                            // unchanged here.
                            if (data.getCode().equals("0000")) {
                                loadOrderDetail();
                            }
                        }
                    }, new ErrorAction(MedicallyExamOrderDetailActivity.this));

                }
            }).setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else if (JiaoJieTv.getText().toString().equals("交接检验品")) {
            // A drop-off point must be picked first. Its acceptAddId is sent together with the
            // order id.
            if (!TextUtils.isEmpty(acceptAddId)) {
                new android.support.v7.app.AlertDialog.Builder(context).setTitle("").setMessage("已将样品配送至定点中心，并当面交接完毕？").setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        bindObservable(mAppClient.handOverSamples(orderId, acceptAddId), new Action1() {
                            @Override
                            public void call(Object o) {
                                BaseData data = (BaseData) o;
                                if (data.getCode().equals("0000")) {
                                    loadOrderDetail();
                                }
                            }
                        }, new ErrorAction(MedicallyExamOrderDetailActivity.this));

                    }
                }).setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            } else {
                showToast("请选择配送定点!");
            }
        }
    }

    @OnClick(R.id.medically_orderdetail_post_ll)
    void jumpToSelectPostPlace() {
        // Opens the drop-off point picker only while the button offers the hand-over. The choice
        // comes back in onActivityResult under request 104.
        if (JiaoJieTv.getText().equals("交接检验品")) {
            Intent intent = new Intent(this, MedicallyExamPlaceActivity.class);
            startActivityForResult(intent, 104);
        }
    }

    /***
     * 查询订单详情
     * **/
    String physicalSendAddress;
    String physicalSendStatus;

    /**
     * Re-reads the launching intent on each call, so a refresh keeps the same order. It shows a
     * progress dialog that each callback branch closes, and fills the fields and views from the
     * reply in one pass.
     */
    final void loadOrderDetail() {
        Intent intent = getIntent();
        // orderId 预约订单id
        if (intent.hasExtra("orderid")) {
            orderId = intent.getStringExtra("orderid");
            // Removes ".0" from the id; for example, "12345.0" becomes "12345".
            if (orderId.contains(".0")) {
                orderId = orderId.replace(".0", "");
            }
            if (intent.hasExtra("flag"))
                flag = intent.getStringExtra("flag");

        }
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getAppointmentDetail(orderId, "1"), new Action1() {
            @Override
            public void call(Object o) {
                MakeAppointmentDetailData data = (MakeAppointmentDetailData) o;
                Log.i(logTag, flag + "预约详情 = " + data.toString());
                // refreshComplete runs before any parsing, so the pull-to-refresh spinner stops
                // even if filling the views fails later on.
                mPtrFrameLayout.refreshComplete();
                if (data.getCode().equals("0000")) {
                    if (data.getData() != null) {
                        final MakeAppointmentDetailData.DataEntity detail = data.getData();
                        // These values are kept on the activity because click handlers and
                        // loadUnreadCount read them later, after this callback has returned.
                        mobile = detail.getMobile();
                        receiverUserId = detail.getUserId();
                        receiverUserName = detail.getUserName();
                        receiverHeadPic = detail.getUserHeadPicUrl();
                        roleType = data.getData().getRoleType();
                        healthArchivesId = data.getData().getHealthArchivesId();
                        subServiceCode = data.getData().getSubServiceCode();
                        patientUserId = data.getData().getUserId();
                        serviceTimes = data.getData().getTimes();
                        goFlag = data.getData().getIsGo();
                        versionFlag=data.getData().getVersionFlag();
                        goSize=data.getData().getGoSize();
                        physicalSendAddress = data.getData().getPHYSICAL_SEND_ADDRESS();
                        physicalSendStatus = data.getData().getPHYSICAL_SEND_STATUS();
                        String requestNotice=data.getData().getGhHospitalRegFlow();
                        // An empty notice leaves the layout's own text in place.
                        if (!TextUtils.isEmpty(requestNotice)){
                            NoticeTv.setText(requestNotice);
                        }
                        // Appends the yuan sign only when it is missing. For example, "80" becomes
                        // "80元" and the unit price line reads "80元/次"; an empty price leaves just
                        // "/次".
                        String priceStr = "";
                        if (!TextUtils.isEmpty(data.getData().getPrice())) {
                            if (!data.getData().getPrice().endsWith("元")){
                                priceStr = data.getData().getPrice() + "元";
                            }else {
                                priceStr = data.getData().getPrice();
                            }
                        }
                        tvMakeAppointmentType.setText(data.getData().getService());//服务类型
                        payTv.setText(priceStr+"/次" );
                        tvOrderName.setText(data.getData().getSubService());//服务名称

                        /**
                         * 上门护理加载服务记录
                         * ***/
                        if (roleType.equals("002") || roleType.equals("001") || roleType.equals("006")) {
                            // Roles 002, 001 and 006 also fetch the service records. With at least
                            // one record, the remaining and used counts are written in red at
                            // 16sp, the list is rebuilt with one row per record, and the record
                            // header is shown.
                            bindObservable(mAppClient.getNurseServiceRecord(orderId), new Action1() {
                                @Override
                                public void call(Object o) {
                                    NurseServiceRecordData data = (NurseServiceRecordData) o;
                                    if (data.getCode().equals("0000")) {
                                        if (data.getList().size() > 0) {
                                            remainTv.setText(mFontUtil.fromHtml("剩余服务" + mFontUtil.fontTag("#ff3b30", getDensityBySP(16), (Integer.parseInt(serviceTimes) - data.getList().size()) + "") + "次"));
                                            usedTv.setText(mFontUtil.fromHtml("已服务" + mFontUtil.fontTag("#ff3b30", getDensityBySP(16), data.getList().size() + "") + "次"));
                                            // The list is cleared first so that a refresh does not
                                            // add a second copy of the rows.
                                            recordLl.removeAllViews();
                                            for (int i = 0; i < data.getList().size(); i++) {
                                                View view = View.inflate(MedicallyExamOrderDetailActivity.this, R.layout.record_item_layout, null);
                                                TextView timesView = (TextView) view.findViewById(R.id.record_item_times_tv);
                                                TextView timeView = (TextView) view.findViewById(R.id.record_item_time_tv);
                                                // Rows are numbered from 1 in list order, and each
                                                // row shows that record's operate time.
                                                timesView.setText("服务第" + (i + 1) + "次");
                                                timeView.setText(data.getList().get(i).getOPERATETIME());
                                                recordLl.addView(view);
                                            }
                                            baseLl.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        showToast(data.getMessage());
                                    }

                                }
                            }, new ErrorAction(MedicallyExamOrderDetailActivity.this) {
                                @Override
                                public void call(Throwable throwable) {
                                    super.call(throwable);
                                }
                            });
                        }
                        // Shows only the first ten characters of the create time after the label.
                        String createDate = data.getData().getCreateTime().substring(0, 10);
                        tvCreateTime.setText("发布时间 " + createDate);

                        if (orderId.contains(".0")) {
                            tvOrderId.setText("预约号 " + orderId.replace(".0", ""));
                        } else {
                            tvOrderId.setText("预约号 " + orderId);
                        }
                        // Role 003 shows priceOnly and other roles show price. Either value gets
                        // the yuan sign appended when it lacks one, and StringUtil.formatPrice
                        // then formats it.
                        if (detail.getRoleType().equals("003")) {
                            tvFeeNumber.setText(StringUtil.formatPrice(detail.getPriceOnly().contains("元") ? detail.getPriceOnly() : detail.getPriceOnly() + "元"));
                        } else {
                            tvFeeNumber.setText(StringUtil.formatPrice(detail.getPrice().contains("元") ? detail.getPrice() : detail.getPrice() + "元"));
                        }
                        // Every status-dependent view is first reset to hidden or default. After a
                        // refresh that changes the status, no view left over from the old status
                        // stays visible.
                        tvDangan.setVisibility(View.GONE);
                        tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_green));
                        statusLl.setVisibility(View.GONE);
                        JiaoJieTv.setVisibility(View.GONE);
                        waitConfirmTv.setVisibility(View.GONE);
                        medicallyBottomLl.setVisibility(View.GONE);
                        /***
                         *  -1：已过期， 0：待抢约， 1：待服务 ，2：已经服务，3：已取消
                         * **/
                        if ("0".equals(detail.getOrderStatus())) {
                            // Status 0, waiting to be grabbed: the bottom bar and the waiting tip
                            // show, but the action button stays hidden. Grabbing goes through
                            // tv_user_chat further down.
                            medicallyBottomLl.setVisibility(View.VISIBLE);
                            tvFeeStatus.setText("待抢约");
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                            statusLl.setVisibility(View.VISIBLE);
                            JiaoJieTv.setVisibility(View.GONE);
                            alarmImg.setImageResource(R.drawable.order_detail_alarm);
                            tipsTv.setText("正在等待抢约...");

                        } else if ("1".equals(detail.getOrderStatus())) {
                            tvFeeStatus.setText("待服务");
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                            statusLl.setVisibility(View.VISIBLE);

                            alarmImg.setImageResource(R.drawable.order_detail_success);
                            tipsTv.setText(StringUtil.styleSubText("抢约成功!请联系用户相关事宜\n上门后采集完样品，请送往定点中心", "上门后采集完样品，请送往定点中心", "#89000000", 11));
                            tvDangan.setVisibility(View.GONE);
                            medicallyExamPostTopLl.setVisibility(View.VISIBLE);
                            medicallyBottomLl.setVisibility(View.VISIBLE);
                            // In status 1, goFlag "0" shows the set-out button. goFlag "1" with a
                            // send status that is empty or "0" shows the hand-over button. Send
                            // status "1" shows the waiting-for-confirmation label and the chosen
                            // address with the button hidden, and any other send status just hides
                            // the button.
                            if (!TextUtils.isEmpty(versionFlag)&&!TextUtils.isEmpty(goFlag)){
                                if (goFlag.equals("0")){
                                    JiaoJieTv.setText("出发上门");
                                    JiaoJieTv.setVisibility(View.VISIBLE);

                                }else if(goFlag.equals("1")){
                                    if (!TextUtils.isEmpty(physicalSendStatus)&&!physicalSendStatus.equals("0")){
                                        if (physicalSendStatus.equals("1")){
                                            waitConfirmTv.setVisibility(View.VISIBLE);
                                            meciallyExamPostTv.setText(physicalSendAddress);
                                            // The text changes even though the button is hidden,
                                            // so neither jumpToJiaoJie nor jumpToSelectPostPlace
                                            // acts on it any more.
                                            JiaoJieTv.setText("已交接检验品");
                                            JiaoJieTv.setVisibility(View.GONE);
                                        }else{
                                            JiaoJieTv.setVisibility(View.GONE);
                                        }
                                    }else{
                                        waitConfirmTv.setVisibility(View.GONE);
                                        JiaoJieTv.setText("交接检验品");
                                        JiaoJieTv.setVisibility(View.VISIBLE);
                                    }
                                }
                            }else{
                                JiaoJieTv.setVisibility(View.GONE);
                            }
                        } else if ("2".equals(detail.getOrderStatus())) {
                            tvFeeStatus.setText("已服务");
                            tvDangan.setVisibility(View.GONE);
                            // Status 2 still offers the hand-over while the send status is empty
                            // or "0". Once the samples are sent, the button and both bars are
                            // hidden.
                            if (!TextUtils.isEmpty(physicalSendStatus)&&!physicalSendStatus.equals("0")){
                                JiaoJieTv.setVisibility(View.GONE);
                                medicallyExamPostTopLl.setVisibility(View.GONE);
                                medicallyBottomLl.setVisibility(View.GONE);
                            }else{
                                JiaoJieTv.setText("交接检验品");
                                JiaoJieTv.setVisibility(View.VISIBLE);
                                medicallyExamPostTopLl.setVisibility(View.VISIBLE);
                                medicallyBottomLl.setVisibility(View.VISIBLE);
                            }
                            statusLl.setVisibility(View.VISIBLE);
                            alarmImg.setImageResource(R.drawable.order_detail_success);
                            tipsTv.setText(StringUtil.styleSubText("恭喜您，完成检验服务\n请妥善保存检验底联以备日后查阅使用", "请妥善保存检验底联以备日后查阅使用", "#89000000", 11));
                        } else if ("3".equals(detail.getOrderStatus())) {
                            // Codes 3, -1 and 5 only change the status text. Code 7 also shows the
                            // grey cancelled tip, and an unknown code blanks the status text.
                            tvFeeStatus.setText("已取消");
                        } else if ("-1".equals(detail.getOrderStatus())) {
                            tvFeeStatus.setText("已过期");
                        } else if ("5".equals(detail.getOrderStatus())) {
                            tvFeeStatus.setText("已报价");
                        } else if ("7".equals(detail.getOrderStatus())) {
                            tvFeeStatus.setText("人工取消");
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));

                            statusLl.setVisibility(View.VISIBLE);
                            alarmImg.setImageResource(R.drawable.order_detail_alarm_grey);
                            tipsTv.setText("该预约已取消");
                        } else {
                            tvFeeStatus.setText("");
                        }
                        tvUserDiseaseExplain.setText(detail.getDesc());
                        // The description row is hidden when its text is empty, so no blank row
                        // remains.
                        if (TextUtils.isEmpty(detail.getDesc())) {
                            tvUserDiseaseExplain.setVisibility(View.GONE);
                        } else {
                            tvUserDiseaseExplain.setVisibility(View.VISIBLE);
                        }
                        //手机号
                        if (!TextUtils.isEmpty(detail.getMobile())) {
                            // The first test is implied by the second, so in effect only status 1
                            // shows the dial icon and the message entry and loads the badge. Every
                            // other status shows only the masked number.
                            if (!detail.getOrderStatus().equals("0")&&detail.getOrderStatus().equals("1")) {
                                String str = StringUtil.maskString(detail.getMobile(), 2, 4);
                                tvUserPhone.setText(str);
                                tvUserPhone.setVisibility(View.VISIBLE);
                                img_dial.setVisibility(View.VISIBLE);
                                sixinLl.setVisibility(View.VISIBLE);
                                loadUnreadCount();
                            }else{
                                String str = StringUtil.maskString(detail.getMobile(), 2, 4);
                                tvUserPhone.setText(str);
                                tvUserPhone.setVisibility(View.VISIBLE);
                                img_dial.setVisibility(View.GONE);
                                sixinLl.setVisibility(View.GONE);
                            }

                        }
                        // For a served order, the communicate flag overrides the block above. "0"
                        // hides both ways of contact, and any other non-empty value shows them and
                        // loads the badge.
                        if (detail.getOrderStatus().equals("2")&&!TextUtils.isEmpty(detail.getCommunicateFlag())){
                            if (detail.getCommunicateFlag().equals("0")){
                                img_dial.setVisibility(View.GONE);
                                tvDangan.setVisibility(View.GONE);
                                sixinLl.setVisibility(View.GONE);

                            }else{
                                img_dial.setVisibility(View.VISIBLE);
                                tvDangan.setVisibility(View.GONE);
                                sixinLl.setVisibility(View.VISIBLE);
                                loadUnreadCount();
                            }
                        }
                       //地址
                        if (!TextUtils.isEmpty(detail.getAddress())) {
                            tvUserAddress.setText(detail.getAddress());
                            tvUserAddress.setVisibility(View.VISIBLE);
                            ivPosition.setVisibility(View.VISIBLE);
                            // The map opens only when the detail has coordinates. The listener
                            // reads the final detail captured from this load.
                            ivPosition.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!StringUtil.isEmpty(detail.getP_latitude_longitude())) {
                                        Intent intent = new Intent(MedicallyExamOrderDetailActivity.this, NewMapViewActivity.class);
                                        intent.putExtra("p_latitude_longitude", detail.getP_latitude_longitude());
                                        intent.putExtra("address", detail.getAddress());
                                        startActivity(intent);
                                    }
                                }
                            });
                        }

                        //关系人
                        if (!TextUtils.isEmpty(detail.getRelationship())) {
                            String sex = "";
                            // Sex "0" reads as male and any other value, including empty, as
                            // female. The age gets the years suffix only when present, so a line
                            // might join relationship, name, sex and "60岁" with spaces.
                            if ("0".equals(detail.getPatientSex())) {
                                sex = "男";
                            } else {
                                sex = "女";
                            }
                            String age = "";
                            if (TextUtils.isEmpty(detail.getPatientAge())) {
                                age = "";
                            } else {
                                age = detail.getPatientAge() + "岁";
                            }
                            tv_user_relationship.setText(detail.getRelationship() + " " + detail.getPatientName() + " " + sex + " " + age);
                            tv_user_relationship.setVisibility(View.VISIBLE);
                            ll_relationship.setVisibility(View.VISIBLE);
                        } else {
                            ll_relationship.setVisibility(View.GONE);
                            tv_user_relationship.setVisibility(View.GONE);
                        }
                        // Only an unclaimed order, status 0, shows the grab button. It sends
                        // grabOrIgnoreOrder with "0" for the current user.
                        if ("0".equals(detail.getOrderStatus())) {
                            tv_user_chat.setVisibility(View.VISIBLE);
                            tv_user_chat.setText("抢  约");
                            tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDialog("正在加载，请稍后...");
                                    bindObservable(mAppClient.grabOrIgnoreOrder(detail.getOrderId(), userId, "0")
                                            , new Action1() {
                                                @Override
                                                public void call(Object o) {
                                                    OrderGrabOrIgnoreData data = (OrderGrabOrIgnoreData) o;
                                                    closeDialog();
                                                    Log.i(logTag, "查询预约订单抢约、忽略接口 = " + data.toString());
                                                    if (data.getCode().equals("0000")) {
                                                        if ("0".equals("0")) {
                                                            // When the reply's checkBy is "1", the alarm dialog
                                                            // shows the server message. Handler message 1, sent
                                                            // 3000 ms later, then closes the dialog and the
                                                            // screen.
                                                            if ("1".equals(data.getData().getCheckBy())) {
                                                                showAlarmDialog(data.getMessage());
                                                                handler.sendEmptyMessageDelayed(1, 3000);
                                                            }
                                                        }
                                                        closeDialog();
                                                    } else {
                                                        showToast(data.getMessage());
                                                    }

                                                }
                                            }, new ErrorAction(MedicallyExamOrderDetailActivity.this) {
                                                @Override
                                                public void call(Throwable throwable) {
                                                    super.call(throwable);
                                                    closeDialog();
                                                }
                                            });
                                }
                            });
                        } else {
                            tv_user_chat.setVisibility(View.GONE);
                        }

                        // Role 011 shows the insurance block. Insurance status "0" or "1" shows
                        // the insurance row, and anything else hides it.
                        if ("011".equals(detail.getRoleType())) {
                            ll_user_status.setVisibility(View.VISIBLE);
                            if ("0".equals(detail.getInsuranceStatus1())) {
                                ll_order_insurance.setVisibility(View.VISIBLE);
                            } else if ("1".equals(detail.getInsuranceStatus1())) {
                                ll_order_insurance.setVisibility(View.VISIBLE);
                            } else {
                                ll_order_insurance.setVisibility(View.GONE);
                            }
                        } else {
                            ll_user_status.setVisibility(View.GONE);
                            ll_order_insurance.setVisibility(View.GONE);
                        }
                        // 时间段
                        if (TextUtils.isEmpty(data.getData().getServiceTimeStart()) || TextUtils.isEmpty(data.getData().getServiceTimeEnd())) {

                        } else {
                            // Reached only when both start and end are present; otherwise the time
                            // line keeps its previous text.
                            String start = data.getData().getServiceTimeStart();
                            String end = data.getData().getServiceTimeEnd();
                            //日期一样 显示一个
                            if (start.equals(end)) {

                                // When start and end are the same, the line shows the date plus
                                // the time with its last three characters cut, so "08:30:00" shows
                                // as "08:30". A value without a space is skipped.
                                if (start.contains(" ")) {
                                    String[] msg = start.split(" ");
                                    tvOrderContent.setText(msg[0] + " " + msg[1].substring(0, msg[1].length() - 3));
                                }
                            } else {
                                if (!start.equals(end)) {
                                    String[] msg_start = start.split(" ");
                                    String[] msg_end = end.split(" ");

                                    // On the same day, the line shows one date with a start--end
                                    // time range; on different days it shows only the two dates
                                    // joined by "--". Values without a space leave the line
                                    // unchanged.
                                    if (msg_start.length > 1 && msg_end.length > 1 && msg_start[0].equals(msg_end[0])) {
                                        tvOrderContent.setText(msg_start[0] + " " + msg_start[1].substring(0, msg_start[1].length() - 3) + "--" + msg_end[1].substring(0, msg_end[1].length() - 3));
                                    } else if (msg_start.length > 1 && msg_end.length > 1 && !msg_start[0].equals(msg_end[0])) {
                                        tvOrderContent.setText(msg_start[0] + "--" + msg_end[0]);
                                    }


                                }
                            }
                        }

                    }
                    // Closed after the views are filled. The failure branch below also ends the
                    // refresh and closes the dialog.
                    closeDialog();
                } else {
                    showToast(data.getMessage());
                    mPtrFrameLayout.refreshComplete();
                    closeDialog();
                }

            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // Errors also stop the refresh and close the progress dialog, so a failed load
                // leaves neither of them running.
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });
    }

    /**
     * 加载未读私信数
     */
    public final void loadUnreadCount() {
        // Asks for the unread count between the current user and receiverUserId for this order.
        // The reply is parsed as a float, so "3" shows the badge with "3", while "0" or an empty
        // value hides it. A reply other than "0000" leaves the badge as it was.
        bindObservable(mAppClient.getUnreadMsgNum(CaiboApp.getInstance().getCurrentAccount().userId, receiverUserId, orderId), new Action1() {
            @Override
            public void call(Object o) {
                UnReadMsgNumData data = (UnReadMsgNumData) o;
                if (data.getCode().equals("0000")) {
                    if (!TextUtils.isEmpty(data.getData())) {
                        if (Float.parseFloat(data.getData()) > 0) {
                            sixinNumTv.setText("" + data.getData());
                            sixinNumTv.setVisibility(View.VISIBLE);
                        } else {
                            sixinNumTv.setVisibility(View.GONE);
                        }
                    } else {
                        sixinNumTv.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorAction(this));
    }

    AlarmDialog alarmDialog;
    /**
     * Created on the main thread when the activity is constructed, so its messages run on the main
     * looper. Message 1 dismisses alarmDialog and finishes the screen, which is why
     * showAlarmDialog must have run before that message is sent.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    alarmDialog.dismiss();
                    finish();
                    break;
            }
        }
    };


    public final void showAlarmDialog(String title) {
        // Builds a dialog of type 2 with the given title. A callback code of 0 closes the screen,
        // and returning true reports every code as handled.
        alarmDialog = new AlarmDialog(context, 2, new IRespCallBack() {

            @Override
            public boolean onResponse(int code, Object... args) {
                if (code == 0) {
                    finish();

                }
                return true;
            }

        }, "", title);
        alarmDialog.show();
    }

    /**
     * 上传图片
     */
    public final void uploadPic(String path) {
        // Attaches an image address that has already been uploaded to this order. On success it
        // reloads the detail and confirms with a toast; otherwise it shows the server message.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.submitOrderPic(orderId, path), new Action1() {
            @Override
            public void call(Object o) {
                OrderConfirmPic pic = (OrderConfirmPic) o;
                closeDialog();
                if (pic.getCode().equals("0000")) {
                    loadOrderDetail();
                    showToast("修改成功");
                } else {
                    showToast(pic.getMessage());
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

    /**
     * Holds the latest chosen or cropped image path. Request 103 uploads it.
     */
    String picPath = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes form a chain: camera (100) or gallery (101) leads to cropping (103), whose
        // file is uploaded and whose URL is then attached to the order through uploadPic. Request
        // 104 returns the drop-off point.
        switch (requestCode) {
            case 100: {
                String internalPath = CameraUtil.getImagePath();
                File mFile = new File(internalPath);
                // For requests 100 and 103, whether the file exists, not resultCode, decides
                // whether the flow goes on.
                if (mFile.exists()) {
                    picPath = internalPath;

                    Intent mIntent = new Intent(MedicallyExamOrderDetailActivity.this, ClipHeadImgActivity.class);
                    mIntent.putExtra("PATH", internalPath);
                    startActivityForResult(mIntent, 103);
                }
            }
            break;
            case 101: {
                if (data != null) {
                    Uri mUri = data.getData();
                    Cursor cursor = getContentResolver().query(mUri, new String[]{MediaStore.Images.Media.DATA},
                            null, null, null);
                    String path = null;
                    if (cursor == null) {
                        showToast("图片未找到");
                        return;
                    }
                    // Walks every returned row and keeps the path from the last one.
                    if (cursor.moveToFirst()) {
                        do {
                            path = cursor.getString(cursor
                                    .getColumnIndex(MediaStore.Images.Media.DATA));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    if (!StringUtil.isEmpty(path)) {
                        Intent intent = new Intent(this,
                                ClipHeadImgActivity.class);
                        intent.putExtra("PATH", path);
                        startActivityForResult(intent, 103);
                        picPath = path;
                    }
                }
            }
            break;
            case 103:
                String cropPath = CropUtil.getCropPath();
                File mFile = new File(cropPath);
                if (mFile.exists()) {
                    Hashtable<String, String> map = new Hashtable<String, String>();
                    if (cropPath != null) {
                        map.put("sma_image", cropPath);
                        picPath = cropPath;

                    } else {

                        map.put("sma_image", "");
                        picPath = "";

                    }
                    // The storage upload returns a URL, and only a non-empty URL is passed on to
                    // uploadPic.
                    bindObservable(mAppClient.uploadPicture(picPath, UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getDescription(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getCode()), new Action1() {
                                @Override
                                public void call(Object response) {
                                    UploadPicData data = (UploadPicData) response;

                                    if (!TextUtils.isEmpty(data.getUrl())) {
                                        uploadPic(data.getUrl());
                                    }
                                }
                            }
                            , new ErrorAction(this));
                }
                break;
            //选择了定点中心
            case 104:
                // The picker returns its choice as the serializable "pointinfo" extra. Its address
                // fills the drop-off line, and its id becomes acceptAddId for the hand-over.
                if (resultCode == RESULT_OK) {
                    JinYuPointData.DataBean pointInfo = (JinYuPointData.DataBean) data.getSerializableExtra("pointinfo");
                    meciallyExamPostTv.setText(pointInfo.getAccpet());
                    acceptAddId = pointInfo.getAcceptAddId();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the three rows of the image source dialog: gallery pick (101), camera (100) or
        // cancel. Each row also dismisses the dialog.
        if (view.equals(albumTv)) {
            // 相册
            Uri mUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent pickIntent = new Intent(Intent.ACTION_PICK, mUri);
            startActivityForResult(pickIntent, 101);
            pickDialog.dismiss();
        } else if (view.equals(cameraTv)) {
            Intent cameraIntent = CameraUtil.getCameraIntent();
            startActivityForResult(cameraIntent, 100);
            pickDialog.dismiss();
        } else if (view.equals(cancelTv)) {
            pickDialog.dismiss();
        }
    }

}
