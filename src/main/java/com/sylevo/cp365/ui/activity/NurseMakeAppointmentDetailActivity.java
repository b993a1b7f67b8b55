/*
 * Shows one nursing order's detail to a nurse and lets the nurse start a home visit from it.
 * onCreate calls loadOrderDetail, which reads the order id from the launching intent and requests
 * the order. Its success callback fills the ExpandableAdapter, copies every non-empty response
 * field into the activity's string fields, redraws the departure button, then fetches service
 * counts and service records. Those fields are shared state: the click handlers later read them to
 * open the consent form, the evaluation form, the map or the chat. onActivityResult chains camera
 * or album picks through cropping into an upload, and request 6666 reloads the whole page.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.ExpandableAdapter;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MyAskTempData;
import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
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

/**
 * Implements View.OnClickListener so the camera, album and cancel options of the picker dialog can
 * share onClick below.
 */
public class NurseMakeAppointmentDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = LogUtils.makeLogTag(NurseMakeAppointmentDetailActivity.class);
    @Bind(R.id.toolbar_actionbar_detail)
    Toolbar mActionBarToolbar;

    /*右侧箭头图标*/
    @Bind(R.id.right_img)
    ImageView rightImg;
    /**
     * orderId comes from the "orderid" extra. The patient fields are overwritten only by non-empty
     * response values, so after a refresh an omitted field keeps its earlier value.
     */
    String orderId = "";
    String patientId = "";
    String patientName = "";
    String patientHeadUrl = "";
    String patientSex = "";
    String patientAge = "";
    @Bind(R.id.order_detail_status)
    TextView tvFeeStatus;//订单状态
    /**
     * Flag strings compared against "1" or "0" in updateChufaView; they start empty, which that
     * method treats like a non-matching value.
     */
    String chufaConfirmedFlag = "";
    String reserved = "";
    String chufaEnabledFlag = "";
    String chufaVisibleFlag = "";

    @Bind(R.id.chufa_rl)
    RelativeLayout chufaRl;
    @Bind(R.id.chufa_tv)
    TextView chufaTv;
    @Bind(R.id.disease_ll)
    LinearLayout ll_disease;
    @Bind(R.id.disease_iv)
    ImageView iv_disease;
    @Bind(R.id.disease_tv)
    TextView tv_disease;
    /**
     * An empty URL makes the click handlers open the form activity for filling in; a non-empty one
     * opens ScrollPicActivity to view the stored result.
     */
    String consentUrl = "";
    String evaluationUrl = "";
    /**
     * Passed as extras to ConsentActivity and EvaluationActivity.
     */
    String zType = "";
    String title = "";
    String name = "";
    String sex = "";
    String age = "";
    @Nullable
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout sixinFl;
    @Nullable
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView sixinNumTv;
    @Nullable
    @Bind(R.id.order_detail_sixin_ll)
    LinearLayout sixinLl;
    /**
     * Created by bindAdapter and filled in the order-detail success callback through
     * refreshListToDown.
     */
    private ExpandableAdapter adapter;
    @Bind(R.id.detail_expandlv)
    ExpandableListView exlv;
    /**
     * True while the service record list is shown; flipped by showOrHideView.
     */
    boolean recordExpanded = false;
    /**
     * Copied from the optional "flag" extra and forwarded as "origin" when tv_dot_status opens the
     * map.
     */
    String entryFlag = "";
    @Bind(R.id.go_to_map_tv)
    TextView tv_go_to_map;
    @Bind(R.id.nurse_service_record_basell)
    LinearLayout baseLl;
    @Bind(R.id.nurse_service_list_ll)
    LinearLayout recordLl;
    @Bind(R.id.img_dial)
    ImageView img_dial;

    /**
     * Used only to fill the MyAskTempData built in jumpToSiXin.
     */
    String doctorName = "";
    String doctorId = "";
    String doctorHeadUrl = "";
    String patientDepartment = "";
    @Bind(R.id.myremain_times_tv)
    TextView remainTv;
    @Bind(R.id.myused_times_tv)
    TextView usedTv;
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;

    private Context context = this;
    //听录音部件的
    MediaPlayer mediaPlayer = new MediaPlayer();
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
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;
    @Bind(R.id.ll_user_status)
    LinearLayout ll_user_status;
    @Bind(R.id.ll_consent_evaluation)
    LinearLayout ll_consent_evaluation;
    @Bind(R.id.tv_order_insurance1)
    TextView tv_order_insurance1;
    @Bind(R.id.ll_order_insurance)
    LinearLayout ll_order_insurance;

    /**
     * Read once when the activity object is built. updateOrderState sends this value, while
     * loadServiceRecords asks the current account again.
     */
    String userId=CaiboApp.getInstance().getCurrentAccount().userId;
    String serviceCode = "";
    String serviceId = "";
    String userPartId= CaiboApp.getInstance().getCurrentAccount().userPartId;
    /**
     * Kept as text and parsed with Integer.parseInt in updateChufaView, so they must hold decimal
     * integers. "0" stays in place when loadServiceCount skips the request.
     */
    String totalSendCount="0";
    String sentCount="0";

    @Bind(R.id.no_tools_tips_tv)
    TextView tv_no_tools_tips;

    /**
     * 判断TextView的文字是否超出其显示宽度
     */
    public static boolean isTextOverflow(TextView editText) {
        // 获得TextView显示的区域
        int width = editText.getWidth() - editText.getPaddingLeft() - editText.getPaddingRight();
        // 获得TextView显示的区域所形成的画笔
        Paint paint = editText.getPaint();
        // 传入需要显示的文字，获得其形成的宽度
        float textWidth = paint.measureText(editText.getText().toString());
        // Compares the measured text width with the content width. With width 200 and padding 10
        // on each side, the room is 180, so text measuring 190 reports true. Before layout
        // getWidth is 0, so any non-empty text reports true.
        if (textWidth > width) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called after every detail reload. The adapter returned by getInstance is set on exlv again
     * each time.
     */
    final void bindAdapter() {
        adapter = ExpandableAdapter.getInstance(this, exlv);
        exlv.setAdapter(adapter);
    }

    /**
     * 获得音频的时长（秒，保留一位小数）
     */
    final double getAudioDuration(String uri) {
        // Recreates the player if onDestroy has already released it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        double duration = 0;
        try {
            // reset puts the reused player back in the idle state; setDataSource fails on a player
            // that is still holding an earlier clip.
            mediaPlayer.reset();
            final String prefix = "http://file.cdn.example/";
            // A relative path gets the fixed file prefix. A null uri throws NullPointerException
            // here, outside the caught types, so callers wrap each call.
            if (!uri.startsWith("http://")) uri = prefix + uri;
            mediaPlayer.setDataSource(uri);
            // prepare is synchronous and blocks the calling thread until the source is ready,
            // which makes getDuration valid right after it returns.
            mediaPlayer.prepare();//准备
            // Milliseconds. On any of the caught exceptions duration stays 0, so the method
            // returns 0.0.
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
        // Converts to seconds and rounds half-up to one decimal: 12345 ms gives 12.345, which
        // becomes 12.3; 4960 ms gives 4.96, which becomes 5.0.
        BigDecimal b = new BigDecimal(duration / 1000);
        //保留一位小数(四舍五入)
        double f = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f;
    }

    /**
     * 播放录音
     */
    void playVoice(String uri) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            // reset stops whatever clip was playing before the new source is loaded.
            mediaPlayer.reset();
            final String prefix = "http://file.cdn.example/";
            // Same prefix rule as getAudioDuration, but the parameter itself is left unchanged.
            String source = !uri.startsWith("http://") ? prefix + uri : uri;
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepare();
            // Playback starts only after a synchronous prepare, so the call blocks until the clip
            // can play.
            mediaPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on create, on pull-to-refresh and after a form returns RESULT_OK. With no "orderid"
     * extra, orderId keeps its previous value, which is empty on the first call.
     */
    final void loadOrderDetail() {
        Intent intent = getIntent();
        if (intent.hasExtra("orderid")) {
            orderId = intent.getStringExtra("orderid");
            // Removes a ".0" suffix from an id sent as a number, so "123.0" becomes "123".
            if (orderId.contains(".0")) {
                orderId = orderId.replace(".0", "");
            }
            if (intent.hasExtra("flag")) {
                entryFlag = intent.getStringExtra("flag");
            }
        }
        // The progress dialog is closed at the end of the success callback. The error path hands
        // off to ErrorAction.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderDetail(orderId, "1"),
                data -> {
                    // Fills the expandable list with the response. adapter is set by bindAdapter,
                    // which onCreate calls right after this method returns.
                    adapter.refreshListToDown("1", "1", data.patientInquiryLabel,data);
                    // Boolean.valueOf(String) is true only for "true", ignoring case; null or any
                    // other text hides the section.
                    if (Boolean.valueOf(data.g_reserved)) {
                        ll_user_status.setVisibility(View.VISIBLE);
                    } else {
                        ll_user_status.setVisibility(View.GONE);
                    }
                    if (Boolean.valueOf(data.g_reserved_m)) {
                        ll_voice.setVisibility(View.VISIBLE);
                        // Each clip has its own try so that a missing or failing path skips only
                        // that clip. The tag, which holds the raw path, is set only after its
                        // duration is read. All four durations are prepared synchronously inside
                        // this callback.
                        try {
                            double d4 = getAudioDuration(data.zuoyue4);
                            voice_4.setTag(data.zuoyue4);
                            voice_4_time.setText("(" + d4 + "″)");
                        } catch (Exception e) {
                        }

                        try {
                            double d3 = getAudioDuration(data.zuoyue3);
                            voice_3.setTag(data.zuoyue3);
                            voice_3_time.setText("(" + d3 + "″)");
                        } catch (Exception e) {
                        }
                        try {
                            double d2 = getAudioDuration(data.zuoyue2);
                            voice_2.setTag(data.zuoyue2);
                            voice_2_time.setText("(" + d2 + "″)");
                        } catch (Exception e) {
                        }
                        try {
                            double d1 = getAudioDuration(data.zuoyue1);
                            voice_1.setTag(data.zuoyue1);
                            voice_1_time.setText("(" + d1 + "″)");
                        } catch (Exception e) {
                        }
                    } else {
                       ll_voice.setVisibility(View.GONE);
                    }

                    // The non-empty guards below keep the earlier value whenever the response
                    // leaves a field null or empty.
                    if (!TextUtils.isEmpty(data.patientId)) {
                        patientId = data.patientId;
                    }
                    // The insurance row is shown only for a non-empty remark; otherwise the row is
                    // hidden whatever text it holds.
                    if (!TextUtils.isEmpty(data.insuranceCodeRemark)) {
                        tv_order_insurance1.setText("" + data.insuranceCodeRemark);

                        ll_order_insurance.setVisibility(View.VISIBLE);
                    } else {
                        tv_order_insurance1.setText("" + data.insuranceCodeRemark);
                        ll_order_insurance.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data.patientName)) {
                        patientName = data.patientName;
                    }
                    if (!TextUtils.isEmpty(data.patientHeadUrl)) {
                        patientHeadUrl = data.patientHeadUrl;
                    }
                    if (!TextUtils.isEmpty(data.patientSex)) {
                        patientSex = data.patientSex;
                    }
                    if (!TextUtils.isEmpty(data.patientAge)) {
                        patientAge = data.patientAge;
                    }
                    if (!TextUtils.isEmpty(data.chufaConfirmedFlag)) {
                        chufaConfirmedFlag = data.chufaConfirmedFlag;
                    }
                    if (!TextUtils.isEmpty(data.reserved)) {
                        reserved = data.reserved;
                    }
                    if (!TextUtils.isEmpty(data.chufaEnabledFlag)) {
                        chufaEnabledFlag = data.chufaEnabledFlag;
                    }
                    if (!TextUtils.isEmpty(data.chufaVisibleFlag)) {
                        chufaVisibleFlag = data.chufaVisibleFlag;
                    }
                    if (!TextUtils.isEmpty(data.serviceCode)) {
                        serviceCode = data.serviceCode;
                    }
                    if (!TextUtils.isEmpty(data.consentUrl)) {
                        consentUrl = data.consentUrl;
                    }
                    if (!TextUtils.isEmpty(data.evaluationUrl)) {
                        evaluationUrl = data.evaluationUrl;
                    }
                    if (!TextUtils.isEmpty(data.zType)) {
                        zType = data.zType;
                    }
                    if (!TextUtils.isEmpty(data.title)) {
                        title = data.title;
                    }
                    if (!TextUtils.isEmpty(data.name)) {
                        name = data.name;
                    }
                    if (!TextUtils.isEmpty(data.sex)) {
                        sex = data.sex;
                    }
                    if (!TextUtils.isEmpty(data.age)) {
                        age = data.age;
                    }
                    if (!TextUtils.isEmpty(data.doctorName)) {
                        doctorName = data.doctorName;
                    }
                    if (!TextUtils.isEmpty(data.doctorId)) {
                        doctorId = data.doctorId;
                    }
                    if (!TextUtils.isEmpty(data.patientDepartment)) {
                        patientDepartment = data.patientDepartment;
                    }
                    if (!TextUtils.isEmpty(data.doctorHeadUrl)) {
                        doctorHeadUrl = data.doctorHeadUrl;
                    }

                    // updateChufaView first runs with the counts from the previous load, and
                    // loadServiceCount redraws it once fresh counts arrive. loadServiceRecords
                    // comes after patientId has been copied, because it sends that id.
                    updateChufaView();
                    loadServiceCount();
                    loadServiceRecords();
                    closeDialog();
                }, new ErrorAction(context) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
        // Set again on every load. The listener reads entryFlag and orderId when clicked, so it
        // always uses the latest values.
        tv_dot_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NurseMakeAppointmentDetailActivity.this, Location_Map_Navi.class);
                intent.putExtra("origin", entryFlag);
                intent.putExtra("orderId", orderId);
                intent.putExtra("fromCancel", true);
                startActivity(intent);
            }
        });
    }

    /**
     * 只有001、002、006类服务才查询服务次数
     */
    void loadServiceCount() {
        // Counts are requested only for codes "001", "002" and "006". For any other code the
        // counts stay as they were, "0" at first, which gives the single-visit label.
        if (serviceCode.equals("002") || serviceCode.equals("001") || serviceCode.equals("006")) {
            bindObservable(mAppClient.getServiceCount(orderId),
                    result -> {
                        // Both values come from the result's data map by key and replace the
                        // previous strings before the button is redrawn.
                        totalSendCount = result.data.get("totalSendCount");
                        sentCount = result.data.get("sentCount");
                        updateChufaView();
                    },
                    new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                        }
                    });
        }
    }

    /**
     * 根据出发标志和已出发次数设置出发按钮
     */
    void updateChufaView() {
        // The button row shows only when both the visible and enabled flags are "1". A confirmed
        // flag of "0" gives the green active button labelled from the counts. Any other value,
        // including empty, gives the grey waiting label and shows the consent/evaluation row.
        if (!TextUtils.isEmpty(chufaVisibleFlag) && chufaVisibleFlag.equals("1")) {
            if (!TextUtils.isEmpty(chufaEnabledFlag) && chufaEnabledFlag.equals("1")) {
                chufaRl.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(chufaConfirmedFlag) && chufaConfirmedFlag.equals("0")) {
                    // Integer.parseInt throws NumberFormatException if either count is null or not
                    // numeric.
                    int total = Integer.parseInt(totalSendCount);
                    int sent = Integer.parseInt(sentCount);
                    // Worked cases: total 1 gives the plain departure label. With total 3, sent 0
                    // gives visit 1 and hides the row; sent 1 passes 2 < 3 and gives visit 2; sent
                    // 2 fails 3 < 3 and gives the plain label.
                    if (total <= 1) {
                        chufaTv.setText("出发上门");
                        ll_consent_evaluation.setVisibility(View.GONE);
                    } else {
                        ll_consent_evaluation.setVisibility(View.VISIBLE);
                        if (sent <= 0) {
                            chufaTv.setText("第1次出发");
                            ll_consent_evaluation.setVisibility(View.GONE);
                        } else if (sent + 1 < total) {
                            chufaTv.setText("第" + (sent + 1) + "次出发");
                        } else {
                            chufaTv.setText("出发上门");
                        }
                    }
                    chufaTv.setBackgroundResource(R.drawable.green_kuang);
                    chufaTv.setTextColor(getResources().getColor(R.color.white));
                } else {
                    chufaTv.setText("等待确认");
                    chufaTv.setBackgroundResource(R.drawable.nurse_order_detail_btn_grey_bg);
                    chufaTv.setTextColor(getResources().getColor(R.color.grey_text));
                    ll_consent_evaluation.setVisibility(View.VISIBLE);
                }
            } else {
                chufaRl.setVisibility(View.GONE);
            }
        } else {
            chufaRl.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the coordinate string and the address through unchanged under the extras
     * NewMapViewActivity reads.
     */
    void goToMap(String latLng, String address) {
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", latLng);
        intent.putExtra("address", address);
        startActivity(intent);
    }

    /**
     * Sends the given order id with the current userId field. Success only closes the progress
     * dialog; the page is not reloaded.
     */
    void updateOrderState(String targetOrderId, String state) {
        showDialog("正在处理，请稍后...");
        bindObservable(mAppClient.updateOrderState(targetOrderId, userId, state),
                result -> closeDialog(),
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    /**
     * Uses the patientId and orderId fields, so it needs a finished detail load. It is called from
     * the detail callback, onResume and onEventMainThread.
     */
    public final void loadServiceRecords() {

        bindObservable(mAppClient.getNurseServiceRecord(CaiboApp.getInstance().getCurrentAccount().userId,
                patientId,
                orderId), data -> showServiceRecords(data), new ErrorAction(this));
    }

    /**
     * 按次数列出服务记录
     */
    void showServiceRecords(NurseServiceRecordData data) {
        // Clearing first keeps repeated loads from stacking duplicate rows.
        recordLl.removeAllViews();
        for (int i = 0; i < data.getList().size(); i++) {
            View view = View.inflate(this, R.layout.record_item_layout, null);
            TextView timesTv = (TextView) view.findViewById(R.id.record_item_times_tv);
            TextView timeTv = (TextView) view.findViewById(R.id.record_item_time_tv);
            // The visit number is the row's position plus one, not a value from the record; only
            // the operate time comes from the data.
            timesTv.setText("服务第" + (i + 1) + "次");
            timeTv.setText(((NurseServiceRecordData.ListEntity) data.getList().get(i)).getOPERATETIME());
            recordLl.addView(view);
        }
    }

    /**
     * The dialog's callback returns true for every command. The instance is kept in alarmDialog.
     */
    public final void showAlarm(String info) {
        alarmDialog = new AlarmDialog(context, 2, (cmd, param) -> {
            return true;
        }, "", info);
        alarmDialog.show();

    }

    /**
     * goDoor sends "2". Success only closes the progress dialog, so the button keeps its old state
     * until the next reload.
     */
    public final void submitOrderAction(String status) {

        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.submitOrderStatus(orderId, status), result -> closeDialog(),
                new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);

            }
        });
    }

    /**
     * Both insurance icons open CompleteInfoProjectIntroductionActivity with a fixed page address
     * under "projectUrl".
     */
    @OnClick(R.id.pingan_iv)
    public void clickPingan() {
        Intent intent = new Intent(context, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "http://m.service.example/hzb/message/bxsm.shtml");
        startActivity(intent);
    }

    @OnClick(R.id.renbao_iv)
    public void clickRenbao() {
        Intent intent = new Intent(context, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "http://m.service.example/hzb/baoxianshuoming.shtml");
        startActivity(intent);
    }

    AlarmDialog alarmDialog;

    /**
     * The icon's selected state records whether tv_disease is expanded: selected means multi-line.
     */
    @OnClick(R.id.disease_iv)
    public void clickToShowDisease() {
        if (iv_disease.isSelected()) {
            tv_disease.setSingleLine(true);
            iv_disease.setSelected(false);
        } else {
            iv_disease.setSelected(true);
            tv_disease.setSingleLine(false);
        }
    }

    /**
     * When StringUtil.isEmpty reports consentUrl empty, the form opens with request code 6666, and
     * a RESULT_OK return reloads the order. Otherwise the stored consent is only viewed.
     */
    @OnClick(R.id.disease_tip_tv)
    void goConsentForm() {
        if (StringUtil.isEmpty((Object) consentUrl)) {
            Intent intent = new Intent(this, ConsentActivity.class);
            intent.putExtra("zType", zType);
            intent.putExtra("title", title);
            intent.putExtra("orderid", orderId);
            startActivityForResult(intent, 6666);
        } else {
            Intent intent = new Intent(this, ScrollPicActivity.class);
            intent.putExtra("title", title + "知情同意书");
            intent.putExtra("url", consentUrl);
            startActivity(intent);
        }
    }

    /**
     * Does nothing while the button shows the waiting label. Otherwise it asks for confirmation,
     * and the positive button submits status "2".
     */
    @OnClick(R.id.chufa_tv)
    void goDoor() {
        if (!chufaTv.getText().equals("等待确认")) {
            new android.support.v7.app.AlertDialog.Builder(context)
                    .setTitle("现在出发上门服务？")
                    .setMessage("上门后请提醒用户签署知情同意书，用户评估表等资料，请按相关规定严格执行操作")
                    .setPositiveButton(R.string.common_confirm, (dialog, which) -> {
                        submitOrderAction("2");
                    })
                    .setNegativeButton(R.string.common_cancle, null)
                    .show();
        }
    }

    /**
     * Same split as goConsentForm. The fill-in path also passes name, age and sex, and also
     * returns under 6666.
     */
    @OnClick(R.id.disease_tv)
    void goEvaluationForm() {
        if (StringUtil.isEmpty((Object) evaluationUrl)) {
            Intent intent = new Intent(this, EvaluationActivity.class);
            intent.putExtra("zType", zType);
            intent.putExtra("title", title);
            intent.putExtra("name", name);
            intent.putExtra("age", age);
            intent.putExtra("sex", sex);
            intent.putExtra("orderid", orderId);
            startActivityForResult(intent, 6666);
        } else {
            Intent intent = new Intent(this, ScrollPicActivity.class);
            intent.putExtra("title", title + "用户评估表");
            intent.putExtra("url", evaluationUrl);
            startActivity(intent);
        }
    }

    /**
     * Saves a ChatRongYunData under the "inquiry" key through CaiboSetting before opening the
     * chat. The chat opens only when both RongIM and DemoContext return instances, with patientId
     * as the target and orderId as the third argument.
     */
    @OnClick(R.id.order_detail_sixin_fl)
    void jumpToSiXin() {
        ChatRongYunData chatRongYunData = new ChatRongYunData();
        chatRongYunData.setReciverUserId(patientId);
        chatRongYunData.setReciverUserHeadPic(patientHeadUrl);
        chatRongYunData.setOrderId(orderId);
        chatRongYunData.setReciverUserName(patientName);
        chatRongYunData.setOrderType("4");
        CaiboSetting.saveObject(this, chatRongYunData, "inquiry");
        MyAskTempData myAskTempData = new MyAskTempData();
        myAskTempData.setDoctorId(doctorId);
        myAskTempData.setDoctorName(doctorName);
        myAskTempData.setDoctorHeadUrl(doctorHeadUrl);
        myAskTempData.setPatientDepartMent(patientDepartment);
        myAskTempData.setPatientId(patientId);
        myAskTempData.setPatientName(patientName);
        myAskTempData.setPatientAge(patientAge);
        myAskTempData.setPatientSex(patientSex);
        myAskTempData.setPatientHeadUrl(patientHeadUrl);
        myAskTempData.setDoctorDesc(patientSex + "   " + patientAge);
        myAskTempData.setOrderStatus("4");
        myAskTempData.setOrderId(orderId);
        String jsonStr = new Gson().toJson(myAskTempData);
        if (RongIM.getInstance() != null) {
            if (DemoContext.getInstance() != null)
                RongIM.getInstance().startPrivateChat(this, patientId, orderId);
        }

    }

    /**
     * Codes 100, 101 and 103 form the photo chain: camera or album, then crop, then upload.
     * resultCode is not checked for them; the presence of a file or of data decides. Code 6666
     * reloads on RESULT_OK.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //拍照
            case 100: {
                // The camera writes to the path CameraUtil supplies, so a cancelled capture leaves
                // no file and nothing happens.
                String imagePath = CameraUtil.getTakePhotoPath();
                File imgPath = new File(imagePath);
                if (imgPath.exists()) {
                    this.imagePath = imagePath;
                    Intent intent1 = new Intent(this, ClipHeadImgActivity.class);

                    intent1.putExtra("PATH", imagePath);
                    startActivityForResult(intent1, 103);
                }
                break;
            }
            //相册
            case 101:
                if (data != null) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(selectedImage,
                            filePathColumns, null, null, null);
                    if (c == null) {
                        showToast("图片未找到");
                    } else {
                        String imagePath = "";
                        // When several rows match, the loop keeps the path from the last row.
                        if (c.moveToFirst()) {
                            do {
                                int columnIndex = c.getColumnIndex(filePathColumns[0]);
                                imagePath = c.getString(columnIndex);
                            } while (c.moveToNext());
                        }
                        c.close();
                        if (StringUtil.isEmpty((Object) imagePath)) {
                        } else {
                            Intent intent1 = new Intent(this, ClipHeadImgActivity.class);

                            intent1.putExtra("PATH", imagePath);
                            startActivityForResult(intent1, 103);
                            this.imagePath = imagePath;
                        }
                    }
                }
                break;
            // Uploads the cropped file as examination material. this.imagePath is set first
            // because the upload call reads that field.
            case 103: {
                String cropPath = CropUtil.getCropPath();
                File file = new File(cropPath);
                if (file.exists()) {
                    Hashtable<String, String> ht = new Hashtable<String, String>();
                    if (cropPath != null) {
                        ht.put("sma_image", cropPath);
                        this.imagePath = cropPath;
                    } else {
                        ht.put("sma_image", "");
                        this.imagePath = "";
                    }

                    bindObservable(mAppClient.uploadImage(imagePath, UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getDescription(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getCode()),
                            result -> closeDialog(), new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);

                        }
                    });
                }
                break;
            }
            case 6666:
                if (resultCode == RESULT_OK) {
                    loadOrderDetail();
                    bindAdapter();
                }
                break;
        }

    }

    /**
     * The handler takes no action for any message it receives.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    break;
            }
        }
    };


    /**
     * onClick tells which option was tapped by comparing the view with these fields, and each
     * branch dismisses alertDialog.
     */
    AlertDialog alertDialog;
    private TextView cameraOption, albumOption, cancelOption;
    String imagePath = "";

    /**
     * The album pick returns under 101 and the camera under 100; both then lead to the crop step
     * under 103.
     */
    @Override
    public void onClick(View view) {
        if (view.equals(albumOption)) {
            // 从相册里选择图片
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent intent = new Intent(Intent.ACTION_PICK, uri);
            startActivityForResult(intent, 101);
            alertDialog.dismiss();
        } else if (view.equals(cameraOption)) {
            // 拍照
            Intent intent = CameraUtil.getTakePhotoIntent();
            startActivityForResult(intent, 100);
            alertDialog.dismiss();
        } else if (view.equals(cancelOption)) {
            // 直接关掉对话框
            alertDialog.dismiss();
        }
    }

    /**
     * The detail request is started before bindAdapter. The success callback, which uses adapter,
     * runs later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_make_appointment_detail);

        //设置toolbar
        mActionBarToolbar.setTitle("预约详情");
        mActionBarToolbar.setNavigationIcon(R.drawable.icon_toolbar_back);
        mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadOrderDetail();

        bindAdapter();

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // refreshComplete is called right after the request starts, so the pull indicator
                // closes before the new data arrives.
                loadOrderDetail();
                bindAdapter();
                frame.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when exlv cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, exlv, header);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling after release lets getAudioDuration and playVoice detect that the player is gone
        // and create a new one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Its click listener, which opens Location_Map_Navi, is attached in loadOrderDetail.
     */
    @Bind(R.id.tv_dot_status)
    TextView tv_dot_status;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_date)
    TextView tvUserDate;
    @Bind(R.id.tv_fee_type)
    TextView tvFeeType;
    @Bind(R.id.tv_make_appointment_type)
    TextView tvMakeAppointmentType;
    @Bind(R.id.tv_user_disease_explain)
    TextView tvUserDiseaseExplain;
    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship;
    @Bind(R.id.tv_user_remarks)
    TextView tv_user_remarks;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;

    @Bind(R.id.tv_fee_number)
    TextView tvFeeNumber;

    @Bind(R.id.tv_hulue)
    TextView tv_hulue;

    @Bind(R.id.relationship_ll)
    LinearLayout ll_relationship;
    @Bind(R.id.disease_tip_tv)
    TextView tv_disease_tip;

    /**
     * A down arrow means the record list is open and an up arrow means it is closed.
     */
    @OnClick(R.id.nurse_service_record_basell)
    void showOrHideView() {
        if (!recordExpanded) {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_down);
            recordExpanded = true;
            recordLl.setVisibility(View.VISIBLE);


        } else {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_up);
            recordExpanded = false;
            recordLl.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the service records each time an UpdateMessageEvent is delivered to this method.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        loadServiceRecords();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume patientId is still empty, so records are loaded by the detail
        // callback instead; later resumes refresh them here.
        if (!TextUtils.isEmpty(patientId)) {
            loadServiceRecords();
        }

    }

}
