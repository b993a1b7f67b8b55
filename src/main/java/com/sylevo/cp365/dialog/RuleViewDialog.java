/*
 * Lets the user pick a number on a TuneWheel in a full-screen dialog and returns it as text. The
 * wheel reports raw values that are divided by ten for the label. The save button, wired by
 * ButterKnife.bind through @OnClick, sends the label's text to the callback with code 0 and then
 * closes the dialog.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.TuneWheel;

import java.text.DecimalFormat;

public class RuleViewDialog extends BaseDialog {
	@Bind(R.id.value_tv) TextView valueTv;
	@Bind(R.id.rule_title_tv) TextView titleTv;
	@Bind(R.id.rule_save_btn) Button saveBtn;
	@Bind(R.id.tunewheel) TuneWheel tuneWheel;

	private IRespCallBack callback;
	float value;
	private String title;
	private int initialValue;

	public RuleViewDialog(Context context, int initialValue, String title,
			IRespCallBack callback) {
		super(context, R.style.Dialog_Fullscreen);
		setCanceledOnTouchOutside(false);
		inflateLayout(R.layout.rule_dialog_layout);
		setContentView(getContentView());
		ButterKnife.bind(this);


		this.callback = callback;
		this.title = title;
		this.initialValue = initialValue;
		titleTv.setText(this.title);
		tuneWheel.setup(this.initialValue, Integer.MAX_VALUE, 10);
		// the wheel works in tenths, the label shows one decimal place
		valueTv.setText(new DecimalFormat("0.0")
				.format(this.initialValue / 10.0f));

		tuneWheel.setValueChangeListener(new TuneWheel.OnValueChangeListener() {
			@Override
			public void onValueChange(float theValue) {
				// For example, a wheel value of 125 becomes 12.5 and the label shows "12.5".
				value = (float) theValue / 10.0f;
				valueTv.setText(new DecimalFormat("0.0").format(value));
			}
		});
	}

	@OnClick(R.id.rule_save_btn) void setSaveBtn() {
		// The label text is sent, not the value field, so before any wheel change it reflects
		// initialValue. The callback's return value is ignored.
		callback.onResponse(0, valueTv.getText().toString());
		dismiss();
	}

	@Override
	public void show() {
		super.show();

	}

}
