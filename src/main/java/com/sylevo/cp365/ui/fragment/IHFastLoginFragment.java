/*
 * Logs in with a phone number and a code sent by text or by voice. Both requests go through
 * sendCode: type "1" from getCodeTv, or type "2" from requestVoiceCode using the activity's
 * codeTv. sendCode checks the number length, disables the tapped view, asks appClient to send the
 * code and, on success, runs a 60-second countdown on that view. login checks the number and code,
 * sends them with the stored city code, saves the session id and hands user and token to
 * afterLoginSuccess. The host must set afterLoginSuccess and switchClickListener before login or
 * the switch link is used.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.IHNewLoginActivity;
import com.sylevo.cp365.util.CaiboSetting;

import rx.functions.Action1;

/**
 * 手机号 + 短信验证码登录。验证码也可以语音方式获取（登录页的“语音验证码”）。
 */
public class IHFastLoginFragment extends BaseFragment {

    /**
     * Null until the host sets it, and called on every successful login.
     */
    public IHNewLoginActivity.AfterLoginSuccess afterLoginSuccess;
    public View.OnClickListener switchClickListener;

    EditText mobileEt;
    EditText codeEt;
    TextView getCodeTv;

    /**
     * Holds a number given before the view exists; onCreateView copies it into mobileEt.
     */
    private String mobile = "";
    /**
     * The text and voice countdowns are kept separately so both can run at once and both can be
     * cancelled in onDestroyView.
     */
    private CountDownTimer countDownTimer;
    private CountDownTimer voiceCountDownTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ih_fast_login, container, false);
        mobileEt = (EditText) view.findViewById(R.id.fast_login_et_mobile);
        codeEt = (EditText) view.findViewById(R.id.fast_login_et_code);
        getCodeTv = (TextView) view.findViewById(R.id.fast_login_tv_get_code);
        mobileEt.setText(mobile);
        getCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode("1", getCodeTv, "获取验证码");
            }
        });
        view.findViewById(R.id.fast_login_tv_switch).setOnClickListener(new View.OnClickListener() {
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
        // Returns the stored value until onCreateView has run, then the trimmed field text. Both
        // setMobile and typing therefore feed it.
        return mobileEt == null ? mobile : mobileEt.getText().toString().trim();
    }

    /**
     * 语音验证码：倒计时显示在登录页的“语音验证码”上，结束后恢复原文字。
     */
    public void requestVoiceCode() {
        // The host must be an IHNewLoginActivity, or this cast throws ClassCastException.
        IHNewLoginActivity activity = (IHNewLoginActivity) getActivity();
        sendCode("2", activity.codeTv, getString(R.string.yuyin_yanzheng_code_text));
    }

    private void sendCode(final String type, final TextView countdownTv, final String countdownText) {
        String mobileNum = getMobile();
        // Only the length is checked. "13812345678" passes, while "138 1234 5678" is still 13
        // characters after trimming and is rejected.
        if (mobileNum.length() != 11) {
            showToast2("请输入正确的手机号");
            return;
        }
        // Disabled before the request so a second tap cannot send again. It is enabled again on
        // error or when the countdown ends.
        countdownTv.setEnabled(false);
        subscribeObservable(appClient.sendLoginCode(mobileNum, type), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                showToast2("验证码已发送");
                // Counts down 60000 ms in 1000 ms ticks. Integer division turns, say, 59999 ms
                // left into "59秒后重新获取".
                CountDownTimer timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        countdownTv.setText(millisUntilFinished / 1000 + "秒后重新获取");
                    }

                    @Override
                    public void onFinish() {
                        countdownTv.setText(countdownText);
                        countdownTv.setEnabled(true);
                    }
                }.start();
                // The timer is stored by type so that onDestroyView can cancel it.
                if ("2".equals(type)) {
                    voiceCountDownTimer = timer;
                } else {
                    countDownTimer = timer;
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // ErrorAction handles the error first, then the view is enabled again so the user
                // can retry.
                super.call(throwable);
                countdownTv.setEnabled(true);
            }
        });
    }

    public void login() {
        String mobileNum = getMobile();
        // codeEt is read directly, so login must only be called after onCreateView.
        String code = codeEt.getText().toString().trim();
        if (mobileNum.length() != 11) {
            showToast2("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast2("请输入验证码");
            return;
        }
        showProgress("登录中...");
        // The city code is read from the "CITYCODE" setting, and "" is sent when none is stored.
        subscribeObservable(appClient.codeLogin(mobileNum, code, CaiboSetting.getString2(getActivity(), "CITYCODE", "")),
                new Action1<LoginData>() {
                    @Override
                    public void call(LoginData data) {
                        dismissProgress();
                        // The session id is saved before the callback, so loginSuccess can already
                        // rely on it.
                        CaiboApp.getInstance().saveSessionId(data.getSessionId());
                        afterLoginSuccess.loginSuccess(data.getUser(), data.getToken());
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        dismissProgress();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops pending ticks from writing into views that are being torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (voiceCountDownTimer != null) {
            voiceCountDownTimer.cancel();
        }
        super.onDestroyView();
    }
}
