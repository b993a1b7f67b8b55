package io.rong.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.WzDetailData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.DossierUserInfoActivity;
import com.sylevo.cp365.ui.fragment.MyConversationgFragment;
import com.sylevo.cp365.util.CaiboSetting;

import io.rong.imkit.RongExtension;
import rx.functions.Action1;

/**
 * Chat with a patient about one consultation. Opened by RongIM.startPrivateChat with the data
 * rong://<package>/conversation/private?targetId=<patient id>&title=<order id>; hosts
 * MyConversationgFragment and answers its plugin buttons.
 */
public class ConversationActivity extends BaseActivity implements MyConversationgFragment.doBackView {

    private String orderId;
    /**
     * The consultation's detail, null until getWzDetail has answered.
     */
    private WzDetailData.DataBean tempData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        Uri uri = getIntent().getData();
        orderId = uri.getQueryParameter("title");
        // RongCloudEvent stamps every sent message with this order id and files the chat record
        // under it.
        CaiboSetting.putString(this, "key_noworderid", orderId);
        setActionBarTitleMethod("在线问诊");

        MyConversationgFragment fragment = (MyConversationgFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = new MyConversationgFragment();
            addFragment(R.id.fragment_container, fragment);
        }
        fragment.setListener(this);

        bindObservable(mAppClient.getWzDetail(orderId), new Action1<WzDetailData>() {
            @Override
            public void call(WzDetailData wzDetailData) {
                if (wzDetailData.getCode().equals("0000")) {
                    tempData = wzDetailData.getData();
                    setActionBarTitleMethod(tempData.getPatientInfo().getPatientName());
                }
            }
        }, new ErrorAction(this));
    }

    public WzDetailData.DataBean getTempData() {
        return tempData;
    }

    /**
     * Plugin buttons: 2 referral, 3 common phrases, 4 end consultation, 5 personal file.
     */
    @Override
    public void doBack(View workingView, int lines) {
        switch (lines) {
            case 5:
                if (tempData != null) {
                    Intent intent = new Intent(this, DossierUserInfoActivity.class);
                    intent.putExtra("healthInfoId", tempData.getHealthInfo());
                    startActivity(intent);
                }
                break;
            default:
                // Referral, common phrases and ending a consultation have no server call in the
                // app (NETWORK.md 7.2), so these buttons do nothing yet.
                break;
        }
    }

    /**
     * The voice button (lines 1). There is no speech-input engine in the app.
     */
    @Override
    public void doBack(View workingView, int lines, RongExtension extension) {
    }

    /**
     * The "+" board is about to open or close: the keyboard makes room for it.
     */
    @Override
    public void doBack(View workingView, ViewGroup layoutShared) {
        hideKeyboard();
    }

    /**
     * The emoji board is about to open or close.
     */
    @Override
    public void doBack(View workingView, ViewGroup layoutShared, String method) {
        hideKeyboard();
    }
}
