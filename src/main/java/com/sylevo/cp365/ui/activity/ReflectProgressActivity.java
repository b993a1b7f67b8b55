package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;

/**
 * Shows the progress of one withdrawal, loaded by the "drawOrderId" intent extra.
 */
public class ReflectProgressActivity extends
        BaseActivity {

    @Bind(R.id.bank_reflect)
    TextView bank_reflect;
    @Bind(R.id.number_reflect)
    TextView number_reflect;
    @Bind(R.id.status_reflect)
    TextView status_reflect;
    @Bind(R.id.reflect_create_time)
    TextView reflect_create_time;
    @Bind(R.id.reflect_accept_time)
    TextView reflect_accept_time;
    @Bind(R.id.reflect_result_time)
    TextView reflect_result_time;
    @Bind(R.id.reflect_to_bank_card)
    TextView reflect_to_bank_card;
    @Bind(R.id.reflect_creat_time)
    TextView reflect_creat_time;
    @Bind(R.id.reflect_result)
    TextView reflect_result;
    @Bind(R.id.reflect_accept_line2)
    ImageView reflect_accept_line2;
    @Bind(R.id.reflect_result_iv)
    ImageView reflect_result_iv;
    @Bind(R.id.bank_image_reflect)
    ImageView bank_image_reflect;
    @Bind(R.id.reflect_fail_reason)
    RelativeLayout reflect_fail_reason;

    /**
     * Set only by the result callback, and only for failed statuses. Until then the dialog text is
     * empty.
     */
    String failReason = "";

    /**
     * Content is replaced after show(), so findViewById below searches the custom layout. Touching
     * outside does not close the dialog; only i_know does.
     */
    @OnClick(R.id.reflect_fail_reason)
    void ShowResonFailDialog() {
        AlertDialog reson_dialog = new AlertDialog.Builder(ReflectProgressActivity.this).show();
        reson_dialog.getWindow().setContentView(R.layout.resondialog_layout);

        WindowManager.LayoutParams layoutParams = reson_dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        reson_dialog.getWindow().setAttributes(layoutParams);
        reson_dialog.setCanceledOnTouchOutside(false);

        LinearLayout reson_dialog_layout = (LinearLayout) reson_dialog.findViewById(R.id.reson_dialog);
        reson_dialog_layout.setBackgroundResource(R.drawable.corner_reson_dialog);
        TextView reson_fail = (TextView) reson_dialog.findViewById(R.id.reson_fail);
        TextView i_know = (TextView) reson_dialog.findViewById(R.id.i_know);
        reson_fail.setText(failReason);
        i_know.setOnClickListener(new ReflectProgressActivity$1(this, reson_dialog));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reflect_progress);
        getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(
                "提现进度");
        String drawOrderId = getIntent().getStringExtra("drawOrderId");
        Log.i("drawOrderId","+++++++++++++++++++++++"+drawOrderId);

        // Both the success and error callbacks close this progress dialog.
        showDialog("正在联网，请稍后...");

        bindObservable(mAppClient.getReflectProgress(drawOrderId), new ReflectProgressActivity$2(this),
                new ReflectProgressActivity$3(this, this));
    }

    /**
     * Picks a bank logo by bankCode. Branches are tested in order and the first match wins. An
     * unknown code leaves the background unchanged, and a null code throws.
     */
    public static void setBankIcon(View view, String bankCode) {
        if (bankCode.equals("102")) {
            view.setBackgroundResource(R.drawable.bank_icbc_normal);
        } else if (bankCode.equals("103")) {
            view.setBackgroundResource(R.drawable.bank_abc_normal);
        } else if (bankCode.equals("105")) {
            view.setBackgroundResource(R.drawable.bank_ccb_normal);
        } else if (bankCode.equals("308")) {
            view.setBackgroundResource(R.drawable.bank_cmbzs_normal);
        } else if (bankCode.equals("301")) {
            view.setBackgroundResource(R.drawable.bank_bc_normal);
        } else if (bankCode.equals("309")) {
            view.setBackgroundResource(R.drawable.bank_cib_normal);
        } else if (bankCode.equals("305")) {
            view.setBackgroundResource(R.drawable.bank_cmb_normal);
        } else if (bankCode.equals("304")) {
            view.setBackgroundResource(R.drawable.bank_ceb_normal);
        } else if (bankCode.equals("310")) {
            view.setBackgroundResource(R.drawable.bank_spdb_normal);
        } else if (bankCode.equals("306")) {
            view.setBackgroundResource(R.drawable.bank_gdb_normal);
        } else if (bankCode.equals("104")) {
            view.setBackgroundResource(R.drawable.bank_boc_normal);
        } else if (bankCode.equals("403")) {
            view.setBackgroundResource(R.drawable.bank_psbc_normal);
        } else if (bankCode.equals("302")) {
            view.setBackgroundResource(R.drawable.bank_zx_normal);
        } else if (bankCode.equals("304")) {
            view.setBackgroundResource(R.drawable.bank_hb_normal);
        } else if (bankCode.equals("201")) {
            view.setBackgroundResource(R.drawable.bank_cdb_normal);
        } else if (bankCode.equals("307")) {
            view.setBackgroundResource(R.drawable.bank_pab_normal);
        } else if (bankCode.equals("202")) {
            view.setBackgroundResource(R.drawable.bank_eibc_normal);
        }
    }

}
