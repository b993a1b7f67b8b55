/*
 * Collects feedback text and rejects an empty entry with a toast; otherwise it sends the text with
 * the user id through saveFeedBack while a progress dialog shows. On success it closes the dialog,
 * thanks the user and finishes. On failure ErrorAction reports the error and the dialog then
 * closes, so the screen stays usable for another try.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * 意见反馈：输入反馈内容并提交，成功后返回设置页。
 */
public class PersonalFeedBackActivity extends BaseActivity {

    EditText contentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_feedback);
        contentEt = (EditText) findViewById(R.id.feedback_content_et);
        findViewById(R.id.feedback_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    void submit() {
        // Trimming first means input of only spaces counts as empty and never reaches the server.
        String content = contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        showDialog("正在提交...");
        bindObservable(mAppClient.saveFeedBack(getUserId_2(), content), new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData data) {
                closeDialog();
                showToast("提交成功，感谢您的反馈");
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
