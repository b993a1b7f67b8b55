/*
 * Edits a group name and returns it to the caller. onCreate fills the field with the groupName
 * extra when it is present. Save checks the trimmed text and finishes with it as the groupName
 * result. Both the toolbar navigation and the back key open a confirmation dialog, and the screen
 * closes without a result only when that dialog reports 0.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;

public class PersonalEditGroupNameActivity extends BaseActivity {

	@Bind(R.id.et_group_name)
	EditText etGroupName;
	@Bind(R.id.tv_save)
	TextView tvSave;
	@OnClick(R.id.tv_save)
	public void onClick() {
		// Text that is only whitespace trims to empty and is rejected with a toast.
		String goupName = etGroupName.getText().toString().trim();
		if (TextUtils.isEmpty(goupName)) {
			showToast("请输入分组名称");
		} else {
			Intent intent = new Intent();
			intent.putExtra("groupName", goupName);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
	private String groupName = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_edit_group_name);
		ButterKnife.bind(this);

		// Empty or missing extras leave the field at its layout default.
		groupName = getIntent().getStringExtra("groupName");
		if (!TextUtils.isEmpty(groupName)) {
			etGroupName.setText(groupName);
		}
		tvSave.bringToFront();

		// The toolbar's navigation icon leads to the same confirmation dialog as the back key.
		getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showExitDialog();
			}
		});
	}

	final void showExitDialog() {
		// The callback finishes the screen only when what is 0 and returns true in every case.
		AlarmDialog dialog = new AlarmDialog(PersonalEditGroupNameActivity.this, 1, new IRespCallBack() {
			@Override
			public boolean onResponse(int what, Object... args) {
				if (what == 0) {
					finish();
				}
				return true;
			}
		}, "", "放弃本次编辑？");
		// Hides the dialog's smaller message line, so only the question is shown.
		dialog.smallMessageView.setVisibility(View.GONE);
		dialog.setPositiveText("确定");
		dialog.setNegativeText("取消");
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		showExitDialog();
	}
}
