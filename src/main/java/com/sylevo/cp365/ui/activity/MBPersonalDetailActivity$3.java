package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.FeedBackData;

import rx.functions.Action1;

//提交的接口
class MBPersonalDetailActivity$3 implements Action1 {
    final MBPersonalDetailActivity activity;

    MBPersonalDetailActivity$3(MBPersonalDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * "0000" shows a success toast and closes the screen. "0099" gets a fixed failure text. Any
     * other code shows the server message.
     */
    public void call(Object data) {
        FeedBackData feedback = (FeedBackData) data;
        // Closed before branching, so every result code dismisses it.
        this.activity.closeDialog();
        if (feedback.code.equals("0000")) {
            this.activity.showToast("修改成功");
            this.activity.finish();
        } else if (feedback.code.equals("0099")) {
            this.activity.showToast("修改失败");
        } else {
            this.activity.showToast(feedback.message);
        }
    }
}
