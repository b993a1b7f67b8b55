package com.sylevo.cp365.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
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
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.util.CaiboSetting;

import io.rong.app.DemoContext;
import io.rong.imkit.RongIM;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Order detail screen for an overseas medical appointment. It loads the order by id and fills the
 * views, and lets the user grab an open order, play the patient's voice notes, call or chat.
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
     * Whether the added-service list is open. Only showOrHideView changes it.
     */
    boolean expanded = false;
    String patientUserId;
    String orderId = "";
    String roleType = "";
    /**
     * One player serves both playback and duration lookup, so measuring a clip resets whatever is
     * playing.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Read once, when the activity object is constructed.
     */
    String loginUserId = CaiboApp.getInstance().getCurrentAccount().userId;
    //聊天用
    String receiverUserId = "";
    String receiverHeadPic = "";
    String receiverName = "";


    @OnClick({R.id.order_detail_msg_iv})
    void onChat() {
        // Stores the chat target under the "inquiry" key, with an empty order type.
        ChatRongYunData chatData = new ChatRongYunData();
        chatData.setReciverUserId(receiverUserId);
        chatData.setReciverUserHeadPic(receiverHeadPic);
        chatData.setOrderId(orderId);
        chatData.setReciverUserName(receiverName);
        chatData.setOrderType("");
        CaiboSetting.saveObject(this, chatData, "inquiry");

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
        // Ids that arrive as numbers turned to text end in ".0". Every ".0" is removed, so
        // "1024.0" becomes "1024".
        if (orderId.contains(".0")) {
            orderId = orderId.replace(".0", "");
        }
        loadOrderDetail();
    }

    /**
     * Shows the loading dialog; both the success and the error handler close it. This also runs
     * again after a successful grab, to refresh the page.
     */
    final void loadOrderDetail() {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getAppointmentDetail(orderId, "1"), new OverseasMedicalOrderDetailActivity$1(this),
                new OverseasMedicalOrderDetailActivity$2(this, this));
    }

    /**
     * 播放语音
     */
    void playRecord(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            // MediaPlayer accepts setDataSource only in the idle state, so it is reset first.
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
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    showVoiceError();
                    return true;
                }
            });
            mediaPlayer.prepareAsync();//缓冲

        } catch (IllegalArgumentException e) {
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
        double duration = 0.0;
        try {
            mediaPlayer.reset();//重置为初始状态
            if (!pathname.startsWith("http://")) {
                pathname = "http://file.example/" + pathname;
            }
            mediaPlayer.setDataSource(pathname);
            mediaPlayer.setOnPreparedListener(null);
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
        // getDuration reports milliseconds, so dividing by 1000 gives seconds.
        BigDecimal b = new BigDecimal(duration / 1000);
        double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

        return f1;
    }

    @OnClick({R.id.service_number_rl})
    void showOrHideView() {
        // The arrow icon, the flag and the list visibility always flip together.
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
}
