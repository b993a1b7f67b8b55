/*
 * Customer service dialog with three text buttons, all handled by onClick. The online option is
 * reported to the caller, and the phone option is handed to Util.showCallPhoneDialog.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.Util;

public class ShowServerDialog extends BaseDialog implements View.OnClickListener {

    private IRespCallBack callBack;

    public ShowServerDialog(Context context, IRespCallBack callBack) {
        super(context);
        inflateLayout(R.layout.servedialog_layout);
        setContentView(getContentView());
        this.callBack = callBack;
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll_servebtn);
        TextView online_serve = (TextView) findViewById(R.id.online_serve);
        TextView phone_serve = (TextView) findViewById(R.id.phone_serve);
        TextView servedialog_cancle_btn = (TextView) findViewById(R.id.servedialog_cancle_btn);
        ll.setBackgroundResource(R.drawable.corner_view);
        servedialog_cancle_btn.setBackgroundResource(R.drawable.corner_view);
        online_serve.setOnClickListener(this);
        phone_serve.setOnClickListener(this);
        servedialog_cancle_btn.setOnClickListener(this);
    }




    @Override
    public void onClick(View v) {
        // Each of the three handled ids falls through to dismiss, while an unknown id returns
        // early and leaves the dialog open. The online option sends 100 to the callback, which
        // must be non-null. The phone option passes a prompt and a two-entry array of number and
        // cancel label to the phone dialog before this one closes.
        switch (v.getId()) {
            case R.id.online_serve:
                callBack.onResponse(100);
                break;
            case R.id.phone_serve:
                String[] callPhoneMessage = {"4000-555-000", "取消"};
                Util.showCallPhoneDialog(getContext(), "是否拨打客服电话？", callPhoneMessage);
                break;
            case R.id.servedialog_cancle_btn:
                break;
            default:
                return;
        }
        this.dismiss();
    }
}
