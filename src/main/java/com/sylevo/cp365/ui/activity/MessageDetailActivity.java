/*
 * Shows one system message. It reads message identifiers and text from the launching intent, then
 * fetches the message for the stored order id and the current user, and fills the title, time,
 * content and optional picture from the reply. Only orderId and the account's userId go into the
 * request; the other extras are only kept in fields. The views are filled only when the reply code
 * is "0000", so any other code leaves the screen blank.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SelectMessageData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

public class MessageDetailActivity extends BaseActivity {
    @Bind(R.id.messagedetail_title)
    TextView titleTv;
    @Bind(R.id.messagedetail_img)
    ImageView contentImg;
    @Bind(R.id.messagedetail_time)
    TextView timeTv;
    @Bind(R.id.messagedetail_content)
    TextView contentTv;

    private String msgTitle = "";
    private String content = "";
    private String time = "";
    // 为详情所用
    private String messageId,orderType,orderId,msgType;
    private String extraText = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        getSupportActionBar().setTitle("系统消息");
        Intent mIntent = getIntent();
        // Each extra is read only when present, so a missing key leaves its field at the initial
        // value: null for the id fields and "" for content and time.
        if (mIntent.hasExtra("msgId")) {
            messageId = mIntent.getStringExtra("msgId");
        }
        if (mIntent.hasExtra("orderType")) {
            orderType = mIntent.getStringExtra("orderType");
        }
        if (mIntent.hasExtra("orderId")) {
            orderId = mIntent.getStringExtra("orderId");
        }
        if (mIntent.hasExtra("msgType")) {
            msgType = mIntent.getStringExtra("msgType");
        }
        if (mIntent.hasExtra("content")) {
            content = mIntent.getStringExtra("content");
        }
        if (mIntent.hasExtra("time")) {
            time = mIntent.getStringExtra("time");
        }


        // getCurrentAccount() is dereferenced directly, so this screen expects an account to be
        // logged in.
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        bindObservable(
                mAppClient.selectMessage(orderId,userId),
                new Action1<SelectMessageData>() {
                    @Override
                    public void call(SelectMessageData s) {
                        // Views are filled only on code "0000"; any other code shows nothing and
                        // raises no message.
                        if (s.getCode().equals("0000")) {
                            // An empty or null title becomes "", so the TextView never receives
                            // null; the time and content lines below do the same.
                            titleTv.setText(TextUtils.isEmpty(s.getData().getTITLE())?"":s.getData().getTITLE());
                            titleTv.getPaint().setFakeBoldText(true);

                            timeTv.setText(TextUtils.isEmpty(s.getData().getCREATE_DATE_STR())?"":s.getData().getCREATE_DATE_STR());

                            contentTv.setText(TextUtils.isEmpty(s.getData().getCONTENT())?"":s.getData().getCONTENT());

                            // The image view becomes visible only when a picture URL is present,
                            // with message_details_bgs passed as the placeholder while the image
                            // loads.
                            if(!TextUtils.isEmpty(s.getData().getSYSTEM_PIC_URL())) {
                                contentImg.setVisibility(View.VISIBLE);
                                GlideUtil.loadImage(MessageDetailActivity.this,
                                        s.getData().getSYSTEM_PIC_URL(),contentImg, R.drawable.message_details_bgs, -1);
                            }
                        }
                    }
                },new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // Network errors are handled entirely by the ErrorAction base; this
                        // override adds nothing.
                        super.call(throwable);
                    }
                });
    }
}
