/*
 * Screen for writing a service record against the order whose id arrives in the "orderId" extra.
 * onCreate binds the views through ButterKnife and shows the current date. The save handler
 * rejects blank text, shows a progress dialog, and posts the order id, user id and content through
 * mAppClient.addServiceRecord. A reply with code "0000" closes the screen, any other code shows
 * the server message, and both the reply and error paths close the dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import java.util.Calendar;

import rx.functions.Action1;

public class HomeMedicalContractAddServiceRecordActivty extends BaseActivity {

    @Bind(R.id.tv_add_record_date)
    TextView tvAddRecordDate;
    @Bind(R.id.et_add_record_content)
    EditText etAddRecordContent;
    @Bind(R.id.btn_save_add_record)
    Button btnSaveAddRecord;

    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_medical_contract_add_service_record_activty);
        ButterKnife.bind(this);


        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // request.
        orderId= getIntent().getStringExtra("orderId");

        Calendar cal = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to get the calendar month number.
        int m = cal.get(Calendar.MONTH)+1;
        int d = cal.get(Calendar.DAY_OF_MONTH);

        String todayS = y+"-"+StringUtil.padZero(m)+"-"+StringUtil.padZero(d);
        if(tvAddRecordDate!=null){
            tvAddRecordDate.setText(todayS);
        }
    }

    @OnClick(R.id.btn_save_add_record)
    public void onClick() {
        // The text is trimmed, so input of only spaces counts as empty and is not sent.
        final String content = etAddRecordContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }

        showDialog("保存中...");
        bindObservable(mAppClient.addServiceRecord(orderId,getUserId_2(),content), new Action1() {
            @Override
            public void call(Object object) {
                BaseData data=(BaseData) object;
                data.toString();
                if (TextUtils.equals("0000",data.getCode())){
                    finish();
                }else {
                    showToast(data.getMessage());
                }
                closeDialog();
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
                throwable.toString();
            }
        });
    }
}
