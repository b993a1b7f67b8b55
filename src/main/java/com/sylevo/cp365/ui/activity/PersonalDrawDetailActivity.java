/*
 * Displays the details of one draw order. The caller builds the intent with createIntent; onCreate
 * reads the order id back from the extras, shows a progress dialog and requests the detail from
 * the app client. A "0000" reply fills the time, fee, type, status and order number views. Any
 * other code shows the server message, and a failed request runs the shared error handling and
 * then closes the dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DrawDetail;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

public class PersonalDrawDetailActivity extends BaseActivity {
    @Bind(R.id.tikuantime) TextView tikuantime;
    @Bind(R.id.tikuanmoney) TextView tikuanmoney;
    @Bind(R.id.tikuantype) TextView tikuantype;
    @Bind(R.id.tikuanstatue) TextView tikuanstutas;
    @Bind(R.id.tikuanbeizhu) TextView tikuanbeizhu;
    /**
     * The single key under which createIntent stores the order id and onCreate reads it back.
     */
    public static String drawOrderIdKey = "draw_order_id";

    public String drawOrderId = "";

    public static Intent createIntent(Context context,String draw_order_id) {
        Intent intent = new Intent(context, PersonalDrawDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(drawOrderIdKey, draw_order_id);
        intent.putExtras(bundle);
        return intent;
    }
    @Bind(R.id.tikuandingdanhao) TextView tikuandingdanhao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cashinfodetail);
        ButterKnife.bind(this);
        // getExtras() is used without a null check, so this screen must be started with an intent
        // that carries extras, as createIntent provides.
        drawOrderId = getIntent().getExtras().getString(drawOrderIdKey);
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getDrawDetail(drawOrderId),
                new Action1<DrawDetail>() {
                    @Override
                    public void call(DrawDetail data) {
                        closeDialog();
                        if (data.getCode().equals("0000")) {
                            // Each field falls back to an empty string when the server value is
                            // null or empty, so setText never receives null.
                            tikuantime.setText(!TextUtils.isEmpty(data.getData().getDrawstart_date())?data.getData().getDrawstart_date():"");
                            tikuanmoney.setText(!TextUtils.isEmpty(data.getData().getFee())?data.getData().getFee():"");
                            tikuantype.setText(!TextUtils.isEmpty(data.getData().getDraw_type())?data.getData().getDraw_type():"");
                            tikuanstutas.setText(!TextUtils.isEmpty(data.getData().getStatus())?data.getData().getStatus():"");
                            tikuandingdanhao.setText(!TextUtils.isEmpty(data.getData().getDraw_order_id())?data.getData().getDraw_order_id():"");
                        }else {
                            showToast(data.getMessage());
                        }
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
