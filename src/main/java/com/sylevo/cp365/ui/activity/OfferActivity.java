/*
 * Shows one appointment order passed in as the "info" list item and loads its full detail from the
 * server. The logged-in provider can then ignore the order or submit a price quote, within 30
 * minutes of the order's creation time. onCreate binds the views, starts the detail request and
 * starts the countdown. The detail callback fills the shared fields (userId, mobile,
 * addedServices, roleCode, location) that the quote and time-change paths later read. The item's
 * role code "003", "004" or "005" decides which labels and controls are shown. Quoting runs as
 * price check, then rate request, then confirmation dialog, then submit; voice clips play through
 * one shared MediaPlayer that onDestroy releases.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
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
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.exclution.OfferPrice;
import com.sylevo.cp365.caibodata.exclution.PriceRateData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.HomeFragments;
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

/**
 * 填写报价页面
 */
public class OfferActivity extends BaseActivity {

    /**
     * Tag used when logging the response to the ignore request.
     */
    public static final String TAG = LogUtils.makeLogTag(OfferActivity.class);

    /**
     * These fields are assigned by ButterKnife.bind in onCreate and set back to null on unbind, so
     * they are usable only between those two points.
     */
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
     * Rewritten on every countdown tick and replaced with the expired text when the countdown
     * finishes.
     */
    @Bind(R.id.offer_time)
    TextView oferrTime;//倒计时时间
    /**
     * The ignore button. It stays enabled after the countdown expires.
     */
    @Bind(R.id.hulu)
    Button hunlue;
    /**
     * The submit-quote button. It is greyed out and disabled when the countdown finishes.
     */
    @Bind(R.id.qiangyue)
    Button qiangyue;
    /**
     * The text is read as a whole number of yuan, and values under 50 are rejected before any
     * request is sent.
     */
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
    /**
     * Children 0 to 3 of this layout are the clickable containers for voices 1 to 4. Each one is
     * shown only when its clip path is non-empty.
     */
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
    @Bind(R.id.tv_offer_desc)
    TextView tv_offer_desc;
    @Bind(R.id.offer_suggest)
    TextView offer_suggest;

    /**
     * Opens the map only when latitudeLongitude is non-empty. It is made visible only for roles
     * "004" and "005".
     */
    @Bind(R.id.iv_position)
    ImageView iv_position;
    @Bind(R.id.tv_make_appointment_type)
    TextView tv_make_appointment_type;
    /**
     * Opens the time picker. It is made visible only for role "003".
     */
    @Bind(R.id.modify_time)
    Button modify_time;
    @Bind(R.id.new_addservice_ll)
    LinearLayout newAddserviceLl;

    /**
     * Read once, when the activity is constructed, from the current account. It is sent as the
     * provider id in both the ignore and submit requests.
     */
    String loginUserId = CaiboApp.getInstance().getCurrentAccount().userId;

    CountDownTimer countDownTimer;
    /**
     * One player is shared by duration probing and by playback. Each use calls reset first, which
     * also stops a clip that is already playing.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * These strings stay empty until the detail response arrives. The click handlers read them
     * later, so they depend on that response having succeeded.
     */
    String userId = "";
    String offerPrice = "";
    String orderId = "";
    String mobile = "";
    String latitudeLongitude = "";
    String nativePlace = "";
    String address = "";
    /**
     * Set only inside the role branches of the detail callback. onActivityResult ignores picker
     * results unless it is "003".
     */
    String roleCode = "";
    AlarmDialog alarmDialog;

    /**
     * Cleared and refilled from the detail response. The prices are summed into the amount sent
     * for the rate lookup, but not into the amount that is submitted.
     */
    List<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addedServices = new ArrayList<>();

    /**
     * These stay empty unless a role "003" order has had its time changed through the picker. They
     * are passed unchanged to submitOfferPrice.
     */
    String startTime = "";
    String endTime = "";

    /**
     * Returns the clip length in seconds, rounded half-up to one decimal place. It resets the
     * shared player, resolves the URL, prepares synchronously (blocking until the media header is
     * read) and reads the duration in milliseconds. For example, 61870 ms becomes 61.87, which
     * rounds to 61.9. If any of the caught exceptions occurs, voice stays 0, so the result is 0.0.
     */
    final double getAudioDuration(final String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        double voice = 0;
        try {
            mediaPlayer.reset();
            String voiceUrl;
            if (!url.startsWith("http://")) {
                voiceUrl = "http://file.media.example/" + url;
            } else {
                voiceUrl = url;
            }
            mediaPlayer.setDataSource(voiceUrl);
            mediaPlayer.prepare();
            voice = mediaPlayer.getDuration();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The duration is divided by 1000 to turn milliseconds into seconds before it is rounded.
        BigDecimal b = new BigDecimal(voice / 1000);
        double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f1;
    }

    /**
     * Rebuilds the added-service list from addedServices. Each entry gets a row with its name and
     * its price suffixed with "元"; the row's middle line is hidden on the last entry, and a
     * divider is placed before the first row and after the last. For example, three services give
     * divider, row, row, row (with no midline), divider: five children in all. With an empty list,
     * no children are added, but the container is still made visible.
     */
    public final void showAddedServices() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        newAddserviceLl.removeAllViews();
        // The top and bottom dividers are inflated separately because one view can be added to
        // only one parent.
        View dividertop = View.inflate(this, R.layout.include_divider, null);
        View divider = View.inflate(this, R.layout.include_divider, null);
        for (int i = 0; i < addedServices.size(); i++) {
            if (i == 0) {
                newAddserviceLl.addView(dividertop);
            }
            View addservice = View.inflate(this, R.layout.guahao_newservice_layout, null);
            TextView newservice_name_tv = (TextView) addservice.findViewById(R.id.newservice_name_tv);
            TextView newservice_price_tv = (TextView) addservice.findViewById(R.id.newservice_price_tv);
            View midline = addservice.findViewById(R.id.midline);
            newservice_name_tv.setText(addedServices.get(i).getAddedServiceItem());
            newservice_price_tv.setText(addedServices.get(i).getAddedServicePrice() + "元");
            if (i == addedServices.size() - 1) midline.setVisibility(View.GONE);
            newAddserviceLl.addView(addservice);
            if (i == addedServices.size() - 1) {
                newAddserviceLl.addView(divider);
            }
        }
        newAddserviceLl.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the time picker in mode 2 with the "change time" title. Request code 1 is the one
     * onActivityResult checks for.
     */
    @OnClick(R.id.modify_time)
    void clickModifyTime() {
        Intent i = AppointmentTimeSelectActivity.createIntent(OfferActivity.this, 2, "更改时间");
        startActivityForResult(i, 1);
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    /**
     * Accepts only request 1 with RESULT_OK, and only once the detail response has set roleCode to
     * "003". The "time" extra is shown as the date, while startTime and endTime are kept for the
     * submit call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (!StringUtil.isEmpty(roleCode) && roleCode.equals("003")) {
                tvUserDate.setText("日期:" + data.getStringExtra("time"));
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                Log.e("StringTime", "===========================================开始时间=" + startTime);
                Log.e("StringTime", "===========================================截止时间=" + endTime);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        getSupportActionBar().setTitle("填写报价");
        // Binding has to come after setContentView, because the views are looked up in the layout
        // that call installs.
        ButterKnife.bind(this);

        // Colours the first four characters of the layout's hint text red. setSpan needs at least
        // four characters there. The role branches later replace the text with plain strings,
        // which drops this span.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(offer_suggest.getText());
        // 设置前景色为红色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(
                Color.RED);

        spannableStringBuilder.setSpan(redSpan, 0, 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        offer_suggest.setText(spannableStringBuilder);

        // The "info" extra must be a HomeAppointmentListItemDetail. Its orderId drives every
        // request on this screen, and its fields are read again in the callbacks.
        final HomeAppointmentListData.HomeAppointmentListItemDetail appointmentListItemDetail = (HomeAppointmentListData.HomeAppointmentListItemDetail) getIntent().getSerializableExtra("info");
        orderId = appointmentListItemDetail.getOrderId();
        // The loading dialog is closed in both the success callback and the error callback.
        showDialog("正在加载，请稍后...");
        bindObservable(this.mAppClient.getAppointmentDetail(orderId, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(final MakeAppointmentDetailData data) {
                // Only code "0000" with non-null data fills the screen. Otherwise the views keep
                // their layout defaults and only the dialog is closed.
                if (data.getCode().equals("0000") && data.getData() != null) {
                    addedServices.clear();
                    // showAddedServices runs only when services exist, so an empty list leaves the
                    // container with the visibility the layout gives it.
                    if (data.getData().getAddedService() != null && data.getData().getAddedService().size() > 0) {
                        addedServices.addAll(data.getData().getAddedService());
                        showAddedServices();
                    }

                    MakeAppointmentDetailData.DataEntity entity = data.getData();
                    mobile = entity.getMobile();
                    userId = entity.getUserId();
                    tv_user_name.setText(entity.getUserName());
                    // Sex "0" is shown as 男 and any other value as 女; the age gets "岁" appended
                    // when present. For example, "1" and "34" give "女 34岁".
                    tv_user_sex_age.setText((entity.getUserSex().equals("0") ? "男 " : "女 ") + (TextUtils.isEmpty(entity.getUserAge()) ? "" : entity.getUserAge() + "岁"));
                    tv_user_disease_explain.setText(entity.getDesc());
                    latitudeLongitude = entity.getP_latitude_longitude();
                    nativePlace = entity.getNativePlace();
                    address = entity.getAddress();

                    // The paths are held in a final array so the click listeners below can capture
                    // them.
                    final String[] voices = {entity.getVoice1(), entity.getVoice2(), entity.getVoice3(), entity.getVoice4()};

                    GlideUtil.loadImage(OfferActivity.this, entity.getUserHeadPicUrl(), iv_user_head, R.drawable.icon_head_default, -1);

                    if (!TextUtils.isEmpty(entity.getVoice1())) {
                        ll_voice.setVisibility(View.VISIBLE);
                        // The label shows the probed length, capped at "60". For example, 12.3
                        // shows "12.3'" and 75.0 shows "60'". Below 60, getAudioDuration is called
                        // twice, and each call prepares the clip again.
                        voice_1_time.setText((getAudioDuration(voices[0]) < 60 ? String.valueOf(getAudioDuration(voices[0])) : "60") + "'");
                        voice_1.setVisibility(View.VISIBLE);
                        voice_1_time.setVisibility(View.VISIBLE);
                        ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                        // Playback follows the same URL rule as getAudioDuration and prepares
                        // synchronously before starting. Only an IOException shows the
                        // load-failure toast; the other exceptions are only printed.
                        ll_voice.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (mediaPlayer == null) {
                                    mediaPlayer = new MediaPlayer();
                                }
                                try {
                                    mediaPlayer.reset();
                                    String voiceUrl;
                                    if (!voices[0].startsWith("http://")) {
                                        voiceUrl = "http://file.media.example/" + voices[0];
                                    } else {
                                        voiceUrl = voices[0];
                                    }
                                    mediaPlayer.setDataSource(voiceUrl);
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

                    // Same handling for the second clip, using child 1 of ll_voice.
                    if (!TextUtils.isEmpty(entity.getVoice2())) {
                        ll_voice.setVisibility(View.VISIBLE);
                        voice_2_time.setText((getAudioDuration(voices[1]) < 60 ? String.valueOf(getAudioDuration(voices[1])) : "60") + "'");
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
                                    mediaPlayer.reset();
                                    String voiceUrl;
                                    if (!voices[1].startsWith("http://")) {
                                        voiceUrl = "http://file.media.example/" + voices[1];
                                    } else {
                                        voiceUrl = voices[1];
                                    }
                                    mediaPlayer.setDataSource(voiceUrl);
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
                    // Same handling for the third clip, using child 2.
                    if (!TextUtils.isEmpty(entity.getVoice3())) {
                        voice_3_time.setText((getAudioDuration(voices[2]) < 60 ? String.valueOf(getAudioDuration(voices[2])) : "60") + "'");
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
                                    mediaPlayer.reset();
                                    String voiceUrl;
                                    if (!voices[2].startsWith("http://")) {
                                        voiceUrl = "http://file.media.example/" + voices[2];
                                    } else {
                                        voiceUrl = voices[2];
                                    }
                                    mediaPlayer.setDataSource(voiceUrl);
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
                    // Same handling for the fourth clip, using child 3.
                    if (!TextUtils.isEmpty(entity.getVoice4())) {
                        voice_4_time.setText((getAudioDuration(voices[3]) < 60 ? String.valueOf(getAudioDuration(voices[3])) : "60") + "'");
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
                                    mediaPlayer.reset();
                                    String voiceUrl;
                                    if (!voices[3].startsWith("http://")) {
                                        voiceUrl = "http://file.media.example/" + voices[3];
                                    } else {
                                        voiceUrl = voices[3];
                                    }
                                    mediaPlayer.setDataSource(voiceUrl);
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
                    // Builds the patient line from the relationship, sex and age. For example,
                    // relationship "本人", sex "0" and age "60" give "本人 男 60岁". If the relationship
                    // is empty, the line is hidden even when sex and age are known.
                    String patientAge = "";
                    if (!TextUtils.isEmpty(entity.getPatientAge())) {
                        patientAge = entity.getPatientAge();
                    }
                    String patientSex = "";
                    if (!TextUtils.isEmpty(entity.getPatientSex())) {
                        patientSex = (entity.getPatientSex().equals("0") ? "男" : "女");
                    }
                    if (!TextUtils.isEmpty(entity.getRelationship())) {
                        tvUserRelationship.setText(entity.getRelationship() + " " + patientSex + " " + (patientAge.equals("") ? "" : patientAge + "岁"));
                    } else {
                        tvUserRelationship.setVisibility(View.GONE);
                    }

                    // For role "003", a service whose trimmed name equals "名院病床" is shown alone;
                    // every other case appends the profession name.
                    if (appointmentListItemDetail.getRoleCode().equals("003") && appointmentListItemDetail.getService().trim().equals("名院病床")) {
                        tvMakeAppointmentContent.setText(appointmentListItemDetail.getService());
                    } else {
                        tvMakeAppointmentContent.setText(appointmentListItemDetail.getService() + " " + appointmentListItemDetail.getProfessionName());
                    }
                    // roleCode is set only in these three branches. Any other role code leaves it
                    // empty, and the labels below keep their layout text.
                    if (appointmentListItemDetail.getRoleCode().equals("003")) {
                        roleCode = "003";
                        tvUserPzdepartment.setText("医院:" + appointmentListItemDetail.getHospital());

                        // The department comes from the detail's departName when that is present.
                        // Otherwise it is built from the list item as depart1|depart2, or depart1
                        // alone when depart2 is empty.
                        if (!TextUtils.isEmpty(entity.getDepartName())) {
                            tvUserPzdoctorname.setText("科室:" + entity.getDepartName());
                        } else if (!TextUtils.isEmpty(appointmentListItemDetail.getDepart2())) {
                            tvUserPzdoctorname.setText("科室:" + (appointmentListItemDetail.getDepart1() + "|" + appointmentListItemDetail.getDepart2()));
                        } else {
                            tvUserPzdoctorname.setText("科室:" + appointmentListItemDetail.getDepart1());
                        }

                        String department = appointmentListItemDetail.getDepart1() + appointmentListItemDetail.getDepart2();
                        // The doctor line is shown only when a doctor name exists. Otherwise
                        // tvUserAddress keeps its layout visibility.
                        if (!TextUtils.isEmpty(appointmentListItemDetail.getDoctorName())) {
                            tvUserAddress.setText("医生:" + appointmentListItemDetail.getDoctorName());
                            tvUserAddress.setVisibility(View.VISIBLE);
                        }
                        tvUserDate.setText("日期:" + appointmentListItemDetail.getServiceTime());
                        // The amount hint says the bed fee is excluded for the bed service and the
                        // registration fee is excluded for every other service.
                        if (appointmentListItemDetail.getService().equals("名院病床")) {
                            tv_offer_desc.setText("输入服务金额(不含床位费)");
                        } else {
                            tv_offer_desc.setText("输入服务金额(不含挂号费)");
                        }
                        offer_suggest.setText("特别提示：请慎重报价，一经确认，务必为患者完成服务，不可额外收费");
                        // Role "003" hides the illness details and is the only role that shows the
                        // time-change button.
                        ill_detail_ll.setVisibility(View.GONE);
                        modify_time.setVisibility(View.VISIBLE);
                    } else if (appointmentListItemDetail.getRoleCode().equals("004")) {
                        roleCode = "004";
                        String phone = StringUtil.maskString(mobile, 2, 4);
                        tvUserPzdepartment.setText("电    话:" + phone);
                        tvUserPzdoctorname.setText("服务时间:" + entity.getTimes() + "周");
                        tvUserAddress.setText("开始时间:" + entity.getServiceTimeStart());
                        tvUserAddress.setVisibility(View.VISIBLE);
                        tvUserDate.setText("服务地点:" + entity.getAddress());
                        tv_offer_desc.setText("输入服务金额");
                        offer_suggest.setText("备注：医护平台将收取一定的服务费");
                        ill_detail_ll.setVisibility(View.VISIBLE);
                        iv_position.setVisibility(View.VISIBLE);
                        modify_time.setVisibility(View.GONE);
                    } else if (appointmentListItemDetail.getRoleCode().equals("005")) {
                        roleCode = "005";
                        String phone = StringUtil.maskString(mobile, 2, 4);
                        tvUserPzdepartment.setText("电    话:" + phone);
                        tvUserPzdoctorname.setText("服务时间:" + entity.getTimes() + "个月");
                        tvUserAddress.setText("开始时间:" + entity.getServiceTimeStart());
                        tvUserAddress.setVisibility(View.VISIBLE);
                        tvUserDate.setText("服务地点:" + entity.getAddress());
                        tv_offer_desc.setText("输入服务金额");
                        offer_suggest.setText("备注：医护平台将收取一定的服务费");
                        ill_detail_ll.setVisibility(View.GONE);
                        iv_position.setVisibility(View.VISIBLE);
                        modify_time.setVisibility(View.GONE);
                    }
                    // This listener is attached for every role, but it does nothing until the
                    // detail supplies a non-empty latitudeLongitude.
                    iv_position.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!StringUtil.isEmpty(latitudeLongitude)) {
                                Intent intent = new Intent(OfferActivity.this, NewMapViewActivity.class);
                                intent.putExtra("p_latitude_longitude", latitudeLongitude);
                                intent.putExtra("address", address);
                                startActivity(intent);
                            }
                        }
                    });


                }
                // The dialog is closed whether or not the response code was a success.
                closeDialog();
            }
        }, new ErrorAction(OfferActivity.this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });

        // Both are parsed with the same pattern. The creation time stays 0 when its string is null
        // or cannot be parsed; a missing or unparsable server time falls back to the device clock.
        long autoCancel = 0L;//订单创建时间
        long systemTime = System.currentTimeMillis();//系统时间
        if (appointmentListItemDetail.getSysDate() != null) {
            try {
                systemTime = HomeFragments.parseTimestamp(appointmentListItemDetail.getSysDate(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (appointmentListItemDetail.getCreateTime() != null) {
            try {
                autoCancel = HomeFragments.parseTimestamp(appointmentListItemDetail.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Time left to quote is measured against the sysDate carried by the list item, not the
        // device clock. The deadline is createTime plus 1,800,000 ms (30 minutes). Example:
        // created 10:00:00 with sysDate 10:12:30 gives 1,050,000 ms, ticking every 1000 ms. A
        // creation time that was null or failed to parse enters this sum as 0.
        countDownTimer = new CountDownTimer(autoCancel + 1800000 - systemTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The minutes shown are floor(ms / 60000) + 1, capped at 30. For example,
                // 1,050,000 ms is 1050 s, which is 17 whole minutes, so the screen shows 18. A
                // total above 30 minutes, such as 1,900,000 ms (which would be 32), still shows
                // 30.
                long second = millisUntilFinished / 1000;
                long minute = second / 60;
                // The remaining time is drawn as three styled pieces: a 12sp black prefix, a 16sp
                // red number and a 12sp black unit.
                TextParser textParser = new TextParser();
                textParser.append("报价剩余", getDensityBySP(12), Color.BLACK);
                textParser.append(minute + 1 > 30 ? "30" : (minute + 1) + "", getDensityBySP(16), Color.parseColor("#FF3B30"));
                textParser.append("分钟", getDensityBySP(12), Color.BLACK);
                textParser.parse(oferrTime);
            }

            @Override
            public void onFinish() {//倒计时结束
                oferrTime.setText("已过期");
                qiangyue.setBackgroundResource(R.drawable.gray_kuang);
                qiangyue.setEnabled(false);
            }
        };
        // The timer runs independently of the detail request, since both are started in onCreate.
        countDownTimer.start();

        // Sends the ignore request with flag "1" and calls finish() right after subscribing. The
        // response can only close the dialog or show a toast after the screen has started closing.
        hunlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("正在加载，请稍后...");
                bindObservable(OfferActivity.this.mAppClient.grabOrIgnoreOrder(orderId, loginUserId, "1"), new Action1<OrderGrabOrIgnoreData>() {
                    @Override
                    public void call(OrderGrabOrIgnoreData alreadyMadeDetailData) {
                        closeDialog();
                        Log.i(TAG, "查询预约订单抢约、忽略接口 = " + alreadyMadeDetailData.toString());
                        if (alreadyMadeDetailData.getCode().equals("0000")) {
                            closeDialog();
                        } else {
                            showToast(alreadyMadeDetailData.getMessage());
                        }
                    }
                }, new ErrorAction(OfferActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });

                OfferActivity.this.finish();
            }
        });
        // For the amount sent to the rate lookup, the entered integer is added to the sum of the
        // added-service prices. For example, "200" with services of 30 and 20.5 gives "250.5",
        // while "200" with no services gives "200.0", because the sum is a double. A valid rate
        // response opens a confirmation dialog, and the quote is submitted from there.
        qiangyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(offerEdit.getText())) {
                    offerPrice = offerEdit.getText() + "";
                    // An amount below 50 only shows a toast; no request is made.
                    if (Integer.parseInt(offerPrice) < 50) {
                        showToast("输入金额不小于50");
                    } else {
                        double servicePrice = 0;
                        if (addedServices.size() > 0) {
                            for (MakeAppointmentDetailData.DataEntity.AddedServiceEntity addedServiceEntity : addedServices) {
                                servicePrice += Double.parseDouble(addedServiceEntity.getAddedServicePrice());
                            }
                        }
                        String offerPrice2Server = servicePrice + Integer.parseInt(offerPrice) + "";
                        bindObservable(mAppClient.getPriceRate(offerPrice2Server), new Action1<PriceRateData>() {
                            @Override
                            public void call(PriceRateData data) {
                                // Only code "0000" opens the dialog. The service-fee rate is
                                // turned into a whole percentage by truncation, so 0.2 shows as
                                // 20%.
                                if ("0000".equals(data.getCode())) {
                                    int charge = (int) (data.getTcblNum() * 100);
                                    alarmDialog = new AlarmDialog(OfferActivity.this, 1, new IRespCallBack() {
                                        @Override
                                        public boolean onResponse(int which, Object... args) {
                                            // The dialog reports the chosen button in which. Only
                                            // -1 submits the quote, which sends the entered amount
                                            // without the added services, together with any picker
                                            // times.
                                            if (which == -1) {
                                                bindObservable(
                                                        mAppClient.submitOfferPrice(orderId, loginUserId, userId, offerPrice, startTime, endTime),
                                                        new Action1<OfferPrice>() {
                                                            @Override
                                                            public void call(OfferPrice offerPrice) {
                                                                new StringBuilder("提交报价按钮").append(offerPrice.toString());
                                                                // On success, the dialog is closed and the activity
                                                                // finishes. Any other code shows the server message
                                                                // and keeps the screen open.
                                                                if (offerPrice.getCode().equals("0000")) {
                                                                    closeDialog();
                                                                    finish();
                                                                } else {
                                                                    showToast(offerPrice.getMessage());
                                                                }
                                                            }
                                                        },
                                                        new ErrorAction(OfferActivity.this) {
                                                            @Override
                                                            public void call(Throwable throwable) {
                                                                super.call(throwable);
                                                            }
                                                        }
                                                );
                                            }
                                            return true;
                                        }
                                    }, "提示", "您将获得" + data.getOfferPriceNum() + "元，平台服务费为" + charge + "%；此报价为整个服务期内的费用，不可额外收费。");
                                    // These are the button labels for the confirmation dialog.
                                    alarmDialog.setPositiveText("重新报价");
                                    alarmDialog.setNegativeText("提交报价");
                                    alarmDialog.show();
                                }
                            }
                        }, new ErrorAction(OfferActivity.this));

                    }
                } else {
                    showToast("请输入报价");
                }


            }
        });

    }


    /**
     * The timer is cancelled so onTick and onFinish stop writing to views. The player is then
     * stopped and released, and the field is set to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();//倒计时销毁
        countDownTimer = null;
        mediaPlayer.stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
