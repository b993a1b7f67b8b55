/*
 * Shows the current account's patients so a few can be picked and sent back to the caller.
 * onCreate reads the patients that were picked before from the intent, sets up the list, its index
 * bar and its section decoration, and then asks the server for the patient list. When the response
 * arrives, patients already picked before are removed, and the adapter, index bar and decoration
 * are refreshed from the same patients list. Tapping a row flips its select flag and updates the
 * count on the save label. Save returns the flagged patients as a serializable extra and closes
 * the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MyPatientData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PersonalEditGroupAddPatientActivity extends BaseActivity {

	@Bind(R.id.tv_save)
	TextView tvSave;

	/**
	 * Backing list shared by the adapter, the index bar and the section decoration, so it must
	 * change only before they are refreshed.
	 */
	List<MyPatientData.DataData.UsersData> patients = new ArrayList<>();
	MyPatientAdapter adapter;
	@Bind(R.id.rv)
	RecyclerView rv;
	@Bind(R.id.indexBar)
	IndexBar indexBar;
	@Bind(R.id.tvSideBarHint)
	TextView tvSideBarHint;
	@Bind(R.id.tv_share_er_code)
	TextView tvShareErCode;
	private LinearLayoutManager layoutManager;
	SuspensionDecoration suspensionDecoration;
	/**
	 * Holds the list passed in under the selectPatient extra; this is reassigned in onCreate.
	 */
	List<MyPatientData.DataData.UsersData> selectedPatients = new ArrayList<>();
	/**
	 * Running count shown on the save label; each row tap adds or subtracts one.
	 */
	int selectedCount = 0;

	@OnClick({ R.id.tv_share_er_code, R.id.tv_save })
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.tv_share_er_code:// 分享二维码
									// 先判断用户是不是执业用户，如果是
									// 执业用户跳转分享二维码页面
			String userStatus = CaiboApp.getInstance().getCurrentAccount().userStatus + "";
			userStatus += "";
			// The status is turned into a string and only the value "20" opens the QR code screen;
			// any other value shows a toast.
			if (TextUtils.equals(userStatus, "20")) {
				Intent intent = new Intent(PersonalEditGroupAddPatientActivity.this,
						IHQrCodeActivity.class);
				intent.putExtra("heardurl", "" + CaiboApp.getInstance().getCurrentAccount().overallHeadImg);
				intent.putExtra("hospitalName", "" + CaiboApp.getInstance().getCurrentAccount().hospitalName);
				intent.putExtra("userRealName", "" + CaiboApp.getInstance().getCurrentAccount().trueName);
				startActivity(intent);
			} else {
				showToast("请先认证执业医生");
			}

			break;
		case R.id.tv_save:
			// Collects every patient whose select flag is set, in list order.
			for (int i = 0; i < patients.size(); i++) {
				if (patients.get(i).isSelect()) {
					resultPatients.add(patients.get(i));
				}
			}

			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The cast is needed because putSerializable takes a Serializable and resultPatients
			// is created as an ArrayList.
			bundle.putSerializable("selectedPatient", (ArrayList) resultPatients);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}

	/**
	 * Filled only when save is tapped.
	 */
	private List<MyPatientData.DataData.UsersData> resultPatients = new ArrayList<>();
	@Bind(R.id.ll_no_patient)
	LinearLayout llNoPatient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_edit_group_add_patient);
		ButterKnife.bind(this);

		// Keeps the save view drawn above its siblings.
		tvSave.bringToFront();
		// The caller must pass the selectPatient extra; a missing bundle fails here, and a null
		// list fails later in the filter loop.
		selectedPatients = (List) getIntent().getExtras().getSerializable("selectPatient");

		rv.setLayoutManager(layoutManager = new LinearLayoutManager(this));
		adapter = new MyPatientAdapter();
		rv.setAdapter(adapter);

		// The decoration is built on the patients list and is handed the filtered list again once
		// data arrives.
		rv.addItemDecoration(suspensionDecoration =
				new SuspensionDecoration(this, patients).a());

		// Connects the index bar to the hint view and to the layout manager before any data is
		// present.
		indexBar.a(tvSideBarHint).b().a(layoutManager);//indexbar初始化；

		final String userId = CaiboApp.getInstance().getCurrentAccount().userId;
		// bindObservable runs the request and calls the first action with the response or
		// ErrorAction with the failure.
		bindObservable(mAppClient.getMyPatientList(userId), new Action1() {
			@Override
			public void call(Object o) {
				MyPatientData myPatientData = (MyPatientData) o;
				myPatientData.toString();
				// The list is only used when the response code equals "0000"; otherwise the server
				// message is shown.
				if (TextUtils.equals("0000", myPatientData.getCode())) {

					patients.addAll(myPatientData.getData().getUsers());
					// Visibility is decided from the full server list, before the filter below.
					if (patients.size() == 0) {
						llNoPatient.setVisibility(View.VISIBLE);
						tvSave.setVisibility(View.GONE);
					} else {
						llNoPatient.setVisibility(View.GONE);
						tvSave.setVisibility(View.VISIBLE);
					}

					// For each patient picked earlier, scans the list and removes entries with the
					// same userId. For example, if the earlier picks hold one patient and the
					// server list holds three, with one sharing that userId, two rows remain.
					for (int i = 0; i < selectedPatients.size(); i++) {
						for (int j = 0; j < patients.size(); j++) {
							if (TextUtils.equals(selectedPatients.get(i).getUserId(), patients.get(j).getUserId())) {
								patients.remove(j);
							}
						}
					}

					new StringBuilder().append(patients.size());
					// Refreshes the index bar, the adapter and the decoration after filtering, so
					// all three work on the same rows.
					indexBar.a(patients).a().invalidate();
					adapter.notifyDataSetChanged();
					suspensionDecoration.a(patients);

				} else {
					showToast(myPatientData.getMessage() + "");
				}
			}
		}, new ErrorAction(this) {
			@Override
			public void call(Throwable throwable) {
				super.call(throwable);
				throwable.toString();
			}
		});
	}

	class MyPatientAdapter extends RecyclerView.Adapter {
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new PatientViewHolder(LayoutInflater.from(
					PersonalEditGroupAddPatientActivity.this).inflate(
							R.layout.item_select_my_patient, parent, false));
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final PatientViewHolder patientHolder = (PatientViewHolder) holder;
			// Rows are recycled, so both states of the check icon are set on every bind.
			if (patients.get(position).isSelect()) {
				patientHolder.imgSelect.setImageResource(R.drawable.icon_check);
			} else {
				patientHolder.imgSelect.setImageResource(R.drawable.icon_not_checked);
			}

			patientHolder.tvPatientName.setText(patients.get(position).getUserRealName() + "");

			GlideUtil.loadImage(
					PersonalEditGroupAddPatientActivity.this, patients.get(position).getUserHeadPicUrl(),
					patientHolder.cimgPaitentAvater, R.drawable.icon_completeinfo_head_default,
					R.drawable.icon_completeinfo_head_default);

			// Only the exact value "男" gets the first style; any other value, null included, gets
			// the second.
			if (TextUtils.equals("男", patients.get(position).getUserSex())) {
				patientHolder.tvPatientSexAge.setBackgroundResource(R.drawable.bg_man);
				Drawable mdrawable = getResources().getDrawable(R.drawable.icon_man);
				// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
				// from its minimum size first.
				mdrawable.setBounds(0, 0, mdrawable.getMinimumWidth(), mdrawable.getMinimumHeight());
				patientHolder.tvPatientSexAge.setCompoundDrawables(mdrawable, null, null, null);
			} else {
				patientHolder.tvPatientSexAge.setBackgroundResource(R.drawable.bg_woman);
				Drawable mdrawable = getResources().getDrawable(R.drawable.icon_woman);
				mdrawable.setBounds(0, 0, mdrawable.getMinimumWidth(), mdrawable.getMinimumHeight());
				patientHolder.tvPatientSexAge.setCompoundDrawables(mdrawable, null, null, null);
			}

			patientHolder.tvPatientSexAge.setText(patients.get(position).getUserAge()
					+ "");

			// The listener keeps the position from this bind. For example, selecting two rows
			// shows 确定(2), and clearing one of them shows 确定(1).
			patientHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (patients.get(position).isSelect()) {
						patients.get(position).setSelect(false);
						patientHolder.imgSelect.setImageResource(R.drawable.icon_not_checked);
						tvSave.setText("确定(" + (--selectedCount) + ")");
					} else {
						patients.get(position).setSelect(true);
						patientHolder.imgSelect.setImageResource(R.drawable.icon_check);
						tvSave.setText("确定(" + (++selectedCount) + ")");
					}
				}
			});
		}

		@Override
		public int getItemCount() {
			// The count always follows the current size of the shared list.
			return patients.size();
		}

		class PatientViewHolder extends RecyclerView.ViewHolder {

			@Bind(R.id.cimg_paitent_avater)
			CircleImageView cimgPaitentAvater;
			@Bind(R.id.tv_patient_name)
			TextView tvPatientName;
			@Bind(R.id.tv_patient_sex_age)
			TextView tvPatientSexAge;
			@Bind(R.id.img_select)
			ImageView imgSelect;

			public PatientViewHolder(View itemView) {
				super(itemView);
				// Runs the generated row binder on this item view.
				ButterKnife.bind(this, itemView);
			}
		}
	}

}
