/*
 * Logs in with a phone number and password. setMobile stores a number, onCreateView shows it, and
 * getMobile reads the field once it exists. login checks the input, shows progress and calls
 * passwordLogin with the city code from settings. On success it saves the session id and passes
 * user and token to afterLoginSuccess; on error ErrorAction handles it and progress is dismissed.
 * The host must set afterLoginSuccess and switchClickListener before they are used.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.IHNewLoginActivity;
import com.sylevo.cp365.util.CaiboSetting;

import rx.functions.Action1;

/**
 * 手机号 + 密码登录。
 */
public class IHPasswordLoginFragment extends BaseFragment {

    public IHNewLoginActivity.AfterLoginSuccess afterLoginSuccess;
    public View.OnClickListener switchClickListener;

    EditText mobileEt;
    EditText passwordEt;

    private String mobile = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ih_password_login, container, false);
        mobileEt = (EditText) view.findViewById(R.id.password_login_et_mobile);
        passwordEt = (EditText) view.findViewById(R.id.password_login_et_password);
        mobileEt.setText(mobile);
        view.findViewById(R.id.password_login_tv_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchClickListener.onClick(v);
            }
        });
        return view;
    }

    public void setMobile(String mobile) {
        // A null argument is stored as "", so getMobile never returns null before the view exists.
        this.mobile = mobile == null ? "" : mobile;
        if (mobileEt != null) {
            mobileEt.setText(this.mobile);
        }
    }

    public String getMobile() {
        // Returns the stored value until the view exists, then the trimmed field text.
        return mobileEt == null ? mobile : mobileEt.getText().toString().trim();
    }

    public void login() {
        String mobileNum = getMobile();
        // Not trimmed, unlike the number, so spaces are sent as typed and a password of only
        // spaces passes the empty check.
        String password = passwordEt.getText().toString();
        // Only the length is checked: 11 characters pass and anything else is rejected before any
        // request.
        if (mobileNum.length() != 11) {
            showToast2("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast2("请输入密码");
            return;
        }
        showProgress("登录中...");
        subscribeObservable(appClient.passwordLogin(mobileNum, password, CaiboSetting.getString2(getActivity(), "CITYCODE", "")),
                new Action1<LoginData>() {
                    @Override
                    public void call(LoginData data) {
                        dismissProgress();
                        // The session id is saved before loginSuccess runs, so the callback can
                        // already use it.
                        CaiboApp.getInstance().saveSessionId(data.getSessionId());
                        afterLoginSuccess.loginSuccess(data.getUser(), data.getToken());
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // Progress is dismissed on both the success and the error path.
                        dismissProgress();
                    }
                });
    }
}
