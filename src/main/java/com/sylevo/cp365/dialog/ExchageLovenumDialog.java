package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;

import rx.functions.Action1;

/**
 * Asks how many love points to exchange and exchanges them on the server (context: the screen,
 * a BaseActivity). The result goes to the callback: 0 and the number (as text) when the exchange
 * went through, -1 when the server refused it (its message is toasted). Closing is left to the
 * callback; cancel just closes.
 */
public class ExchageLovenumDialog extends BaseDialog implements View.OnClickListener {
    private final IRespCallBack callback;
    private final EditText numberEdit;
    private final Button okButton;
    private final Button cancelButton;

    public ExchageLovenumDialog(Context context, IRespCallBack callback) {
        super(context);
        this.callback = callback;
        inflateLayout(R.layout.dialog_exchage_lovenum);
        setContentView(getContentView());
        numberEdit = (EditText) findViewById(R.id.exchage_lovenum_et);
        okButton = (Button) findViewById(R.id.exchage_lovenum_ok);
        cancelButton = (Button) findViewById(R.id.exchage_lovenum_cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(okButton)) {
            final String number = numberEdit.getText().toString().trim();
            if (number.length() == 0) {
                Toast.makeText(context, "请输入兑换数量", Toast.LENGTH_SHORT).show();
                return;
            }
            BaseActivity activity = (BaseActivity) context;
            activity.bindObservable(activity.mAppClient.exchangeLove(CaiboApp.getInstance().getCurrentAccount().userId, number), new Action1<BaseData>() {
                @Override
                public void call(BaseData data) {
                    callback.onResponse(0, number);
                }
            }, new ErrorAction(activity) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    callback.onResponse(-1);
                }
            });
        } else if (v.equals(cancelButton)) {
            dismiss();
        }
    }
}
