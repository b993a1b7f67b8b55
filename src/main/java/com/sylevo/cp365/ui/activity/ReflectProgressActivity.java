/*
 * Shows the progress of one withdrawal, fetched by the "drawOrderId" extra. onCreate shows a
 * waiting dialog and subscribes to the request through bindObservable. ReflectProgressResultAction
 * closes the dialog and, only on code "0000", fills the bank, amount, time and status views.
 * ReflectProgressErrorAction runs the shared error handling and then closes the dialog. Only the
 * failure status shows the fail-reason row, and a click on that row opens a dialog with the stored
 * failReason.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sylevo.cp365.caibodata.ReflectProgressData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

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
     * Set only by the failure branch of the result action. The row that opens the dialog is
     * visible only in that case, and the other branches hide it.
     */
    String failReason = "";

    /**
     * The dialog is shown first and its window content is then replaced, so the views below come
     * from resondialog_layout and can be found only after setContentView. Touching outside does
     * not close it; the i_know button dismisses it.
     */
    @OnClick(R.id.reflect_fail_reason)
    void ShowResonFailDialog() {
        AlertDialog reson_dialog = new AlertDialog.Builder(ReflectProgressActivity.this).show();
        reson_dialog.getWindow().setContentView(R.layout.resondialog_layout);

        // WRAP_CONTENT sizes the window to the custom layout instead of the default dialog width.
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
        i_know.setOnClickListener(new FailReasonDialogCloser(this, reson_dialog));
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

        // Both the result action and the error action close this dialog, so it goes away whether
        // the request succeeds or fails.
        showDialog("正在联网，请稍后...");

        // Both callbacks hold this activity and write its fields directly.
        bindObservable(mAppClient.getReflectProgress(drawOrderId), new ReflectProgressResultAction(this),
                new ReflectProgressErrorAction(this, this));
    }

    /**
     * Picks a bank icon by comparing bankCode as a string. For example, "105" sets
     * bank_ccb_normal. A code not listed leaves the view's background unchanged. bankCode must not
     * be null, since equals is called on it.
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

    /**
     * Dismisses the fail-reason dialog when its button is clicked.
     */
    private static class FailReasonDialogCloser implements View.OnClickListener {
      final ReflectProgressActivity activity;

      final AlertDialog dialog;

      FailReasonDialogCloser(ReflectProgressActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
      }

      @Override public void onClick(View v) {
        dialog.dismiss();
      }
    }

    /**
     * Fills the progress screen from the server reply; it is declared as a raw Action1, so the
     * reply arrives as Object.
     */
    private static class ReflectProgressResultAction implements Action1 {
      final ReflectProgressActivity activity;

      ReflectProgressResultAction(ReflectProgressActivity activity) {
        this.activity = activity;
      }

      @Override public void call(Object o) {
        ReflectProgressData reflectProgressData = (ReflectProgressData) o;
        // The dialog is closed before the code check. A reply other than "0000" therefore leaves
        // the screen at its layout defaults with no message.
        activity.closeDialog();
        if (reflectProgressData.getCode().equals("0000")) {
          activity.bank_reflect.setText(reflectProgressData.getData().getBankName());
          ReflectProgressActivity.setBankIcon(activity.bank_image_reflect, reflectProgressData.getData().getBankNo());
          activity.number_reflect.setText(reflectProgressData.getData().getFee());

          // The creation, acceptance and second creation time views all show the draw start date.
          activity.reflect_create_time.setText(reflectProgressData.getData().getDrawStartDate());
          activity.reflect_accept_time.setText(reflectProgressData.getData().getDrawStartDate());
          activity.reflect_to_bank_card.setText(reflectProgressData.getData().getWithdrawTo());
          activity.reflect_creat_time.setText(reflectProgressData.getData().getDrawStartDate());

          // Statuses "0", "1" and "2" count as processing. The result time reads "预计" +
          // predictDate + "前" only when a predicted date is present; otherwise it keeps its
          // previous text. A status outside all three groups matches no branch and changes none of
          // these views.
          if (reflectProgressData.getData().getStatus().equals("0") || reflectProgressData.getData().getStatus().equals("1") || reflectProgressData.getData().getStatus().equals("2")) {
            activity.status_reflect.setText("处理中");
            activity.status_reflect.setTextColor(activity.getResources().getColor(R.color.reflect_status_doing));
            if (!TextUtils.isEmpty(reflectProgressData.getData().getPredictDate())) {
              activity.reflect_result_time.setText("预计" + reflectProgressData.getData().getPredictDate() + "前");
            }
            activity.reflect_accept_line2.setBackgroundResource(R.color.reflect_text);
            activity.reflect_result_iv.setBackgroundResource(R.drawable.reflect_uncompleted);
            activity.reflect_result.setText("更新中...");
            activity.reflect_result.setTextColor(activity.getResources().getColor(R.color.reflect_text));
            activity.reflect_fail_reason.setVisibility(View.GONE);

          } else if (reflectProgressData.getData().getStatus().equals("3")) {
            activity.status_reflect.setText("交易成功");
            activity.status_reflect.setTextColor(activity.getResources().getColor(R.color.reflect_status_success));
            if (!TextUtils.isEmpty(reflectProgressData.getData().getDrawEndDate())) {
              activity.reflect_result_time.setText(reflectProgressData.getData().getDrawEndDate());
            } else {
              activity.reflect_result_time.setText(reflectProgressData.getData().getPredictDate());
            }
            activity.reflect_accept_line2.setBackgroundResource(R.color.allcolor);
            activity.reflect_result_iv.setBackgroundResource(R.drawable.reflect_completed);
            activity.reflect_result.setText("提现成功");
            activity.reflect_result.setTextColor(activity.getResources().getColor(R.color.allcolor));
            activity.reflect_fail_reason.setVisibility(View.GONE);

          } else if (reflectProgressData.getData().getStatus().equals("-1") || reflectProgressData.getData().getStatus().equals("-2") || reflectProgressData.getData().getStatus().equals("-3")) {
            activity.status_reflect.setText("交易失败");
            activity.status_reflect.setTextColor(activity.getResources().getColor(R.color.reflect_status_fail));
            activity.reflect_result_time.setText(reflectProgressData.getData().getDrawEndDate());

            activity.reflect_accept_line2.setBackgroundResource(R.color.allcolor);
            activity.reflect_result_iv.setBackgroundResource(R.drawable.reflect_fail);
            activity.reflect_result.setText("提现失败");
            activity.reflect_result.setTextColor(activity.getResources().getColor(R.color.allcolor));
            activity.reflect_fail_reason.setVisibility(View.VISIBLE);
            activity.failReason = reflectProgressData.getData().getWdFailureMsg();

          }

        }
      }
    }

    private static class ReflectProgressErrorAction extends ErrorAction {
      final ReflectProgressActivity activity;

       ReflectProgressErrorAction(ReflectProgressActivity activity, Context context) {
        super(context);
        this.activity = activity;
      }

      /**
       * The base ErrorAction handles the throwable first; the waiting dialog is closed afterwards.
       */
      @Override public void call(Throwable throwable) {
        super.call(throwable);
        activity.closeDialog();
      }
    }
}
