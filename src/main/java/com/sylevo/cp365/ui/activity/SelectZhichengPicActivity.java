/*
 * Collects up to four proof pictures for a user's profile, uploads each one as soon as it is
 * chosen, then submits the profile with the returned URLs. Tapping an image records its slot in
 * currentPicIndex and opens a dialog; PicSourceCallback starts the camera or gallery, and
 * onActivityResult turns the result into a file path and calls uploadPicture. On a successful
 * upload, the preview is drawn into picViews[currentPicIndex] and the server URL is stored in
 * picUrls under that index. The save button sends userData, read from settings in onCreate,
 * together with slots 0 and 1, while back navigation stores picPaths and closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.SelectEmployedPicDialog;
import com.sylevo.cp365.events.CloseOtherActivityEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.Util;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class SelectZhichengPicActivity extends BaseActivity implements Serializable {
    @Bind(R.id.top_tv)
    TextView tv_top_tips;
    @Bind(R.id.zhiyezhao_iv)
    ImageView iv_zhiyezhao;
    @Bind(R.id.zigezheng_iv)
    ImageView iv_zigezheng;
    @Bind(R.id.yiyuanpinshu_iv)
    ImageView iv_yiyuanpinshu;
    @Bind(R.id.gongpai_iv)
    ImageView iv_gongpai;
    Context context = SelectZhichengPicActivity.this;
    /**
     * Profile fields read in onCreate; uploadCompleteInfo reads keys such as department, level and
     * hospitalName from it.
     */
    HashMap<String, String> userData = new HashMap<>();
    /**
     * Saved as one string by saveAndFinish when the screen is left.
     */
    private String[] picPaths = new String[4];
    /**
     * Maps a slot index to its preview view; onCreate fills it in the order 0 to 3 used by the
     * select methods.
     */
    ImageView[] picViews = new ImageView[4];
    /**
     * Server URL per slot index, set only by a successful upload; a slot that was never uploaded
     * has no entry, so get returns null.
     */
    Map<Integer, String> picUrls = new HashMap<>();
    /**
     * Non-null while a picture-source dialog is open; the select methods open a new one only when
     * it is null, and PicSourceCallback resets it.
     */
    SelectEmployedPicDialog picDialog;
    /**
     * Name of the file the camera writes to; it is set just before the camera starts and read back
     * in onActivityResult to rebuild the path.
     */
    String cameraFileName = "";
    /**
     * Slot that the next upload result goes into; it is read when the result arrives, not when the
     * upload starts.
     */
    int currentPicIndex = 0;
    private String extraInfo = "";
    private String secondPicUrl = "";
    private String additionalInfo = "";
    private String firstPicUrl = "";
    private String parentDeptId = "";
    private String deptId = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        new StringBuilder().append(requestCode);

        // 100 is camera capture and 101 is gallery pick. These must match the codes used in
        // PicSourceCallback.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // With external storage not mounted, nothing is uploaded; returning here also
                // skips the super call below.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    return;
                }
                // Rebuilds the same path PicSourceCallback gave the camera, e.g. IMAGE_DIR + "/" +
                // "<millis>_yihu.jpg".
                String tmp = CommonContract.IMAGE_DIR + "/" + cameraFileName;
                uploadPicture(tmp);
            }

        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();

                // Resolves the picked content URI to a file path through the DATA column of a
                // MediaStore query.
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                String path = "";
                // If the query gives no cursor, no row or no DATA column, path stays empty and
                // that empty path is still passed to uploadPicture.
                if (cursor != null && cursor.moveToFirst()) {
                    int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (dataColumn >= 0) {
                        path = cursor.getString(dataColumn);
                    }
                }
                // Closed whenever a cursor exists, including when it had no rows.
                if (cursor != null) {
                    cursor.close();
                }
                uploadPicture(path);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_zhicheng_pic);

        // Index order here must match the currentPicIndex values 0 to 3 set in the select methods,
        // or previews land in the wrong view.
        picViews[0] = iv_zhiyezhao;
        picViews[1] = iv_zigezheng;
        picViews[2] = iv_yiyuanpinshu;
        picViews[3] = iv_gongpai;

        // The key combines a fixed prefix with the current account's userId, so each account reads
        // its own saved data.
        userData = Util.stringToMap(CaiboSetting.getString2(this, "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));

        // The toolbar back arrow goes through saveAndFinish, the same as the back key.
        getactionBarToolbar().setNavigationOnClickListener(new NavigationBackListener(this));
    }

    @Override
    public void onBackPressed() {
        saveAndFinish();
    }

    /**
     * Joins picPaths with Util.arrayToString and stores the result under a per-user key before
     * finishing, so both back routes save the same state.
     */
    final void saveAndFinish() {
        String picPath = Util.arrayToString(picPaths);
        CaiboSetting.putString(this, "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, picPath);
        finish();
    }

    @OnClick(R.id.zhiyezhao_iv)
    public void selectZhiyezhao() {
        // Guards against a second dialog while one is open; currentPicIndex is set right after
        // show(), which does not block, so it is in place before the user picks a source.
        if (picDialog == null) {
            showSelectPicDialog("zhiyezheng");
            currentPicIndex = 0;
        }
    }

    @OnClick(R.id.zigezheng_iv)
    public void selectZigezheng() {
        if (picDialog == null) {
            showSelectPicDialog("zigezheng");
            currentPicIndex = 1;
        }
    }

    @OnClick(R.id.yiyuanpinshu_iv)
    public void selectYiyuanpinshu() {
        if (picDialog == null) {
            showSelectPicDialog("xuelizhengming");
            currentPicIndex = 2;
        }
    }

    @OnClick(R.id.gongpai_iv)
    public void selectGongpai() {
        if (picDialog == null) {
            showSelectPicDialog("qianmingzhao");
            currentPicIndex = 3;
        }
    }

    private void showSelectPicDialog(String pictype) {
        // PicSourceCallback receives the user's choice; pictype is passed to the dialog as given.
        picDialog = new SelectEmployedPicDialog(context, new PicSourceCallback(this), pictype);
        picDialog.show();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = picDialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width through its window's layout params,
        // applied after show().
        layoutParams.width = defaultDisplay.getWidth();
        picDialog.getWindow().setAttributes(layoutParams);
    }

    private void uploadPicture(final String picPath) {
        // The progress dialog is closed by both the success action and the error action.
        showDialog("加载中...");
        // bindObservable subscribes to the upload with a success action and an error action;
        // picPath travels with the success action so the preview can be drawn.
        bindObservable(
                mAppClient.uploadImage(picPath,
                        UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getDescription(),
                        UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getCode()),
                new PicUploadResultAction(this, picPath),
                new PicUploadErrorAction(this, context));
    }

    @OnClick(R.id.save_completeInfo_btn)
    void uploadCompleteInfo() {
        try {
            // Slots that were never uploaded give null here, and the emptiness check below catches
            // that.
            firstPicUrl = picUrls.get(0);
            secondPicUrl = picUrls.get(1);
            // department holds two ids joined by "_": for "12_34", parentDeptId is "12" and deptId
            // is "34". A null value or one without "_" throws, which lands in the catch and stops
            // the submit.
            parentDeptId = userData.get("department").split("_")[0];
            deptId = userData.get("department").split("_")[1];
        } catch (Exception e) {
            e.printStackTrace();
            showToast("请重新选择科室");
            return;
        }
        // Only slots 0 and 1 are required; slots 2 and 3 are not sent.
        if (TextUtils.isEmpty(firstPicUrl) || TextUtils.isEmpty(secondPicUrl)) {
            showToast("请选择证明材料");
        } else {
            // Closed by SubmitResultAction or by SubmitErrorAction.
            showDialog("保存中...");
            bindObservable(
                    mAppClient.submitCompleteInfo(
                            userData.get("level"),
                            userData.get("hospLevel"),
                            userData.get("hospitalName"),
                            parentDeptId,
                            deptId,
                            userData.get("goodat"),
                            userData.get("practiceTime"),
                            extraInfo,
                            secondPicUrl,
                            additionalInfo,
                            firstPicUrl
                    ),
                    new SubmitResultAction(this),
                    new SubmitErrorAction(this, this)
            );

        }
    }

    private static class NavigationBackListener implements View.OnClickListener {
      final SelectZhichengPicActivity activity;

      NavigationBackListener(SelectZhichengPicActivity activity) {
        this.activity = activity;
      }

      @Override
      public void onClick(View view) {
        activity.saveAndFinish();
      }
    }

    private static class PicSourceCallback implements IRespCallBack {
      final SelectZhichengPicActivity activity;

      PicSourceCallback(SelectZhichengPicActivity activity) {
        this.activity = activity;
      }

      @Override
      public boolean onResponse(int status, Object... data) {
        // Status 0 launches the camera, 1 opens the gallery and 2 only closes the dialog; all
        // three dismiss and clear picDialog, so the next image tap can open another.
        if (status == 0) {
          // A millisecond timestamp keeps each capture's file name distinct, e.g.
          // "<millis>_yihu.jpg".
          activity.cameraFileName = System.currentTimeMillis() + "_yihu.jpg";
          File cameraFile = new File(CommonContract.IMAGE_DIR, activity.cameraFileName);
          // Creates the parent directory if needed, so the camera app has a place to write the
          // file.
          if (!cameraFile.exists()) {
            cameraFile.getParentFile().mkdirs();
          }
          Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          // The camera writes the full image to this file URI; onActivityResult then finds it
          // again by cameraFileName.
          intent.putExtra(MediaStore.EXTRA_OUTPUT,
                  Uri.fromFile(cameraFile));
          intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
          activity.startActivityForResult(intent, 100);
          activity.picDialog.dismiss();
          activity.picDialog = null;
        } else if (status == 1) {
          Intent intent = new Intent(Intent.ACTION_PICK,
                  MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
          activity.startActivityForResult(intent, 101);
          activity.picDialog.dismiss();
          activity.picDialog = null;
        } else if (status == 2) {
          activity.picDialog.dismiss();
          activity.picDialog = null;
        }
        // Returns true for every status.
        return true;
      }
    }

    private static class PicUploadResultAction implements Action1 {
      final SelectZhichengPicActivity activity;

      final String picPath;

      PicUploadResultAction(SelectZhichengPicActivity activity, String picPath) {
        this.activity = activity;
        this.picPath = picPath;
      }

      @Override
      public void call(Object uploadPicObject) {
        UploadPicData uploadPicData = (UploadPicData) uploadPicObject;
        // Code "0000" marks success: the local file is shown in the current slot's view and the
        // returned URL is stored for that slot. Otherwise the server message is shown and nothing
        // is stored.
        if (TextUtils.equals("0000", uploadPicData.getCode())) {
          Glide.with(activity).load("file://" + picPath).priority(Priority.HIGH).centerCrop().dontAnimate().into(activity.picViews[activity.currentPicIndex]);
          activity.picUrls.put(activity.currentPicIndex, uploadPicData.getUrl());
        } else {
          activity.showToast("" + uploadPicData.getMessage());
        }
        // Runs on both branches and closes the dialog opened by uploadPicture.
        activity.closeDialog();
      }
    }

    private static class PicUploadErrorAction extends ErrorAction {
      final SelectZhichengPicActivity activity;

      PicUploadErrorAction(SelectZhichengPicActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
      }

      @Override
      public void call(Throwable throwable) {
        // The base ErrorAction handles the failure first, then the progress dialog is closed.
        super.call(throwable);
        activity.closeDialog();
      }
    }

    private static class SubmitResultAction implements Action1 {
      final SelectZhichengPicActivity activity;

      SubmitResultAction(SelectZhichengPicActivity activity) {
        this.activity = activity;
      }

      @Override
      public void call(Object uploadPicObject) {
        BaseData uploadPicData = (BaseData) uploadPicObject;
        // Closed before the code is checked, so it is gone on either outcome.
        activity.closeDialog();
        if (uploadPicData.getCode().equals("0000")) {
          activity.showToast("提交成功");
          // On success, opens IdentificateInfoActivity with status "1", posts
          // CloseOtherActivityEvent for other screens listening on EventBus, and finishes this
          // screen.
          Intent intent = new Intent(activity, IdentificateInfoActivity.class);
          intent.putExtra("status", "1");
          activity.startActivity(intent);
          EventBus.getDefault().post(new CloseOtherActivityEvent());
          activity.finish();
        } else {
          activity.showToast(uploadPicData.getMessage());
        }
      }
    }

    private static class SubmitErrorAction extends ErrorAction {
      final SelectZhichengPicActivity activity;

      SubmitErrorAction(SelectZhichengPicActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
      }

      @Override
      public void call(Throwable throwable) {
        // Same pattern as PicUploadErrorAction, applied to the submit call.
        super.call(throwable);
        activity.closeDialog();
      }
    }
}
