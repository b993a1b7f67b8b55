/*
 * Reads a code and rejects an empty or blank one; otherwise it sends the code with the current
 * account's userId to redeemCode while a progress dialog shows. On success it toasts, closes the
 * dialog and finishes. On failure ErrorAction reports the error before the dialog closes.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * 兑换码: redeems a code for bonus. A code the server refuses (unknown or already used) is toasted
 * with its message.
 */
public class RedeemCodeActivity extends BaseActivity {
    EditText codeEdit;

    /**
     * Opens the screen with no extras; redeem reads everything it needs from the input and the
     * app's current account.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RedeemCodeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_code);
        setTitle("兑换码");
        codeEdit = (EditText) findViewById(R.id.redeem_code_et);
        findViewById(R.id.redeem_code_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redeem();
            }
        });
    }

    void redeem() {
        String code = codeEdit.getText().toString().trim();
        // Checked after trim, so input of only spaces counts as empty.
        if (code.length() == 0) {
            showToast("请输入兑换码");
            return;
        }
        showDialog("正在兑换，请稍后...");
        // The user id is read from CaiboApp's current account at the moment of the tap, so an
        // account must be signed in by then.
        bindObservable(mAppClient.redeemCode(CaiboApp.getInstance().getCurrentAccount().userId, code), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                closeDialog();
                showToast("兑换成功");
                finish();
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }
}
