/*
 * Lets the user pick a head picture and enter a name and ID card number, then uploads the picture
 * and saves all three through mAppClient. newIntent packs a status, a name, an ID number and an
 * image URL, and onCreate reads them back: a passed name or ID number is shown and locked, and a
 * passed URL is loaded into the picture view. Tapping the picture opens a camera-or-album dialog
 * whose result comes back to onActivityResult under code 100 or 101. Both codes send the file to
 * ClipHeadImgActivity under code 103, and the cropped file then becomes photoPath. saveInfo checks
 * the inputs and chains the upload and the save, closing the screen on success.
 */
package com.sylevo.cp365.ui.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.sylevo.cp365.util.climimg.ClipHeadImgActivity;
import com.sylevo.cp365.util.climimg.CropUtil;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.util.Hashtable;

import rx.Observable;
import rx.functions.Action1;

public class PersonalInfoActivity extends BaseActivity {
    @Bind(R.id.save_completeInfo_btn)
    Button     saveCompleteinfo;
    @Bind(R.id.person_pic)
    CircleImageView personPic;
    @Bind(R.id.completeInfo_et_username)
    EditText completeInfoEtUsername;
    @Bind(R.id.completeInfo_et_idcard)
    EditText completeInfoEtIdcard;
    @Bind(R.id.pic_tips)
    TextView pic_tips;
    /**
     * Local file of a picture chosen on this screen; it stays empty until a picture result
     * arrives. saveInfo uses its emptiness to decide between uploading and reusing passedImageUrl.
     */
    private String photoPath = "";
    /**
     * userId, userName and idCard are filled only in saveInfo, just before the requests; headUrl
     * comes from the upload result.
     */
    String            userId = "";
    String            userName = "";
    String            idCard = "";
    String            headUrl = "";

    private String            userStatus = "";
    private String            passedRealName = "";//已有真实姓名
    private String            passedIdCard = "";//已有身份证号
    private String            passedImageUrl = "";//已有图片地址

    //  common  Intent
    public static Intent newIntent(Context context, String userStatus, String realName, String idCard, String mimgurl) {
        // These four keys must match the ones onCreate reads. A non-empty realName or idCard locks
        // that field on the screen.
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("muserstatus", userStatus);
        intent.putExtra("userRealName", realName);
        intent.putExtra("userIdCard", idCard);
        intent.putExtra("mimgurl", mimgurl);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Codes 100 and 101 each start the cropper under 103, so a picture passes through two results
     * before it is shown. Results that are not RESULT_OK fall through every branch and change
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        //如果是直接从相机获取
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String fileName = CameraUtil.getPhotoPath();

            // Only a camera file that exists goes on to the cropper. photoPath is set here
            // already, so if the crop is cancelled it keeps this uncropped path, and saveInfo
            // still counts a picture as chosen.
            if (new File(fileName).exists()) {
                photoPath = fileName;
                Intent intent = new Intent(PersonalInfoActivity.this, ClipHeadImgActivity.class);
                intent.putExtra("PATH", fileName);
                startActivityForResult(intent, 103);
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            //如果是通过相册获取
            if (data != null) {
                Uri uri = data.getData();
                ContentResolver contentResolver = this.getContentResolver();

                // Asks the content provider for the file path column of the picked URI. A null
                // cursor stops with a toast.
                Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor == null) {
                    showToast("图片未找到");
                    return;
                }
                String filePath = null;
                // The loop keeps the path from the last row; a single picked image gives one row,
                // so that row's path is used.
                if (cursor.moveToFirst()) {
                    do {
                        filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    } while (cursor.moveToNext());
                }
                // The cursor is closed before the path is used, and filePath no longer depends on
                // it.
                cursor.close();

                // An empty path ends the branch silently, with no toast and no crop.
                if (!StringUtil.isEmpty((Object) filePath)) {

                    Intent intent = new Intent(PersonalInfoActivity.this, ClipHeadImgActivity.class);
                    intent.putExtra("PATH", filePath);
                    startActivityForResult(intent, 103);
                    photoPath = filePath;
                }
            }
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            // The cropped picture is read from CropUtil's fixed path, not from the returned
            // intent. It is used only if that file exists.
            String cropFileName = CropUtil.getCropPath();
            if (new File(cropFileName).exists()) {
                // The cropped file is decoded whole and shown at once, before any upload happens.
                Bitmap bitmap = BitmapFactory.decodeFile(cropFileName);
                personPic.setImageBitmap(bitmap);
                Hashtable<String, String> hashtable = new Hashtable<>();
                if (cropFileName != null) {
                    hashtable.put("sma_image", cropFileName);
                    // photoPath now points at the cropped file instead of the raw one, and this is
                    // the file saveInfo uploads.
                    photoPath = cropFileName;
                } else {
                    hashtable.put("sma_image", "");
                    photoPath = "";
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);

        Bundle b = getIntent().getExtras();
        // A missing key gives null for that field, and the empty checks below then treat it as not
        // passed.
        userStatus = b.getString("muserstatus");
        passedRealName = b.getString("userRealName");
        passedIdCard = b.getString("userIdCard");
        passedImageUrl = b.getString("mimgurl");

        // A passed name is locked. saveInfo later reads isEnabled to tell a value the user typed
        // from one passed in.
        if (!StringUtil.isEmpty((Object) passedRealName)) {
            completeInfoEtUsername.setText(passedRealName);
            completeInfoEtUsername.setEnabled(false);
        }

        if (!StringUtil.isEmpty((Object) passedIdCard)) {
            completeInfoEtIdcard.setText(passedIdCard);
            completeInfoEtIdcard.setEnabled(false);
        }
        // With a passed URL the existing picture is shown and the tip asks for a new choice;
        // without one, the tip asks for a first choice.
        if (!StringUtil.isEmpty((Object) passedImageUrl)) {
            pic_tips.setText("请重新选择");
            GlideUtil.loadImage(this, passedImageUrl, personPic, -1, -1, new BitmapTransformation[0]);
        }else{
            pic_tips.setText("请选择头像");
        }


    }

    @OnClick(R.id.save_completeInfo_btn)
    void saveInfo() {
        // The checks run in order (picture, name, empty ID, ID format), and only the first failure
        // shows a toast. A passed image URL counts as a picture, so a user who already has one
        // need not pick again.
        if (StringUtil.isEmpty((Object) photoPath) && StringUtil.isEmpty((Object) passedImageUrl)) {
            showToast("请上传头像");
        } else if (StringUtil.isEmpty((Object) completeInfoEtUsername.getText().toString())) {
            showToast("请输入姓名");
        } else if (StringUtil.isEmpty((Object) completeInfoEtIdcard.getText().toString())) {
            showToast("请输入身份证号");
        } else if (!StringUtil.isIdCard(completeInfoEtIdcard.getText().toString())) {
            showToast("请输入正确的身份证号");
        } else {  //成功
            // The account id comes from the app-wide current account, not from the intent extras.
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
            userName = completeInfoEtUsername.getText().toString();
            idCard = completeInfoEtIdcard.getText().toString();
            // With no new picture the existing image URL is kept: when the name and ID number
            // were shown already nothing is sent and the screen just closes, else they are saved
            // with that URL.
            if(!StringUtil.isEmpty((Object)photoPath) || completeInfoEtUsername.isEnabled() || completeInfoEtIdcard.isEnabled()){
                // keptPicture wraps the passed URL so the no-new-picture case can use the same
                // callback as an upload. For example, with photoPath empty and a passed name but
                // no passed ID number, the ID field is enabled, Observable.just emits keptPicture,
                // and savePersonalInfo gets passedImageUrl.
                UploadPicData keptPicture = new UploadPicData();
                keptPicture.setUrl(passedImageUrl);
                // A new picture is uploaded first; the returned URL is needed by savePersonalInfo,
                // so the save runs only inside this success callback.
                bindObservable(StringUtil.isEmpty((Object)photoPath) ? Observable.just(keptPicture) : mAppClient.uploadPicture(photoPath, UpLoadServiceEnmu.UPLOADPIC.getDescription(), UpLoadServiceEnmu.UPLOADPIC.getCode()), new Action1() {
                            @Override
                            public void call(Object o) {
                                UploadPicData uploadPicData = (UploadPicData) o;
                                headUrl = uploadPicData.getUrl();

                                // The progress dialog is shown only for the save, not during the
                                // upload. Each exit from the save closes it.
                                showDialog("保存中...");
                                bindObservable(mAppClient.savePersonalInfo(userId,
                                                userName, idCard, headUrl), new Action1() {
                                            @Override
                                            public void call(Object o2) {
                                                BaseData baseData = (BaseData) o2;
                                                closeDialog();
                                                // Code "0000" shows a success toast and closes the
                                                // screen. Any other code shows the server's message
                                                // and keeps the screen open, so the user can try
                                                // again.
                                                if (baseData.getCode().equals("0000")) {
                                                    showToast("保存成功");
                                                    finish();
                                                    return;
                                                }
                                                showToast(baseData.getMessage());
                                            }
                                        }
                                        , new ErrorAction(PersonalInfoActivity.this) {
                                            @Override
                                            public void call(Throwable throwable) {
                                                // super.call does the shared error handling first;
                                                // then the dialog opened for the save is closed.
                                                super.call(throwable);
                                                closeDialog();
                                            }
                                        }
                                );
                            }
                        }
                        , new ErrorAction(PersonalInfoActivity.this) {
                            @Override
                            public void call(Throwable throwable) {
                                // The upload failed before any dialog was shown, so only the
                                // shared error handling runs and the save is never called.
                                super.call(throwable);
                            }
                        }
                );
            }else{
                finish();
            }
        }
    }

    @OnClick(R.id.person_pic)
    public void selectPhoto() {

        // The dialog only starts the camera or the picker. All results are handled in
        // onActivityResult.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择拍照");
        builder.setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index into the two-item array passed to setItems: 0 is the camera
                // and 1 is the album.
                switch (which) {
                    //拍照
                    case 0:
                        if (!Util.hasCameraPermission(PersonalInfoActivity.this)) {
                            showToast("请在设置-应用权限管理中打开相机权限");
                        }
                        // requestCode 100 must match the camera branch in onActivityResult. A
                        // system that refuses the camera without the permission throws here; the
                        // warning above is then all the user sees.
                        try {
                            startActivityForResult(CameraUtil.getTakePhotoIntent(), 100);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                        break;
                    //相册获取
                    case 1:
                        // Picking from external storage; the result comes back under requestCode
                        // 101.
                        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        Intent intent = new Intent(Intent.ACTION_PICK, imageUri);
                        startActivityForResult(intent, 101);
                        break;
                }
            }
        });
        // Cancelling just dismisses the dialog with nothing launched, and photoPath keeps its
        // value.
        builder.setCancelable(true);
        builder.create().show();
    }
}
