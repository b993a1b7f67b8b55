package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.caibodata.ResultData;

import rx.functions.Action1;

class MessageFragment$12 implements Action1<ResultData> {
    final MessageFragment fragment;

    MessageFragment$12(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(ResultData resultData) {
        // "0000" is the success code. Any other code shows the server message, and success does
        // nothing further.
        if (!resultData.getCode().equals("0000")) {
            this.fragment.showToast2(resultData.getMessage());
        }
    }
}
