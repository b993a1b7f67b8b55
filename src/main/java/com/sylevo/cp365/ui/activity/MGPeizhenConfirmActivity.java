/*
 * Lets the user confirm an appointment time for an order. The user picks a date on a separate
 * screen and one of three time ranges, then submits through a view model. onCreate builds that
 * view model from the order id in the launching intent. The picker result and each range tap feed
 * it through setFilter and setTimeRange. submit asks for confirmation before calling loadData, and
 * a successful result closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.viewmodel.EGetdataResult;
import com.sylevo.cp365.ui.viewmodel.IGetDataCallback;
import com.sylevo.cp365.ui.viewmodel.MGPeizhenConfirmViewModel;

public class MGPeizhenConfirmActivity extends BaseActivity {
    @Bind(R.id.select_date_value)
    TextView tvSelectedDate;

    @Bind(R.id.bg_all_day)
    ImageView imAllDay;
    @Bind(R.id.tv_all_day)
    TextView tvAllDay;

    @Bind(R.id.bg_morning)
    ImageView imMorning;
    @Bind(R.id.tv_morning)
    TextView tvMorning;

    @Bind(R.id.bg_afternoon)
    ImageView imAfternoon;
    @Bind(R.id.tv_afternoon)
    TextView tvAfternoon;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the one onSelectDate passes, so only the date picker's result is
        // handled here. A cancelled picker keeps the previous date.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // The label gets a fixed prefix, but the view model receives the raw time string.
            // Because the label is never empty afterwards, submit treats a non-empty label as
            // proof that a date was chosen.
            tvSelectedDate.setText("日期:" + data.getStringExtra("time"));
            viewModel.setFilter(data.getStringExtra("time"));
        }
    }

    /**
     * Created in onCreate and used by every handler below. It carries the chosen date and time
     * range until submit.
     */
    MGPeizhenConfirmViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgpeizhen_confirm);
        getSupportActionBar().setTitle("挂号时间确认");
        // Binding must follow setContentView so the ids resolve against this layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (null != intent) {
            viewModel = new MGPeizhenConfirmViewModel(intent.getStringExtra("orderId"));
        }
    }


    @OnClick(R.id.select_date)
    protected void onSelectDate() {
        Intent intent = AppointmentTimeSelectActivity.createIntent(this, 4, "挂号时间");
        startActivityForResult(intent, 1000);
        // Called right after starting the picker so that its entry uses these slide animations.
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    @OnClick(R.id.tv_all_day)
    protected void selectAllDay() {
        imAllDay.setImageDrawable(getResources().getDrawable(R.drawable.bg_checked));
        tvAllDay.setTextColor(getResources().getColor(R.color.white));

        imMorning.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvMorning.setTextColor(getResources().getColor(R.color.black_87));

        imAfternoon.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvAfternoon.setTextColor(getResources().getColor(R.color.black_87));
        viewModel.setTimeRange("全天");
    }

    @OnClick(R.id.tv_morning)
    protected void selectMorning() {
        imAllDay.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvAllDay.setTextColor(getResources().getColor(R.color.black_87));

        imMorning.setImageDrawable(getResources().getDrawable(R.drawable.bg_checked));
        tvMorning.setTextColor(getResources().getColor(R.color.white));

        imAfternoon.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvAfternoon.setTextColor(getResources().getColor(R.color.black_87));
        viewModel.setTimeRange("上午");

    }

    @OnClick(R.id.tv_afternoon)

    protected void selectAfternoon() {
        imAllDay.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvAllDay.setTextColor(getResources().getColor(R.color.black_87));

        imMorning.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvMorning.setTextColor(getResources().getColor(R.color.black_87));

        imAfternoon.setImageDrawable(getResources().getDrawable(R.drawable.bg_checked));
        tvAfternoon.setTextColor(getResources().getColor(R.color.white));
        viewModel.setTimeRange("下午");
    }


    @OnClick(R.id.submit)
    protected void submit() {
        // Only the date is checked. Submitting proceeds even if no time-range option was ever
        // tapped.
        if (TextUtils.isEmpty(tvSelectedDate.getText().toString())) {
            showToast("请选择具体时间!");
            return;
        }

        // The request is sent only from the confirm button. The cancel listener does nothing, so
        // the dialog simply closes.
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage("选择的挂号时间是确定挂号的具体时间，用户会在该天去医院就诊，请务必完成服务。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        viewModel.loadData(MGPeizhenConfirmActivity.this, new IGetDataCallback() {
                            @Override
                            public void onResult(EGetdataResult result) {
                                // Only the no-error result shows the toast and closes the screen.
                                // Any other result leaves the user here, free to submit again.
                                if (result == EGetdataResult.RS_NOERROR) {
                                    Toast.makeText(MGPeizhenConfirmActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        });
                    }
                }).create().show();

    }


}
