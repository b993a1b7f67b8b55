/*
 * Lets the logged-in user change the password through three password inputs that are built in
 * onCreate and placed into layout containers. Every input reports text changes to one shared
 * callback. For the new password, the callback shows a three-step strength bar based on length,
 * and it trims a just-typed character that adds upper case or a disallowed character. Pressing OK
 * checks the fields, then sends the change and maps the reply code to a message.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CleanEditTextView;
import com.sylevo.cp365.util.Util;

import rx.functions.Action1;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.lin1)
    LinearLayout oldPassWord;

    @Bind(R.id.lin2)
    LinearLayout newPassWord;


    @Bind(R.id.password_weak)
    ImageView passWordWeak;
    @Bind(R.id.password_midding)
    ImageView passWordMidding;
    @Bind(R.id.password_strong)
    ImageView passWordStrong;
    @Bind(R.id.xbp_change_psd_ll)
    LinearLayout mChagepsdll;


    @Bind(R.id.lin3)
    LinearLayout repeatPassWord;

    @Bind(R.id.password_change_ok)
    Button okBtn;

    /**
     * These are created in onCreate rather than bound from the layout; onClick reads their text
     * and textLength.
     */
    CleanEditTextView oldPassEdit;
    CleanEditTextView newPassEdit;
    CleanEditTextView repeatPassEdit;

    /**
     * The callback sets this to the EditText passed as param[2], and trimming acts on it.
     */
    EditText focusedEditText;
    Context context;
    boolean submitting;

    public static String newPasswordKey = "newpassword";
    public static String codeKey = "code";
    public static String usernameKey = "username";


    /**
     * Returns true when every digit after the first differs from the previous digit by offset.
     * Non-digit characters are skipped, and a string that does not start with a digit returns
     * false. For example, "1234" with offset 1 is true, "4321" with -1 is true, "1a23" with 1 is
     * true because 'a' is skipped, and "1243" fails at '4'. The input must not be empty, because
     * charAt(0) throws.
     */
    private static boolean isConsecutive(String password, int offset) {
        boolean isConsecutive = true;
        int lastChar = password.charAt(0);
        if (lastChar >= '0' && lastChar <= '9') {
            // Subtracting 48, the code of '0', turns the character into its digit value.
            lastChar -= 48;
            for (int index = 1; index < password.length(); ++index) {
                int thisChar = password.charAt(index);
                if (thisChar >= '0' && thisChar <= '9') {
                    thisChar -= 48;
                    if (thisChar != lastChar + offset) {
                        isConsecutive = false;
                        break;
                    }
                    lastChar = thisChar;
                }
            }
        } else {
            isConsecutive = false;
        }
        return isConsecutive;
    }

    /**
     * Runs the checks in a fixed order and returns the id of the first failing message, or 0 when
     * all pass. For example, "123" fails on consecutive digits before length is checked, while
     * "abc" passes the character checks and fails on length, which must be 6 to 16.
     */
    public static int validatePassword(String input) {
        // The pattern repeats the first digit length-1 more times, so "777777" matches while
        // "7770" does not.
        if (input.matches("([0-9])\\1{" + (input.length() - 1) + "}")) {
            return R.string.password_same_number;
        }
        if (input.matches(".*[A-Z].*")) {
            return R.string.password_upper_case;
        }
        // Only lower-case letters, digits and underscore pass; Chinese characters or punctuation
        // return password_feifa.
        if (!input.matches("[a-z0-9_]+")) {
            return R.string.password_feifa;
        }
        if (isConsecutive(input, -1) || isConsecutive(input, 1)) {
            return R.string.password_consecutive_number;
        }
        if (input.length() < 6 || input.length() > 16)
            return R.string.password_length_limit;
        return 0;

    }

  String  userId="";
    @Override
    public void onClick(View source) {
        // The checks run only when the source is okBtn, and each failure shows a toast and returns
        // before the request.
        if (source.equals(okBtn)) {
            if (oldPassEdit.textLength == 0
                    || newPassEdit.textLength == 0
                    || repeatPassEdit.textLength == 0) {
                showToast("请输入完整的修改密码信息");
                return;
            }
            // A mismatch clears both new-password fields so the user types them again.
            boolean newpaseequal = newPassEdit.text.equals(repeatPassEdit.text);
            if (!newpaseequal) {
                showToast("您的输入有误，请重新输入。");
                newPassEdit.clearText();
                repeatPassEdit.clearText();
                return;
            }

            if (oldPassEdit.text.equals(newPassEdit.text)) {
                showToast("新密码不能与原密码重复");
                newPassEdit.clearText();
                repeatPassEdit.clearText();
                oldPassEdit.clearText();
                oldPassEdit.requestInputFocus();
                return;
            }
            // Of the codes Util.validatePassword returns, only the length limit blocks submission
            // here.
            int result = Util.validatePassword(newPassEdit.text.toString());
            if (result == R.string.password_length_limit) {
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                newPassEdit.clearText();
                repeatPassEdit.clearText();
                newPassEdit.requestInputFocus();
                return;
            }

        }
        submitting = true;
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.modifyPassword(userId, oldPassEdit.text,
                newPassEdit.text), new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData feedBackData) {
                closeDialog();
                // "0000" closes the screen, "0001" reports an unknown user, "0002" reports a wrong
                // old password and clears all three fields, "9999" reports failure, and any other
                // code shows the server message.
                if (feedBackData.code.equals("0000")) {
                    showToast("密码修改成功");
                    finish();
                }  else if (feedBackData.code.equals("0001")) {
                    showToast("用户不存在");
                } else if (feedBackData.code.equals("0002")) {
                    showToast("原密码不正确");
                    oldPassEdit.clearText();
                    newPassEdit.clearText();
                    repeatPassEdit.clearText();
                } else if (feedBackData.code.equals("9999")) {
                    showToast("重置失败");
                } else {
                    showToast(feedBackData.message);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // The progress dialog is closed on network errors as well as on replies.
                closeDialog();
            }
        });
    }


    /**
     * Each CleanEditTextView calls this. When caoType is 0, param[0] is compared to 2, param[1] is
     * read as an Integer length and param[2] as the EditText, so callers must pass them in that
     * order.
     */
    ICallBack passwordCallBack = new ICallBack() {

        @Override
        public void onCallBack(int caoType, Object... param) {
            focusedEditText = (EditText) param[2];
            if (caoType == 0) {
                // A positive length in any field enables OK; nothing in this class disables it
                // again.
                if ((Integer)param[1]>0){
                    okBtn.setEnabled(true);
                }
                // The strength bar applies when param[0] is 2: a length of 1 to 6 shows one bar, 7
                // to 13 shows two, 14 or more shows three, and 0 hides the row. For example, n =
                // 10 shows weak and middle and hides strong.
                if ((Integer) param[0] == 2) {
                    int n = (Integer) param[1];
                    if (n <= 6 && n > 0) {
                        mChagepsdll.setVisibility(View.VISIBLE);
                        passWordWeak.setVisibility(View.VISIBLE);
                        passWordMidding.setVisibility(View.INVISIBLE);
                        passWordStrong.setVisibility(View.INVISIBLE);
                    }
                    if (n > 6 && n <= 13) {
                        mChagepsdll.setVisibility(View.VISIBLE);
                        passWordWeak.setVisibility(View.VISIBLE);
                        passWordMidding.setVisibility(View.VISIBLE);
                        passWordStrong.setVisibility(View.INVISIBLE);
                    }
                    if (n > 13) {
                        mChagepsdll.setVisibility(View.VISIBLE);
                        passWordWeak.setVisibility(View.VISIBLE);
                        passWordMidding.setVisibility(View.VISIBLE);
                        passWordStrong.setVisibility(View.VISIBLE);
                    }
                    if (n == 0) {
                        mChagepsdll.setVisibility(View.GONE);
                        passWordWeak.setVisibility(View.INVISIBLE);
                        passWordMidding.setVisibility(View.INVISIBLE);
                        passWordStrong.setVisibility(View.INVISIBLE);

                    }

                }
                // Validating on each change lets the callback undo a bad keystroke. Upper case or
                // a disallowed character removes the last character and moves the cursor to the
                // end, which assumes the bad character was typed at the end.
                if (!focusedEditText.getText().toString().equals("")) {
                    int t = ModifyPasswordActivity.validatePassword(focusedEditText.getText().toString());
                    if (t == R.string.password_upper_case) {
                        Toast.makeText(context, t, Toast.LENGTH_SHORT).show();
                        focusedEditText.setText(focusedEditText.getText().toString().substring(0, focusedEditText.getText().length() - 1));
                        focusedEditText.setSelection(focusedEditText.getText().length());

                    }
                    if (t == R.string.password_feifa) {
                        Toast.makeText(context, t, Toast.LENGTH_SHORT).show();
                        focusedEditText.setText(focusedEditText.getText().toString().substring(0, focusedEditText.getText().length() - 1));
                        focusedEditText.setSelection(focusedEditText.getText().length());

                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modifypasswordactivity);
        ButterKnife.bind(this);
        this.context = this;

        // userId is read once here and sent with the modify request.
        userId= CaiboApp.getInstance().getCurrentAccount().userId;
        // The third argument differs for each field; the callback treats 2 as the new-password
        // field.
        oldPassEdit = new CleanEditTextView(this, passwordCallBack, 1);
        newPassEdit = new CleanEditTextView(this, passwordCallBack, 2);
        repeatPassEdit = new CleanEditTextView(this, passwordCallBack, 3);
        oldPassWord.addView(oldPassEdit);
        newPassWord.addView(newPassEdit);
        repeatPassWord.addView(repeatPassEdit);
        okBtn.setOnClickListener(this);
        oldPassEdit.setPasswordMode();
        newPassEdit.setPasswordMode();
        repeatPassEdit.setPasswordMode();
        oldPassEdit.setHint("请输入原密码");
        newPassEdit.setHint("请输入新密码");
        repeatPassEdit.setHint("请再次输入登录密码");
    }
}
