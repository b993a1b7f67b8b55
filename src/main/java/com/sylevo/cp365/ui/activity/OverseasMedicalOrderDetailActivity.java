/*
 * Shows the details of one appointment order fetched by its id. It lets the user play up to four
 * attached voice notes, open or close the added-service list, call or chat with the patient, and
 * grab an order that is still open. onCreate cleans the id and calls loadOrderDetail; its result
 * handler fills every view and stores the patient's id, name and picture for chat. The order
 * status decides which controls appear: only status 1 shows the dial and chat icons, and only
 * status 0 shows the grab button. One MediaPlayer serves both duration probing and playback, and a
 * successful grab reloads the details.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import io.rong.app.DemoContext;
import io.rong.imkit.RongIM;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;

import rx.functions.Action1;

/**
 * The binder fills the view fields once the layout is set. The nested handlers and listeners reach
 * them through the activity reference they keep.
 */
public class OverseasMedicalOrderDetailActivity extends BaseActivity {

    @Bind(R.id.overseas_medical_tv)
    TextView overseas_medical_tv;
    @Bind(R.id.user_name_tv)
    TextView user_name_tv;
    @Bind(R.id.user_phone_tv)
    TextView tv_phone;
    @Bind(R.id.img_dial)
    ImageView img_dial;
    @Bind(R.id.user_orderforwho_tv)
    TextView tv_user_relationship;
    @Bind(R.id.tv_service_price)
    TextView tv_service_price;
    @Bind(R.id.order_detail_other_service)
    LinearLayout order_detail_other_service;
    @Bind(R.id.tv_order_id)
    TextView tv_order_id;
    @Bind(R.id.tv_create_time)
    TextView tv_create_time;
    @Bind(R.id.ill_detail_ll)
    LinearLayout ill_detail_ll;
    @Bind(R.id.tv_user_disease_explain)
    TextView tv_user_disease_explain;
    @Bind(R.id.order_detail_service_price)
    TextView order_detail_service_price;
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;
    @Bind(R.id.voice_1)
    TextView voice_1;
    @Bind(R.id.voice_1_time)
    TextView voice_1_time;
    @Bind(R.id.voice_2)
    TextView voice_2;
    @Bind(R.id.voice_2_time)
    TextView voice_2_time;
    @Bind(R.id.voice_3)
    TextView voice_3;
    @Bind(R.id.voice_3_time)
    TextView voice_3_time;
    @Bind(R.id.voice_4)
    TextView voice_4;
    @Bind(R.id.voice_4_time)
    TextView voice_4_time;
    @Bind(R.id.order_detail_status)
    TextView order_detail_status;
    @Bind(R.id.order_detail_confirm_btn)
    Button order_detail_confirm_btn;
    @Bind(R.id.order_door_fee)
    TextView order_door_fee;
    @Bind(R.id.evaluation)
    LinearLayout evaluation;//显示评价的layout
    @Bind(R.id.rb_patient_evaluation)
    RatingBar rb_patient_evaluation;
    @Bind(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;
    @Bind(R.id.tv_user_evaluation)
    TextView tv_user_evaluation;
    @Bind(R.id.other_service_iv)
    ImageView rightImg;
    @Bind(R.id.service_number_rl)
    RelativeLayout service_number_rl;
    @Bind(R.id.order_detail_msg_iv)
    ImageView chatImage;
    /**
     * Records whether the added-service list is open. showOrHideView flips it together with the
     * arrow image and the list visibility, so these three must stay in step.
     */
    boolean expanded = false;
    String patientUserId;
    String orderId = "";
    String roleType = "";
    /**
     * Shared by getVoiceDuration and playRecord, which both reset it before use. onDestroy
     * releases it and sets it to null, which is why both methods recreate it when they find null.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Read once, when the activity object is created, from the current account. It is sent as the
     * grabbing user's id.
     */
    String loginUserId = CaiboApp.getInstance().getCurrentAccount().userId;
    //聊天用
    String receiverUserId = "";
    /**
     * These chat fields are filled from the detail response's user fields. Until a load succeeds
     * they stay empty, so onChat before that passes empty values.
     */
    String receiverHeadPic = "";
    String receiverName = "";


    @OnClick({R.id.order_detail_msg_iv})
    void onChat() {
        // Saves the receiver's id, picture, name and this order id under the key "inquiry" before
        // opening the chat; the order type is left empty.
        ChatRongYunData chatData = new ChatRongYunData();
        chatData.setReciverUserId(receiverUserId);
        chatData.setReciverUserHeadPic(receiverHeadPic);
        chatData.setOrderId(orderId);
        chatData.setReciverUserName(receiverName);
        chatData.setOrderType("");
        CaiboSetting.saveObject(this, chatData, "inquiry");

        // The chat opens only when both singletons exist, with the order id as the third argument.
        // If either is missing the data is still saved but nothing opens.
        if (RongIM.getInstance() != null && DemoContext.getInstance() != null) {
            RongIM.getInstance().startPrivateChat(this, receiverUserId, orderId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_overseas_medical);
        getSupportActionBar().setTitle("预约详情");
        orderId = getIntent().getStringExtra("orderid");
        // The id can arrive as a decimal string. Every ".0" is removed, so "12345.0" becomes
        // "12345" before the request.
        if (orderId.contains(".0")) {
            orderId = orderId.replace(".0", "");
        }
        // Loading starts after setContentView, so the result handler has bound views to fill.
        loadOrderDetail();
    }

    final void loadOrderDetail() {
        // The progress dialog opened here is closed either by the result handler, on each of its
        // paths, or by the error handler.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getAppointmentDetail(orderId, "1"), new DetailResultHandler(this),
                new DetailErrorHandler(this, this));
    }

    /**
     * 播放语音
     */
    void playRecord(String url) {
        // Recreated when onDestroy has already released and cleared the player.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            // reset returns the player to its idle state, the only state in which setDataSource is
            // allowed. A clip already playing or prepared is stopped before the new one loads.
            mediaPlayer.reset();//重置为初始状态
            if (!url.startsWith("http://")) {
                url = "http://file.example/" + url;
            }
            mediaPlayer.setDataSource(url);
            // prepareAsync() buffers in the background, and start() plays the clip once it is prepared.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Returning true marks the error as handled, so the player does not also report
            // completion. The user sees only the failure toast.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    showVoiceError();
                    return true;
                }
            });
            mediaPlayer.prepareAsync();//缓冲

        } catch (IllegalArgumentException e) {
            // A failure in any step, from setting the source to starting preparation, shows the
            // same toast instead of crashing.
            e.printStackTrace();
            showVoiceError();
        } catch (SecurityException e) {
            e.printStackTrace();
            showVoiceError();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            showVoiceError();
        } catch (IOException e) {
            e.printStackTrace();
            showVoiceError();
        }

    }

    private void showVoiceError() {
        showToast("语音加载失败");
    }

    @Override
    protected void onDestroy() {
        // release frees the player's native resources. Setting it to null lets the null checks in
        // playRecord and getVoiceDuration tell a released player from a live one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * 获取语音时间
     */
    final double getVoiceDuration(String pathname) {

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // Stays 0.0 if any step below throws, so a failed probe returns 0.0 and the label shows
        // 0.0'.
        double duration = 0.0;
        try {
            mediaPlayer.reset();//重置为初始状态
            if (!pathname.startsWith("http://")) {
                pathname = "http://file.example/" + pathname;
            }
            mediaPlayer.setDataSource(pathname);
            // Removes the listener that playRecord installs, which starts playback once the clip
            // is prepared.
            mediaPlayer.setOnPreparedListener(null);
            // prepare blocks until the source is ready, so getDuration right after it gives the
            // clip length in milliseconds.
            mediaPlayer.prepare();//缓冲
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
        // Milliseconds become seconds, rounded half-up to one decimal. For example, 12345 ms gives
        // 12.345 and then 12.3; 8760 ms gives 8.76 and then 8.8.
        BigDecimal b = new BigDecimal(duration / 1000);
        double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

        return f1;
    }

    @OnClick({R.id.service_number_rl})
    void showOrHideView() {
        // Opening shows the up arrow and the list. Closing shows the down arrow and sets the list
        // to GONE, so it takes no space in the layout.
        if (!expanded) {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_up);
            expanded = true;
            order_detail_other_service.setVisibility(View.VISIBLE);

        } else {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_down);
            expanded = false;
            order_detail_other_service.setVisibility(View.GONE);

        }
    }

    /**
     * Receives the detail response when the request succeeds and fills the screen from it. It
     * keeps the activity so the click listeners it creates can reach the activity later.
     */
    private static class DetailResultHandler implements Action1 {
        final OverseasMedicalOrderDetailActivity activity;

        DetailResultHandler(OverseasMedicalOrderDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Object o) {
            // The cast assumes the detail request emits a MakeAppointmentDetailData.
            final MakeAppointmentDetailData data = (MakeAppointmentDetailData) o;
            Log.i("OrderDetail", "预约详情 = " + data.toString());
            // Code "0000" means success. Any other code shows the server's message and closes the
            // dialog.
            if (data.getCode().equals("0000")) {
                this.activity.closeDialog();
                // A success with no data only closes the dialog and leaves the views as they were.
                if (data.getData() != null) {
                    // The patient's user id also becomes the chat receiver, and the name and head
                    // picture come from the same entity.
                    this.activity.patientUserId = data.getData().getUserId();
                    final MakeAppointmentDetailData.DataEntity dataEntity = data.getData();
                    this.activity.receiverUserId = data.getData().getUserId();
                    this.activity.receiverHeadPic = data.getData().getUserHeadPicUrl();
                    this.activity.receiverName = data.getData().getUserName();
                    this.activity.roleType = data.getData().getRoleType();
                    this.activity.overseas_medical_tv.setText(dataEntity.getSubService());
                    this.activity.user_name_tv.setText("姓名 " + dataEntity.getUserName());
                    this.activity.tv_order_id.setText("预约号 " + dataEntity.getOrderId());
                    // Keeps the first 10 characters of the creation time, so the value must be at
                    // least that long or substring throws.
                    this.activity.tv_create_time.setText("发布时间 " + dataEntity.getCreateTime().substring(0, 10));
                    this.activity.order_door_fee.setText(StringUtil.formatPrice(dataEntity.getPrice()));
                    this.activity.order_detail_service_price.setText(StringUtil.formatPrice(dataEntity.getPackagePrice()));
                    if (StringUtil.isEmpty(dataEntity.getAddedServiceTotalPrice()) || !dataEntity.getAddedServiceTotalPrice().equals("0元")) {
                        this.activity.service_number_rl.setVisibility(View.VISIBLE);
                    } else {
                        this.activity.service_number_rl.setVisibility(View.GONE);
                    }
                    this.activity.tv_service_price.setText(StringUtil.formatPrice(dataEntity.getAddedServiceTotalPrice()));
                    // Maps each known status code to its label; any other code leaves the label
                    // empty.
                    if ("0".equals(dataEntity.getOrderStatus())) {
                        this.activity.order_detail_status.setText("待抢约");
                    } else if ("1".equals(dataEntity.getOrderStatus())) {
                        this.activity.order_detail_status.setText("待服务");
                    } else if ("2".equals(dataEntity.getOrderStatus())) {
                        this.activity.order_detail_status.setText("已服务");
                    } else if ("3".equals(dataEntity.getOrderStatus())) {
                        this.activity.order_detail_status.setText("已取消");
                    } else if ("-1".equals(dataEntity.getOrderStatus())) {
                        this.activity.order_detail_status.setText("已过期");
                    } else if ("5".equals(dataEntity.getOrderStatus())) {
                        this.activity.order_detail_status.setText("已报价");
                    } else if ("7".equals(dataEntity.getOrderStatus())) {
                        this.activity.order_detail_status.setText("人工取消");
                    } else {
                        this.activity.order_detail_status.setText("");
                    }
                    // The phone line is shown only when a mobile number exists. Every status shows
                    // the number through formatMobile with 2 and 4, but only status 1 sets up and
                    // shows the dial and chat icons.
                    if (!TextUtils.isEmpty(dataEntity.getMobile())) {
                        String result;
                        if (dataEntity.getOrderStatus().equals("0")) {
                            result = StringUtil.formatMobile(dataEntity.getMobile(), 2, 4);
                            this.activity.tv_phone.setText("电话 " + result);
                            this.activity.tv_phone.setVisibility(View.VISIBLE);
                            this.activity.img_dial.setVisibility(View.GONE);
                            this.activity.chatImage.setVisibility(View.GONE);
                        } else if (dataEntity.getOrderStatus().equals("1")) {
                            result = StringUtil.formatMobile(dataEntity.getMobile(), 2, 4);
                            this.activity.tv_phone.setText("电话 " + result);
                            this.activity.tv_phone.setVisibility(View.VISIBLE);
                            // The dial listener keeps the whole response and offers the
                            // unformatted number in the call dialog.
                            this.activity.img_dial.setOnClickListener(new DialPatientListener(this, data));
                            this.activity.img_dial.setVisibility(View.VISIBLE);
                            this.activity.chatImage.setVisibility(View.VISIBLE);
                        } else {
                            result = StringUtil.formatMobile(dataEntity.getMobile(), 2, 4);
                            this.activity.tv_phone.setText("电话 " + result);
                            this.activity.tv_phone.setVisibility(View.VISIBLE);
                            this.activity.img_dial.setVisibility(View.GONE);
                            this.activity.chatImage.setVisibility(View.GONE);
                        }
                    }
                    // With no relationship the line is hidden. Otherwise sex code "0" picks the
                    // first label and any other value the second. The age and its suffix are added
                    // only when an age is present, so an empty age ends the line after the sex
                    // label.
                    if (TextUtils.isEmpty(dataEntity.getRelationship())) {
                        this.activity.tv_user_relationship.setVisibility(View.GONE);
                    } else {
                        if ("0".equals(dataEntity.getPatientSex())) {
                            this.activity.tv_user_relationship.setText(dataEntity.getRelationship() + "   男   " + (TextUtils.isEmpty(dataEntity.getPatientAge()) ? "" : dataEntity.getPatientAge() + "岁"));
                        } else {
                            this.activity.tv_user_relationship.setText(dataEntity.getRelationship() + "   女   " + (TextUtils.isEmpty(dataEntity.getPatientAge()) ? "" : dataEntity.getPatientAge() + "岁"));
                        }
                        this.activity.tv_user_relationship.setVisibility(View.VISIBLE);
                    }
                    ArrayList<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addedServiceList = dataEntity.getAddedService();
                    // Clears old rows first, so a reload after a grab does not stack duplicates.
                    // One row is inflated per added service, showing its item and price text.
                    this.activity.order_detail_other_service.removeAllViews();
                    for (int i = 0; i < addedServiceList.size(); i++) {
                        View view = View.inflate(this.activity, R.layout.otherservice_item_layout, null);
                        TextView otherservice_item_times_tv = (TextView) view.findViewById(R.id.otherservice_item_times_tv);
                        TextView otherservice_item_price_tv = (TextView) view.findViewById(R.id.otherservice_item_price_tv);
                        otherservice_item_times_tv.setText(addedServiceList.get(i).getAddedServiceItem());
                        otherservice_item_price_tv.setText(addedServiceList.get(i).getAddedServicePrice());
                        this.activity.order_detail_other_service.addView(view);
                    }
                    this.activity.tv_user_disease_explain.setVisibility(TextUtils.isEmpty(dataEntity.getDesc()) ? View.GONE : View.VISIBLE);
                    this.activity.tv_user_disease_explain.setText(dataEntity.getDesc());
                    this.activity.ill_detail_ll.setVisibility(View.VISIBLE);
                    // The four voice paths are gathered once. Slot i is tied to child i of
                    // ll_voice, voice_i and its time label, and to a listener that reads the same
                    // array.
                    String[] voice = new String[]{dataEntity.getVoice1(), dataEntity.getVoice2(), dataEntity.getVoice3(), dataEntity.getVoice4()};
                    double duration;
                    // ll_voice itself is made visible only in this first-voice branch.
                    if (!TextUtils.isEmpty(dataEntity.getVoice1())) {
                        this.activity.ll_voice.setVisibility(View.VISIBLE);
                        duration = this.activity.getVoiceDuration(voice[0]);
                        // Durations under 60 seconds show the rounded seconds, for example 12.3'.
                        // Anything from 60 up shows 60'.
                        this.activity.voice_1_time.setText((duration < 60.0d ? Double.valueOf(this.activity.getVoiceDuration(voice[0])) : "60") + "'");
                        this.activity.voice_1.setVisibility(View.VISIBLE);
                        this.activity.voice_1_time.setVisibility(View.VISIBLE);
                        this.activity.ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                        this.activity.ll_voice.getChildAt(0).setOnClickListener(new PlayFirstVoiceListener(this, voice));
                    }
                    if (!TextUtils.isEmpty(dataEntity.getVoice2())) {
                        duration = this.activity.getVoiceDuration(voice[1]);
                        this.activity.voice_2_time.setText((duration < 60.0d ? Double.valueOf(this.activity.getVoiceDuration(voice[1])) : "60") + "'");
                        this.activity.voice_2.setVisibility(View.VISIBLE);
                        this.activity.voice_2_time.setVisibility(View.VISIBLE);
                        this.activity.ll_voice.getChildAt(1).setVisibility(View.VISIBLE);
                        this.activity.ll_voice.getChildAt(1).setOnClickListener(new PlaySecondVoiceListener(this, voice));
                    }
                    if (!TextUtils.isEmpty(dataEntity.getVoice3())) {
                        duration = this.activity.getVoiceDuration(voice[2]);
                        this.activity.voice_3_time.setText((duration < 60.0d ? Double.valueOf(this.activity.getVoiceDuration(voice[2])) : "60") + "'");
                        this.activity.voice_3.setVisibility(View.VISIBLE);
                        this.activity.voice_3_time.setVisibility(View.VISIBLE);
                        this.activity.ll_voice.getChildAt(2).setVisibility(View.VISIBLE);
                        this.activity.ll_voice.getChildAt(2).setOnClickListener(new PlayThirdVoiceListener(this, voice));
                    }
                    if (!TextUtils.isEmpty(dataEntity.getVoice4())) {
                        duration = this.activity.getVoiceDuration(voice[3]);
                        this.activity.voice_4_time.setText((duration < 60.0d ? Double.valueOf(this.activity.getVoiceDuration(voice[3])) : "60") + "'");
                        this.activity.voice_4.setVisibility(View.VISIBLE);
                        this.activity.voice_4_time.setVisibility(View.VISIBLE);
                        this.activity.ll_voice.getChildAt(3).setVisibility(View.VISIBLE);
                        this.activity.ll_voice.getChildAt(3).setOnClickListener(new PlayFourthVoiceListener(this, voice));
                    }
                    // The evaluation section needs prizeStatus "1" and a non-empty star count. The
                    // count is parsed with Float.valueOf, so a non-numeric count throws.
                    if ("1".equals(dataEntity.getPrizeStatus()) && !StringUtil.isEmpty(dataEntity.getStarCount())) {
                        this.activity.evaluation.setVisibility(View.VISIBLE);
                        this.activity.rb_patient_evaluation.setRating(Float.valueOf(dataEntity.getStarCount()).floatValue());
                        this.activity.tv_user_evaluation.setText(dataEntity.getEvaluationContent());
                        if (!StringUtil.isEmpty(dataEntity.getPublicEvaluation())) {
                            String publicEvaluation = dataEntity.getPublicEvaluation();
                            // Tags are added only while the flow layout is empty, so a reload
                            // keeps the first set rather than repeating it.
                            if (this.activity.ll_publicEvalution.getChildCount() <= 0 && !StringUtil.isEmpty(publicEvaluation)) {
                                TextView mTextView;
                                if (publicEvaluation.contains(",")) {
                                    // Comma-separated tags become one view each, so "a,b" gives
                                    // two. String.split drops trailing empty parts, so "a,b," also
                                    // gives two.
                                    String[] tagStrs = publicEvaluation.split(",");
                                    for (int j = 0; j < tagStrs.length; j++) {
                                        mTextView = (TextView) LayoutInflater.from(this.activity).inflate(R.layout.flowlayout_tv, this.activity.ll_publicEvalution, false);
                                        mTextView.setText(tagStrs[j]);
                                        this.activity.ll_publicEvalution.addView(mTextView);
                                        this.activity.ll_publicEvalution.requestLayout();
                                    }
                                } else {
                                    mTextView = (TextView) LayoutInflater.from(this.activity).inflate(R.layout.flowlayout_tv, this.activity.ll_publicEvalution, false);
                                    mTextView.setText(publicEvaluation);
                                    this.activity.ll_publicEvalution.addView(mTextView);
                                    this.activity.ll_publicEvalution.requestLayout();
                                }
                            }
                        }
                    } else {
                        this.activity.evaluation.setVisibility(View.GONE);
                    }
                    // The grab button appears only for status "0", with a listener holding this
                    // entity's order id; any other status hides it.
                    if ("0".equals(dataEntity.getOrderStatus())) {
                        this.activity.order_detail_confirm_btn.setVisibility(View.VISIBLE);
                        this.activity.order_detail_confirm_btn.setText("抢  约");
                        this.activity.order_detail_confirm_btn.setOnClickListener(new GrabClickListener(this, dataEntity));
                    } else {
                        this.activity.order_detail_confirm_btn.setVisibility(View.GONE);
                    }
                }
                // Closes the dialog on the success path whether or not data came back.
                this.activity.closeDialog();
                return;
            }
            this.activity.showToast(data.getMessage());
            this.activity.closeDialog();
        }
    }

    /**
     * Opens the call dialog with the patient's raw mobile number and a cancel choice.
     */
    private static class DialPatientListener implements View.OnClickListener {
        final DetailResultHandler detailAction;
        final MakeAppointmentDetailData data;

        DialPatientListener(DetailResultHandler detailAction, MakeAppointmentDetailData makeAppointmentDetailData) {
            this.detailAction = detailAction;
            this.data = makeAppointmentDetailData;
        }

        @Override
        public void onClick(View v) {
            Util.showCallDialog(this.detailAction.activity, "是否拨打患者电话？", new String[]{this.data.getData().getMobile(), "取消"});
        }
    }

    /**
     * Each of the four play listeners holds the shared voice array and plays one fixed index of
     * it, here index 0.
     */
    private static class PlayFirstVoiceListener implements View.OnClickListener {
        final DetailResultHandler detailAction;
        final String[] voices;

        PlayFirstVoiceListener(DetailResultHandler detailAction, String[] strArr) {
            this.detailAction = detailAction;
            this.voices = strArr;
        }

        @Override
        public void onClick(View v) {
            this.detailAction.activity.playRecord(this.voices[0]);
        }
    }

    /**
     * Plays index 1 of the shared array.
     */
    private static class PlaySecondVoiceListener implements View.OnClickListener {
        final DetailResultHandler detailAction;
        final String[] voices;

        PlaySecondVoiceListener(DetailResultHandler detailAction, String[] strArr) {
            this.detailAction = detailAction;
            this.voices = strArr;
        }

        @Override
        public void onClick(View v) {
            this.detailAction.activity.playRecord(this.voices[1]);
        }
    }

    /**
     * Plays index 2 of the shared array.
     */
    private static class PlayThirdVoiceListener implements View.OnClickListener {
        final DetailResultHandler detailAction;
        final String[] voices;

        PlayThirdVoiceListener(DetailResultHandler detailAction, String[] strArr) {
            this.detailAction = detailAction;
            this.voices = strArr;
        }

        @Override
        public void onClick(View v) {
            this.detailAction.activity.playRecord(this.voices[2]);
        }
    }

    /**
     * Plays index 3 of the shared array.
     */
    private static class PlayFourthVoiceListener implements View.OnClickListener {
        final DetailResultHandler detailAction;
        final String[] voices;

        PlayFourthVoiceListener(DetailResultHandler detailAction, String[] strArr) {
            this.detailAction = detailAction;
            this.voices = strArr;
        }

        @Override
        public void onClick(View v) {
            this.detailAction.activity.playRecord(this.voices[3]);
        }
    }

    /**
     * Sends the grab request for this order, with the logged-in user id and action "0". The
     * loading dialog it shows is closed by the grab handlers.
     */
    private static class GrabClickListener implements View.OnClickListener {
        final DetailResultHandler detailAction;
        final MakeAppointmentDetailData.DataEntity dataEntity;

        GrabClickListener(DetailResultHandler detailAction, MakeAppointmentDetailData.DataEntity dataEntity) {
            this.detailAction = detailAction;
            this.dataEntity = dataEntity;
        }

        @Override
        public void onClick(View v) {
            this.detailAction.activity.showDialog("正在加载，请稍后...");
            this.detailAction.activity.bindObservable(this.detailAction.activity.mAppClient.grabOrIgnoreOrder(this.dataEntity.getOrderId(), this.detailAction.activity.loginUserId, "0"), new GrabResultHandler(this.detailAction.activity, "0"), new GrabErrorHandler(this.detailAction.activity, this.detailAction.activity));
        }
    }

    /**
     * Lets the shared ErrorAction handle the failure, then closes the loading dialog that
     * loadOrderDetail opened.
     */
    private static class DetailErrorHandler extends ErrorAction {
        final OverseasMedicalOrderDetailActivity activity;

        DetailErrorHandler(OverseasMedicalOrderDetailActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void call(Throwable throwable) {
            super.call(throwable);
            this.activity.closeDialog();
        }
    }

    /**
     * status is the action code passed to the grab request; only "0" triggers a reload.
     */
    private static class GrabResultHandler implements Action1 {
        final OverseasMedicalOrderDetailActivity activity;
        final String status;

        GrabResultHandler(OverseasMedicalOrderDetailActivity activity, String str) {
            this.activity = activity;
            this.status = str;
        }

        @Override
        public void call(Object o) {
            OrderGrabOrIgnoreData data = (OrderGrabOrIgnoreData) o;
            // The dialog closes before the code check, so on failure the toast appears with no
            // dialog behind it.
            this.activity.closeDialog();
            Log.i("OrderDetail", "查询预约订单抢约、忽略接口 = " + data.toString());
            if (data.getCode().equals("0000")) {
                if ("0".equals(this.status)) {
                    // The reload reopens the loading dialog and refreshes every view with the
                    // order's new state.
                    this.activity.loadOrderDetail();
                }
                this.activity.closeDialog();
                return;
            }
            // A failed grab shows the server's message and leaves the screen as it was.
            this.activity.showToast(data.getMessage());
        }
    }

    /**
     * Same handling as the detail error handler, but for the grab request: ErrorAction handles the
     * failure, then the dialog is closed.
     */
    private static class GrabErrorHandler extends ErrorAction {
        final OverseasMedicalOrderDetailActivity activity;

        GrabErrorHandler(OverseasMedicalOrderDetailActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void call(Throwable throwable) {
            super.call(throwable);
            this.activity.closeDialog();
        }
    }
}
