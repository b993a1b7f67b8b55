/*
 * Shows the installed version name and a fixed session number, and runs an update check when the
 * check button is pressed. The check sends the current version to the app client. On a "0000"
 * reply, the isUpdate value chooses between a message that the app is current and a
 * VersionUpdateDialog, whose result 0 queues an APK download through the system DownloadManager.
 * The "hasupdate" setting records the outcome: true when no update is offered, false otherwise.
 * onCreate must set versionName before any click, because that value is what gets sent.
 */
package com.sylevo.cp365.ui.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.VersionUpdateDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import java.io.File;

import rx.functions.Action1;

/**
 * 关于我们
 */
public class PersonalAboutUsActivity extends BaseActivity {
	@Bind(R.id.version_id_new)
	TextView versionIdNew;
	@Bind(R.id.session_id_new)
	TextView sessionIdNew;

	/**
	 * Kept in a field so the dialog's own callback can dismiss it.
	 */
	VersionUpdateDialog versionDialog;

	String versionName = "";
	String sessionId = "";
	
	/**
	 * Set to true when the server demands an update, and reset once result 0 starts the download.
	 */
	boolean forceUpdate = false;
	
	@OnClick(R.id.check_update_btn) void doClickUpdate(){

		showDialog("正在检测，请稍后");
		bindObservable(mAppClient.checkUpdate(versionName),
				new Action1<UpdateData>() {
					@Override
					public void call(final UpdateData data) {
						closeDialog();
						if (data.getCode().equals("0000")) {
							
							if (data != null) {
								// 0不升级，1自愿升级，2强制升级
								if (data.getIsUpdate().equals("0")){
									showAlert("当前版本:"+CaiboApp.getInstance().getVersionName()+",\n已是最新版,无需更新!", "软件更新");
								CaiboSetting.putBoolean(PersonalAboutUsActivity.this, "hasupdate", true);
								}else{
									// Any code other than "0" and "2" takes the voluntary branch
									// below, as "1" does.
									if(data.getIsUpdate().equals("2")){
										CaiboSetting.putBoolean(PersonalAboutUsActivity.this, "hasupdate", false);
										forceUpdate = true;
										// Numbers each info line, so two lines become
										// "1.first\n2.second\n"; the dialog itself receives the
										// raw info list.
										StringBuilder infos = new StringBuilder("");
										if (data.getInfo() != null) {
											int i = 0;
											for (UpdateData.UpdateInfo info : data.getInfo()) {
												i++;
												infos.append(i).append(".");
												infos.append(info.getLine()).append("\n");
											}
										}
									versionDialog = new VersionUpdateDialog(
											PersonalAboutUsActivity.this,
											new IRespCallBack() {
												@Override
												public boolean onResponse(int result,
														Object... params) {
													// On result 0 the dialog is dismissed and the
													// download starts; on -1 it is only dismissed; any
													// other value leaves it showing. The callback
													// returns true in every case.
													if (result == 0) {
														if(data.getIsUpdate().equals("2")){
															forceUpdate = false;
														}
														versionDialog.dismiss();
														
														// The file name is the part of the download address
														// after its last slash, so "a/b/cp.apk" gives
														// "cp.apk". With no slash, lastIndexOf returns -1
														// and the whole address is used.
														String fileName = data.getAdd().substring(data.getAdd().lastIndexOf("/")+1);
														// 下载后的物理路径
														File destDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
														// 下载后的完整文件名
														File destFile = new File(destDir, fileName);
														
														// Deletes an earlier file of the same name first, so
														// the new download can be saved under that exact
														// name.
														if (destFile.exists()) {
															destFile.delete();
														}
														
														DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
														DownloadManager.Request request = new DownloadManager.Request(Uri.parse(data.getAdd()));
														request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
														// The package-archive MIME type lets the system
														// offer an installer for the file, and the
														// notification stays visible after the download
														// completes.
														request.setMimeType("application/vnd.android.package-archive");
														request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
														downloadManager.enqueue(request);
													} else if(result == -1){
														versionDialog.dismiss();
													}
													return true;
												}
											}, data.getTitle(), data.getInfo());
										versionDialog.show();
									}else{//不是强制升级
										// The voluntary path builds the same dialog and download
										// as the forced path; the only difference is that it
										// leaves forceUpdate unset.
										CaiboSetting.putBoolean(PersonalAboutUsActivity.this, "hasupdate", false);
										StringBuilder infos = new StringBuilder("");
										if (data.getInfo() != null) {
											int i = 0;
											for (UpdateData.UpdateInfo info : data.getInfo()) {
												i++;
												infos.append(i).append(".");
												infos.append(info.getLine()).append("\n");
											}
										}
									versionDialog = new VersionUpdateDialog(
											PersonalAboutUsActivity.this,
											new IRespCallBack() {
												@Override
												public boolean onResponse(int result,
														Object... params) {
													if (result == 0) {
														if(data.getIsUpdate().equals("2")){
															forceUpdate = false;
														}
														versionDialog.dismiss();
														
														String fileName = data.getAdd().substring(data.getAdd().lastIndexOf("/")+1);
														// 下载后的物理路径
														File destDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
														// 下载后的完整文件名
														File destFile = new File(destDir, fileName);
														
														if (destFile.exists()) {
															destFile.delete();
														}
														
														DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
														DownloadManager.Request request = new DownloadManager.Request(Uri.parse(data.getAdd()));
														request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
														request.setMimeType("application/vnd.android.package-archive");
														request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
														downloadManager.enqueue(request);
													} else if(result == -1){
														versionDialog.dismiss();
													}
													return true;
												}
											}, data.getTitle(), data.getInfo());
										versionDialog.show();
									}
								}
							} else {
								showToast("检测失败");
							}
						} else {
							showToast("检测失败");
						}
					}
				}, new ErrorAction(this) {
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
					}
				});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutus);
		ButterKnife.bind(this);
		// The session number shown is a fixed value, not one read from a server or a setting.
		sessionId = "70001100000";
		// This version name is both displayed and sent by the update check.
		versionName = CaiboApp.getInstance().getVersionName();
		versionIdNew.setText(versionName);
		sessionIdNew.setText(sessionId);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

}
