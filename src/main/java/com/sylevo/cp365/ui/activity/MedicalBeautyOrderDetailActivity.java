/*
 * Shows one appointment order to the logged-in worker and lets them act on it. loadOrderDetail
 * takes the order id from the launching intent, fetches the detail and fills every bound view from
 * the response. For role types 001, 002 and 006 it also fetches the service record, which sets the
 * record list and the depart button. The buttons call grabOrIgnore, goDoor, the unread-count query
 * or the chat hand-off, and a successful depart or picture update reloads the detail. Picking a
 * picture runs camera or gallery, then crop, then upload, through request codes 100, 101 and 103
 * in onActivityResult. One MediaPlayer field serves both duration probing and playback and is
 * released in several lifecycle callbacks.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.ExpandableAdapter;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ChatRongYunData;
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
import com.sylevo.cp365.util.HtmlFontUtil;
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
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Hashtable;

import rx.functions.Action1;

/**
 * 预约单详情
 */
public class MedicalBeautyOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = LogUtils.makeLogTag(MedicalBeautyOrderDetailActivity.class);
    /**
     * Read from the intent extra "orderid" with ".0" removed, then sent with the detail, record,
     * unread, depart and picture requests; it stays empty if the extra is absent.
     */
    String orderId = "";
    /**
     * The customer's user id from the last successful detail load; it stays empty until then, and
     * onResume checks this before asking for the unread count.
     */
    String userId = "";
    String userName = "";
    String userHeadPicUrl = "";
    /**
     * isGo, goSize, versionFlag and orderStatus are copied from each detail response; the depart
     * button is derived from isGo, versionFlag and orderStatus once the service record arrives.
     */
    String isGo = "";
    String goSize = "";
    String versionFlag = "";
    String orderStatus = "";
    AlarmDialog alarmDialog;
    /**
     * Tracks whether the service record list is open; only showOrHideView flips it, starting from
     * collapsed.
     */
    boolean expanded = false;

    /**
     * Taken from the optional "flag" extra and used here only in the detail log line.
     */
    String flag = "";
    /**
     * Holds the newest picture path from camera, gallery or crop; onActivityResult overwrites it
     * at each step.
     */
    String photoPath = "";
    @Bind(R.id.tv_fee_type)
    TextView tvFeeType;
    @Bind(R.id.tv_fee_number)
    TextView tvFeeNumber;
    @Bind(R.id.order_detail_status)
    TextView tvFeeStatus;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_make_appointment_type)
    TextView tvMakeAppointmentType;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
    @Bind(R.id.tv_user_date)
    TextView tvUserDate;
    @Bind(R.id.iv_position)
    ImageView ivPosition;
    @Bind(R.id.tv_user_disease_explain)
    TextView tvUserDiseaseExplain;
    @Bind(R.id.ll_user_status)
    LinearLayout ll_user_status;
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;
    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship;
    @Bind(R.id.relationship_ll)
    LinearLayout ll_relationship;
    @Bind(R.id.tv_user_remarks)
    TextView tv_user_remarks;
    @Bind(R.id.tv_hulue)
    TextView tv_hulue;
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;
    @Bind(R.id.img_dial)
    ImageView img_dial;
    /**
     * May stay null when the layout lacks this id, because the binder looks it up as optional.
     */
    @Nullable
    @Bind(R.id.order_detail_sixin_ll)
    LinearLayout sixinLl;
    @Nullable
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout sixinFl;
    @Nullable
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView sixinNumTv;
    @Bind(R.id.chufa_rl)
    RelativeLayout chufaRl;
    @Bind(R.id.chufa_tv)
    TextView chufaTv;
    @Bind(R.id.tv_order_insurance1)
    TextView tv_order_insurance1;
    @Bind(R.id.ll_order_insurance)
    LinearLayout ll_order_insurance;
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
    @Bind(R.id.voice_1_time)
    TextView voice_1_time;
    @Bind(R.id.voice_2_time)
    TextView voice_2_time;
    @Bind(R.id.voice_3_time)
    TextView voice_3_time;
    @Bind(R.id.voice_4_time)
    TextView voice_4_time;

    /**
     * Role type of the loaded order: 001, 002 and 006 trigger the service-record request, and 002
     * alone enables the remarks text and the insurance section.
     */
    String roleType;

    @Bind(R.id.tv_dot_status)
    TextView tv_dot_status;

    //记录列表
    @Bind(R.id.detail_expandlv)
    ExpandableListView exlv;
    //服务记录：基础
    @Bind(R.id.nurse_service_record_basell)
    LinearLayout baseLl;
    //服务记录：每条记录
    @Bind(R.id.nurse_service_list_ll)
    LinearLayout recordLl;
    //剩余服务
    @Bind(R.id.myremain_times_tv)
    TextView remainTv;
    //已服务
    @Bind(R.id.myused_times_tv)
    TextView usedTv;
    //右箭头
    @Bind(R.id.right_img)
    ImageView rightImg;
    //服务次数
    String times = "0";
    //完成次数
    String completedTimes = "0";

    @Bind(R.id.toolbar_actionbar_detail)
    Toolbar mActionBarToolbar;
    /**
     * Dismissed by onClick once the user chooses album, camera or cancel.
     */
    AlertDialog alertDialog;
    private TextView takePhotoTv;
    private TextView albumTv;
    private TextView cancelTv;
    private ExpandableAdapter expandableAdapter;
    /**
     * Kept so anonymous listeners and the error actions can pass the activity as a Context.
     */
    private Context context = this;
    /**
     * Shared by getAudioDuration and all four play handlers; each reset() clears the previous
     * source before a new one is set. Lifecycle callbacks may release it and set it to null, so
     * every user first recreates it when it is null.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Read once when the activity is constructed; it identifies the current worker in grab and
     * ignore requests.
     */
    String loginUserId = CaiboApp.getInstance().getCurrentAccount().userId;
    /**
     * Part id of the logged-in account; values 001 and 002 make a single service time show with
     * its time of day, and others show only the date.
     */
    String loginUserPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;

    /**
     * Attaches expandableAdapter to the record list; onCreate and each pull-to-refresh call this
     * right after loadOrderDetail.
     */
    void initAdapter() {


        exlv.setAdapter(expandableAdapter);
    }

    /**
     * 播放音频文件获取时长
     */
    double getAudioDuration(String pathName) {
        // Loads the clip synchronously to read its length in milliseconds, then returns seconds
        // rounded to one decimal. Any caught failure leaves duration at 0, so the result is 0.0.
        double duration = 0;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            //重置多媒体
            mediaPlayer.reset();
            String path = "";
            if (!pathName.startsWith("http://")) {
                path = "http://file.media.example/" + pathName;
            } else {
                path = pathName;
            }
            //为多媒体对象设置播放音频文件的路径
            mediaPlayer.setDataSource(path);
            // prepare() blocks until the source is loaded, so each call waits on the network on
            // the calling thread.
            mediaPlayer.prepare();//缓冲区
            //getDuration() 获取的是毫秒数
            duration = mediaPlayer.getDuration();
        } catch (IllegalArgumentException e) {
            // None of the caught errors is rethrown; a failed probe falls through and shows as a
            // zero-second clip.
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Worked case: 12345 ms becomes 12.345 s and rounds half-up to 12.3; 59960 ms becomes
        // 59.96 and rounds to 60.0.
        BigDecimal b = new BigDecimal(duration / 1000d);
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * Reads the order id and flag from the intent, shows a progress dialog and requests the
     * detail. On a "0000" response it fills the views, and for some role types it starts a second
     * request for the service record. It also sets the handler of the dot-process link. It runs
     * from onCreate, on pull-to-refresh, after a successful depart and after a picture update, so
     * each step must be safe to repeat.
     */
    void loadOrderDetail() {
        Intent intent = getIntent();
        if (intent.hasExtra("orderid")) {
            orderId = getIntent().getStringExtra("orderid");
            // Strips a numeric suffix written into the extra; for example, "1024.0" becomes "1024"
            // before it is sent in requests.
            if (orderId.contains(".0")) {
                orderId = orderId.replace(".0", "");
            }
            if (intent.hasExtra("flag")) {
                flag = getIntent().getStringExtra("flag");
            }
        }
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMakeAppointmentDetail(orderId, "1"), new Action1() {
            @Override
            public void call(Object o) {
                MakeAppointmentDetailData data = (MakeAppointmentDetailData) o;
                Log.i(TAG, flag + "预约详情 = " + data.toString());
                // The refresh indicator is ended on every response, successful or not, so a
                // pull-to-refresh never stays spinning.
                mPtrFrameLayout.refreshComplete();
                // "0000" is the success code checked by every response handler in this activity;
                // other codes show the server message instead.
                if (data.getCode().equals("0000")) {
                    if (data.getData() != null) {
                        MakeAppointmentDetailData.DataEntity DataEntity = data.getData();
                        userId = DataEntity.getUserId();
                        userName = DataEntity.getUserName();
                        userHeadPicUrl = DataEntity.getUserHeadPicUrl();
                        isGo = DataEntity.getIsGo();
                        versionFlag = DataEntity.getVersionFlag();
                        goSize = DataEntity.getGoSize();
                        orderStatus = DataEntity.getOrderStatus();
                        roleType = data.getData().getRoleType();

                        // times is the order's total service count; the record handler below
                        // parses it as an integer, so it must be numeric.
                        times = data.getData().getTimes();
                        // Only these three role types load the service record, so the record
                        // header and the depart button are updated only for them.
                        if (roleType.equals("002")
                                || roleType.equals("001")
                                || roleType.equals("006")
                                ) {
                            bindObservable(mAppClient.getNurseServiceRecord(orderId),
                                    new Action1() {
                                        @Override
                                        public void call(Object o) {
                                            NurseServiceRecordData data = (NurseServiceRecordData) o;
                                            if (data.getCode().equals("0000")) {
                                                // An empty record list leaves completedTimes and the
                                                // record views as they were, so the header keeps its
                                                // earlier visibility.
                                                if (data.getList().size() > 0) {
                                                    completedTimes = data.getList().size() + "";
                                                    // Remaining count is total times minus record count;
                                                    // for example, times "5" with 2 records shows 3
                                                    // remaining and 2 used, each number in red at 16sp.
                                                    remainTv.setText(mFontUtil.getHtml("剩余服务" + HtmlFontUtil.getColorSizeText("#ff3b30", getDensityBySP(16),
                                                            (Integer.parseInt(times) - data.getList().size()) + "") + "次"));
                                                    usedTv.setText(mFontUtil.getHtml("已服务" + HtmlFontUtil.getColorSizeText("#ff3b30", getDensityBySP(16),
                                                            (data.getList().size() + "")) + "次"));
                                                    // Old rows are removed first because this handler
                                                    // runs again on every reload; without this the list
                                                    // would repeat.
                                                    recordLl.removeAllViews();
                                                    for (int i = 0; i < data.getList().size(); i++) {
                                                        View view = View.inflate(MedicalBeautyOrderDetailActivity.this, R.layout.record_item_layout, null);
                                                        TextView timesTv = (TextView) view.findViewById(R.id.record_item_times_tv);
                                                        TextView timeTv = (TextView) view.findViewById(R.id.record_item_time_tv);
                                                        // Rows are numbered from 1 in list order, and each
                                                        // row shows that record's operate time.
                                                        timesTv.setText("服务第" + (i + 1) + "次");
                                                        timeTv.setText(data.getList().get(i).getOPERATETIME());
                                                        recordLl.addView(view);
                                                    }
                                                    baseLl.setVisibility(View.VISIBLE);
                                                }
                                                // The depart row is shown only when the order is
                                                // awaiting service and versionFlag is "1"; any other
                                                // state hides it.
                                                if (!TextUtils.isEmpty(orderStatus) && orderStatus.equals("1")) {
                                                    //需要出发上门时显示出发按钮
                                                    if (!TextUtils.isEmpty(versionFlag) && versionFlag.equals("1")) {
                                                        chufaRl.setVisibility(View.VISIBLE);
                                                        //0代表是未出发
                                                        if (!TextUtils.isEmpty(isGo) && isGo.equals("0")) {
                                                            // Worked case: times 3 with 0 done gives the
                                                            // first-departure label, 1 done gives the second (2
                                                            // < 3), and 2 done gives the plain label because 3
                                                            // is not below 3; times 1 always gives the plain
                                                            // label.
                                                            int timenum = Integer.parseInt(times);
                                                            int completedTimesInt = Integer.parseInt(completedTimes);
                                                            if (timenum > 1) {
                                                                if (completedTimesInt <= 0) {
                                                                    chufaTv.setText("第1次出发");
                                                                } else {
                                                                    if ((completedTimesInt + 1) < timenum) {
                                                                        chufaTv.setText("第" + (completedTimesInt + 1) + "次出发");
                                                                    } else {
                                                                        chufaTv.setText("出发上门");
                                                                    }
                                                                }
                                                            } else {
                                                                chufaTv.setText("出发上门");
                                                            }
                                                            chufaTv.setBackgroundResource(R.drawable.green_kuang);
                                                            chufaTv.setTextColor(getResources().getColor(R.color.white));
                                                        } else {
                                                            // Once the worker has departed, the button turns
                                                            // grey and shows the waiting text, which goDoor
                                                            // checks to ignore taps.
                                                            chufaTv.setText("等待确认");
                                                            chufaTv.setBackgroundResource(R.drawable.nurse_order_detail_btn_grey_bg);
                                                            chufaTv.setTextColor(getResources().getColor(R.color.grey_text));
                                                        }

                                                    } else {
                                                        chufaRl.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    chufaRl.setVisibility(View.GONE);
                                                }
                                            } else {
                                                showToast(data.getMessage());
                                            }
                                        }
                                    },
                                    new ErrorAction(MedicalBeautyOrderDetailActivity.this) {
                                        @Override
                                        public void call(Throwable throwable) {
                                            super.call(throwable);
                                        }
                                    }
                            );
                        }

                        tvUserName.setText(DataEntity.getUserName());
                        // Keeps the first 10 characters of the creation time as the date, so the
                        // server value must be at least that long.
                        String createTime0 = data.getData().getCreateTime().substring(0, 10);
                        tvCreateTime.setText("发布时间 " + createTime0);
                        if (orderId.contains(".0")) {
                            tvOrderId.setText("预约号 " + orderId.replace(".0", ""));
                        } else {
                            tvOrderId.setText("预约号 " + orderId);
                        }
                        // Role 003 shows priceOnly and other roles show price; either gets "元"
                        // appended when missing before formatting, so "200" becomes "200元".
                        if (DataEntity.getRoleType().equals("003")) {
                            String priceInfo0 = DataEntity.getPriceOnly();
                            if (priceInfo0.contains("元")) {
                                tvFeeNumber.setText(StringUtil.formatPrice(priceInfo0));
                            } else {
                                String priceInfo1 = priceInfo0 + "元";
                                tvFeeNumber.setText(StringUtil.formatPrice(priceInfo1));
                            }
                        } else {
                            String priceInfo = DataEntity.getPrice();
                            if (priceInfo.contains("元")) {
                                tvFeeNumber.setText(StringUtil.formatPrice(priceInfo));
                            } else {
                                String priceInfo1 = priceInfo + "元";
                                tvFeeNumber.setText(StringUtil.formatPrice(priceInfo1));
                            }

                        }
                        // Green is the default status color; the awaiting-grab, awaiting-service
                        // and manual-cancel states switch to red, and an unknown status clears the
                        // text.
                        tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_green));
                        if ("0".equals(DataEntity.getOrderStatus()))//{'-1':'已过期','0':'待抢约', '1':'待服务', '2':'已服务', '3':'已取消','5':'已报价','7':'人工取消'}
                        {
                            tvFeeStatus.setText("待抢约");
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else if ("1".equals(DataEntity.getOrderStatus())) {
                            tvFeeStatus.setText("待服务");
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else if ("2".equals(DataEntity.getOrderStatus())) {
                            tvFeeStatus.setText("已服务");
                        } else if ("3".equals(DataEntity.getOrderStatus())) {
                            tvFeeStatus.setText("已取消");
                        } else if ("-1".equals(DataEntity.getOrderStatus())) {
                            tvFeeStatus.setText("已过期");
                        } else if ("7".equals(DataEntity.getOrderStatus())) {
                            tvFeeStatus.setText("人工取消");
                            tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else if ("5".equals(DataEntity.getOrderStatus())) {
                            tvFeeStatus.setText("已报价");
                        } else {
                            tvFeeStatus.setText("");
                        }
                        // 病症描述
                        tvUserDiseaseExplain.setText(DataEntity.getDesc());
                        //添加电话
                        if (!TextUtils.isEmpty(data.getData().getMobile())) {
                            // The label shows the masked number, while the dial dialog below
                            // receives the full number from the response.
                            String phoneSecret = StringUtil.maskText(data.getData().getMobile(), 2, 4);
                            tvUserPhone.setText(phoneSecret);
                            tvUserPhone.setVisibility(View.VISIBLE);
                            //订单类别{0待抢单,1待服务,2已服务}
                            if (data.getData().getOrderStatus().equals("0")) {
                                img_dial.setVisibility(View.GONE);
                                sixinLl.setVisibility(View.GONE);
                            } else if (data.getData().getOrderStatus().equals("1")) {
                                img_dial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Util.showCallDialog(MedicalBeautyOrderDetailActivity.this, "是否拨打患者电话？", new String[]{data.getData().getMobile(), "取消"});
                                    }
                                });
                                img_dial.setVisibility(View.VISIBLE);
                                sixinLl.setVisibility(View.GONE);
                                // The unread count is fetched only when dialing is enabled, which
                                // is also when the user id has just been set.
                                loadUnreadCount();
                            } else if (data.getData().getOrderStatus().equals("2")
                                    && !TextUtils.isEmpty(data.getData().getCommunicateFlag())
                                    && !data.getData().getCommunicateFlag().equals("0")) {
                                img_dial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Util.showCallDialog(MedicalBeautyOrderDetailActivity.this, "是否拨打患者电话？", new String[]{data.getData().getMobile(), "取消"});
                                    }
                                });
                                img_dial.setVisibility(View.VISIBLE);
                                sixinLl.setVisibility(View.GONE);
                                loadUnreadCount();
                            } else {
                                img_dial.setVisibility(View.GONE);
                                sixinLl.setVisibility(View.GONE);
                            }
                        }
                        if (!TextUtils.isEmpty(data.getData().getAddress())) {
                            tvUserAddress.setText("地址 " + data.getData().getAddress());
                            tvUserAddress.setVisibility(View.VISIBLE);
                            ivPosition.setVisibility(View.VISIBLE);
                        }
                        // The map listener is set even when the address is empty; tapping opens
                        // the map only if coordinates are present and passes the address along.
                        ivPosition.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!StringUtil.isEmpty((Object) data.getData().getP_latitude_longitude())) {
                                    Intent intent1 = new Intent(MedicalBeautyOrderDetailActivity.this, NewMapViewActivity.class);
                                    intent1.putExtra("p_latitude_longitude", data.getData().getP_latitude_longitude());
                                    intent1.putExtra("address", data.getData().getAddress());
                                    startActivity(intent1);
                                }
                            }
                        });
                        // 与患者关系
                        if (!TextUtils.isEmpty(data.getData().getRelationship())) {
                            // Sex "0" is shown as male and any other value as female; the age gets
                            // "岁" appended only when it is present.
                            if ("0".equals(data.getData().getPatientSex())) {
                                tv_user_relationship.setText(data.getData().getRelationship() + " " + data.getData().getPatientName() + " 男 " + (TextUtils.isEmpty(data.getData().getPatientAge()) ? "" : data.getData().getPatientAge() + "岁"));
                            } else {
                                tv_user_relationship.setText(data.getData().getRelationship() + " " + data.getData().getPatientName() + " 女 " + (TextUtils.isEmpty(data.getData().getPatientAge()) ? "" : data.getData().getPatientAge() + "岁"));
                            }
                            tv_user_relationship.setVisibility(View.VISIBLE);
                            ll_relationship.setVisibility(View.VISIBLE);
                        } else {
                            ll_relationship.setVisibility(View.GONE);
                            tv_user_relationship.setVisibility(View.GONE);
                        }

                        // Filled only when the service name contains a space; the tool remark
                        // below then names just the first word.
                        String meService = "";
                        // 预约类型
                        if (!TextUtils.isEmpty(data.getData().getSubService())) {
                            // The count suffix is highlighted; a sub-service of "A" with times 3
                            // shows "A 3次" with "3次" emphasized.
                            tvMakeAppointmentType.setText(StringUtil.highlightText(DataEntity.getSubService() + " " + DataEntity.getTimes() + "次", data.getData().getTimes() + "次", "#DF000000", 12));
                        } else {
                            // Only the first two space-separated words are used, and the count is
                            // joined to the second without a space: "A B" with times 3 becomes "A
                            // B3次".
                            if (DataEntity.getService().contains(" ")) {
                                String[] split = DataEntity.getService().split(" ");
                                String s1 = split[0];
                                String s2 = split[1];
                                meService = s1;
                                tvMakeAppointmentType.setText(StringUtil.highlightText(s1 + " " + s2 + DataEntity.getTimes() + "次", s2 + data.getData().getTimes() + "次", "#DF000000", 12));
                            } else {
                                tvMakeAppointmentType.setText(StringUtil.highlightText(DataEntity.getService() + " " + DataEntity.getTimes() + "次", data.getData().getTimes() + "次", "#DF000000", 12));
                            }
                        }

                        // 患者备注
                        if (roleType.equals("002")) {//是否随身携带器具（0表示没有，1表示有）

                            // The remark is built for role 002 only: a tool sentence when
                            // isHasTool is set ("0" means none), then a medicine sentence on a new
                            // line when isHasMedicina is set.
                            StringBuffer buffer = new StringBuffer();
                            if (!StringUtil.isEmpty((Object) DataEntity.getIsHasTool())) {
                                if (DataEntity.getIsHasTool().equals("0")) {
                                    if (!TextUtils.isEmpty(meService)) {
                                        buffer.append(String.format("没有%s工具", meService));
                                    } else {
                                        buffer.append(String.format("没有%s工具", DataEntity.getService()));
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(meService)) {
                                        buffer.append(String.format("有%s工具", meService));
                                    } else {
                                        buffer.append(String.format("有%s工具", DataEntity.getService()));
                                    }
                                }
                            }
                            if (!StringUtil.isEmpty((Object) DataEntity.getIsHasMedicina())) {
                                if (DataEntity.getIsHasMedicina().equals("0")) {
                                    buffer.append("\n没有必备药品");
                                } else {
                                    buffer.append("\n有必备药品");
                                }
                            }
                            tv_user_remarks.setText(buffer.toString());
                            // When neither flag is set, the buffer stays empty and the remark view
                            // is hidden.
                            tv_user_remarks.setVisibility(TextUtils.isEmpty(buffer.toString()) ? View.GONE : View.VISIBLE);
                        }

                        // 上门时间
                        if (!TextUtils.isEmpty(data.getData().getServiceTimeStart()) && !TextUtils.isEmpty(data.getData().getServiceTimeEnd())) {
                            String modelTime = data.getData().getServiceTimeStart();
                            String modelEndTime = data.getData().getServiceTimeEnd();
                            // When start and end are the same value, it is shown only if it
                            // contains a space (date and time): in full for part ids 001 and 002,
                            // otherwise as the date part only.
                            if (modelTime.equals(modelEndTime)) {
                                if (modelTime.contains(" ")) {
                                    if (loginUserPartId.equals("001") || loginUserPartId.equals("002")) {
                                        tvUserDate.setText(modelTime);
                                    } else {
                                        // This local array hides the times field inside this
                                        // block; the field keeps the service count.
                                        String[] times = modelTime.split(" ");
                                        tvUserDate.setText(times[0]);
                                    }
                                    tvUserDate.setVisibility(View.VISIBLE);
                                }

                            } else {
                                String[] modelTime0 = modelTime.split(" ");
                                String[] modelEndTime0 = modelEndTime.split(" ");
                                // Both values must split into a date and a time. On the same day,
                                // the last three characters (":SS") are cut from each time, so "D
                                // 09:00:00" to "D 11:30:00" shows "D 09:00--11:30".
                                if ((modelTime0.length > 1 && modelEndTime0.length > 1) && modelTime0[0].equals(modelEndTime0[0])) {
                                    tvUserDate.setText(modelTime0[0] + " " + modelTime0[1].substring(0, modelTime0[1].length() - 3) + "--" + modelEndTime0[1].substring(0, modelEndTime0[1].length() - 3));
                                    tvUserDate.setVisibility(View.VISIBLE);
                                } else if ((modelTime0.length > 1 && modelEndTime0.length > 1) && !modelTime0[0].equals(modelEndTime0[0])) {
                                    // When the days differ, only the two dates are joined with
                                    // "--" and the times are dropped.
                                    tvUserDate.setText(modelTime0[0] + "--" + modelEndTime0[0]);
                                    tvUserDate.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // The array is captured by the play listeners below, so each slot's
                        // handler plays the URL from the response that created it.
                        String[] voiceUrlList = {data.getData().getVoice1(), data.getData().getVoice2(), data.getData().getVoice3(), data.getData().getVoice4()};

                        if (!TextUtils.isEmpty(data.getData().getVoice1())) {
                            // When a first voice note exists, the voice row replaces the written
                            // description.
                            ll_voice.setVisibility(View.VISIBLE);
                            //优先展示语音
                            tvUserDiseaseExplain.setVisibility(View.GONE);
                            // getAudioDuration is called twice when under a minute, loading the
                            // clip each time; results of 60.0 or more show as 60, otherwise the
                            // rounded seconds, for example 12.3'.
                            voice_1_time.setText((getAudioDuration(voiceUrlList[0]) >= 60.0 ? 60 : getAudioDuration(voiceUrlList[0]) + "") + "'");  // 音频时长
                            voice_1.setVisibility(View.VISIBLE);
                            voice_1_time.setVisibility(View.VISIBLE);
                            // Child index 0 to 3 of the voice row corresponds to voice 1 to 4, so
                            // the layout must keep those children in this order.
                            ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The player may have been released and nulled by onResume or
                                    // onStop, so it is recreated before use.
                                    if (mediaPlayer == null) {
                                        mediaPlayer = new MediaPlayer();
                                    }
                                    try {
                                        //重置多媒体
                                        mediaPlayer.reset();
                                        String path = "";
                                        // Relative names get the same media host prefix that
                                        // getAudioDuration uses, so probing and playback read the
                                        // same source.
                                        if (!voiceUrlList[0].startsWith("http://")) {
                                            path = "http://file.media.example/" + voiceUrlList[0];
                                        } else {
                                            path = voiceUrlList[0];
                                        }
                                        //为多媒体对象设置播放音频文件的路径
                                        mediaPlayer.setDataSource(path);
                                        // Playback starts only after a blocking prepare; tapping
                                        // while another clip plays resets and replaces it.
                                        mediaPlayer.prepare();//缓冲区
                                        mediaPlayer.start();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    } catch (SecurityException e) {
                                        e.printStackTrace();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        // Only a load failure shows the toast; the other caught
                                        // errors are printed and the tap does nothing.
                                        showToast("语音加载失败");
                                    }
                                }
                            });
                        }

                        if (!TextUtils.isEmpty(data.getData().getVoice2())) {
                            // Slots 2 to 4 repeat slot 1 with their own index but leave the
                            // description text visible.
                            voice_2_time.setText((getAudioDuration(voiceUrlList[1]) >= 60.0 ? 60 : getAudioDuration(voiceUrlList[1]) + "") + "'");  // 音频时长
                            voice_2.setVisibility(View.VISIBLE);
                            voice_2_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(1).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mediaPlayer == null) {
                                        mediaPlayer = new MediaPlayer();
                                    }
                                    try {
                                        //重置多媒体
                                        mediaPlayer.reset();
                                        String path = "";
                                        if (!voiceUrlList[1].startsWith("http://")) {
                                            path = "http://file.media.example/" + voiceUrlList[1];
                                        } else {
                                            path = voiceUrlList[1];
                                        }
                                        //为多媒体对象设置播放音频文件的路径
                                        mediaPlayer.setDataSource(path);
                                        mediaPlayer.prepare();//缓冲区
                                        mediaPlayer.start();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    } catch (SecurityException e) {
                                        e.printStackTrace();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        showToast("语音加载失败");
                                    }
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(data.getData().getVoice3())) {
                            voice_3_time.setText((getAudioDuration(voiceUrlList[2]) >= 60.0 ? 60 : getAudioDuration(voiceUrlList[2]) + "") + "'");  // 音频时长
                            voice_3.setVisibility(View.VISIBLE);
                            voice_3_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(2).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mediaPlayer == null) {
                                        mediaPlayer = new MediaPlayer();
                                    }
                                    try {
                                        //重置多媒体
                                        mediaPlayer.reset();
                                        String path = "";
                                        if (!voiceUrlList[2].startsWith("http://")) {
                                            path = "http://file.media.example/" + voiceUrlList[2];
                                        } else {
                                            path = voiceUrlList[2];
                                        }
                                        //为多媒体对象设置播放音频文件的路径
                                        mediaPlayer.setDataSource(path);
                                        mediaPlayer.prepare();//缓冲区
                                        mediaPlayer.start();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    } catch (SecurityException e) {
                                        e.printStackTrace();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        showToast("语音加载失败");
                                    }
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(data.getData().getVoice4())) {
                            voice_4_time.setText((getAudioDuration(voiceUrlList[3]) >= 60.0 ? 60 : getAudioDuration(voiceUrlList[3]) + "") + "'");  // 音频时长
                            voice_4.setVisibility(View.VISIBLE);
                            voice_4_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(3).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(3).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mediaPlayer == null) {
                                        mediaPlayer = new MediaPlayer();
                                    }
                                    try {
                                        //重置多媒体
                                        mediaPlayer.reset();
                                        String path = "";
                                        if (!voiceUrlList[3].startsWith("http://")) {
                                            path = "http://file.media.example/" + voiceUrlList[3];
                                        } else {
                                            path = voiceUrlList[3];
                                        }
                                        //为多媒体对象设置播放音频文件的路径
                                        mediaPlayer.setDataSource(path);
                                        mediaPlayer.prepare();//缓冲区
                                        mediaPlayer.start();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    } catch (SecurityException e) {
                                        e.printStackTrace();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        showToast("语音加载失败");
                                    }
                                }
                            });
                        }

                        // 抢约
                        if ("0".equals(DataEntity.getOrderStatus())) {//0待抢约时显示按钮
                            // Order type "0" offers an accept button and an ignore button; types
                            // "1" and "2" offer only the grab button. Other types leave both
                            // buttons as they were.
                            if ("0".equals(DataEntity.getOrderType())) {
                                tv_user_chat.setVisibility(View.VISIBLE);
                                tv_hulue.setVisibility(View.VISIBLE);
                                tv_user_chat.setText("接单");
                                tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Flag "0" asks the server to take the order for the
                                        // logged-in worker.
                                        grabOrIgnore(DataEntity.getOrderId(), "0");
                                    }
                                });
                                tv_hulue.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Flag "1" ignores the order; on success the activity
                                        // finishes.
                                        grabOrIgnore(DataEntity.getOrderId(), "1");
                                    }
                                });
                            } else
                                if ("1".equals(DataEntity.getOrderType()) || "2".equals(DataEntity.getOrderType())) {
                                    tv_user_chat.setVisibility(View.VISIBLE);
                                    tv_hulue.setVisibility(View.GONE);
                                    tv_user_chat.setText("抢约");
                                    tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            grabOrIgnore(DataEntity.getOrderId(), "0");
                                        }
                                    });
                                }
                        } else {
                            // For any status other than awaiting grab, both action buttons are
                            // hidden.
                            tv_user_chat.setVisibility(View.GONE);
                            tv_hulue.setVisibility(View.GONE);
                        }


                        // 保险
                        if ("002".equals(data.getData().getRoleType())) {
                            // Role 002 shows the user-status section, and the insurance row is
                            // shown only for insuranceStatus1 "0" or "1".
                            ll_user_status.setVisibility(View.VISIBLE);
                            if ("0".equals(data.getData().getInsuranceStatus1())) {
                                ll_order_insurance.setVisibility(View.VISIBLE);
                            } else if ("1".equals(data.getData().getInsuranceStatus1())) {
                                ll_order_insurance.setVisibility(View.VISIBLE);
                            } else {
                                ll_order_insurance.setVisibility(View.GONE);
                            }
                        } else {
                            ll_user_status.setVisibility(View.GONE);
                            ll_order_insurance.setVisibility(View.GONE);
                        }
                    }
                    // The progress dialog closes once the views are filled, possibly before the
                    // service-record request returns.
                    closeDialog();
                } else {
                    showToast(data.getMessage());
                    mPtrFrameLayout.refreshComplete();
                    closeDialog();
                }
            }
        }, new ErrorAction(context) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // On a network error the base action runs first, then the refresh indicator and
                // dialog are cleared as on the other paths.
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });
        //点滴操作流程说明
        tv_dot_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This link handler does not depend on the response and is set again on every
                // reload.
                Intent intent = new Intent(MedicalBeautyOrderDetailActivity.this, CompleteInfoProjectIntroductionActivity.class);
                intent.putExtra("projectUrl", "http://m.healthcare.example/pages/project-dzsycklc.shtml");
                startActivity(intent);
            }
        });

    }

    /**
     * 抢约或忽略预约单，grabFlag 为 "0" 抢约，"1" 忽略
     */
    private void grabOrIgnore(String targetOrderId, final String grabFlag) {
        // Sends the order id, the logged-in worker's id and the flag. A successful grab either
        // finishes at once or shows a notice and finishes after 3 seconds, depending on checkBy. A
        // successful ignore finishes at once, and failures show the server message.
        showDialog("正在处理，请稍后...");
        bindObservable(mAppClient.grabOrIgnoreOrder(targetOrderId, loginUserId, grabFlag),
                new Action1() {
                    @Override
                    public void call(Object o) {
                        OrderGrabOrIgnoreData data = (OrderGrabOrIgnoreData) o;
                        closeDialog();
                        Log.i(TAG, "查询预约订单抢约、忽略接口 = " + data.toString());
                        if (data.getCode().equals("0000")) {
                            if ("0".equals(grabFlag)) {//抢单
                                // checkBy "1" shows the server message in a dialog, then posts
                                // message 1 after 3000 ms; the handler dismisses that dialog and
                                // finishes.
                                if ("1".equals(data.getData().getCheckBy())) {
                                    //抢单后弹框
                                    showAlarmDialog(data.getMessage());
                                    // The dialog must be shown before this post, because the
                                    // handler dismisses alarmDialog without a null check.
                                    handler.sendEmptyMessageDelayed(1, 3000);
                                } else {
                                    finish();
                                }
                            } else if ("1".equals(grabFlag)) {//忽略
                                finish();
                            }
                            closeDialog();
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                },
                new ErrorAction(MedicalBeautyOrderDetailActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }


    /**
     * Asks for unread messages between the logged-in account and this order's customer. A positive
     * count shows the badge with the raw server text; empty or zero hides it.
     */
    public void loadUnreadCount() {
        bindObservable(
                mAppClient.getUnReadMsgNum(CaiboApp.getInstance().getCurrentAccount().userId,
                        userId,
                        orderId),
                new Action1() {
                    @Override
                    public void call(Object o) {
                        UnReadMsgNumData data = (UnReadMsgNumData) o;
                        if (data.getCode().equals("0000")) {
                            // Worked case: "3" parses to 3.0 and shows "3", while "0" hides the
                            // badge; the text must parse as a float.
                            if (!TextUtils.isEmpty(data.getData()) && Float.parseFloat(data.getData()) > 0) {
                                sixinNumTv.setText(data.getData() + "");
                                sixinNumTv.setVisibility(View.VISIBLE);
                            } else {
                                sixinNumTv.setVisibility(View.GONE);
                            }
                        }
                    }
                },
                new ErrorAction(this));
    }

    /**
     * Handles only message 1, which grabOrIgnore posts after a grab that needs checking.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // alarmDialog is assigned by showAlarmDialog before the delayed message is
                    // posted.
                    alarmDialog.dismiss();
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the layout is set, the toolbar is read at once, so the bound fields must already
        // be assigned by then.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_medicalbeauty_orderdetail);

        mActionBarToolbar.setTitle("预约详情");
        mActionBarToolbar.setNavigationIcon(R.drawable.icon_toolbar_back);
        mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The detail request is started before the adapter is attached; the adapter only wires the
        // list and does not wait for the response.
        loadOrderDetail();
        initAdapter();
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is allowed only when the content is scrolled to its top, using
                // the library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh repeats the onCreate sequence; the success and error handlers of
                // loadOrderDetail end the refresh indicator.
                loadOrderDetail();
                initAdapter();
            }
        });
    }

    /**
     * Stores the dialog in alarmDialog so the delayed handler can dismiss it; a callback with
     * backId 0 finishes the activity. The callback returns true for every backId.
     */
    public void showAlarmDialog(final String tipstr) {
        alarmDialog = new AlarmDialog(context, 2, new IRespCallBack() {
            @Override
            public boolean onResponse(int backId, Object... objs) {
                if (backId == 0) {
                    finish();
                }
                return true;
            }
        }, "", tipstr);
        alarmDialog.show();
    }

    /**
     * Saves an uploaded picture URL on this order. On "0000" it reloads the detail and shows a
     * success toast; otherwise it shows the server message. Either way the progress dialog is
     * closed first.
     */
    public void updateOrderPic(String photourl) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.updateOrderPicture(orderId, photourl),
                new Action1() {
                    @Override
                    public void call(Object o) {
                        OrderConfirmPic picData = (OrderConfirmPic) o;
                        closeDialog();
                        if (picData.getCode().equals("0000")) {
                            loadOrderDetail();
                            showToast("修改成功");
                        } else {
                            showToast(picData.getMessage());
                        }
                    }
                },
                new ErrorAction(MedicalBeautyOrderDetailActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }


    /**
     * Runs the picture flow: camera (100) or gallery (101) hands the picked file to the crop
     * screen as 103, and 103 uploads the cropped file and then saves its URL on the order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String picPath = null;
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100: {
                // The camera writes to a path CameraUtil supplies; if no file exists there, for
                // example after a cancelled capture, nothing happens.
                String path = CameraUtil.getCameraPhotoPath();
                File file = new File(path);
                if (file.exists()) {
                    photoPath = path;
                    Intent intent = new Intent(MedicalBeautyOrderDetailActivity.this, ClipHeadImgActivity.class);
                    intent.putExtra("PATH", path);
                    startActivityForResult(intent, 103);
                }
                break;
            }
            case 101:
                if (data != null) {
                    // A null result intent, such as a cancelled pick, skips the gallery branch.
                    Uri uri = data.getData();
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor == null) {
                        showToast("图片未找到");
                        return;
                    }
                    // Every row overwrites picPath, so the last row's path is the one cropped.
                    if (cursor.moveToFirst()) {
                        do {
                            //图片路径
                            String imgPath = cursor.getString(cursor.getColumnIndex("_data"));
                            picPath = imgPath;
                        } while (cursor.moveToNext());
                    }
                    // The cursor is closed before the crop screen starts, on both empty and
                    // non-empty results.
                    cursor.close();
                    if (!StringUtil.isEmpty((Object) picPath)) {
                        Intent intent = new Intent(MedicalBeautyOrderDetailActivity.this, ClipHeadImgActivity.class);
                        intent.putExtra("PATH", picPath);
                        startActivityForResult(intent, 103);
                        photoPath = picPath;
                    }
                }
                break;
            case 103: {
                // The crop output is uploaded only if the file exists, so a cancelled crop leaves
                // the order unchanged.
                String pathcrop = CropUtil.getCropImagePath();
                File filecrop = new File(pathcrop);
                if (filecrop.exists()) {
                    Hashtable postParams2 = new Hashtable();
                    if (pathcrop != null) {
                        postParams2.put("sma_image", pathcrop);
                        photoPath = pathcrop;
                    } else {
                        postParams2.put("sma_image", "");
                        photoPath = "";
                    }
                    String imageUrl = "";
                    imageUrl = photoPath;

                    // The upload goes out under one fixed service type; a response with a
                    // non-empty URL then goes to updateOrderPic, and an empty URL stops the flow
                    // silently.
                    bindObservable(mAppClient.uploadPicture(imageUrl, UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getDescription(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getCode()),
                            new Action1() {
                                @Override
                                public void call(Object o) {
                                    UploadPicData uploadPicData = (UploadPicData) o;
                                    if (!TextUtils.isEmpty(uploadPicData.getUrl())) {
                                        updateOrderPic(uploadPicData.getUrl());
                                    }
                                }
                            },
                            new ErrorAction(this) {
                            });
                }
                break;
            }
        }
    }

    /**
     * Handles taps on the picture-source dialog: album opens the gallery picker with code 101,
     * camera opens capture with 100, and each choice dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(albumTv)) {//读取图片
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent intent = new Intent(Intent.ACTION_PICK, uri);
            startActivityForResult(intent, 101);
            alertDialog.dismiss();
        } else if (v.equals(takePhotoTv)) {//进入摄像头
            Intent intent = CameraUtil.getCameraIntent();
            startActivityForResult(intent, 100);
            alertDialog.dismiss();
        } else if (v.equals(cancelTv)) {
            alertDialog.dismiss();

        }
    }

    @OnClick(R.id.pingan_iv)
    public void clickPingan() {
        // Opens the project introduction screen with one fixed insurance description page;
        // clickRenbao does the same with another page.
        Intent intent = new Intent(context, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "http://m.healthcare.example/hzb/message/bxsm.shtml");
        startActivity(intent);
    }

    @OnClick(R.id.renbao_iv)
    public void clickRenbao() {
        Intent intent = new Intent(context, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "http://m.healthcare.example/hzb/baoxianshuoming.shtml");
        startActivity(intent);
    }

    @OnClick(R.id.chufa_tv)
    void goDoor() {
        // A button showing the waiting text does nothing; any other label asks for confirmation
        // before reporting departure.
        if (!chufaTv.getText().equals("等待确认")) {
            new android.support.v7.app.AlertDialog.Builder(context)
                    .setTitle("现在出发上门服务？")
                    .setMessage("上门后请提醒用户签署知情同意书，用户评估表等资料，请按相关规定严格执行操作")
                    .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The depart request sends the order id and the current account's user
                            // id; a "0000" reply reloads the detail, which redraws the button
                            // label and color.
                            bindObservable(mAppClient.startGoDoor(orderId, CaiboApp.getInstance().getCurrentAccount().userId),
                                    new Action1() {
                                        @Override
                                        public void call(Object o) {
                                            BaseData baseData = (BaseData) o;
                                            if (baseData.getCode().equals("0000")) {
                                                loadOrderDetail();
                                            }
                                        }
                                    },
                                    new ErrorAction(MedicalBeautyOrderDetailActivity.this));
                        }
                    })
                    .setNegativeButton(R.string.common_cancle, null)
                    .show();
        }

    }

    @OnClick({R.id.nurse_service_record_basell})
    void showOrHideView() {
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

    /*
      点击私信
     */
    @OnClick(R.id.order_detail_sixin_fl)
    void jumpToSiXin() {
        // Stores the customer and order details for the chat screen under the "inquiry" key, with
        // order type "4", before the chat client is fetched.
        ChatRongYunData chatRongYunData = new ChatRongYunData();
        chatRongYunData.setReciverUserId(userId);
        chatRongYunData.setReciverUserHeadPic(userHeadPicUrl);
        chatRongYunData.setOrderId(orderId);
        chatRongYunData.setReciverUserName(userName);
        chatRongYunData.setOrderType("4");
        CaiboSetting.saveObject(this, chatRongYunData, "inquiry");
        if (RongIM.getInstance() != null && DemoContext.getInstance() != null) {
            RongIM.getInstance().getRongIMClient();
        }
    }

    @Override
    protected void onDestroy() {
        // The base class is destroyed first; the player is released afterwards.
        super.onDestroy();
        // Released and nulled whenever it exists; the play handlers recreate a null player.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * An update-message event refreshes the unread badge using the current userId and orderId.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        loadUnreadCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A clip still playing when the screen resumes is released, not reset, and the next play
        // tap creates a new player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The unread query runs only once a detail load has set userId; on the first resume it is
        // still empty and is skipped.
        if (!TextUtils.isEmpty(userId)) {
            loadUnreadCount();
        }
    }

    @Override
    protected void onStop() {
        // Playback is stopped and the player released before the base onStop runs; a player that
        // is not playing is kept for later use.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onStop();
    }

}
