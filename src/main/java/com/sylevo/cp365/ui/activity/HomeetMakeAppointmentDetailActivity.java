/*
 * Shows the details of one appointment to the signed-in user and lets them act on it. `onCreate`
 * and every pull-to-refresh call `loadOrderDetail`, which reads the order id from the intent and
 * requests the detail. The response fills the labels, the status banner, the contact controls and
 * the voice clips, and for some role types it triggers a second request for service records.
 * Values from the response are kept in fields such as `receiverUserId`, `mobile` and
 * `serviceCode`, and the click handlers read those fields later. A chosen photo goes camera or
 * gallery → crop → upload → submit URL, which reloads the detail. One shared `MediaPlayer` both
 * measures and plays the clips and is released in `onDestroy`.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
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
import android.view.View.OnClickListener;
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
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caipiaodata.OrderConfirmPic;
import com.sylevo.cp365.callback.IRespCallBack;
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
 * 功能：到家订单详情Activity
 */
public class HomeetMakeAppointmentDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag used by the `Log.i` calls in the response callbacks.
     */
    public static final String logTag = LogUtils.getLogTag(HomeetMakeAppointmentDetailActivity.class);

    /**
     * Nullable to match the binder's optional lookup: this field is null when the layout has no
     * such id.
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
    @Bind(R.id.img_dial)
    ImageView img_dial;
    /**
     * Set from the "orderid" extra with ".0" removed; the detail, record, unread-count,
     * photo-submit, dossier and chat calls all use it.
     */
    String orderId = "";
    /**
     * These receiver fields are filled by a successful detail load. `receiverUserId` stays empty
     * until then, and `onResume` checks for that.
     */
    String receiverUserId = "";
    String receiverUserName = "";
    String receiverHeadPic = "";
    /**
     * Holds the number exactly as the response gives it. The masked text shown on screen is built
     * into a local variable, so `callPhone` dials this unmasked value.
     */
    String mobile = "";
    /**
     * `onClick` dismisses this dialog from each of its branches; it compares the clicked view
     * against `cameraTv`, `albumTv` and `cancelTv` below.
     */
    AlertDialog photoDialog;
    @Bind(R.id.coupons_tv)
    TextView couponsTv;//优惠券描述

    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;//订单日期

    @Bind(R.id.tv_order_id)
    TextView tvOrderId;

    @Bind(R.id.service_fee_tv)
    TextView tvFeeNumber;
    @Bind(R.id.order_detail_status)
    TextView tvFeeStatus;
    @Bind(R.id.tv_make_appointment_type)
    TextView tvMakeAppointmentType;
    @Bind(R.id.order_payment_status)
    TextView payTv;

    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;

    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;

    @Bind(R.id.iv_position)
    ImageView ivPosition;

    @Bind(R.id.tv_user_disease_explain)
    TextView tvUserDiseaseExplain;

    @Bind(R.id.ll_user_status)
    LinearLayout ll_user_status;
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;
    @Bind(R.id.voice_1)
    TextView voice_1;
    @Bind(R.id.voice_2)
    TextView voice_2;
    @Bind(R.id.voice_3)
    TextView voice_3;
    @Bind(R.id.voice_4)
    TextView voice_4;
    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship;
    @Bind(R.id.relationship_ll)
    LinearLayout ll_relationship;
    @Bind(R.id.voice_1_time)
    TextView voice_1_time;
    @Bind(R.id.voice_2_time)
    TextView voice_2_time;
    @Bind(R.id.voice_3_time)
    TextView voice_3_time;
    @Bind(R.id.voice_4_time)
    TextView voice_4_time;
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;
    @Bind(R.id.order_detail_waittingfor_ll)
    LinearLayout statusLl;

    @Bind(R.id.ll_order_insurance)
    LinearLayout ll_order_insurance;

    @Bind(R.id.tv_order_insurance1)
    TextView tv_order_insurance1;

    @Bind(R.id.tv_order_name)
    TextView tvOrderName;//服务项目名称

    @Bind(R.id.tv_order_content)
    TextView tvOrderContent;

    @Bind(R.id.tv_dot_status)
    TextView tv_dot_status;

    @Bind(R.id.order_detail_alarm_iv)
    ImageView alarmImg;

    @Bind(R.id.id_waittips)
    TextView tipsTv;

    @Bind(R.id.tv_user_dangan)
    TextView tvDangan;//立即归档
    @Bind(R.id.detail_expandlv)
    ExpandableListView exlv;

    private ExpandableAdapter adapter;

    private TextView cameraTv;
    private TextView albumTv;
    private TextView cancelTv;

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
    /**
     * False means the record list is hidden; `showOrHideView` flips it on each tap.
     */
    boolean recordsExpanded = false;
    /**
     * Optional extra read together with "orderid"; the only place it appears is the detail log
     * line.
     */
    String flag = "";
    /**
     * Role code from the detail response; it decides whether service records are fetched.
     */
    String roleType;

    @Bind(R.id.toolbar_actionbar_detail)
    Toolbar mActionBarToolbar;


    /**
     * Colour string passed to `HtmlFontUtil.fontTag` for the counts in the remaining and used
     * labels.
     */
    private static final String TIMES_FORMAT = "#ff3b30";


    /**
     * Called again after every reload, so the list always holds the current `adapter` reference.
     */
    final void setupAdapter() {
        exlv.setAdapter(adapter);
    }

    /**
     * Returns a clip's length in seconds, rounded to one decimal place. It reuses the shared
     * player: `reset` clears the previous source so `setDataSource` is allowed, and `prepare` is
     * synchronous, so the caller blocks until the source has loaded. If any of the caught
     * exceptions occurs, `duration` stays 0 and the method returns 0.0.
     */
    final double getAudioDuration(String url) {
        // `onDestroy` sets the player to null, so a fresh one is created if this is reached
        // afterwards.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        String path;
        double duration = 0;
        try {
            mediaPlayer.reset();
            if (url.startsWith("http://")) {
                path = url;
            } else {
                path = "http://file.careapp.example/" + url;
            }
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // `duration` is a double, so the division keeps fractions. For example, 2750 ms becomes
        // 2.75, and HALF_UP at scale 1 turns that into 2.8.
        BigDecimal bigDecimal = new BigDecimal(duration / 1000);
        double f1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f1;
    }

    /**
     * Reads the intent, shows a progress dialog and requests the appointment detail. On success it
     * fills every section of the screen, sets the fields used by the click handlers, and may start
     * the record and unread-count requests. It also installs the click listener on
     * `tv_dot_status`.
     */
    final void loadOrderDetail() {
        Intent intent = getIntent();
        // Without the extra, `orderId` keeps its previous value (empty on the first load), and the
        // request is still sent.
        if (intent.hasExtra("orderid")) {
            orderId = intent.getStringExtra("orderid");
            // For example, "12345.0" becomes "12345". `replace` removes every occurrence of ".0",
            // not only a trailing one.
            if (orderId.contains(".0")) {
                orderId = orderId.replace(".0", "");
            }
            if (intent.hasExtra("flag")) {
                flag = intent.getStringExtra("flag");
            }
        }

        // The progress dialog is closed on each path below: success, a non-success code, and
        // error.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getAppointmentDetail(orderId, "1"),
                new Action1() {
                    @Override
                    public void call(Object obj) {
                        final MakeAppointmentDetailData data = (MakeAppointmentDetailData) obj;
                        Log.i(logTag, flag + "预约详情 = " + data.toString());
                        // Called on every response, so the pull-to-refresh header closes whether
                        // this load came from a pull or from `onCreate`.
                        mPtrFrameLayout.refreshComplete();

                        // "0000" is the only code treated as success; any other code shows the
                        // server message as a toast.
                        if (data.getCode().equals("0000")) {

                            // When the body has no data, only `closeDialog` runs and every view
                            // keeps its previous content.
                            if (data.getData() != null) {
                                final MakeAppointmentDetailData.DataEntity entity = data.getData();
                                // The click handlers read these fields later (`callPhone`,
                                // `jumpToSiXin`, `jumpToDangan`, `loadUnreadMsgCount` and the
                                // `tv_dot_status` listener), so they hold useful values only after
                                // a successful load.
                                mobile = entity.getMobile();
                                receiverUserId = entity.getUserId();
                                receiverUserName = entity.getUserName();
                                receiverHeadPic = entity.getUserHeadPicUrl();
                                roleType = data.getData().getRoleType();
                                healthArchivesId = data.getData().getHealthArchivesId();
                                serviceCode = data.getData().getSubServiceCode();
                                orderUserId = data.getData().getUserId();
                                totalTimes = data.getData().getTimes();

                                // "元" is appended only when it is missing. For example, "200"
                                // becomes "200元", while "200元" is kept as it is, and an empty
                                // price stays empty.
                                String price = "";
                                if(!TextUtils.isEmpty(data.getData().getPrice())) {
                                    if (!data.getData().getPrice().endsWith("元")) {
                                        price = data.getData().getPrice() + "元";
                                    }else{
                                        price = data.getData().getPrice();
                                    }
                                }else{
                                    price = "";
                                }

                                tvMakeAppointmentType.setText(data.getData().getService());
                                // With price "200" and month "3", this shows "200元/3个月"; an empty
                                // price gives "/3个月".
                                payTv.setText(price + "/" + data.getData().getMonth() + "个月");

                                tvOrderName.setText(data.getData().getSubService());//服务项目名称

                                tvOrderContent.setText(data.getData().getServiceDescrip() == null ? "" : data.getData().getServiceDescrip());

                                // Only these three role types fetch service records. The request
                                // is nested inside this callback because it needs `orderId` and
                                // `totalTimes`, which are set above.
                                if (roleType.equals("002") || roleType.equals("001") || roleType.equals("006")) {
                                    bindObservable(mAppClient.getNurseServiceRecord(orderId), new Action1() {
                                        @Override
                                        public void call(Object obj) {
                                            NurseServiceRecordData recordData = (NurseServiceRecordData) obj;
                                            if (recordData.getCode().equals("0000")) {
                                                // An empty list leaves the counts, the rows and the
                                                // record section untouched.
                                                if (recordData.getList().size() > 0) {
                                                    // Remaining = `totalTimes` − record count. For
                                                    // example, times "10" with 3 records shows 7
                                                    // remaining and 3 used, each count drawn in
                                                    // `TIMES_FORMAT` at a 16sp size.
                                                    remainTv.setText(mFontUtil.fromHtml("剩余服务" + HtmlFontUtil.fontTag(TIMES_FORMAT, getDensityBySP(16), "" + (Integer.parseInt(totalTimes) - recordData.getList().size())) + "次"));
                                                    usedTv.setText(mFontUtil.fromHtml("已服务" + HtmlFontUtil.fontTag(TIMES_FORMAT, getDensityBySP(16), "" + recordData.getList().size()) + "次"));
                                                    // Cleared first so that a refresh replaces the rows
                                                    // instead of appending duplicates.
                                                    recordLl.removeAllViews();
                                                    for (int i = 0; i < recordData.getList().size(); i++) {
                                                        View recordView = View.inflate(HomeetMakeAppointmentDetailActivity.this, R.layout.record_item_layout, null);
                                                        TextView tvTimes = (TextView) recordView.findViewById(R.id.record_item_times_tv);
                                                        TextView tvOprTime = (TextView) recordView.findViewById(R.id.record_item_time_tv);
                                                        // Rows are numbered from 1 in the order the server
                                                        // lists them.
                                                        tvTimes.setText("服务第" + (i + 1) + "次");
                                                        tvOprTime.setText(recordData.getList().get(i).getOPERATETIME());
                                                        recordLl.addView(recordView);
                                                    }
                                                    baseLl.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                showToast(recordData.getMessage());
                                            }
                                        }
                                    }, new ErrorAction(HomeetMakeAppointmentDetailActivity.this) {
                                        @Override
                                        public void call(Throwable throwable) {
                                            super.call(throwable);
                                        }
                                    });
                                }

                                //创建时间
                                String created = data.getData().getCreateTime().substring(0, 10);
                                // Shows only the first ten characters of the creation time.
                                tvCreateTime.setText("发布时间 " + created);

                                if (orderId.contains(".0")) {
                                    tvOrderId.setText("预约号 " + orderId.replace(".0", ""));
                                } else {
                                    tvOrderId.setText("预约号 " + orderId);
                                }
                                //预约金额
                                if (entity.getRoleType().equals("003")) {
                                    // Role "003" shows `priceOnly`, and every other role shows
                                    // `price`. "元" is appended if absent, and the result is then
                                    // passed through `formatPrice`.
                                    tvFeeNumber.setText(StringUtil.formatPrice(entity.getPriceOnly().contains("元") ? entity.getPriceOnly() : entity.getPriceOnly() + "元"));
                                } else {
                                    tvFeeNumber.setText(StringUtil.formatPrice(entity.getPrice().contains("元") ? entity.getPrice() : entity.getPrice() + "元"));
                                }
                                //立即归档按钮
                                tvDangan.setVisibility(View.GONE);

                                // These defaults (green label, hidden banner, and the archive
                                // button hidden just above) are applied first. Each status branch
                                // overrides only what it changes, so a refresh after a status
                                // change does not keep the old banner.
                                tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_green));
                                statusLl.setVisibility(View.GONE);
                                // Each known status code gets its own label; any unknown code
                                // clears the label.
                                if ("0".equals(entity.getOrderStatus())) {
                                    tvFeeStatus.setText("待抢约");
                                    tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                                    statusLl.setVisibility(View.VISIBLE);
                                    alarmImg.setImageResource(R.drawable.order_detail_alarm);
                                    tipsTv.setText("正在等待抢约...");
                                } else if ("1".equals(entity.getOrderStatus())) {
                                    tvFeeStatus.setText("待服务");
                                    tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                                    statusLl.setVisibility(View.VISIBLE);
                                    alarmImg.setImageResource(R.drawable.order_detail_success);
                                    // `colorSubText` draws the second line in a smaller grey than
                                    // the first.
                                    tipsTv.setText(StringUtil.colorSubText("恭喜您抢约成功\n请联系用户相关事宜", "请联系用户相关事宜", "#89000000", 11));
                                    tvDangan.setVisibility(View.VISIBLE);
                                } else if ("2".equals(entity.getOrderStatus())) {
                                    tvFeeStatus.setText("已服务");
                                    tvDangan.setVisibility(View.VISIBLE);
                                } else if ("3".equals(entity.getOrderStatus())) {
                                    tvFeeStatus.setText("已取消");
                                } else if ("-1".equals(entity.getOrderStatus())) {
                                    tvFeeStatus.setText("已过期");
                                } else if ("5".equals(entity.getOrderStatus())) {
                                    tvFeeStatus.setText("已报价");
                                } else if ("7".equals(entity.getOrderStatus())) {
                                    tvFeeStatus.setText("人工取消");
                                    tvFeeStatus.setTextColor(getResources().getColor(R.color.text_all_red));
                                    statusLl.setVisibility(View.VISIBLE);
                                    alarmImg.setImageResource(R.drawable.order_detail_alarm_grey);
                                    tipsTv.setText("该预约已取消");
                                } else {
                                    tvFeeStatus.setText("");
                                }

                                // Text is set first, and the view is then hidden when the
                                // description is empty.
                                tvUserDiseaseExplain.setText(entity.getDesc());
                                if (TextUtils.isEmpty(entity.getDesc())) {
                                    tvUserDiseaseExplain.setVisibility(View.GONE);
                                } else {
                                    tvUserDiseaseExplain.setVisibility(View.VISIBLE);
                                }
                                // The whole block is skipped when the number is empty, leaving the
                                // phone row, dial icon and chat entry as they were.
                                if (!TextUtils.isEmpty(entity.getMobile())) {//带*号

                                    if (entity.getOrderStatus().equals("0")) {//未抢约
                                        // This local shadows the `mobile` field: only the
                                        // displayed text is masked, and the field keeps the raw
                                        // number.
                                        String mobile = StringUtil.maskText(entity.getMobile(), 2, 4);
                                        tvUserPhone.setText(mobile);

                                        tvUserPhone.setVisibility(View.VISIBLE);
                                        img_dial.setVisibility(View.GONE);
                                        sixinLl.setVisibility(View.GONE);
                                    } else if (entity.getOrderStatus().equals("1")) {
                                        String mobile = StringUtil.maskText(entity.getMobile(), 2, 4);
                                        tvUserPhone.setText(mobile);

                                        tvUserPhone.setVisibility(View.VISIBLE);
                                        img_dial.setVisibility(View.VISIBLE);//电话图标

                                        sixinLl.setVisibility(View.VISIBLE);//私信图标
                                        loadUnreadMsgCount();
                                    } else {
                                        String mobile = StringUtil.maskText(entity.getMobile(), 2, 4);
                                        tvUserPhone.setText(mobile);

                                        tvUserPhone.setVisibility(View.VISIBLE);
                                        img_dial.setVisibility(View.GONE);
                                        sixinLl.setVisibility(View.GONE);
                                    }


                                }
                                // For status "2" this overrides the phone block above. A
                                // `communicateFlag` of "0" hides the dial icon, the archive button
                                // and the chat entry; any other non-empty flag shows all three and
                                // loads the unread count. An empty flag leaves the phone block's
                                // result.
                                if (entity.getOrderStatus().equals("2")) {
                                    if (!TextUtils.isEmpty(entity.getCommunicateFlag())) {
                                        if (entity.getCommunicateFlag().equals("0")) {
                                            img_dial.setVisibility(View.GONE);//电话图标
                                            tvDangan.setVisibility(View.GONE);//立即归档按钮
                                            sixinLl.setVisibility(View.GONE);//私信图标
                                        } else {
                                            img_dial.setVisibility(View.VISIBLE);//电话图标
                                            tvDangan.setVisibility(View.VISIBLE);//立即归档按钮
                                            sixinLl.setVisibility(View.VISIBLE);//私信图标
                                            loadUnreadMsgCount();
                                        }
                                    }
                                }

                                // A non-empty address shows the row and the map icon; an empty
                                // address does not hide them.
                                if (!TextUtils.isEmpty(entity.getAddress())) {
                                    tvUserAddress.setText(entity.getAddress());
                                    tvUserAddress.setVisibility(View.VISIBLE);
                                    ivPosition.setVisibility(View.VISIBLE);
                                }


                                // Copied into finals so the listener below can read them. Each
                                // load replaces the listener with one that uses the new values.
                                final String latitude_longitude = entity.getP_latitude_longitude();
                                final String address = entity.getAddress();

                                ivPosition.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The map screen opens only when coordinates are present;
                                        // the address is passed along for display.
                                        if (!StringUtil.isEmpty(latitude_longitude)) {
                                            Intent intent = new Intent(HomeetMakeAppointmentDetailActivity.this, NewMapViewActivity.class);
                                            intent.putExtra("p_latitude_longitude", latitude_longitude);
                                            intent.putExtra("address", address);
                                            startActivity(intent);
                                        }

                                    }
                                });

                                if (!TextUtils.isEmpty(entity.getRelationship())) {
                                    // Sex "0" is shown as male and any other value as female. The
                                    // age is followed by "岁" only when it is present.
                                    if ("0".equals(entity.getPatientSex())) {

                                        tv_user_relationship.setText(entity.getRelationship() + " "
                                                + entity.getPatientName() + " 男 "
                                                + (TextUtils.isEmpty(entity.getPatientAge()) ? "" : entity.getPatientAge() + "岁"));
                                    } else {
                                        tv_user_relationship.setText(entity.getRelationship() + " "
                                                + entity.getPatientName() + " 女 "
                                                + (TextUtils.isEmpty(entity.getPatientAge()) ? "" : entity.getPatientAge() + "岁"));
                                    }
                                    tv_user_relationship.setVisibility(View.VISIBLE);
                                    ll_relationship.setVisibility(View.VISIBLE);

                                } else {
                                    ll_relationship.setVisibility(View.GONE);
                                    tv_user_relationship.setVisibility(View.GONE);
                                }
                                // The array is final so each clip's listener can look up its path
                                // when tapped.
                                final String[] arr = new String[4];
                                arr[0] = entity.getVoice1();
                                arr[1] = entity.getVoice2();
                                arr[2] = entity.getVoice3();
                                arr[3] = entity.getVoice4();

                                // 语音时长最多显示60秒
                                if (!TextUtils.isEmpty(entity.getVoice1())) {
                                    // `ll_voice` is made visible only when the first clip exists.
                                    // Clips 2–4 turn on only their own rows, and child i of
                                    // `ll_voice` is the row for clip i+1.
                                    ll_voice.setVisibility(View.VISIBLE);
                                    // The ternary mixes a double with the string "60", so either
                                    // one becomes text. For example, 12.3 gives "12.3'", and 75.0
                                    // gives "60'". A clip under 60 s is measured twice here.
                                    voice_1_time.setText((getAudioDuration(arr[0]) < 60 ? getAudioDuration(arr[0]) : 60 + "") + "'");
                                    voice_1.setVisibility(View.VISIBLE);
                                    voice_1_time.setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(0).setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Plays through the shared player; reset() ends any
                                            // clip already playing before this one starts.
                                            // A clip that fails to load shows a toast.
                                            String path = arr[0];
                                            if (mediaPlayer == null) {
                                                mediaPlayer = new MediaPlayer();
                                            }
                                            String path1;
                                            try {
                                                mediaPlayer.reset();
                                                if (path.startsWith("http://")) {
                                                    path1 = path;
                                                } else {
                                                    path1 = "http://file.careapp.example/" + path;
                                                }
                                                mediaPlayer.setDataSource(path1);
                                                mediaPlayer.prepare();
                                                // Playback starts right after the synchronous
                                                // `prepare`, so the clip is ready when `start` runs.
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
                                // Behaves like clip 1 but uses `arr[1]` and row 1; it never
                                // changes `ll_voice`'s own visibility.
                                if (!TextUtils.isEmpty(entity.getVoice2())) {
                                    voice_2_time.setText((getAudioDuration(arr[1]) < 60 ? getAudioDuration(arr[1]) : 60 + "") + "'");
                                    voice_2.setVisibility(View.VISIBLE);
                                    voice_2_time.setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(1).setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(1).setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String path = arr[1];
                                            if (mediaPlayer == null) {
                                                mediaPlayer = new MediaPlayer();
                                            }
                                            String path1;
                                            try {
                                                mediaPlayer.reset();
                                                if (path.startsWith("http://")) {
                                                    path1 = path;
                                                } else {
                                                    path1 = "http://file.careapp.example/" + path;
                                                }
                                                mediaPlayer.setDataSource(path1);
                                                mediaPlayer.prepare();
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
                                if (!TextUtils.isEmpty(entity.getVoice3())) {
                                    voice_3_time.setText((getAudioDuration(arr[2]) < 60 ? getAudioDuration(arr[2]) : 60 + "") + "'");
                                    voice_3.setVisibility(View.VISIBLE);
                                    voice_3_time.setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(2).setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(2).setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String path = arr[2];
                                            if (mediaPlayer == null) {
                                                mediaPlayer = new MediaPlayer();
                                            }
                                            String path1;
                                            try {
                                                mediaPlayer.reset();
                                                if (path.startsWith("http://")) {
                                                    path1 = path;
                                                } else {
                                                    path1 = "http://file.careapp.example/" + path;
                                                }
                                                mediaPlayer.setDataSource(path1);
                                                mediaPlayer.prepare();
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
                                if (!TextUtils.isEmpty(entity.getVoice4())) {
                                    voice_4_time.setText((getAudioDuration(arr[3]) < 60 ? getAudioDuration(arr[3]) : 60 + "") + "'");
                                    voice_4.setVisibility(View.VISIBLE);
                                    voice_4_time.setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(3).setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(3).setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String path = arr[3];
                                            if (mediaPlayer == null) {
                                                mediaPlayer = new MediaPlayer();
                                            }
                                            String path1;
                                            try {
                                                mediaPlayer.reset();
                                                if (path.startsWith("http://")) {
                                                    path1 = path;
                                                } else {
                                                    path1 = "http://file.careapp.example/" + path;
                                                }
                                                mediaPlayer.setDataSource(path1);
                                                mediaPlayer.prepare();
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
                                // Only status "0" shows the grab button; every other status hides
                                // it.
                                if (entity.getOrderStatus().equals("0")) {//未抢约

                                    tv_user_chat.setVisibility(View.VISIBLE);
                                    tv_user_chat.setText("抢  约");
                                    tv_user_chat.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            final String checkFlag = "0";//（0：抢约，1：忽略）
                                            // Uses the order id from the response, not the one
                                            // read from the intent.
                                            String orderId = entity.getOrderId();
                                            showDialog("正在加载，请稍后...");
                                            // `myUserId` was read from the current account when
                                            // the activity object was constructed.
                                            bindObservable(mAppClient.grabOrIgnoreOrder(orderId, myUserId, checkFlag), new Action1() {
                                                @Override
                                                public void call(Object obj) {
                                                    final OrderGrabOrIgnoreData data = (OrderGrabOrIgnoreData) obj;
                                                    closeDialog();
                                                    Log.i(logTag, "查询预约订单抢约、忽略接口 = " + data.toString());

                                                    if (data.getCode().equals("0000")) {

                                                        // The success dialog appears only when this is a
                                                        // grab request and the response's `checkBy` is "1";
                                                        // other successful results just close the progress
                                                        // dialog.
                                                        if ("0".equals(checkFlag) && "1".equals(data.getData().getCheckBy())) {//抢约成功悬浮框
                                                            showAlarmDialog(data.getMessage());
                                                            // The `handler` receives message 1 three seconds
                                                            // later; it dismisses `alarmDialog`, which was
                                                            // assigned on the line above, and then finishes the
                                                            // activity.
                                                            handler.sendEmptyMessageDelayed(1, 3000);
                                                        }
                                                        closeDialog();
                                                    } else {
                                                        showToast(data.getMessage());
                                                    }
                                                }
                                            }, new ErrorAction(HomeetMakeAppointmentDetailActivity.this) {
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


                                // Role "001" shows the insurance row when `insuranceStatus1` is
                                // "0" or "1" and hides it otherwise. `ll_user_status` is hidden
                                // for every role.
                                if ("001".equals(entity.getRoleType())) {
                                    ll_user_status.setVisibility(View.GONE);
                                    if ("0".equals(entity.getInsuranceStatus1())) {
                                        ll_order_insurance.setVisibility(View.VISIBLE);
                                    } else if ("1".equals(entity.getInsuranceStatus1())) {
                                        ll_order_insurance.setVisibility(View.VISIBLE);
                                    } else {
                                        ll_order_insurance.setVisibility(View.GONE);
                                    }

                                } else {
                                    ll_user_status.setVisibility(View.GONE);
                                    ll_order_insurance.setVisibility(View.GONE);

                                }
                            }
                            closeDialog();
                        } else {
                            showToast(data.getMessage());
                            closeDialog();
                        }
                    }
                }, new ErrorAction(context) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                    }
                });
        // Installed on every load, and it reads `serviceCode` at click time. Codes "001" and "002"
        // each open their own introduction page; any other code does nothing.
        tv_dot_status.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeetMakeAppointmentDetailActivity.this, CompleteInfoProjectIntroductionActivity.class);
                if (serviceCode.equals("001")) {
                    intent.putExtra("projectUrl", "http://m.careapp.example/jujia/jujia_4.shtml");
                    startActivity(intent);
                } else if (serviceCode.equals("002")) {
                    intent.putExtra("projectUrl", "http://m.careapp.example/jujia/jujia_6.shtml");
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Asks for the number of unread messages between the current account and `receiverUserId` for
     * this order. Callers are `onResume`, message events, and detail loads that show the chat
     * entry.
     */
    public final void loadUnreadMsgCount() {
        bindObservable(mAppClient.getUnreadMsgNum(CaiboApp.getInstance().getCurrentAccount().userId, receiverUserId, orderId),
                new Action1() {
                    @Override
                    public void call(Object obj) {
                        final UnReadMsgNumData data = (UnReadMsgNumData) obj;

                        if (data.getCode().equals("0000")) {
                            // The value is parsed as a float. For example, "3" shows the badge
                            // with "3", while "0" or an empty value hides it. A non-success code
                            // leaves the badge unchanged.
                            if (!TextUtils.isEmpty(data.getData()) && Float.parseFloat(data.getData()) > 0) {
                                sixinNumTv.setText("" + data.getData());
                                sixinNumTv.setVisibility(View.VISIBLE);
                            } else {
                                sixinNumTv.setVisibility(View.GONE);
                            }
                        }

                    }
                }, new ErrorAction(this));
    }

    /**
     * Filled by `loadOrderDetail`. `totalTimes` starts at "0" so the subtraction in the record
     * callback has a number before any response arrives.
     */
    String healthArchivesId;
    String serviceCode;
    String orderUserId;
    String totalTimes = "0";

    AlarmDialog alarmDialog;
    /**
     * Handles only `what == 1`, the delayed close after a successful grab; any other message is
     * ignored.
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

    /**
     * Shared by `getAudioDuration` and every clip listener, so starting one clip resets whatever
     * the player was doing. It is null after `onDestroy`.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();


    /**
     * Stores the dialog in `alarmDialog` so the handler can dismiss it later. Callback code 0
     * finishes the activity, and the callback returns true for every code.
     */
    public final void showAlarmDialog(final String msg) {
        alarmDialog = new AlarmDialog(context, 2, new IRespCallBack() {
            @Override
            public boolean onResponse(int requestCode, Object... args) {
                if (requestCode == 0) {
                    finish();
                }
                return true;
            }
        }, "", msg);
        alarmDialog.show();
    }

    //提交上传后的图片地址
    public final void submitPicUrl(String picurl) {
        // On a success code, the detail is reloaded so the screen reflects the submitted picture,
        // and a success toast is shown; any other code toasts the server message.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.submitOrderPic(orderId, picurl),
                new Action1() {
                    public void call(Object obj) {
                        OrderConfirmPic updateShopInfo = (OrderConfirmPic) obj;
                        closeDialog();
                        if (updateShopInfo.getCode().equals("0000")) {
                            loadOrderDetail();
                            showToast("修改成功");
                        } else {
                            showToast(updateShopInfo.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    public void call(Throwable throwunused) {
                        super.call(throwunused);
                        closeDialog();
                    }
                });
    }

    @OnClick(R.id.tv_kefu)
    void callKefu() {
        // The first button carries the fixed service number and the second cancels;
        // `Util.showDialDialog` handles the choice.
        String[] btns = new String[]{"4000-000-000", "取消"};
        Util.showDialDialog(this, "是否拨打客服电话？", btns);
    }

    @OnClick(R.id.img_dial)
    void callPhone() {
        // Uses the unmasked `mobile` field, which is empty until a detail load has set it.
        String[] btns = new String[]{mobile, "取消"};
        Util.showDialDialog(this, "是否拨打患者电话？", btns);
    }

    @OnClick(R.id.renbao_iv)
    public void clickRenbao() {
        // Opens the introduction screen with a fixed page address in "projectUrl".
        Intent intent = new Intent(context, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "http://m.careapp.example/hzb/baoxianshuoming.shtml");
        startActivity(intent);
    }

    @OnClick(R.id.pingan_iv)
    public void clickPingan() {
        // Same as `clickRenbao`, but with a different fixed page.
        Intent intent = new Intent(context, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "http://m.careapp.example/hzb/message/bxsm.shtml");
        startActivity(intent);
    }

    @OnClick(R.id.tv_user_dangan)
    void jumpToDangan() {
        // Passes the archive id, service code, user id and order id from the last detail load; all
        // except `orderId` are null before the first successful load.
        Intent intent = new Intent(this, DossierUserInfoActivity.class);
        intent.putExtra("healthInfoId", healthArchivesId);
        intent.putExtra("serviceCode", serviceCode);
        intent.putExtra("userId", orderUserId);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    @OnClick(R.id.order_detail_sixin_fl)
    void jumpToSiXin() {
        // The chat descriptor is saved under key "inquiry" with order type "4" before the chat
        // opens.
        ChatRongYunData chatRongYunData = new ChatRongYunData();
        chatRongYunData.setReciverUserId(receiverUserId);
        chatRongYunData.setReciverUserHeadPic(receiverHeadPic);
        chatRongYunData.setOrderId(orderId);
        chatRongYunData.setReciverUserName(receiverUserName);
        chatRongYunData.setOrderType("4");
        CaiboSetting.saveObject(this, chatRongYunData, "inquiry");

        // The chat opens only when both singletons exist.
        if (RongIM.getInstance() != null && DemoContext.getInstance() != null) {
            RongIM.getInstance().startPrivateChat(this, receiverUserId, orderId);
        }
    }

    /**
     * Field initializers run when the activity object is constructed, before `onCreate`, so these
     * read whichever account is current at that moment.
     */
    String myUserId = CaiboApp.getInstance().getCurrentAccount().userId;//登录用户ID
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;

    /**
     * Chains the photo flow: 100 (camera) and 101 (gallery) both lead to the crop screen with code
     * 103, and 103 uploads the cropped file. `resultCode` is not checked; each step instead checks
     * that its file or data exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 100: // 拍照
                String fileCamera = CameraUtil.getPhotoPath();
                // Cropping starts only if the camera actually wrote a file at the expected path.
                if (new File(fileCamera).exists()) {
                    picPath = fileCamera;

                    Intent intent = new Intent(HomeetMakeAppointmentDetailActivity.this, ClipHeadImgActivity.class);
                    intent.putExtra("PATH", fileCamera);
                    startActivityForResult(intent, 103);
                }
                break;
            case 101: // 相册选图
                if (data != null) {
                    Uri uri = data.getData();
                    String result = "";
                    // Queries the file-path column for the picked image. The loop overwrites
                    // `result` on every row, so the last row's path is the one kept.
                    Cursor cursor = getContentResolver().query(uri, new String[]{android.provider.MediaStore.Images.ImageColumns.DATA}, null, null, null);
                    if (cursor == null) {
                        showToast("图片未找到");
                    } else {
                        if (cursor.moveToFirst()) {
                            do {
                                result = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                            } while (cursor.moveToNext());

                        }
                        cursor.close();
                        if (!StringUtil.isEmpty(result)) {
                            Intent intent = new Intent(HomeetMakeAppointmentDetailActivity.this, ClipHeadImgActivity.class);
                            intent.putExtra("PATH", result);
                            startActivityForResult(intent, 103);
                            // `picPath` is set after the crop screen has been launched.
                            picPath = result;
                        }
                    }
                }
                break;
            case 103: // 裁剪完成
                // The cropped file is uploaded only if it exists at the crop path.
                String fileCaijan = CropUtil.getCropPath();
                if (new File(fileCaijan).exists()) {

                    Hashtable<String, Object> usernameMap = new Hashtable<String, Object>();
                    if (fileCaijan != null) {
                        usernameMap.put("sma_image", fileCaijan);
                        picPath = fileCaijan;

                    } else {
                        usernameMap.put("sma_image", "");
                        picPath = "";
                    }

                    String picStr = picPath;
                    // A non-empty returned URL is submitted against this order; an empty URL ends
                    // the flow silently.
                    bindObservable(mAppClient.uploadPic(picStr, UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getDescription(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getCode()),
                            new Action1() {
                                @Override
                                public void call(Object obj) {
                                    UploadPicData data = (UploadPicData) obj;
                                    if (!TextUtils.isEmpty(data.getUrl())) {
                                        submitPicUrl(data.getUrl());
                                    }
                                }
                            }, new ErrorAction(this) {
                                @Override
                                public void call(Throwable throwable) {
                                    super.call(throwable);
                                }
                            });
                }
                break;

            default:
                break;
        }
    }

    /**
     * Handles the buttons of the photo dialog: gallery and camera each start their picker for a
     * result and then dismiss the dialog, and cancel only dismisses it.
     */
    public void onClick(View v) {

        if (v.equals(albumTv)) {
            // Picks from the external (shared) image store, with request code 101.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 101);

            photoDialog.dismiss();
        } else if (v.equals(cameraTv)) {
            // Request code 100 routes the result to the camera branch of `onActivityResult`.
            Intent intentCamera = CameraUtil.getTakePhotoIntent();
            startActivityForResult(intentCamera, 100);
            photoDialog.dismiss();
        } else if (v.equals(cancelTv)) {
            photoDialog.dismiss();
        }

    }

    /**
     * Refers to this same activity and is used for dialogs, error handlers and intents.
     */
    private Context context = HomeetMakeAppointmentDetailActivity.this;

    String picPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the bound toolbar and `mPtrFrameLayout` are used
        // below.
        setContentView(R.layout.activity_homeet_make_appointment_detail);

        mActionBarToolbar.setTitle("预约详情");
        mActionBarToolbar.setNavigationIcon(R.drawable.icon_toolbar_back);
        // The toolbar's back arrow simply finishes the activity.
        mActionBarToolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The first load runs here. Later loads come only from `onRefreshBegin` or `submitPicUrl`.
        loadOrderDetail();
        setupAdapter();
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content cannot scroll up any further.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The load callbacks call `refreshComplete`, so the header closes on success and
                // on error.
                loadOrderDetail();
                setupAdapter();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and then set to null, so any later clip code creates a new player
        // instead of using a released one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Reloads the unread badge whenever an `UpdateMessageEvent` is delivered to this activity.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        loadUnreadMsgCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is fetched only after a detail load has set `receiverUserId`, so returning
        // from the chat screen refreshes the badge.
        if (!TextUtils.isEmpty(receiverUserId)) {
            loadUnreadMsgCount();
        }
    }

    @OnClick(R.id.nurse_service_record_basell)
    void showOrHideView() {
        // `recordsExpanded` starts false, so the first tap shows the list with the down arrow and
        // the next tap hides it again.
        if (!recordsExpanded) {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_down);
            recordsExpanded = true;
            recordLl.setVisibility(View.VISIBLE);
        } else {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_up);
            recordsExpanded = false;
            recordLl.setVisibility(View.GONE);
        }
    }
}
