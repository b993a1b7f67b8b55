package io.rong.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.GetWZCommonLanguageData;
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
     * Plugin buttons: 2 referral, 3 common phrases (the chosen one goes into the input box of the
     * bar, workingView), 4 end consultation, 5 personal file.
     */
    @Override
    public void doBack(final View workingView, int lines) {
        switch (lines) {
            case 2:
                bindObservable(mAppClient.transferWzOrder(orderId), new Action1<BaseData>() {
                    @Override
                    public void call(BaseData data) {
                        // The server tells the chat with a gray tip.
                    }
                }, new ErrorAction(this));
                break;
            case 3:
                bindObservable(mAppClient.getWzCommonLanguage(), new Action1<GetWZCommonLanguageData>() {
                    @Override
                    public void call(GetWZCommonLanguageData data) {
                        final String[] phrases = new String[data.getData().size()];
                        for (int i = 0; i < phrases.length; i++) {
                            phrases[i] = data.getData().get(i).getCommonLanguage();
                        }
                        new AlertDialog.Builder(ConversationActivity.this).setTitle("常用语")
                                .setItems(phrases, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        EditText input = (EditText) workingView.findViewById(R.id.rc_edit_text);
                                        input.getText().replace(input.getSelectionStart(), input.getSelectionEnd(), phrases[which]);
                                    }
                                }).show();
                    }
                }, new ErrorAction(this));
                break;
            case 4:
                bindObservable(mAppClient.endWzOrder(orderId), new Action1<BaseData>() {
                    @Override
                    public void call(BaseData data) {
                        // The server tells the chat with a gray tip.
                    }
                }, new ErrorAction(this));
                break;
            case 5:
                if (tempData != null) {
                    Intent intent = new Intent(this, DossierUserInfoActivity.class);
                    intent.putExtra("healthInfoId", tempData.getHealthInfo());
                    startActivity(intent);
                }
                break;
            default:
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
