/*
 * Lets a user change their password. onCreate builds three CleanEditTextView fields for the old,
 * new and repeated password, adds them to the bound rows and routes their input events to
 * inputCallBack. That callback reacts as the user types, redrawing a three-bar strength row and
 * trimming characters that validatePassword rejects. Tapping OK makes onClick check that all
 * fields are filled, that new and repeat match, and that the new password's length passes
 * Util.checkPassword. It then sends the request through mAppClient and shows the reply or error on
 * screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.util.CleanEditTextView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.util.Util;

import rx.functions.Action1;

public class IHChangePassWordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.lin1)
    LinearLayout oldPassWord;
    @Bind(R.id.lin2)
    LinearLayout newPassWord;
    @Bind(R.id.lin3)
    LinearLayout repeatPassWord;
    @Bind(R.id.password_weak)
    ImageView passWordWeak;
    @Bind(R.id.password_midding)
    ImageView passWordMidding;
    @Bind(R.id.password_strong)
    ImageView passWordStrong;

    @Bind(R.id.xbp_change_psd_ll)
    LinearLayout mChagepsdll;

    @Bind(R.id.password_change_ok)
    Button okBtn;

    /**
     * These three fields are built in onCreate, not bound by ButterKnife, so they are null until
     * then. onClick reads their text and textLength.
     */
    CleanEditTextView oldPwdView;

    CleanEditTextView newPwdView;

    CleanEditTextView repeatPwdView;

    /**
     * The field that fired the latest input event; it is replaced at the start of every
     * inputCallBack call.
     */
    EditText currentEditText;

    /**
     * Set to true in onClick just before the request is sent.
     */
    boolean requesting = false;

    Context context;

    public static String newPasswordKey = "newpassword";
    public static String codeKey = "code";

    public static String usernameKey = "username";

    private String cachedValue = null;


    /**
     * Puts the username under usernameKey in a Bundle. The returned Intent names no component, so
     * the caller sets one before starting it.
     */
    public static Intent buildIntent(String username) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(usernameKey, username);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Tells whether the digits in password step by increment. password must be non-empty, since
     * charAt(0) is read first. Example with increment 1: "1a2b3" reads 1, skips a, finds 2 = 1 +
     * 1, skips b, finds 3 = 2 + 1 and returns true. "9" alone returns true because the loop never
     * runs.
     */
    private static boolean isSequentialNumbers(String password, int increment) {

        boolean isSeq = true;
        int prev = password.charAt(0);

        // password has to start with a digit
        if (prev < 48 || prev > 57)
            return false;
        else
            prev = prev - 48;

        for (int idx = 1; idx < password.length(); idx++) {
            int next = password.charAt(idx);
            // non-digit characters are skipped
            if (next >= 48 && next <= 57) {
                next = next - 48;

                // With increment -1 the digits must fall by one each step, so "3210" passes.
                // "1357" fails at 3, since 3 != 1 + 1.
                if (next != prev + increment) {
                    isSeq = false;
                    break;
                }
                prev = next;
            }
        }
        return isSeq;
    }

    /**
     * Returns the string resource of the first rule password breaks, or 0 when it breaks none. The
     * order is fixed, so "12" yields the consecutive-number message, not the length one. Examples:
     * "777777" gives same number, "abC1" gives upper case, "ab-1" gives illegal, "123456" gives
     * consecutive, "ab12" gives length, and "a1b2c3" gives 0.
     */
    public static int validatePassword(String password) {
        // The repeat count is length - 1, so the whole string must be one digit repeated; "5555"
        // builds ([0-9])\1{3}.
        if (password.matches("([0-9])\\1{" + (password.length() - 1) + "}")) {
            // если одинаковые цифры
            return R.string.password_same_number;
        } else if (password.matches(".*[A-Z].*")) {
            // если буквы заглавные
            return R.string.password_upper_case;
        } else if (!password.matches("[a-z0-9_]+")) {
            // если другие символы кроме маленьких букв и цифр
            return R.string.password_feifa;
        } else if (isSequentialNumbers(password, -1) ||
                isSequentialNumbers(password, 1)) {
            // если цифры идущие по порядку
            return R.string.password_consecutive_number;
        } else if (password.length() < 6 || password.length() > 16) {
            // пароль 6-16 символов
            return R.string.password_length_limit;
        } else {
            return 0;
        }
    }


    /**
     * Receives input events from all three fields. params[0] is compared with 2 and 3, params[1]
     * is a count read only for 2, and params[2] is the EditText that changed.
     */
    ICallBack inputCallBack = new ICallBack() {
        @Override
        public final void onCallBack(int type, Object... params) {
            currentEditText = (EditText) params[2];
            // The field tagged "3" enables OK on every event, even before the type is checked.
            if (currentEditText.getTag().equals("3"))
                okBtn.setEnabled(true);
            if (type == 0) {
                // Counts 1–6 show one bar, 7–13 two and 14 or more three, while 0 hides the whole
                // row. A negative count matches no branch and leaves the row unchanged.
                if ((int) params[0] == 2) {
                    int num = (Integer) params[1];
                    if (num <= 6 && num > 0) {
                        mChagepsdll.setVisibility(View.VISIBLE);
                        passWordWeak.setVisibility(View.VISIBLE);
                        passWordMidding.setVisibility(View.INVISIBLE);
                        passWordStrong.setVisibility(View.INVISIBLE);
                    }
                    if (num > 6 && num <= 13) {
                        mChagepsdll.setVisibility(View.VISIBLE);
                        passWordWeak.setVisibility(View.VISIBLE);
                        passWordMidding.setVisibility(View.VISIBLE);
                        passWordStrong.setVisibility(View.INVISIBLE);
                    }
                    if (num > 13) {
                        mChagepsdll.setVisibility(View.VISIBLE);
                        passWordWeak.setVisibility(View.VISIBLE);
                        passWordMidding.setVisibility(View.VISIBLE);
                        passWordStrong.setVisibility(View.VISIBLE);
                    }
                    if (num == 0) {
                        mChagepsdll.setVisibility(View.GONE);
                        passWordWeak.setVisibility(View.INVISIBLE);
                        passWordMidding.setVisibility(View.INVISIBLE);
                        passWordStrong.setVisibility(View.INVISIBLE);
                    }

                } else if ((int) params[0] == 3) {
                    if (!currentEditText.getText().toString().equals(""))
                        okBtn.setEnabled(true);
                }

                // Empty text is skipped, which also keeps the substring below from getting an end
                // index of -1.
                if (!currentEditText.getText().toString().equals(""))

                {
                    int result = validatePassword(currentEditText.getText().toString());
                    // Only the upper-case and illegal-character results trim input. For example,
                    // typing "ab#" gives the illegal message and leaves "ab" with the cursor at
                    // the end. Other results, such as the length message, are not acted on while
                    // typing.
                    if (result == R.string.password_upper_case) {
                        // если буквы заглавные
                        Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                        currentEditText.setText(currentEditText.getText().toString().substring(0, currentEditText.getText().length() - 1));
                        currentEditText.setSelection(currentEditText.getText().length());
                    }
                    if (result == R.string.password_feifa) {
                        Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                        currentEditText.setText(currentEditText.getText().toString().substring(0, currentEditText.getText().length() - 1));
                        currentEditText.setSelection(currentEditText.getText().length());
                    }
                }
            }
        }

    };

    @Override
    public void onClick(View view) {

        // The checks run in order and each failing one returns before the request is sent: all
        // fields filled, new equal to repeat, then the new password's length.
        if (view.equals(okBtn)
                ) {
            // A textLength of 0 on any field is treated as missing input.
            if (oldPwdView.textLength == 0 || newPwdView.textLength == 0 || repeatPwdView.textLength == 0) {

                showToast("请输入完整的修改密码信息");
                return;
            }

            // A mismatch clears both new-password fields but keeps the old password.
            if (!newPwdView.text.equals(repeatPwdView.text)) {
                showToast("您的输入有误，请重新输入。");
                newPwdView.clearText();
                repeatPwdView.clearText();
                return;
            }

            // Only the length-limit result from Util.checkPassword blocks the request; any other
            // value it returns lets the request go ahead.
            int result = Util.checkPassword(newPwdView.text.toString());
            if (result == R.string.password_length_limit) {
                // пароль 6-16 символов
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                newPwdView.clearText();
                repeatPwdView.clearText();
                newPwdView.requestInputFocus();
                return;
            }
        }
        // Both the success and the error handler close this dialog before they show anything.
        requesting = true;
        showDialog("正在联网，请稍后...");
        bindObservable(
                mAppClient.changePassword(oldPwdView.text, newPwdView.text,repeatPwdView.text),
                new Action1() {
                    @Override
                    public void call(Object o) {
                        BaseData baseInfo = (BaseData) o;
                        closeDialog();
                        // A code of "0000" finishes the activity after the success toast. Any
                        // other code keeps the screen open and shows the server's message.
                        if (baseInfo.code.equals("0000")) {
                            showToast("密码修改成功");
                            finish();
                        } else {
                            showToast(baseInfo.message);
                        }
                    }
                }, new


                        ErrorAction(this) {
                            @Override
                            public void call(Throwable throwable) {
                                closeDialog();
                                // Only ServiceErrorThrowable is handled here; other throwables go
                                // to ErrorAction's own call.
                                if (throwable instanceof ServiceErrorThrowable) {
                                    ServiceErrorThrowable serviceErrorThrowable = (ServiceErrorThrowable) throwable;
                                    // Code "2004" also clears the old-password field, leaving the
                                    // new and repeat fields filled.
                                    if (serviceErrorThrowable.getCode().equals("2004")) {
                                        showToast(serviceErrorThrowable.getMessage());

                                        oldPwdView.clearText();
                                    } else {
                                        showToast(serviceErrorThrowable.getMessage());
                                    }
                                } else {
                                    super.call(throwable);
                                }
                            }
                        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ih_change_password);
        // Binding must come before the addView and setOnClickListener calls below, which use the
        // @Bind fields.
        ButterKnife.bind(this);
        // Toasts in inputCallBack and onClick use context, so it is set before any field can send
        // input.
        context = this;

        // Each field gets its own number and shares inputCallBack, which compares params[0] with 2
        // and 3.
        oldPwdView = new CleanEditTextView(this, inputCallBack, 1);
        newPwdView = new CleanEditTextView(this, inputCallBack, 2);
        repeatPwdView = new CleanEditTextView(this, inputCallBack, 3);
        oldPwdView.setHint("请输入原密码");
        newPwdView.setHint("请输入新密码");
        repeatPwdView.setHint("请再次输入登录密码");

        oldPassWord.addView(oldPwdView);
        newPassWord.addView(newPwdView);
        repeatPassWord.addView(repeatPwdView);

        okBtn.setOnClickListener(this);
        
        oldPwdView.setPasswordMode();
        newPwdView.setPasswordMode();
        repeatPwdView.setPasswordMode();
    }

}
