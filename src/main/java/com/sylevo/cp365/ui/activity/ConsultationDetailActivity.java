/*
 * Shows one consultation order in full and offers a single action on it that depends on where the
 * screen was opened from. onCreate reads an order id, a flag and an optional list item from the
 * intent, shows a loading dialog and requests the order detail. The success callback fills the
 * header, patient, evaluation, reward, picture and voice sections, then sets up the action button
 * for the flag. With "homepage" the button sends action "0" through grabOrIgnoreInquiry and closes
 * the screen on success; with "unhandle" or "handle" it opens a private chat built from the list
 * item. One MediaPlayer field is reset before each duration measurement and each clip playback,
 * and onDestroy releases it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.InquiryGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.InterrogationListItemData;
import com.sylevo.cp365.caibodata.OnlineInterrogationDetailData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;

import io.rong.app.DemoContext;
import io.rong.imkit.RongIM;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.functions.Action1;

/**
 * showDialog, closeDialog, showToast, bindObservable and mAppClient are inherited; none of them is
 * declared in this class.
 */
public class ConsultationDetailActivity extends BaseActivity {

    public static final String TAG = LogUtils.makeLogTag(ConsultationDetailActivity.class);

    /**
     * The annotated fields below are null until ButterKnife.bind runs in onCreate, and the
     * binder's unbind sets them back to null.
     */
    @Bind(R.id.consultation_reply_rv_replys)
    RecyclerView mRecyclerView;
    /**
     * Field initializers run when the instance is built, so context is the activity itself, and
     * the adapter and callbacks can use it.
     */
    Context context = this;

    @Bind(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_sex)
    TextView tvUserSex;
    @Bind(R.id.tv_user_age)
    TextView tvUserAge;
    @Bind(R.id.tv_patient_type)
    TextView tvPatientType;
    @Bind(R.id.tv_patient_content)
    TextView tvPatientContent;
    @Bind(R.id.tv_patient_sex)
    TextView tvPatientSex;
    @Bind(R.id.tv_text_disease)
    TextView tvTextDisease;
    @Bind(R.id.item_make_appoint_iv_reward)
    ImageView itemMakeAppointIvReward;
    @Bind(R.id.tv_user_tips)
    TextView tvUserTips;
    @Bind(R.id.tv_disease_content)
    TextView tvDiseaseContent;
    @Bind(R.id.rb_patient_evaluation)
    RatingBar rbPatientEvaluation;
    @Bind(R.id.tv_user_comment)
    TextView tvUserComment;
    @Bind(R.id.consultation_evaluation)
    LinearLayout ll_evaluation;
    @Bind(R.id.rl_reward)
    RelativeLayout rlReward;
    @Bind(R.id.ll_pictures)
    LinearLayout llPictures;
    @Bind(R.id.ll_check_data)
    LinearLayout ll_check_data;
    @Bind(R.id.tv_patient_age)
    TextView tv_patient_age;
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;
    /**
     * This is a FlowLayout, not a LinearLayout, because setEvaluation adds one tag view to it for
     * each comma-separated public evaluation.
     */
    @Bind(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;
    @Bind(R.id.insert_pic_default)
    ImageView img_default;
    @Bind(R.id.insert_pic_one)
    ImageView img_one;
    @Bind(R.id.insert_pic_two)
    ImageView img_two;
    @Bind(R.id.insert_pic_three)
    ImageView img_three;
    @Bind(R.id.insert_pic_four)
    ImageView img_four;
    @Bind(R.id.insert_pic_delete_one)
    ImageView img_delete_one;
    @Bind(R.id.insert_pic_delete_two)
    ImageView img_delete_two;
    @Bind(R.id.insert_pic_delete_three)
    ImageView img_delete_three;
    @Bind(R.id.insert_pic_delete_four)
    ImageView img_delete_four;
    @Bind(R.id.insert_pic_fram_one)
    FrameLayout img_one_fl;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout img_two_fl;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout img_three_fl;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout img_four_fl;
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
    @Bind(R.id.tv_time)//发布时间
            TextView tvPublishTime;
    @Bind(R.id.tv_order_no)//预约号
            TextView tvOrderNo;

    /**
     * Stays empty when the intent carries no orderid extra, and is then sent as it is to the
     * detail request.
     */
    private String orderId = "";
    /**
     * Chooses the action button's role once loading finishes: "homepage", "unhandle" or "handle".
     * Any other value, including the empty default, leaves the button as the layout defines it.
     */
    String flag = "";
    /**
     * Shared by getAudioDuration and the four clip click handlers. Each of them calls reset()
     * before setDataSource, so measuring or starting one clip stops whatever the player held
     * before. onDestroy releases the player and sets it to null, and the other users create a new
     * one when they find null.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Read once when the activity is constructed, before onCreate, and sent as the user id with
     * the homepage action request.
     */
    String userId = CaiboApp.getInstance().getCurrentAccount().userId;

    /**
     * 获取音频时长
     *
     */
    final double getAudioDuration(String path) {
        // Returns the clip length in seconds rounded to one decimal, or 0.0 when one of the caught
        // exceptions occurs. The caller caps the value it displays at 60.
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();

            if (!path.startsWith("http://")) {
                path = "http://voice.example/" + path;
            }

            mediaPlayer.setDataSource(path);
            // prepare() is synchronous, so this call waits until the source is opened and its
            // length is known. It throws IOException when the clip cannot be loaded.
            mediaPlayer.prepare();
            double duration = mediaPlayer.getDuration();
            // duration is a double, so the division keeps the fraction. For example, 8250 ms gives
            // 8.25, which setScale(1, ROUND_HALF_UP) rounds to 8.3.
            BigDecimal bd = new BigDecimal(duration / 1000);
            bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
            duration = bd.doubleValue();
            return duration;

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after one of the four caught exceptions.
        return 0.0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because bind looks the annotated
        // ids up in it, and every field use below depends on that order.
        setContentView(R.layout.activity_consultation_detail);
        getSupportActionBar().setTitle("咨询详情");
        ButterKnife.bind(this);
        // Each extra is optional. A missing orderid or flag keeps the empty-string default, and a
        // missing data extra leaves interrogationItem null.
        Intent intent = this.getIntent();

        if (intent.hasExtra("orderid")) {
            orderId = intent.getStringExtra("orderid");
        }

        if (intent.hasExtra("flag")) {
            flag = intent.getStringExtra("flag");
        }

        // Only the chat handlers for the unhandle and handle flags read interrogationItem, so
        // callers using those flags must also pass data.
        if (intent.hasExtra("data")) {
            interrogationItem = (InterrogationListItemData.InterrogationItem) intent.getSerializableExtra("data");
        }

        // The adapter always shows five copies of the reply row, whatever detail is loaded.
        MyAdapter adapter = new MyAdapter();
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
        layoutManager.setOrientation(FullyLinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // The dialog is closed on every outcome: after a "0000" response whether or not it carries
        // data, after any other code together with the server message, and in the error callback.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOnlineInterrogationDetail(orderId), new Action1() {
            @Override
            public void call(Object info) {
                OnlineInterrogationDetailData data = (OnlineInterrogationDetailData) info;
                Log.i(TAG, "咨询详情 = " + data.toString());
                // Only the code "0000" fills the screen; any other code shows the message the
                // server sent.
                if (data.getCode().equals("0000")) {
                    if (data.getData() != null) {
                        final OnlineInterrogationDetailData.DataEntity datas = data.getData();
                        GlideUtil.loadImage(context, datas.getUserHeadpicUrl(), ivUserHead, R.drawable.icon_head_default, -1);
                        tvUserName.setText(datas.getUserRealName());
                        tvOrderNo.setText("预约号:" + datas.getOrderId());

                        // Date.parse reads createTime in the legacy formats it accepts and returns
                        // epoch milliseconds, which are then formatted as a year-month-day date in
                        // the device's default time zone. A string Date.parse cannot read throws
                        // IllegalArgumentException.
                        long startTime = Date.parse(datas.getCreateTime());
                        Date d1 = new Date(startTime);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        String date = simpleDateFormat.format(d1);
                        tvPublishTime.setText("发布时间:" + date);

                        // "0" selects the male label, and any other value, including null or
                        // empty, selects the female one. The patient's sex below follows the same
                        // rule.
                        if ("0".equals(datas.getUserSex())) {
                            tvUserSex.setText("男");
                        } else {
                            tvUserSex.setText("女");
                        }
                        // An empty user age shows nothing, otherwise the age gets a years suffix.
                        // The patient age two lines down is suffixed without that check.
                        tvUserAge.setText(TextUtils.isEmpty(datas.getUserAge()) ? "" : datas.getUserAge() + "岁");
                        tvPatientContent.setText("为" + datas.getRelationship() + "预约");
                        if ("0".equals(datas.getSex())) {
                            tvPatientSex.setText("男");
                        } else {
                            tvPatientSex.setText("女");
                        }
                        tvPatientType.setText(datas.getDepartmentName());
                        tv_patient_age.setText(datas.getAge() + "岁");
                        tvDiseaseContent.setText(datas.getDiseaseDesc());

                        //评价分数、内容部分
                        if (TextUtils.isEmpty(datas.getEvaluationContent()) && TextUtils.isEmpty(datas.getPublicEvaluation())) {
                            ll_evaluation.setVisibility(View.GONE);
                        } else {
                            ll_evaluation.setVisibility(View.VISIBLE);
                            rbPatientEvaluation.setRating(Float.valueOf(datas.getStarCount()));
                        }
                        //评价
                        if (!TextUtils.isEmpty(datas.getEvaluationContent())) {
                            tvUserComment.setText(datas.getEvaluationContent());
                        }

                        //赏金
                        if (!StringUtil.isEmpty((Object) datas.getRewardAmount())) {
                            tvUserTips.setText("￥" + datas.getRewardAmount());
                        } else {
                            tvUserTips.setText("￥0.0");
                        }


                        //公共评价
                        if (!StringUtil.isEmpty((Object) datas.getPublicEvaluation())) {
                            setEvaluation(ll_publicEvalution, datas.getPublicEvaluation());
                        }

                        // 图片
                        final String url1 = datas.getPic1();
                        final String url2 = datas.getPic2();
                        final String url3 = datas.getPic3();
                        final String url4 = datas.getPic4();

                        // This screen only displays pictures, so the default placeholder and all
                        // four delete icons are hidden before the frames are filled.
                        img_default.setVisibility(View.GONE);
                        img_delete_one.setVisibility(View.GONE);
                        img_delete_two.setVisibility(View.GONE);
                        img_delete_three.setVisibility(View.GONE);
                        img_delete_four.setVisibility(View.GONE);
                        // The visibility of the whole picture row depends on pic1 alone. With pic1
                        // empty the row is hidden even if pic2 to pic4 are set, and their frames
                        // become visible inside a hidden parent.
                        if (!TextUtils.isEmpty(url1)) {
                            ll_check_data.setVisibility(View.VISIBLE);
                            img_one_fl.setVisibility(View.VISIBLE);
                            GlideUtil.loadTransformedImage(getApplicationContext(), url1, img_one, R.drawable.chat_default_avater, -1,
                                    new BitmapTransformation[0]);
                            // A tap opens ShowPicActivity with this URL in the "url" extra;
                            // pictures two to four repeat this with their own URL.
                            img_one.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ConsultationDetailActivity.this, ShowPicActivity.class);
                                    intent.putExtra("url", url1);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            ll_check_data.setVisibility(View.GONE);
                        }
                        // Frames two to four are only ever made visible here. A frame whose URL is
                        // empty keeps the visibility the layout gave it.
                        if (!TextUtils.isEmpty(url2)) {
                            img_two_fl.setVisibility(View.VISIBLE);
                            GlideUtil.loadTransformedImage(getApplicationContext(), url2, img_two, R.drawable.chat_default_avater, -1,
                                    new BitmapTransformation[0]);
                            img_two.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ConsultationDetailActivity.this, ShowPicActivity.class);
                                    intent.putExtra("url", url2);
                                    startActivity(intent);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(url3)) {
                            img_three_fl.setVisibility(View.VISIBLE);
                            GlideUtil.loadTransformedImage(getApplicationContext(), url3, img_three, R.drawable.chat_default_avater, -1,
                                    new BitmapTransformation[0]);
                            img_three.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ConsultationDetailActivity.this, ShowPicActivity.class);
                                    intent.putExtra("url", url3);
                                    startActivity(intent);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(url4)) {
                            img_four_fl.setVisibility(View.VISIBLE);
                            GlideUtil.loadTransformedImage(getApplicationContext(), url4, img_four, R.drawable.chat_default_avater, -1,
                                    new BitmapTransformation[0]);
                            img_four.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ConsultationDetailActivity.this, ShowPicActivity.class);
                                    intent.putExtra("url", url4);
                                    startActivity(intent);
                                }
                            });
                        }

                        //语音提示
                        final String[] urls = new String[]{datas.getVoice1(), datas.getVoice2(), datas.getVoice3(), datas.getVoice4()};
                        // ll_voice itself is shown only based on voice1. A detail with voice2 but
                        // no voice1 sets up that clip inside a container whose visibility the
                        // layout decides.
                        if (!TextUtils.isEmpty(datas.getVoice1())) {
                            ll_voice.setVisibility(View.VISIBLE);
                            // getAudioDuration runs twice for a clip under 60 seconds, once for
                            // the test and once for the text, and prepares the clip each time.
                            // Lengths under 60 show as measured and longer ones as 60, followed by
                            // a minute mark: 8.3 gives 8.3' and 75.0 gives 60'. A clip that fails
                            // to load measures 0.0 and shows 0.0'.
                            voice_1_time.setText((getAudioDuration(urls[0]) < 60 ? getAudioDuration(urls[0]) + "" : "60") + "'");
                            voice_1.setVisibility(View.VISIBLE);
                            voice_1_time.setVisibility(View.VISIBLE);
                            // The click target is child 0 of ll_voice, so this code relies on that
                            // layout holding the four clip rows in order at indices 0 to 3.
                            ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The path is read from urls at click time and gets the same
                                    // prefix rule as in getAudioDuration.
                                    String path = urls[0];
                                    if (mediaPlayer == null) {
                                        mediaPlayer = new MediaPlayer();
                                    }
                                    try {
                                        // reset() returns the shared player to its idle state and
                                        // stops any clip that was playing, which is what allows
                                        // setDataSource to be called again.
                                        mediaPlayer.reset();

                                        if (!path.startsWith("http://")) {
                                            path = "http://voice.example/" + path;
                                        }

                                        mediaPlayer.setDataSource(path);
                                        mediaPlayer.prepare();
                                        // start() follows a synchronous prepare(), so playback
                                        // begins only after the stream is ready. A clip that fails
                                        // to load shows a toast.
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
                        // Clips two to four repeat the clip-one setup with their own index. The
                        // only difference is that they do not touch ll_voice itself.
                        if (!TextUtils.isEmpty(datas.getVoice2())) {
                            voice_2_time.setText((getAudioDuration(urls[1]) < 60 ? getAudioDuration(urls[1]) + "" : "60") + "'");
                            voice_2.setVisibility(View.VISIBLE);
                            voice_2_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(1).setVisibility(View.VISIBLE);

                            ll_voice.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String path = urls[1];
                                    if (mediaPlayer == null) {
                                        mediaPlayer = new MediaPlayer();
                                    }
                                    try {
                                        mediaPlayer.reset();
                                        if (!path.startsWith("http://")) {
                                            path = "http://voice.example/" + path;
                                        }
                                        mediaPlayer.setDataSource(path);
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
                        if (!TextUtils.isEmpty(datas.getVoice3())) {
                            voice_3_time.setText((getAudioDuration(urls[2]) < 60 ? getAudioDuration(urls[2]) + "" : "60") + "'");
                            voice_3.setVisibility(View.VISIBLE);
                            voice_3_time.setVisibility(View.VISIBLE);

                            ll_voice.getChildAt(2).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String path = urls[2];
                                    if (mediaPlayer == null) {
                                        mediaPlayer = new MediaPlayer();
                                    }
                                    try {
                                        mediaPlayer.reset();
                                        if (!path.startsWith("http://")) {
                                            path = "http://voice.example/" + path;
                                        }

                                        mediaPlayer.setDataSource(path);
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
                        if (!TextUtils.isEmpty(datas.getVoice4())) {
                            voice_4_time.setText((getAudioDuration(urls[3]) < 60 ? getAudioDuration(urls[3]) + "" : "60") + "'");
                            voice_4.setVisibility(View.VISIBLE);
                            voice_4_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(3).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(3).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String path = urls[3];
                                    if (mediaPlayer == null) {
                                        mediaPlayer = new MediaPlayer();
                                    }
                                    try {
                                        mediaPlayer.reset();
                                        if (!path.startsWith("http://")) {
                                            path = "http://voice.example/" + path;
                                        }
                                        mediaPlayer.setDataSource(path);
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

                        //抢答，聊天等按钮显示
                        if ("homepage".equals(flag)) {
                            tv_user_chat.setVisibility(View.VISIBLE);//抢答按钮
                            tv_user_chat.setText("抢  答");
                            // In the homepage role, the button sends this order's id, the current
                            // userId and an action value through grabOrIgnoreInquiry.
                            tv_user_chat.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    showDialog("正在加载，请稍后...");
                                    // The same "0" is sent as the request's action and is tested
                                    // after a "0000" reply, where it makes the screen finish.
                                    final String action = "0";
                                    bindObservable(mAppClient.grabOrIgnoreInquiry(datas.getOrderId(), userId, action), new Action1() {
                                        @Override
                                        public void call(Object info) {
                                            InquiryGrabOrIgnoreData data = (InquiryGrabOrIgnoreData) info;
                                            // The dialog is closed as soon as the reply arrives,
                                            // before the code is checked, so a non-"0000" reply
                                            // leaves only the toast.
                                            closeDialog();
                                            Log.i(TAG, "查询问诊订单抢约、忽略接口 = " + data.toString());
                                            if (data.getCode().equals("0000")) {
                                                if ("0".equals(action)) {
                                                    finish();
                                                }
                                                closeDialog();
                                            } else {
                                                showToast(data.getMessage());
                                            }
                                        }
                                    }, new ErrorAction(ConsultationDetailActivity.this) {
                                        @Override
                                        public void call(Throwable throwable) {
                                            super.call(throwable);
                                            closeDialog();
                                        }
                                    });
                                }
                            });
                            // In the homepage role the evaluation and reward sections are hidden,
                            // overriding the checks made above.
                            ll_evaluation.setVisibility(View.GONE);
                            rlReward.setVisibility(View.GONE);

                        } else if ("unhandle".equals(flag)) {
                            tv_user_chat.setVisibility(View.VISIBLE);// 聊天（未处理列表）
                            tv_user_chat.setText("聊  天");
                            // Both chat roles do the same thing and differ only in the button
                            // text. They build a ChatRongYunData from the list item and store it
                            // under the "inquiry" key with CaiboSetting. They then open a RongIM
                            // private chat with the patient, passing the order id as the third
                            // argument.
                            tv_user_chat.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    ChatRongYunData chatData = new ChatRongYunData();
                                    chatData.setReciverUserId(interrogationItem.getPatient_user_id());
                                    chatData.setReciverUserHeadPic(interrogationItem.getUser_head_pic());
                                    chatData.setOrderId(interrogationItem.getOrder_id());
                                    chatData.setReciverUserName(interrogationItem.getReal_name());
                                    chatData.setOrderType("");
                                    CaiboSetting.saveObject(ConsultationDetailActivity.this, chatData, "inquiry");

                                    // Unless both RongIM and DemoContext return an instance, the
                                    // click only stores the chat data and opens nothing.
                                    if (RongIM.getInstance() != null && DemoContext.getInstance() != null) {
                                        RongIM.getInstance().startPrivateChat(ConsultationDetailActivity.this, interrogationItem.getPatient_user_id(), interrogationItem.getOrder_id());
                                    }

                                }
                            });

                            // This repeats the evaluation rule from above, so in both chat roles
                            // the section's visibility follows the data.
                            if (TextUtils.isEmpty(datas.getEvaluationContent()) && TextUtils.isEmpty(datas.getPublicEvaluation())) {
                                ll_evaluation.setVisibility(View.GONE);
                            } else {
                                ll_evaluation.setVisibility(View.VISIBLE);
                            }

                            // The reward row is hidden when the amount is empty or exactly the
                            // string "0.0". An amount of "0" or "0.00" still shows it, so the
                            // result depends on how the server formats zero.
                            if (StringUtil.isEmpty((Object) datas.getRewardAmount()) || datas.getRewardAmount().equals("0.0")) {
                                rlReward.setVisibility(View.GONE);
                            } else {
                                rlReward.setVisibility(View.VISIBLE);
                            }

                        } else if ("handle".equals(flag)) {
                            tv_user_chat.setVisibility(View.VISIBLE);// 查看聊天记录（已处理列表）
                            tv_user_chat.setText("聊天记录");
                            tv_user_chat.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    ChatRongYunData chatData = new ChatRongYunData();
                                    chatData.setReciverUserId(interrogationItem.getPatient_user_id());
                                    chatData.setReciverUserHeadPic(interrogationItem.getUser_head_pic());
                                    chatData.setOrderId(interrogationItem.getOrder_id());
                                    chatData.setReciverUserName(interrogationItem.getReal_name());
                                    chatData.setOrderType("");
                                    CaiboSetting.saveObject(ConsultationDetailActivity.this, chatData, "inquiry");

                                    if (RongIM.getInstance() != null && DemoContext.getInstance() != null) {
                                        RongIM.getInstance().startPrivateChat(ConsultationDetailActivity.this, interrogationItem.getPatient_user_id(), interrogationItem.getOrder_id());
                                    }

                                }
                            });

                            if (TextUtils.isEmpty(datas.getEvaluationContent()) && TextUtils.isEmpty(datas.getPublicEvaluation())) {
                                ll_evaluation.setVisibility(View.GONE);
                            } else {
                                ll_evaluation.setVisibility(View.VISIBLE);
                            }

                            if (StringUtil.isEmpty((Object) datas.getRewardAmount()) || datas.getRewardAmount().equals("0.0")) {
                                rlReward.setVisibility(View.GONE);
                            } else {
                                rlReward.setVisibility(View.VISIBLE);
                            }

                        }

                    }
                    closeDialog();
                } else {
                    closeDialog();
                    showToast(data.getMessage());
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
     * Declared after onCreate but filled there from the data extra, and null when that extra is
     * absent.
     */
    InterrogationListItemData.InterrogationItem interrogationItem;


    private String[] musicNames = {"music1", "music2", "music3",
            "music4"};

    /**
     * 设置公共的评价
     *
     */
    private void setEvaluation(FlowLayout fl, String pubEvaluation) {

        // Tags are added only to an empty flow layout, so calling this again on the same layout
        // does not duplicate them.
        if (fl.getChildCount() <= 0) {
            if (!StringUtil.isEmpty((Object) pubEvaluation)) {
                // For a single tag both branches give the same result. split drops trailing empty
                // strings, so "a,b," yields two tags, while a leading comma, as in ",a", yields an
                // empty first tag.
                if (pubEvaluation.contains(",")) {
                    String[] evauations = pubEvaluation.split(",");
                    for (int i = 0; i < evauations.length; i++) {
                        // Inflating with fl as parent but attachToRoot false gives the TextView
                        // the flow layout's layout params without adding it; addView then attaches
                        // it.
                        TextView tv = (TextView) LayoutInflater.from(
                                context).inflate(
                                R.layout.flowlayout_tv, fl, false);
                        tv.setText(evauations[i]);
                        fl.addView(tv);
                        // requestLayout runs after each added tag so the flow layout measures its
                        // rows again.
                        fl.requestLayout();
                    }
                } else {
                    TextView tv = (TextView) LayoutInflater.from(
                            context).inflate(
                            R.layout.flowlayout_tv, fl, false);
                    tv.setText(pubEvaluation);
                    fl.addView(tv);
                    fl.requestLayout();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the shared player when the screen is destroyed and drops the reference.
        super.onDestroy();
        mediaPlayer.stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * This adapter binds no data: every row is the item_consultation_reply layout exactly as
     * inflated, and the row count is fixed.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_consultation_reply, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // Always five rows, whatever consultation is loaded.
            return 5;
        }

        /**
         * Holds no view references, since onBindViewHolder sets nothing.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
