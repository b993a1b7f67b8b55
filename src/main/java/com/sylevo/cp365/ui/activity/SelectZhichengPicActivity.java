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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.dialog.SelectEmployedPicDialog;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.Util;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects up to four pictures in slots 0–3 and submits slots 0 and 1 together with stored
 * per-user profile data.
 */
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
    HashMap<String, String> userData = new HashMap<>();
    private String[] picPaths = new String[4];
    ImageView[] picViews = new ImageView[4];
    /**
     * Keys are the slot index 0–3. Values are the server URLs returned by successful uploads.
     */
    Map<Integer, String> picUrls = new HashMap<>();
    SelectEmployedPicDialog picDialog;
    /**
     * Set by the dialog callback before the camera starts. Read back when request code 100
     * returns.
     */
    String cameraFileName = "";
    /**
     * The slot that the next upload result fills. It is read when the result arrives, not when the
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
        // SelectZhichengPicActivity$2.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // Without mounted external storage the capture file under IMAGE_DIR cannot be
                // read, so the result is dropped.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    return;
                }
                String tmp = CommonContract.IMAGE_DIR + "/" + cameraFileName;
                uploadPicture(tmp);
            }

        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();

                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                String path = "";
                // With a null or empty cursor, path stays "" and is still passed to uploadPicture.
                if (cursor != null && cursor.moveToFirst()) {
                    int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (dataColumn >= 0) {
                        path = cursor.getString(dataColumn);
                    }
                }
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

        // This order fixes the slot indexes used by the select handlers: 0 zhiyezhao, 1 zigezheng,
        // 2 yiyuanpinshu, 3 gongpai.
        picViews[0] = iv_zhiyezhao;
        picViews[1] = iv_zigezheng;
        picViews[2] = iv_yiyuanpinshu;
        picViews[3] = iv_gongpai;

        // Stored per account under "completeinfouserdata" plus the user id. The default is "" when
        // nothing is saved.
        userData = Util.stringToMap(CaiboSetting.getString2(this, "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));

        getactionBarToolbar().setNavigationOnClickListener(new SelectZhichengPicActivity$1(this));
    }

    @Override
    public void onBackPressed() {
        saveAndFinish();
    }

    /**
     * Back press and toolbar navigation both end here. Paths are saved under a per-user key before
     * finishing.
     */
    final void saveAndFinish() {
        String picPath = Util.arrayToString(picPaths);
        CaiboSetting.putString(this, "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, picPath);
        finish();
    }

    @OnClick(R.id.zhiyezhao_iv)
    public void selectZhiyezhao() {
        // Taps are ignored while a dialog is open. The callback resets picDialog to null for
        // statuses 0, 1 and 2.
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

    /**
     * Widens the shown dialog to the full display width.
     */
    private void showSelectPicDialog(String pictype) {
        picDialog = new SelectEmployedPicDialog(context, new SelectZhichengPicActivity$2(this), pictype);
        picDialog.show();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = picDialog.getWindow().getAttributes();
        layoutParams.width = defaultDisplay.getWidth();
        picDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Both the success and the error callback close the loading dialog opened here.
     */
    private void uploadPicture(final String picPath) {
        showDialog("加载中...");
        bindObservable(
                mAppClient.uploadImage(picPath,
                        UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getDescription(),
                        UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getCode()),
                new SelectZhichengPicActivity$3(this, picPath),
                new SelectZhichengPicActivity$4(this, context));
    }

    @OnClick(R.id.save_completeInfo_btn)
    void uploadCompleteInfo() {
        try {
            // get returns null for a slot not yet uploaded.
            firstPicUrl = picUrls.get(0);
            secondPicUrl = picUrls.get(1);
            // department is expected as "parent_dept". For example, "12_34" gives parentDeptId
            // "12" and deptId "34". A missing key or underscore lands in the catch.
            parentDeptId = userData.get("department").split("_")[0];
            deptId = userData.get("department").split("_")[1];
        } catch (Exception e) {
            e.printStackTrace();
            showToast("请重新选择科室");
            return;
        }
        // isEmpty treats null and "" alike, so a missing slot 0 or 1 blocks submission.
        if (TextUtils.isEmpty(firstPicUrl) || TextUtils.isEmpty(secondPicUrl)) {
            showToast("请选择证明材料");
        } else {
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
                    new SelectZhichengPicActivity$5(this),
                    new SelectZhichengPicActivity$6(this, this)
            );

        }
    }
}
