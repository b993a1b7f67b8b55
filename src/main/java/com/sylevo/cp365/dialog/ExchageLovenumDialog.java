package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

/**
 * Asks how many love points to exchange. OK with a number sends 0 and the number (as text) to the
 * callback; cancel sends -1. Closing is left to the callback.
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
            String number = numberEdit.getText().toString().trim();
            if (number.length() == 0) {
                Toast.makeText(context, "请输入兑换数量", Toast.LENGTH_SHORT).show();
                return;
            }
            callback.onResponse(0, number);
        } else if (v.equals(cancelButton)) {
            callback.onResponse(-1);
        }
    }
}
