/*
 * Shows one appointment order fetched from the server and lets the signed-in user quote a price
 * for it, ignore it, or, for role "003", pick a new time. onCreate reads the order summary from
 * the "info" intent extra, requests the full detail, and fills the bound views differently for
 * role codes "003", "004" and "005", recording role, patient id, location and the reschedule flag
 * in fields. Pressing qiangyue checks the typed amount, asks getPriceRate for the split, shows it
 * in an AlarmDialog and, on confirmation, submits the quote with any startTime and endTime set by
 * onActivityResult. A CountDownTimer shows what is left of a 30-minute window from order creation
 * and disables qiangyue when it ends; onDestroy stops it and releases the MediaPlayer shared by
 * duration checks and playback.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.exclution.OfferPrice;
import com.sylevo.cp365.caibodata.exclution.PriceRateData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.NewHomeFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.TextParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PzOfferActivity extends BaseActivity {

    /**
     * Tag used when logging the grab-or-ignore response.
     */
    public static final String LOG_TAG = LogUtils.makeLogTag(PzOfferActivity.class);
    @Bind(R.id.tv_make_appointment_content)
    TextView tvMakeAppointmentContent;
    @Bind(R.id.tv_user_pzdepartment)
    TextView tvUserPzdepartment;
    @Bind(R.id.tv_user_pzdoctorname)
    TextView tvUserPzdoctorname;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
    @Bind(R.id.tv_user_date)
    TextView tvUserDate;
    @Bind(R.id.tv_user_relationship)
    TextView tvUserRelationship;
    /**
     * Receives the remaining-time text, recolored by TextParser on each tick, and the expired text
     * when the timer ends.
     */
    @Bind(R.id.offer_time)
    TextView oferrTime;

    /**
     * Cleared when the countdown finishes, so only the expired text remains.
     */
    @Bind(R.id.offer_head_time)
    TextView oferrTimeHeadTv;

    /**
     * Sends an ignore request for the order and closes the screen.
     */
    @Bind(R.id.hulu)
    Button hunlue;
    /**
     * Starts the quote flow; grayed out and disabled once the countdown expires.
     */
    @Bind(R.id.qiangyue)
    Button qiangyue;
    @Bind(R.id.offer_edit)
    EditText offerEdit;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.tv_user_sex_age)
    TextView tv_user_sex_age;
    @Bind(R.id.iv_user_head)
    CircleImageView iv_user_head;
    @Bind(R.id.ill_detail_ll)
    LinearLayout ill_detail_ll;
    @Bind(R.id.tv_user_disease_explain)
    TextView tv_user_disease_explain;
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;
    @Bind(R.id.voice_1)
    TextView voice_1;
    @Bind(R.id.voice_1_time)
    TextView voice_1_time;
    @Bind(R.id.voice_2)
    TextView voice_2;
    /**
     * The four voice and voice-time pairs line up with voiceUrls indexes 0 to 3 and with the first
     * four children of ll_voice.
     */
    @Bind(R.id.voice_2_time) TextView voice_2_time;
    @Bind(R.id.voice_3) TextView voice_3;
    @Bind(R.id.voice_3_time) TextView voice_3_time;
    @Bind(R.id.voice_4) TextView voice_4;
    @Bind(R.id.voice_4_time) TextView voice_4_time;
    @Bind(R.id.tv_offer_desc) TextView tv_offer_desc;
    @Bind(R.id.offer_suggest) TextView offer_suggest;
    @Bind(R.id.iv_position) ImageView iv_position;
    @Bind(R.id.tv_make_appointment_type) TextView tv_make_appointment_type;
    @Bind(R.id.tv_order_remark) TextView orderRemark;
    @Bind(R.id.ll_order_remark) LinearLayout LLorderRemark;
    @Bind(R.id.tv_user_pzdisease) TextView tv_user_pzdisease;
    /**
     * Hidden for roles "004" and "005"; for role "003" its visibility follows changeDateFlag. Its
     * click handler is clickModifyTime.
     */
    @Bind(R.id.modify_time) Button modify_time;
    @Bind(R.id.new_addservice_ll) LinearLayout newAddserviceLl;//增加的附加服务
    @Bind(R.id.tv_patient_name) TextView patientNameTv;
    @Bind(R.id.tv_user_phone) TextView patientPhoneTv;
    @Bind(R.id.tv_user_pzidcard) TextView patientIdCardTv;

    /**
     * Created at the end of onCreate and cancelled in onDestroy, which assumes it is set.
     */
    CountDownTimer countDownTimer;
    AlarmDialog alarmDialog;
    /**
     * Read once when the activity object is constructed, so a current account must exist before
     * this screen is created; sent with both the quote and the ignore request.
     */
    String currentUserId = CaiboApp.getInstance().getCurrentAccount().userId;
    /**
     * One player shared by getAudioDuration and all four voice click handlers; each use resets it,
     * so measuring a duration or tapping another note stops whatever was playing. Released and
     * nulled in onDestroy, and recreated on demand when null.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Filled from the detail response and sent with the quote.
     */
    String patientUserId = "";
    /**
     * Holds the raw text of offerEdit when qiangyue is pressed; this, not the total with added
     * services, is what submitOfferPrice receives.
     */
    String offerPrice = "";
    /**
     * Taken from the info extra before the detail request, since that request and both later
     * requests use it.
     */
    String orderId = "";
    /**
     * Masked with maskString(patientMobile, 2, 4) for the phone line of roles "004" and "005".
     */
    String patientMobile = "";
    /**
     * A non-empty value lets iv_position open the map screen, together with address.
     */
    String latitudeLongitude = "";
    String nativePlace = "";
    String address = "";
    /**
     * Overwritten by the detail response; for role "003", "0" hides modify_time and "1" shows it,
     * while any other value leaves the layout's visibility as it is.
     */
    String changeDateFlag = "1";//"是否能修改日期标记 1代表能修改 0代表不能修改
    /**
     * Stays "" until the detail response sets "003", "004" or "005"; onActivityResult acts only
     * when it is "003".
     */
    String roleCode = "";//角色代码

    /*代表增加的附加服务*/
    List<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addedServices = new ArrayList<>();

    final double getAudioDuration(String voicePath) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        int duration = 0;
        try {
            mediaPlayer.reset();
            if (!voicePath.startsWith("http://")) {
                voicePath = "http://file.media.example/" + voicePath;
            }
            mediaPlayer.setDataSource(voicePath);
            mediaPlayer.prepare();// 准备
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
        // Dividing by the double literal 1000.00 keeps the fraction; an int divisor would turn
        // 4560 into 4.
        double douDuration = duration / 1000.00;
        // BigDecimal rounds the double to one decimal place half up; the caller appends a quote
        // mark for display.
        douDuration = new BigDecimal(douDuration).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return douDuration;
    }

    //点击修改时间
    @OnClick(R.id.modify_time)
    void clickModifyTime() {
        // Opens the time picker with the argument 2 and a title, under request code 1, which
        // onActivityResult matches; the two custom animations replace the default transition.
        Intent intent = AppointmentTimeSelectActivity.createIntent(this, 2,"更改时间");
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }
    /**
     * Set only by a returned time pick for role "003"; otherwise both stay "" and are sent that
     * way with the quote.
     */
    String startTime = "";
    String endTime = "";
    //这部分用于修改预约时间
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK is used, so a cancelled picker leaves the shown date and
        // both times unchanged.
        if(requestCode == 1 && resultCode == RESULT_OK){//预约时间设置成功后返回
            // An empty roleCode, as before the detail response arrives, and any role other than
            // "003" ignore the result.
            if (StringUtil.isEmpty(roleCode)) {
            }else if(roleCode.equals("003")){
                // data carries "time" for display and "startTime" and "endTime" for submission, so
                // the shown date and the submitted span change together.
                tvUserDate.setText("日期 "+data.getStringExtra("time"));
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                Log.e("StringTime",  new StringBuilder().append("===========================================").append("开始时间=").append(startTime).toString());
                Log.e("StringTime",  new StringBuilder().append("===========================================").append("截止时间=").append(endTime).toString());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_pz);
        getSupportActionBar().setTitle("填写报价");
        // Must follow setContentView so the required views exist; otherwise the binder throws for
        // the first missing id.
        ButterKnife.bind(this);
        // Colors the first four characters of the layout's suggestion text red; setSpan needs that
        // text to be at least four characters long. The role branches later replace the text with
        // plain strings, which drops the span.
        SpannableStringBuilder ss = new SpannableStringBuilder(offer_suggest.getText());// 创建一个SpannableString对象

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);

        ss.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        offer_suggest.setText(ss);
        // The hint comes from a stored setting and is empty if none was saved.
        offerEdit.setHint(CaiboSetting.getString2(PzOfferActivity.this, "key_offerhint", ""));
        qiangyue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a prompt; non-empty input goes through Integer.parseInt,
                // so the field is expected to hold digits only.
                if (!TextUtils.isEmpty(offerEdit.getText())) {
                    offerPrice = "" + offerEdit.getText();

                    // The minimum comes from the "offer_price" setting, default "0"; with "50"
                    // stored, 30 shows the minimum toast and 50 goes on.
                    if (Integer.parseInt(offerPrice) < Double.valueOf(CaiboSetting.getString2(PzOfferActivity.this, "offer_price", "0"))) {
                        showToast("输入金额不小于" + CaiboSetting.getString2(PzOfferActivity.this, "offer_price", "0") + "元");
                    } else {

                        // Added service prices are summed as doubles and added to the integer
                        // offer; offer 100 with services 20.5 and 10 gives "130.5", and with no
                        // services gives "100.0" because the sum stays a double.
                        double addServicePrice = 0;
                        if(addedServices.size() > 0){
                            for(MakeAppointmentDetailData.DataEntity.AddedServiceEntity addServiceEntity:addedServices){//计算附加服务的费用总和
                                addServicePrice+=Double.parseDouble(addServiceEntity.getAddedServicePrice());
                            }
                        }

                        String price = "" + (addServicePrice+Integer.parseInt(offerPrice));

                        // The rate request gets the total price, while the later submission sends
                        // only offerPrice; the dialog text shows the server's getOfferPriceNum and
                        // the rate.
                        bindObservable(mAppClient.getPriceRate(price),
                                new Action1<PriceRateData>() {
                                    @Override
                                    public void call(PriceRateData priceRateData) {
                                        // Any code other than "0000" shows no dialog and no
                                        // message.
                                        if ("0000".equals(priceRateData.getCode())) {
                                            // The rate fraction becomes a whole percent by
                                            // truncation, so 0.125 becomes 12.
                                            int percent = (int) (priceRateData.getTcblNum() * 100);
                                            alarmDialog = new AlarmDialog(PzOfferActivity.this, 1, new IRespCallBack() {

                                                @Override
                                                public boolean onResponse(int resutCode, Object... orther) {
                                                    // Only result code -1 from the dialog submits, and
                                                    // every code returns true; which button produces -1
                                                    // is decided inside AlarmDialog.
                                                    if (resutCode == -1) {
                                                        // Sends the typed offerPrice plus startTime and
                                                        // endTime, which are empty unless a new time was
                                                        // picked.
                                                        bindObservable(mAppClient.submitOfferPrice(orderId,
                                                                        currentUserId, patientUserId, offerPrice,startTime,endTime),
                                                                new Action1<OfferPrice>() {
                                                                    @Override
                                                                    public void call(OfferPrice offerPrice) {
                                                                        // "0000" closes the progress dialog and the screen;
                                                                        // any other code shows the server message and keeps
                                                                        // the screen open for another try.
                                                                        if (offerPrice.getCode().equals("0000")) {
                                                                            closeDialog();
                                                                            finish();
                                                                        } else {
                                                                            showToast(offerPrice.getMessage());
                                                                        }
                                                                    }
                                                                }, new ErrorAction(PzOfferActivity.this) {
                                                                    @Override
                                                                    public void call(Throwable throwable) {
                                                                        super.call(throwable);
                                                                    }
                                                                }
                                                        );
                                                    }
                                                    return true;
                                                }
                                            }, "提示", "您将获得" + priceRateData.getOfferPriceNum() + "元，平台服务费为" + percent + "%；此报价为整个服务期内的费用，不可额外收费。");
                                            // The positive label reads as re-quote and the
                                            // negative label as submit.
                                            alarmDialog.setPositiveText("重新报价");
                                            alarmDialog.setNegativeText("提交报价");
                                            alarmDialog.show();
                                        }
                                    }
                                }, new ErrorAction(PzOfferActivity.this) {
                                    @Override
                                    public void call(Throwable throwable) {
                                        super.call(throwable);
                                    }
                                }

                        );
                    }
                } else {
                    // Pressing qiangyue with an empty field only shows this prompt and sends
                    // nothing.
                    showToast("请输入报价");
                }
            }
        });
        Intent intent = getIntent();
        // The launching intent must carry "info" as a HomeAppointmentListItemDetail, since
        // getOrderId is called on it without a check; info is also captured by the detail callback
        // for service, hospital, departments and role.
        HomeAppointmentListData.HomeAppointmentListItemDetail info = (HomeAppointmentListData.HomeAppointmentListItemDetail) intent.getSerializableExtra("info");
        this.orderId = info.getOrderId();
        // Closed at the end of the detail callback whatever the code, and in its error handler.
        showDialog("正在加载，请稍后...");

        // The detail response drives every view filled below; "1" is passed as the second
        // argument.
        bindObservable(mAppClient.getAppointmentDetail( orderId, "1"),
                new Action1<MakeAppointmentDetailData>() {
                    @Override
                    public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                        if (makeAppointmentDetailData.getCode().equals("0000")) {
                            if (makeAppointmentDetailData.getData() != null) {
                                MakeAppointmentDetailData.DataEntity dataEntity = makeAppointmentDetailData.getData();

                                // Stored before the role branch reads it to show or hide
                                // modify_time.
                                changeDateFlag = dataEntity.getIsChangeDate();//1代表能修改 0代表不能修改
                                patientMobile = dataEntity.getMobile();//患者用户手机号
                                patientUserId = dataEntity.getUserId();

                                tv_user_name.setText(dataEntity.getUserName());
                                // Sex "0" maps to the first label and any other value to the
                                // second; the age suffix is added only when the age is non-empty.
                                tv_user_sex_age.setText(new StringBuilder().append(dataEntity.getUserSex().equals("0")?"男 ":"女 ").append(TextUtils.isEmpty(dataEntity.getUserAge())?"":dataEntity.getUserAge()+"岁").toString());//患者年龄
                                tv_user_disease_explain.setText(dataEntity.getDesc());
                                latitudeLongitude = dataEntity.getP_latitude_longitude();//详情经纬度
                                nativePlace = dataEntity.getNativePlace();//详情
                                address = dataEntity.getAddress();
                                // Relationship, getPzGhUserName, sex and age are joined with
                                // double spaces; an empty age still leaves trailing spaces.
                                patientNameTv.setText(new StringBuilder().append(dataEntity.getRelationship()).append("  ").append(dataEntity.getPzGhUserName()).append("  ").append(dataEntity.getPatientSex().equals("0")?"男 ":"女 ").append(TextUtils.isEmpty(dataEntity.getPatientAge())?"  ":"  "+dataEntity.getPatientAge()+"岁").toString());//与本人关系、患者姓名、性别、年龄

                                if(!TextUtils.isEmpty(dataEntity.getUserName())){
                                    tv_username_name.setText("姓    名 "+dataEntity.getUserName());
                                    tv_username_name.setVisibility(View.VISIBLE);
                                }else {
                                    tv_username_name.setVisibility(View.GONE);
                                }
                                // The phone is shown unmasked here, while the "004" and "005"
                                // branches show a masked copy.
                                patientPhoneTv.setText("手    机 "+dataEntity.getMobile());

                                // Ids longer than 14 characters are masked with start 9 and length
                                // minus 14, so 18 characters gives maskString(id, 9, 4); lengths 8
                                // to 14 use start 2 and length minus 7, so 11 gives (2, 4). An id
                                // of 7 characters or fewer sets no text yet still makes the view
                                // visible.
                                if(!StringUtil.isEmpty(dataEntity.getPzUserIdcard())){//非空判断
                                    if(dataEntity.getPzUserIdcard().length()>14) {//保密
                                        patientIdCardTv.setText("身份证 "+StringUtil.maskString(dataEntity.getPzUserIdcard(), 9, dataEntity.getPzUserIdcard().length() - 14));//身份证
                                    }else if(dataEntity.getPzUserIdcard().length()>7){
                                        patientIdCardTv.setText("身份证 "+StringUtil.maskString(dataEntity.getPzUserIdcard(), 2, dataEntity.getPzUserIdcard().length() - 7));//身份证
                                    }
                                    patientIdCardTv.setVisibility(View.VISIBLE);
                                }else {
                                    patientIdCardTv.setVisibility(View.GONE);
                                }

                                createTimeTv.setText("发布时间 "+dataEntity.getCreateTime());//下单时间
                                orderIdTv.setText("预约号 "+dataEntity.getOrderId());//预约号

                                // The description appears in tv_user_disease_explain and, when
                                // non-empty, in the remark row, which is hidden otherwise.
                                if(!TextUtils.isEmpty(dataEntity.getDesc())){
                                    LLorderRemark.setVisibility(View.VISIBLE);
                                    orderRemark.setText(dataEntity.getDesc());
                                }else {
                                    LLorderRemark.setVisibility(View.GONE);
                                }

                                // Indexes 0 to 3 match the first four children of ll_voice; the
                                // click handlers read their paths from this array.
                                String[] voiceUrls = new String[]{dataEntity.getVoice1(), dataEntity.getVoice2(), dataEntity.getVoice3(), dataEntity.getVoice4()};

                                GlideUtil.loadImage(PzOfferActivity.this, dataEntity.getUserHeadPicUrl(), iv_user_head, R.drawable.icon_head_default, -1);

                                // Each non-empty note shows its duration capped at 60, so 4.6
                                // shows "4.6'" and 75.0 shows "60'"; the comparison and the text
                                // each call getAudioDuration.
                                if (!TextUtils.isEmpty(dataEntity.getVoice1())) {
                                    ll_voice.setVisibility(View.VISIBLE);
                                    voice_1_time.setText((getAudioDuration(voiceUrls[0]) < 60 ? getAudioDuration(voiceUrls[0]) + "" : "60") + "'");
                                    voice_1.setVisibility(View.VISIBLE);
                                    voice_1_time.setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                                    // Tapping resets the shared player and plays this note from
                                    // the start; an IOException also shows a load-failure toast.
                                    ll_voice.getChildAt(0).setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String voicePath = voiceUrls[0];
                                            if (mediaPlayer == null) {
                                                mediaPlayer = new MediaPlayer();
                                            }
                                            try {
                                                mediaPlayer.reset();
                                                if (!voicePath.startsWith("http://")) {
                                                    voicePath = "http://file.media.example/" + voicePath;
                                                }
                                                mediaPlayer.setDataSource(voicePath);
                                                mediaPlayer.prepare();// 准备
                                                // prepare has completed synchronously before start
                                                // is called.
                                                mediaPlayer.start();// 播放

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
                                if (!TextUtils.isEmpty(dataEntity.getVoice2())) {
                                    ll_voice.setVisibility(View.VISIBLE);
                                    voice_2_time.setText((getAudioDuration(voiceUrls[1]) < 60 ? getAudioDuration(voiceUrls[1]) + "" : "60") + "'");
                                    voice_2.setVisibility(View.VISIBLE);
                                    voice_2_time.setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(1).setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(1).setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String voicePath = voiceUrls[1];
                                            if (mediaPlayer == null) {
                                                mediaPlayer = new MediaPlayer();
                                            }
                                            try {
                                                mediaPlayer.reset();
                                                if (!voicePath.startsWith("http://")) {
                                                    voicePath = "http://file.media.example/" + voicePath;
                                                }
                                                mediaPlayer.setDataSource(voicePath);
                                                mediaPlayer.prepare();// 准备
                                                mediaPlayer.start();// 播放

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
                                // Same steps as the first note, for index 2 and the third child of
                                // ll_voice.
                                if (!TextUtils.isEmpty(dataEntity.getVoice3())) {
                                    voice_3_time.setText((getAudioDuration(voiceUrls[2]) < 60 ? getAudioDuration(voiceUrls[2]) + "" : "60") + "'");

                                    voice_3.setVisibility(View.VISIBLE);
                                    voice_3_time.setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(2).setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(2).setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String voicePath = voiceUrls[2];
                                            if (mediaPlayer == null) {
                                                mediaPlayer = new MediaPlayer();
                                            }
                                            try {
                                                mediaPlayer.reset();
                                                if (!voicePath.startsWith("http://")) {
                                                    voicePath = "http://file.media.example/" + voicePath;
                                                }
                                                mediaPlayer.setDataSource(voicePath);
                                                mediaPlayer.prepare();// 准备
                                                mediaPlayer.start();// 播放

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
                                if (!TextUtils.isEmpty(dataEntity.getVoice4())) {
                                    voice_4_time.setText((getAudioDuration(voiceUrls[3]) < 60 ? getAudioDuration(voiceUrls[3]) + "" : "60") + "'");
                                    voice_4.setVisibility(View.VISIBLE);
                                    voice_4_time.setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(3).setVisibility(View.VISIBLE);
                                    ll_voice.getChildAt(3).setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String voicePath = voiceUrls[3];
                                            if (mediaPlayer == null) {
                                                mediaPlayer = new MediaPlayer();
                                            }
                                            try {
                                                mediaPlayer.reset();
                                                if (!voicePath.startsWith("http://")) {
                                                    voicePath = "http://file.media.example/" + voicePath;
                                                }
                                                mediaPlayer.setDataSource(voicePath);
                                                mediaPlayer.prepare();// 准备
                                                mediaPlayer.start();// 播放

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
                                // Stay empty when the detail lacks age or sex, so the relationship
                                // line below omits them.
                                String patientAge = "";
                                String patientSex = "";

                                if(!TextUtils.isEmpty(dataEntity.getPatientAge())){
                                    patientAge = dataEntity.getPatientAge();
                                }
                                if(!TextUtils.isEmpty(dataEntity.getPatientSex())){
                                    patientSex =  dataEntity.getPatientSex().equals("0") ? "男" : "女";
                                }

                                // With a relationship, the row shows relationship, sex and age
                                // separated by single spaces; without one the row is hidden.
                                if(!TextUtils.isEmpty(dataEntity.getRelationship())) {
                                    tvUserRelationship.setText(new StringBuilder().append(dataEntity.getRelationship()).append(" ").append(patientSex).append(" ").append(patientAge.equals("") ? "" : patientAge + "岁").toString());//与本人关系、患者性别、年龄
                                }else {
                                    tvUserRelationship.setVisibility(View.GONE);
                                }

                                // For role "003" with the trimmed service equal to the bed service
                                // string, the content line shows the service itself; otherwise the
                                // type line shows the service and the content line shows the
                                // profession name in brackets.
                                if (info.getRoleCode().equals("003") && info.getService().trim().equals("名院病床")) {//当前角色为陪诊并且医院为名院病床
                                    tvMakeAppointmentContent.setText(info.getService());
                                } else {
                                    tv_make_appointment_type.setText(info.getService());
                                    tvMakeAppointmentContent.setText("【" + info.getProfessionName() + "】");
                                }
                                // Each role fills the same four text views with different content:
                                // "003" shows hospital, department, doctor and date, while "004"
                                // and "005" show masked phone, duration, start time and address.
                                // roleCode is set here for onActivityResult.
                                if (info.getRoleCode().equals("003")) {//陪诊角色
                                    roleCode = "003";
                                    tvUserPzdepartment.setText("医院 " + info.getHospital());

                                    // A department name from the detail wins; otherwise info's
                                    // first department is used, joined to the second with "|" when
                                    // that one is non-empty.
                                    if(!TextUtils.isEmpty(dataEntity.getDepartName())) {
                                        tvUserPzdoctorname.setText("科室 "+ dataEntity.getDepartName());
                                    }else {
                                        if(!TextUtils.isEmpty(info.getDepart2())) {
                                            tvUserPzdoctorname.setText("科室 " + info.getDepart1() + "|" + info.getDepart2());
                                        }else {
                                            tvUserPzdoctorname.setText("科室 " + info.getDepart1());
                                        }
                                    }
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append(info.getDepart1());
                                    stringBuilder.append(info.getDepart2());
                                    if(!TextUtils.isEmpty(dataEntity.getDiseaseName())){//病症内容若不为空则显示
                                        tv_user_pzdisease.setText("疾病 "+dataEntity.getDiseaseName());
                                        tv_user_pzdisease.setVisibility(View.VISIBLE);
                                    }else {
                                        tv_user_pzdisease.setVisibility(View.GONE);
                                    }
                                    // The doctor row is only made visible here; without a doctor
                                    // name it keeps the layout's visibility.
                                    if(!TextUtils.isEmpty(info.getDoctorName())){//指定医生若不为空则显示
                                        tvUserAddress.setText("医生 "+info.getDoctorName());
                                        tvUserAddress.setVisibility(View.VISIBLE);
                                    }
                                    // This date is what onActivityResult later overwrites with a
                                    // picked time.
                                    tvUserDate.setText("日期 " + info.getServiceTime());

                                    // The amount label depends on whether the service equals the
                                    // bed service string, compared here without trimming.
                                    if(info.getService().equals("名院病床")){
                                        tv_offer_desc.setText("输入服务金额(不含床位费)");
                                    }else {
                                        tv_offer_desc.setText("输入服务金额(不含挂号费)");
                                    }
                                    offer_suggest.setText("特别提示：请慎重报价，一经确认，务必为患者完成服务，不可额外收费");
                                    // Role "003" hides the illness detail block, which only "004"
                                    // shows.
                                    ill_detail_ll.setVisibility(View.GONE);
                                    /*是否能修改预约时间  1代表能修改 0代表不能修改*/
                                    if(changeDateFlag.equals("0")){
                                        modify_time.setVisibility(View.GONE);
                                    }else if(changeDateFlag.equals("1")){
                                        modify_time.setVisibility(View.VISIBLE);
                                    }
                                } else if (info.getRoleCode().equals("004")) {
                                    roleCode = "004";
                                    // Uses the same maskString(patientMobile, 2, 4) as "005";
                                    // patientMobile was set from this response above.
                                    String phoneNumWith4Asterisk = StringUtil.maskString(patientMobile,2,4);
                                    tvUserPzdepartment.setText("电    话:" + phoneNumWith4Asterisk);
                                    // The unit appended to getTimes differs by role: "周" for "004"
                                    // and "个月" for "005".
                                    tvUserPzdoctorname.setText("服务时间:" + dataEntity.getTimes()+"周");
                                    tvUserAddress.setText("开始时间:" + dataEntity.getServiceTimeStart());
                                    tvUserAddress.setVisibility(View.VISIBLE);
                                    tvUserDate.setText("服务地点:" + dataEntity.getAddress());
                                    tv_offer_desc.setText("输入服务金额");
                                    offer_suggest.setText("备注：医护平台将收取一定的服务费");
                                    // The illness detail block is visible only in this branch.
                                    ill_detail_ll.setVisibility(View.VISIBLE);
                                    iv_position.setVisibility(View.VISIBLE);
                                    /*不能修改预约时间*/
                                    modify_time.setVisibility(View.GONE);
                                }else if(info.getRoleCode().equals("005")){
                                    roleCode = "005";
                                    String phoneNumWith4Asterisk = StringUtil.maskString(patientMobile,2,4);
                                    tvUserPzdepartment.setText("电    话:" + phoneNumWith4Asterisk);
                                    tvUserPzdoctorname.setText("服务时间:" + dataEntity.getTimes()+"个月");
                                    tvUserAddress.setText("开始时间:" + dataEntity.getServiceTimeStart());
                                    tvUserAddress.setVisibility(View.VISIBLE);
                                    tvUserDate.setText("服务地点:" + dataEntity.getAddress());
                                    tv_offer_desc.setText("输入服务金额");
                                    offer_suggest.setText("备注：医护平台将收取一定的服务费");
                                    ill_detail_ll.setVisibility(View.GONE);
                                    iv_position.setVisibility(View.VISIBLE);
                                    /*不能修改预约时间*/
                                    modify_time.setVisibility(View.GONE);
                                }
                                // Set for every role, but the click does nothing until
                                // latitudeLongitude is non-empty; it passes the coordinates and
                                // address to NewMapViewActivity.
                                iv_position.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(!StringUtil.isEmpty(latitudeLongitude)) {
                                            Intent intent = new Intent(PzOfferActivity.this, NewMapViewActivity.class);
                                            intent.putExtra("p_latitude_longitude", latitudeLongitude);//经纬度
                                            intent.putExtra("address", address);//详情
                                            startActivity(intent);
                                        }

                                    }
                                });
                            }
                        }
                        // Runs for every response, including a non-"0000" code or null data, in
                        // which case the views keep their layout defaults.
                        closeDialog();
                    }
                }, new ErrorAction(PzOfferActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // The error path also closes the progress dialog after ErrorAction has
                        // handled the throwable.
                        closeDialog();
                    }
                }
        );
        // Both times are parsed from server strings. A missing or unparsable creation time stays
        // 0; a missing or unparsable server time falls back to the device clock.
        long sysTime = System.currentTimeMillis();
        if (info.getSysDate() != null) {
            try {
                sysTime = NewHomeFragment.parseTimeMillis(info.getSysDate(), "yyyy-MM-dd HH:mm:ss");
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

        // The window ends 1800000 ms (30 minutes) after creation, measured against sysDate.
        // Created at 10:00:00 with sysDate 10:12:30 gives 1800000 - 750000 = 1050000 ms, shown as
        // 17:30. CountDownTimer calls onFinish at once when the span is not positive.
        countDownTimer = new CountDownTimer((createTime - sysTime + 1800000), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are split into minutes and seconds; minutes are not padded.
                long minutes = (millisUntilFinished / 1000) / 60;
                long seconds = (millisUntilFinished / 1000) % 60;
                String secondStr = String.valueOf(seconds);
                // Pads single-digit seconds, so 5 shows as "05".
                if (seconds < 10) {
                    secondStr = "0" + seconds;
                }
                TextParser textParser = new TextParser();
                // The text is sized from 14sp through getDensityBySP and drawn in a fixed color
                // into oferrTime.
                textParser.append(minutes + ":" + secondStr, getDensityBySP(14), Color.parseColor("#FF3B30"));
                textParser.parse(oferrTime);
            }

            @Override
            public void onFinish() {
                // Expiry replaces the countdown text, clears the header and grays out and disables
                // qiangyue, so no new quote can be started.
                oferrTime.setText("已过期");
                oferrTimeHeadTv.setText("");
                qiangyue.setBackgroundResource(R.drawable.gray_kuang);
                qiangyue.setEnabled(false);
            }

        }.start();
        hunlue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("正在加载，请稍后...");
                // "1" is passed as the third argument; the reply only closes the progress dialog
                // or shows the server message.
                bindObservable(mAppClient.grabOrIgnoreOrder(orderId, currentUserId, "1"),
                        new Action1<OrderGrabOrIgnoreData>() {
                            @Override
                            public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                                closeDialog();
                                Log.i(LOG_TAG, "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());
                                if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                                    closeDialog();
                                } else {
                                    showToast(orderGrabOrIgnoreData.getMessage());
                                }
                            }
                        }, new ErrorAction(PzOfferActivity.this) {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                closeDialog();
                            }
                        }
                );
                // finish runs right after the request is started, not in its callback, so the
                // screen closes without waiting for the reply, and the callbacks may run after
                // that.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate always sets countDownTimer, so it is cancelled without a null check; cancelling
        // stops further onTick and onFinish calls on views of a destroyed screen.
        countDownTimer.cancel();
        countDownTimer = null;
        // Releasing frees the player's resources; nulling it lets any later click handler create a
        // fresh player instead of using a released one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Bound like the fields above even though declared after onDestroy; filled from the detail
     * response.
     */
    @Bind(R.id.offer_pz_createtime)
    TextView createTimeTv;
    @Bind(R.id.offer_pz_orderid)
    TextView orderIdTv;
    @Bind(R.id.tv_username_name)
    TextView tv_username_name;//姓名
}
