/*
 * Collects the user's real name, ID number, sex, avatar, ID card photo and emergency contact as
 * the first step of completing a profile, on behalf of the hosting CompleteInfoActivity.
 * onViewCreated restores earlier input from a per-account string stored through CaiboSetting and
 * parsed by the activity. Clicks launch camera, gallery, crop and contact activities under request
 * codes 100, 101, 103, 10, 11 and 0, and onActivityResult routes each result by its code into the
 * shared path and name fields. performStep, called by the activity, checks those fields, merges
 * them into the activity's user data, saves the merged map under the same per-account key and
 * moves on.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.SelecteMergencyContactActivity;
import com.sylevo.cp365.ui.activity.ShowLocalPicActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.ImageUtilities;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.climimg.ClipHeadImgActivity;
import com.sylevo.cp365.util.climimg.CropUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * The host must be a CompleteInfoActivity: onViewCreated, onActivityResult and performStep all
 * cast getActivity() to it.
 */
public class CompleteInfoStep1Fragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    @Bind(R.id.completeinfo_step1_male_tv)
    Button completeinfoStep1MaleTv;
    @Bind(R.id.completeinfo_step1_female_tv)
    Button completeinfoStep1FemaleTv;
    @Bind(R.id.completeinfo_step1_iv_female)
    CircleImageView completeinfoStep1IvFemale;
    @Bind(R.id.completeInfo_step1_et_username)
    MyAutoCompleteTextView completeInfoStep1EtUsername;
    @Bind(R.id.completeInfo_step1_et_idcard)
    MyAutoCompleteTextView completeInfoStep1EtIdcard;

    /**
     * Width and height of the default ID card drawable, measured once in onViewCreated.
     */
    float picWidth;
    float picHeight;

    @Bind(R.id.male_tv)
    TextView tv_male;
    @Bind(R.id.female_tv)
    TextView tv_female;
    @Bind(R.id.emergency_contract_tv)
    TextView tv_emergency_contract;
    @Bind(R.id.id_card_iv)
    ImageView iv_id_card;
    @Bind(R.id.delete_iv)
    ImageView iv_delete;

    /**
     * Replaced by a fresh dialog on each tap of the delete icon.
     */
    AlarmDialog deleteDialog;

    /**
     * Form state shared by the click handlers, onActivityResult and performStep; an empty string
     * means nothing chosen yet, which performStep reports to the user.
     */
    String realName = "";
    String idCardNumber = "";
    /**
     * "0" is male and "1" is female; the default matches the male selection set in onViewCreated.
     */
    String sex = "0";
    private boolean headPicSet = false;
    String emergencyText = "";
    String headPicPath = "";
    private String emergencyName = "";
    private String emergencyPhone = "";
    /**
     * Timestamp file name chosen each time an ID card source is picked; requests 10 and 11 both
     * read and write PIC_DIR plus this name.
     */
    String idCardFileName = "";
    /**
     * Non-empty means an ID card photo is attached: tapping the image then shows it instead of
     * asking for a new one, and the delete dialog empties it again.
     */
    String idCardPicPath = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container.
        View view = inflater.inflate(R.layout.fragment_complete_info_step1, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Decoded only to record its size in picWidth and picHeight.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_idcard_pic_default);

        picWidth = bmp.getWidth();
        picHeight = bmp.getHeight();
        // Key is a fixed prefix plus the current userId, so each account keeps its own draft;
        // performStep writes to the same key.
        String userDataString = CaiboSetting.getString2(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        HashMap<String, String> parsedMap = ((CompleteInfoActivity) getActivity()).parseMap(userDataString);

        // Male is selected before restoring, so a first visit shows male to match the default sex.
        tv_male.setSelected(true);
        tv_female.setSelected(false);

        // Restores only when the saved map has more than one entry; an empty or single-entry map
        // leaves the form at its defaults.
        if (parsedMap.size() > 1) {
            // Name, ID number, sex and avatar are restored together, and only when a real name was
            // saved, since performStep writes all of them at once.
            if (!StringUtil.isEmpty((Object) parsedMap.get("userrealname"))) {
                sex = parsedMap.get("usersex");
                headPicPath = parsedMap.get("userheadpicurl");
                completeInfoStep1EtUsername.setText(parsedMap.get("userrealname"));
                completeInfoStep1EtIdcard.setText(parsedMap.get("useridcard"));

                // Any saved value other than "0" selects female.
                if (sex.equals("0")) {
                    tv_male.setSelected(true);
                    tv_female.setSelected(false);
                } else {
                    tv_male.setSelected(false);
                    tv_female.setSelected(true);
                }

                   Bitmap headBitmap = BitmapFactory.decodeFile(headPicPath);
                    completeinfoStep1IvFemale.setImageBitmap(headBitmap);

                headPicSet = true;
            }
            // The ID card photo is restored on its own test, and the delete icon is shown only
            // when one is present.
            if (!TextUtils.isEmpty(parsedMap.get("useridcardpicurl"))) {
                idCardPicPath = parsedMap.get("useridcardpicurl");
                Bitmap bitmap = BitmapFactory.decodeFile(idCardPicPath);
                iv_id_card.setImageBitmap(bitmap);
                iv_delete.setVisibility(View.VISIBLE);
            } else {
                iv_delete.setVisibility(View.GONE);
            }
            // Name and phone are joined with four spaces, the same format the contact picker
            // result uses below.
            if (!TextUtils.isEmpty(parsedMap.get("emergencyContact"))) {
                emergencyName = parsedMap.get("emergencyContact");
                emergencyPhone = parsedMap.get("emergencyMobile");
                tv_emergency_contract.setText(emergencyName + "    " + emergencyPhone);
            }
        }

    }

    @OnClick(R.id.male_tv)
    public void selectMale(View view) {
        // The selected state switches which of the two labels is highlighted; sex is then stored
        // as its code.
        tv_male.setSelected(true);
        tv_female.setSelected(false);

        sex = "0";
    }

    @OnClick(R.id.female_tv)
    public void selectFemale(View view) {
        tv_male.setSelected(false);
        tv_female.setSelected(true);

        sex = "1";
    }

    @OnClick(R.id.emergency_contract_rl)
    public void selectEmergencyContract() {
        // The current contact is passed so the picker can start from it; the answer returns with
        // request code 0.
        Intent intent = SelecteMergencyContactActivity.newIntent(getActivity(), emergencyName, emergencyPhone);
        startActivityForResult(intent, 0);
    }

    /**
     * Dispatches on request code: 100 camera avatar, 101 gallery avatar, 103 cropped avatar, 10 ID
     * card from camera, 11 ID card from gallery, 0 emergency contact. Results other than RESULT_OK
     * change nothing, as every branch checks for it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //摄像
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The camera wrote to CameraUtil's photo path; if that file exists it goes to the crop
            // screen, whose answer arrives as request 103.
            String smallPath = CameraUtil.getPhotoPath();

            File smallFile = new File(smallPath);
            if (smallFile.exists()) {
                // Set before cropping, so the uncropped photo stays recorded if the crop screen
                // returns no result.
                headPicPath = smallPath;

                Intent intent = new Intent(getActivity(), ClipHeadImgActivity.class);
                intent.putExtra("PATH", smallPath);
                startActivityForResult(intent, 103);
            }
            //相册
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri selectUri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // Asks the content resolver for the file-path column of the chosen image.
                Cursor cursor = getActivity().getContentResolver().query(selectUri, proj, null, null, null);
                if (cursor == null) {
                    showToast2("图片未找到");
                } else {
                    String headPath = null;
                    //将光标移至开头 ，这个很重要，不小心很容易引起越界
                    if (cursor.moveToFirst()) {
                        // If several rows come back, the path from the last row is the one kept.
                        do {
                            //	这个是获得用户选择的图片的路径
                            headPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        } while (cursor.moveToNext());
                    }
                    //关闭游标
                    cursor.close();

                    // The crop screen is started only when a path was found.
                    if (!StringUtil.isEmpty((Object) headPath)) {
                        Intent intent = new Intent(getActivity(), ClipHeadImgActivity.class);
                        intent.putExtra("PATH", headPath);
                        startActivityForResult(intent, 103);
                        headPicPath = headPath;
                    }
                }
            }
            //头像裁剪
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            // The crop screen leaves its output at CropUtil's crop path.
            String portrait = CropUtil.getCropPath();
            File portraitFile = new File(portrait);
            if (portraitFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(portrait);
                completeinfoStep1IvFemale.setImageBitmap(bitmap);
                headPicSet = true;

                Hashtable<String, String> paramterTable = new Hashtable<String, String>();
                if (portrait != null) {
                    paramterTable.put("sma_image", portrait);
                    // The cropped file becomes the avatar path that performStep saves as
                    // userheadpicurl.
                    headPicPath = portrait;
                } else {
                    paramterTable.put("sma_image", "");
                    headPicPath = "";
                }
            }
            //拍照身份证
        } else if (requestCode == 10 && resultCode == Activity.RESULT_OK) {

            // First pass reads only the image size, without allocating pixels, so the sample size
            // can be chosen before the real decode.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;


            BitmapFactory.decodeFile(CommonContract.PIC_DIR + "/" + idCardFileName, options);
            int bmpWidth = options.outWidth;
            int bmpHeight = options.outHeight;


            // sample down so the larger side ends up near 1024 px
            int size = 0;
            // Example: 4000x3000 gives 4000/1024 = 3 and 3000/1024 = 2, so size is 3; an 800x600
            // photo gives 0 for both, which the next line raises to 1.
            size = bmpWidth / 1024 > bmpHeight / 1024 ? bmpWidth / 1024 : bmpHeight / 1024;
            if (size <= 0) size = 1;
            options.inJustDecodeBounds = false;
            options.inSampleSize = size;

            Bitmap bitmap = BitmapFactory.decodeFile(CommonContract.PIC_DIR + "/" + idCardFileName, options);


            // Turns the bitmap by the angle ImageUtils reads from the same file, so the preview is
            // upright.
            bitmap = ImageUtils.rotateBitmap(bitmap, ImageUtils.getPictureDegree(CommonContract.PIC_DIR + "/" + idCardFileName));


            iv_id_card.setImageBitmap(bitmap);
            iv_delete.setVisibility(View.VISIBLE);

            // The path is recorded only after the photo is shown, and it marks the ID card step as
            // done for performStep.
            idCardPicPath = CommonContract.PIC_DIR + "/" + idCardFileName;
            //相册
        } else if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                System.out.println("data2-->" + data);
                Uri originalUri = data.getData();        //获得图片的uri
                ContentResolver resolver = getActivity().getContentResolver();
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // The stream is opened twice because the bounds pass consumes the first one;
                    // each is closed right after its decode.
                    InputStream boundsStream = resolver.openInputStream(originalUri);
                    BitmapFactory.decodeStream(boundsStream, null, options);
                    ImageUtilities.closeQuietly(boundsStream);
                    int bmpWidth = options.outWidth;
                    int bmpHeight = options.outHeight;
                    int size = 0;


                    size = bmpWidth / 1024 > bmpHeight / 1024 ? bmpWidth / 1024 : bmpHeight / 1024;

                    if (size <= 0) size = 1;
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = size;


                    Rect rect = new Rect(0, 0, 1024, 1024);
                    InputStream decodeStream = resolver.openInputStream(originalUri);
                    Bitmap bm = BitmapFactory.decodeStream(decodeStream, rect, options);
                    ImageUtilities.closeQuietly(decodeStream);


                    // Saved first so getPictureDegree has a file at this path to read; the rotated
                    // bitmap then overwrites it under the same name.
                    ImageUtilities.saveBitmap(bm, CommonContract.PIC_DIR + "/" + idCardFileName, Bitmap.CompressFormat.JPEG);
                    bm = ImageUtils.rotateBitmap(bm, ImageUtils.getPictureDegree(CommonContract.PIC_DIR + "/" + idCardFileName));
                    ImageUtilities.saveBitmap(bm, CommonContract.PIC_DIR + "/" + idCardFileName, Bitmap.CompressFormat.JPEG);

                    // Only the on-screen preview is scaled to 300x186; the file in PIC_DIR keeps
                    // the larger image.
                    bm = Bitmap.createScaledBitmap(bm, 300, 186, true);

                    iv_id_card.setImageBitmap(bm);
                    iv_delete.setVisibility(View.VISIBLE);

                    idCardPicPath = CommonContract.PIC_DIR + "/" + idCardFileName;

                } catch (FileNotFoundException e) {

                }
            }
            //选择联系人
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // The contact is written into the activity's user data at once, while the other fields
            // wait for performStep.
            emergencyName = data.getStringExtra("name");
            emergencyPhone = data.getStringExtra("phone");
            tv_emergency_contract.setText(emergencyName + "    " + emergencyPhone);

            CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
            activity.putUserData("emergencyContact", emergencyName);
            activity.putUserData("emergencyMobile", emergencyPhone);
        }
    }

    @OnClick(R.id.completeinfo_step1_iv_female)
    public void selectPhoto() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择拍照");
        // Item 0 is the camera and item 1 the gallery; the listener maps them to requests 100 and
        // 101.
        builder.setItems(new String[]{"拍照", "相册"}, new AvatarSourceChoiceListener(this));
        builder.setCancelable(true);
        builder.create().show();
    }

    //点击选择身份证照片
    @OnClick(R.id.id_card_iv)
    public void selectIdcardPhoto() {
        // With a photo attached, a tap shows it full-screen; a new source can be chosen only after
        // deleting it.
        if (!TextUtils.isEmpty(idCardPicPath)) {
            Intent intent = new Intent(getActivity(), ShowLocalPicActivity.class);
            intent.putExtra("url", idCardPicPath);
            startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("选择拍照");
            builder.setItems(new String[]{"拍照", "相册"}, new IdCardPhotoSourceChoiceListener(this));
            builder.setCancelable(true);
            builder.create().show();
        }

    }

    /**
     * Checks run in a fixed order: avatar, name, ID number present, ID number format, emergency
     * contact, ID card photo. The first failure shows its message and stops without saving. The
     * contact is checked through the label's text, not the stored name.
     */
    @Override
    public final void performStep() {
        if (StringUtil.isEmpty((Object) headPicPath)) {
            showToast2("请上传头像");
            return;
        } else if (StringUtil.isEmpty((Object) completeInfoStep1EtUsername.getText().toString())) {
            showToast2("请输入姓名");
            return;
        } else if (StringUtil.isEmpty((Object) completeInfoStep1EtIdcard.getText().toString())) {
            showToast2("请输入身份证号");
            return;
        } else if (!StringUtil.isIdCard(completeInfoStep1EtIdcard.getText().toString())) {
            showToast2("请输入正确的身份证号");
            return;
        } else if (StringUtil.isEmpty((Object) tv_emergency_contract.getText().toString())) {
            showToast2("请添加紧急联系人");
            return;
        } else if (TextUtils.isEmpty(idCardPicPath)) {
            showToast2("请上传身份证照片");
            return;
        }
        CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();

        HashMap<String, String> tempMap = new HashMap<String, String>();
        // The saved draft is read again so keys written by other steps are kept.
        String jsonString = CaiboSetting.getString2(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        tempMap = completeInfoActivity.parseMap(jsonString);

        // Saved values go into the activity's map first, so the puts below override them with this
        // step's input.
        completeInfoActivity.getUserData().putAll(tempMap);

        completeInfoActivity.putUserData("userrealname", completeInfoStep1EtUsername.getText().toString());
        completeInfoActivity.putUserData("useridcard", completeInfoStep1EtIdcard.getText().toString());
        completeInfoActivity.putUserData("usersex", sex);
        completeInfoActivity.putUserData("userheadpicurl", headPicPath);
        //身份证照片
        completeInfoActivity.putUserData("useridcardpicurl", idCardPicPath);
        completeInfoActivity.putUserData("emergencyContact", emergencyName);
        completeInfoActivity.putUserData("emergencyMobile", emergencyPhone);

        // Copying back gives a map with the saved keys plus all current activity data, with the
        // activity's values winning on a shared key.
        tempMap.putAll(completeInfoActivity.getUserData());
        String saveDataString = CompleteInfoActivity.mapToJson(tempMap);

        // Saved before advancing, so coming back to this step restores the form in onViewCreated.
        CaiboSetting.putString(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, saveDataString);

        completeInfoActivity.goToNextStep();
    }


    @OnClick(R.id.delete_iv)
    public void deleteIdcardPhoto() {
        // The callback decides what the answer does; deleting happens only there.
        deleteDialog = new AlarmDialog(getActivity(), 1, new IdCardPhotoDeleteCallback(this), "", "删除此照片?");
        deleteDialog.show();
    }

    /**
     * Maps the avatar dialog's item index to a launch: 0 starts the camera as request 100, 1 the
     * gallery as request 101, and any other index does nothing.
     */
    private static class AvatarSourceChoiceListener implements DialogInterface.OnClickListener {
      final CompleteInfoStep1Fragment fragment;

      AvatarSourceChoiceListener(CompleteInfoStep1Fragment paramCompleteInfoStep1Fragment)
      {
        this.fragment = paramCompleteInfoStep1Fragment;
      }

      @Override
      public void onClick(DialogInterface paramDialogInterface, int paramInt)
      {
        switch (paramInt) {
        case 0:
          // Request 100 later reads the result from CameraUtil.getPhotoPath, the file this intent
          // is set up for.
          this.fragment.startActivityForResult(CameraUtil.getTakePhotoIntent(), 100);
          break;
        case 1:
          // The pick lists images on shared storage.
          Intent localIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
          this.fragment.startActivityForResult(localIntent, 101);
          break;
        default:
          break;
        }
      }
    }

    /**
     * Answers the "删除此照片?" dialog. OK (0) drops the ID card photo, so a new one can be chosen;
     * either button closes the dialog.
     */
    private static class IdCardPhotoDeleteCallback implements IRespCallBack {
      final CompleteInfoStep1Fragment fragment;

      IdCardPhotoDeleteCallback(CompleteInfoStep1Fragment fragment)
      {
        this.fragment = fragment;
      }

      @Override
      public boolean onResponse(int cmd, Object... params)
      {
        if (cmd == 0) {
          this.fragment.idCardPicPath = "";
          // Back to the same default drawable that onViewCreated measured, and the delete icon is
          // hidden again.
          this.fragment.iv_id_card.setImageResource(R.drawable.icon_idcard_pic_default);
          this.fragment.iv_delete.setVisibility(View.GONE);
        }
        return true;
      }
    }

    /**
     * Handles the ID card photo source dialog: item 0 takes a photo as request 10, and item 1 picks
     * one as request 11. Both results end up in PIC_DIR under a fresh idCardFileName.
     */
    private static class IdCardPhotoSourceChoiceListener implements DialogInterface.OnClickListener {
      final CompleteInfoStep1Fragment fragment;

      IdCardPhotoSourceChoiceListener(CompleteInfoStep1Fragment fragment)
      {
        this.fragment = fragment;
      }

      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        // The camera writes to this file, and the gallery result is saved under the same name.
        this.fragment.idCardFileName = System.currentTimeMillis() + ".jpg";
        File dir = new File(CommonContract.PIC_DIR);
        // Creates PIC_DIR if needed, so the camera has a folder for its output file and the
        // gallery branch has one to save into.
        if (!dir.exists()) {
          dir.mkdirs();
        }
        switch (which) {
        case 0:
          Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          // The camera saves the full-size photo to this file, which request 10 then decodes from
          // PIC_DIR plus idCardFileName.
          cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, this.fragment.idCardFileName)));
          this.fragment.startActivityForResult(cameraIntent, 10);
          break;
        case 1:
          // The picked image is later decoded, turned and saved under idCardFileName in request
          // 11.
          Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
          this.fragment.startActivityForResult(pickIntent, 11);
          break;
        default:
          break;
        }
      }
    }
}
