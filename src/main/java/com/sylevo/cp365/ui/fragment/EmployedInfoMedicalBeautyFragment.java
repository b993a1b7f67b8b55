/*
 * Collects one step of the CompleteInfoActivity flow: an institution picked in another activity, a
 * self-introduction, a set of photos and a ticked agreement box, and hands them to the activity
 * when it calls performStep. onViewCreated restores earlier input from two cached strings keyed by
 * the current user id, one a JSON map of user data and one a list of picture paths. Photos arrive
 * through onActivityResult from the camera (100), a document picker (101) or
 * SelectZhichengPicActivity (7); each is decoded at reduced size, rotated by the angle
 * ImageUtils.readPictureDegree reports, and appended to the parallel lists picPaths and pictures.
 * refreshPictureViews then lays out the thumbnail slots, and tapping a thumbnail removes that
 * entry from both lists.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caipiaodata.ChinaCity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.GetInstitutionListActivity;
import com.sylevo.cp365.ui.activity.SelectZhichengPicActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.ImageUtilities;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmployedInfoMedicalBeautyFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {
    /**
     * Set together with imageWidth at the end of onViewCreated from the pixel size of the
     * employed_info_takephotos drawable.
     */
    float imageHeight;

    /**
     * Name of the file under CommonContract.PHOTO_DIR for the photo in progress; showPicChooser
     * sets it before launching the camera or picker, and the 100 and 101 result handlers build the
     * path from it, so it must not change between launch and result.
     */
    String photoFileName = "";

    float imageWidth;

    /**
     * Years of experience as text; onViewCreated shows it with a 年 suffix, while the 1111 result
     * shows it without one.
     */
    String experience = "";
    @Bind(R.id.employed_addpicture_ll)
    LinearLayout employedAddpicll;
    @Bind(R.id.employed_info_tv_uploadpicture)
    TextView cuirutishitv;
    @Bind(R.id.employed_clickAddPic_ll)
    LinearLayout employedClickaddpicll;

    ChinaCity cityData = new ChinaCity();
    /**
     * Longitude and latitude joined by an underscore in that order, e.g. Lon 116.4 and Lat 39.9
     * give "116.4_39.9"; a missing extra counts as 0.0, giving "0.0_0.0".
     */
    String latLng = "";

    /**
     * Id of the institution chosen in GetInstitutionListActivity, empty until one is chosen or
     * restored from cache; performStep writes it under the key "institution".
     */
    String institutionId = "";
    String introduction = "";
    @Bind(R.id.employed_my_introduction_et)
    EditText et_my_introduction;
    /**
     * Value of "userpartid" from the cached user data; onViewCreated picks the title text from it.
     */
    String partId = "";

    @Bind(R.id.employed_tv_care_exp)
    TextView employedTvExperience;
    @Bind(R.id.experience_care_Ll)
    LinearLayout experiencecareLl;

    @Bind(R.id.confirm_care_dialog_btn)
    Button confirmBtn;
    @Bind(R.id.employed_tv_protocal)
    TextView mTvEmployed_protocal;//整形美容 checkbox 协议提示
    @Bind(R.id.employed_cb_beauty)
    CheckBox mCbEmployed_beauty;//入驻协议勾选框

    @Bind(R.id.employed_hospital_tv_selectone)
    TextView tv_employed_hospital;

    @Bind(R.id.insert_pic_one)
    ImageView img_one;
    @Bind(R.id.insert_pic_two)
    ImageView img_two;
    @Bind(R.id.insert_pic_three)
    ImageView img_three;
    @Bind(R.id.insert_pic_four)
    ImageView img_four;

    @Bind(R.id.insert_pic_default)
    ImageView img_default;

    @Bind(R.id.insert_pic_fram_one)
    FrameLayout fr_one;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout fr_two;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout fr_three;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout fr_four;


    /**
     * Replaced in onViewCreated by Arrays.asList over the array cityData.getSheng() returns, which
     * is a fixed-size list, so add or remove on it would throw.
     */
    List<String> provinces = new ArrayList<String>();
    /**
     * Both nextStepBtn and titleTv belong to the host activity's layout, not this fragment's, and
     * are looked up in onCreateView.
     */
    private Button nextStepBtn;

    /**
     * Hides img when one is passed, otherwise makes the default add-picture image visible, then
     * hides every given frame; refreshPictureViews passes null for one to three pictures so the
     * add slot stays reachable, and img_default when all four slots are full.
     */
    private void hidePicSlot(ImageView img, FrameLayout... layouts) {
        if (img != null)
            img.setVisibility(View.GONE);
        else
            img_default.setVisibility(View.VISIBLE);
        for (FrameLayout layout : layouts)
            layout.setVisibility(View.GONE);
    }

    /**
     * Makes each given thumbnail frame visible, the counterpart of the frames hidePicSlot hides.
     */
    private static void showLayouts(FrameLayout... layouts) {
        for (FrameLayout layout : layouts)
            layout.setVisibility(View.VISIBLE);
    }

    private TextView titleTv;

    private String institutionName = "";

    public static EmployedInfoMedicalBeautyFragment newInstance() {
        return new EmployedInfoMedicalBeautyFragment();
    }

    @OnClick(R.id.employed_hospital_tv_selectone)
    public void selectLevel() {
        // Request code 6; the result arrives in onActivityResult, which stores the institution id
        // and name.
        startActivityForResult(new Intent(getActivity(), GetInstitutionListActivity.class), 6);
    }

    @Override
    public void performStep() {
        // The test is on the label text rather than institutionId, so a label restored from cache
        // counts as a choice.
        if (StringUtil.isEmpty((Object) tv_employed_hospital.getText().toString())) {
            showToast2("请选择机构");
            return;
        }


        if (TextUtils.isEmpty(et_my_introduction.getText().toString())) {
            showToast2("请填写本人简介");
            return;
        }

        if (picPaths.size() == 0) {
            showToast2("请添加职称证明");

            return;
        }
        if (!mCbEmployed_beauty.isChecked()) {
            showToast2("请勾选协议");
            return;
        }

        CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
        HashMap<String, String> userdata = new HashMap<String, String>();

        // The new HashMap above is discarded; parseMap's result becomes the map that is updated
        // and written back.
        userdata = activity.parseMap(CaiboSetting.getString2(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
        // Cached values are copied in first so the two puts below override any older institution
        // and introduction.
        activity.getUserData().putAll(userdata);
        activity.putUserData("institution", institutionId);
        activity.putUserData("introduction", et_my_introduction.getText().toString());
        // Hands over the live picPaths list as the picture set for this step.
        activity.setZhichengPics(picPaths);
        userdata.put("institution", institutionId);
        userdata.put("institutionName", institutionName);
        userdata.put("introduction", et_my_introduction.getText().toString());
        // The stored JSON is built from the cached map plus the fields from this screen.
        CaiboSetting.putString(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId,
                CompleteInfoActivity.mapToJson(userdata));

        activity.goToNextStep();
    }

    @OnClick(R.id.confirm_care_dialog_btn)
    public void checkProtocal() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request code used when the activity was started; each branch acts only
        // on RESULT_OK, and after any result the soft keyboard is hidden if a view has focus.
        switch (requestCode) {
            case 5://地址选择

                if (resultCode == Activity.RESULT_OK) {
                    latLng = data.getDoubleExtra("Lon", 0.0) + "_" + data.getDoubleExtra("Lat", 0.0);
                    CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
                    activity.putUserData("addressLatitudeLongitude", latLng);
                    // A null or empty "Address" extra is stored as an empty string.
                    activity.putUserData("address", TextUtils.isEmpty(data.getStringExtra("Address")) ? "" : data.getStringExtra("Address"));
                }
                break;
            case 6://选择机构

                if (resultCode == Activity.RESULT_OK) {
                    // Missing extras become empty strings, so the label and the saved map get ""
                    // instead of null for these two fields.
                    institutionId = data.getStringExtra("hospital") == null ? "" : data.getStringExtra("hospital");
                    institutionName = data.getStringExtra("hospitalName") == null ? "" : data.getStringExtra("hospitalName");

                    tv_employed_hospital.setText(institutionName);
                    // Left gravity is set once a real value replaces the placeholder;
                    // onViewCreated does the same for restored values.
                    tv_employed_hospital.setGravity(Gravity.LEFT);

                    CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
                    Log.i("hospital", institutionId + "!!!!!!!!!!!!!!!!!!!!!");
                    // Written to the activity now as well as in performStep, so the activity
                    // receives the choice before the step is confirmed.
                    activity.putUserData("institution", institutionId);
                    activity.putUserData("institutionName", institutionName);
                }
                break;
            case 100:
                // Camera result: the camera was told to write to PHOTO_DIR/photoFileName through
                // EXTRA_OUTPUT, so the image is read from that file rather than from data.
                if (resultCode == Activity.RESULT_OK) {
                    int sampleSize = 1;
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // A bounds-only decode reads the size without allocating pixels, so the sample
                    // factor can be chosen before the real decode.
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(CommonContract.PHOTO_DIR + "/" + photoFileName, opts);
                    int outWidth = opts.outWidth;
                    int outHeight = opts.outHeight;
                    int widthSample = outWidth / 1024;
                    int heightSample = outHeight / 1024;
                    // The factor is the larger of width/1024 and height/1024 by integer division:
                    // 4000x3000 gives max(3, 2) = 3, decoding about 1333x1000; 800x600 gives 0,
                    // which the check below raises to 1 (full size).
                    sampleSize = Math.max(widthSample, heightSample);
                    if (sampleSize <= 0) {
                        sampleSize = 1;
                    }
                    opts.inJustDecodeBounds = false;
                    opts.inSampleSize = sampleSize;
                    Bitmap desPic = BitmapFactory.decodeFile(CommonContract.PHOTO_DIR + "/" + photoFileName, opts);

                    // The bitmap is turned by the angle readPictureDegree reports for the file;
                    // the file on disk is not rewritten in this branch.
                    Bitmap recolor = ImageUtils.rotateBitmap(desPic, ImageUtils.readPictureDegree(CommonContract.PHOTO_DIR + "/" + photoFileName));
                    pictures.add(recolor);
                    // Bitmap and path are appended together, keeping each index in pictures equal
                    // to the same index in picPaths.
                    picPaths.add(CommonContract.PHOTO_DIR + "/" + photoFileName);
                    refreshPictureViews();
                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    System.out.println("data2-->" + data);
                    Bitmap bitmap = null;
                    // Picker result: the image is reachable only through the returned content Uri,
                    // so each read below opens a fresh stream from the ContentResolver.
                    Uri imageUri = data.getData();
                    ContentResolver cr = getActivity().getContentResolver();

                    try {
                        // The original is copied to PHOTO_DIR/photoFileName first, so the rotation
                        // is read from its own data.
                        InputStream in = cr.openInputStream(imageUri);
                        try {
                            ImageUtilities.copyToFile(in, CommonContract.PHOTO_DIR + "/" + photoFileName);
                        } finally {
                            ImageUtilities.closeQuietly(in);
                        }
                        // The angle is read from the local copy because readPictureDegree takes a
                        // file path, not a stream.
                        int degree = ImageUtils.readPictureDegree(CommonContract.PHOTO_DIR + "/" + photoFileName);
                        int sampleSize = 1;
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inJustDecodeBounds = true;
                        in = cr.openInputStream(imageUri);
                        // Bounds-only pass; decodeStream returns null while inJustDecodeBounds is
                        // set, and the stream is consumed, which is why another stream is opened
                        // for the real decode.
                        bitmap = BitmapFactory.decodeStream(in, null, opts);
                        ImageUtilities.closeQuietly(in);
                        int outWidth = opts.outWidth;
                        int outHeight = opts.outHeight;
                        int widthSample = outWidth / 1024;
                        int heightSample = outHeight / 1024;
                        // Same 1024-based factor as the camera branch, e.g. 3264x2448 gives max(3,
                        // 2) = 3.
                        sampleSize = Math.max(widthSample, heightSample);
                        if (sampleSize <= 0) {
                            sampleSize = 1;
                        }
                        opts.inJustDecodeBounds = false;
                        opts.inSampleSize = sampleSize;
                        Rect rect = new Rect(0, 0, 1024, 1024);
                        in = cr.openInputStream(imageUri);
                        bitmap = BitmapFactory.decodeStream(in, rect, opts);
                        ImageUtilities.closeQuietly(in);

                        // The decoded image is written to PHOTO_DIR/photoFileName, and the upright
                        // image then replaces it, so the stored path refers to that file.
                        ImageUtilities.saveBitmap(bitmap, CommonContract.PHOTO_DIR + "/" + photoFileName, Bitmap.CompressFormat.JPEG);
                        Bitmap recolor = ImageUtils.rotateBitmap(bitmap, degree);
                        ImageUtilities.saveBitmap(recolor, CommonContract.PHOTO_DIR + "/" + photoFileName, Bitmap.CompressFormat.JPEG);
                        pictures.add(recolor);
                        picPaths.add(CommonContract.PHOTO_DIR + "/" + photoFileName);
                        refreshPictureViews();
                    } catch (IOException e) {
                        showToast2("图片读取失败");
                    }
                }
                break;
            case 1111://工作年限

                if (resultCode == Activity.RESULT_OK) {
                    // This branch does not read data, so experience must already hold the value to
                    // show.
                    employedTvExperience.setGravity(Gravity.LEFT);
                    employedTvExperience.setText(experience);
                }
                break;
            // Result of SelectZhichengPicActivity: its "filepaths" list replaces the current
            // pictures entirely rather than adding to them.
            case 7:
                if (resultCode == Activity.RESULT_OK) {
                    picPaths.clear();
                    pictures.clear();
                    picPaths.addAll(data.getStringArrayListExtra("filepaths"));
                    if (picPaths.size() > 0) {
                        for (int i = 0; i < picPaths.size(); i++) {
                            String filePath = picPaths.get(i);
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            opts.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(filePath, opts);
                            int outWidth = opts.outWidth;
                            int outHeight = opts.outHeight;
                            Display display = getActivity().getWindowManager().getDefaultDisplay();
                            int width = display.getWidth();
                            int height = display.getHeight();
                            // Here the factor comes from the screen instead of 1024 and starts at
                            // 2: a landscape image is compared by width, a portrait or square one
                            // by height. On a 1080x1920 display, 4000x3000 gives 4000/1080 = 3,
                            // 3000x4000 gives 4000/1920 = 2, and 900x1200 stays at 2.
                            opts.inSampleSize = 2;
                            if (outWidth > outHeight) {
                                if (outWidth > width) {
                                    opts.inSampleSize = outWidth / width;
                                }
                            } else {
                                if (outHeight > height) {
                                    opts.inSampleSize = outHeight / height;
                                }
                            }
                            opts.inJustDecodeBounds = false;
                            Bitmap photo = BitmapFactory.decodeFile(filePath, opts);

                            // Each bitmap is rotated by its own file's angle before it is added,
                            // so pictures ends up index-matched with picPaths.
                            Bitmap desPic = ImageUtils.rotateBitmap(photo, ImageUtils.readPictureDegree(picPaths.get(i)));
                            pictures.add(desPic);
                        }
                        refreshPictureViews();
                    }
                }
                break;
        }
        // A window with no focused view has no token to hide the keyboard from, hence the check.
        if (getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) getActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().
                    getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Paths of the chosen pictures; each method that changes this list changes pictures at the
     * same index, because thumbnail slots and removePicture address both lists with one number.
     */
    ArrayList<String> picPaths = new ArrayList<String>();
    ;
    /**
     * Decoded, rotated bitmaps shown in the thumbnail slots, index-matched to picPaths.
     */
    ArrayList<Bitmap> pictures = new ArrayList<Bitmap>();
    ;

    @OnClick(R.id.employed_addpicture_ll)
    public void addPicture(View v) {
        // With no pictures yet the multi-select SelectZhichengPicActivity opens under request 7;
        // once some exist, a tap offers camera or album for one more.
        if (picPaths.size() > 0) {
            showPicChooser();
        } else {
            Intent intent = new Intent(getActivity(), SelectZhichengPicActivity.class);
            startActivityForResult(intent, 7);

        }
    }

    /**
     * 显示拍照/相册选择对话框
     */
    private void showPicChooser() {
        AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
        build.setTitle("选择拍照");
        final String[] items = {"拍照", "相册"};
        build.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped item index: 0 for the camera, 1 for the album.
                if (which == 0) {
                    // Both choices use a new photo_<userId>_<time>.jpg, so the 100 and 101 handlers
                    // find the image at PHOTO_DIR/photoFileName.
                    photoFileName = "photo_" + CaiboApp.getInstance().getCurrentAccount().userId + "_" + System.currentTimeMillis() + ".jpg";
                    Intent getImageByCamera = new Intent(
                            "android.media.action.IMAGE_CAPTURE");
                    // Uri.fromFile gives the camera a file Uri, so it writes straight to
                    // PHOTO_DIR/photoFileName where the 100 handler looks.
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(CommonContract.PHOTO_DIR, photoFileName)));
                    startActivityForResult(getImageByCamera, 100);
                } else {
                    photoFileName = "photo_" + CaiboApp.getInstance().getCurrentAccount().userId + "_" + System.currentTimeMillis() + ".jpg";
                    Intent getImage = new Intent();
                    getImage.setType("image/*");
                    // ACTION_OPEN_DOCUMENT exists from KitKat on; older versions use
                    // ACTION_GET_CONTENT. Either way the result under request 101 carries a
                    // content Uri in data.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        getImage.setAction(Intent.ACTION_OPEN_DOCUMENT);
                    } else {
                        getImage.setAction(Intent.ACTION_GET_CONTENT);
                    }
                    startActivityForResult(getImage, 101);
                }
            }
        });
        build.setCancelable(true);
        AlertDialog alertDialog = build.create();
        alertDialog.show();

    }

    /**
     * Shows the add-picture layout when the list is empty and the thumbnail layout otherwise, then
     * fills one frame per picture for counts 1 through 4; with 2 pictures, frames one and two are
     * shown, three and four hidden, and the default add image stays visible.
     */
    private void refreshPictureViews() {
        if (picPaths.size() > 0) {
            employedAddpicll.setVisibility(View.GONE);
            employedClickaddpicll.setVisibility(View.VISIBLE);
            ((CompleteInfoActivity) getActivity()).setZhichengPics(picPaths);
        } else {
            employedAddpicll.setVisibility(View.VISIBLE);
            employedClickaddpicll.setVisibility(View.GONE);
        }

        switch (picPaths.size()) {
            case 1:
                hidePicSlot(null, fr_two, fr_three, fr_four);
                showLayouts(fr_one);
                img_one.setImageBitmap(pictures.get(0));
                break;
            case 2:
                hidePicSlot(null, fr_three, fr_four);
                showLayouts(fr_one, fr_two);
                img_one.setImageBitmap(pictures.get(0));
                img_two.setImageBitmap(pictures.get(1));
                break;
            case 3:
                hidePicSlot(null, fr_four);
                showLayouts(fr_one, fr_two, fr_three);
                img_one.setImageBitmap(pictures.get(0));
                img_two.setImageBitmap(pictures.get(1));
                img_three.setImageBitmap(pictures.get(2));
                break;
            case 4:
                // With all four frames used, the default add image is hidden instead of shown.
                hidePicSlot(img_default);
                showLayouts(fr_one, fr_two, fr_three, fr_four);
                img_one.setImageBitmap(pictures.get(0));
                img_two.setImageBitmap(pictures.get(1));
                img_three.setImageBitmap(pictures.get(2));
                img_four.setImageBitmap(pictures.get(3));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employed_info_medical_beauty, container, false);

        // Looked up on the activity, so its layout must already contain these ids when this view
        // is created; titleTv is needed in onViewCreated, which runs after this method.
        nextStepBtn = (Button) getActivity().findViewById(R.id.completeInfo_btn_nextstep);
        titleTv = (TextView) getActivity().findViewById(R.id.completeinfo_title);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        provinces = Arrays.asList(cityData.getSheng());

        // Cached user data is a JSON map stored per user under "completeinfouserdata" plus the
        // user id, the same key performStep writes.
        String userDataJsonFromCache = CaiboSetting.getString2(getActivity(),
                "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");

        CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();

        HashMap<String, String> userdata = activity.parseMap(userDataJsonFromCache);
        // partId chooses the heading: "016" and "017" each set their own title text, and any other
        // value leaves titleTv unchanged.
        partId = userdata.get("userpartid");

        if (partId.equals("016")) {
            titleTv.setText("美容师从业信息");
        } else if (partId.equals("017")) {
            titleTv.setText("整形医生从业信息");
        }
        // Each restored field is applied only when non-empty, so an absent key keeps the view's
        // default text and gravity.
        if (!StringUtil.isEmpty((Object) userdata.get("experienced"))) {
            experience = userdata.get("experienced");

            employedTvExperience.setText(experience + "年");
            employedTvExperience.setGravity(Gravity.LEFT);
        }
        if (!StringUtil.isEmpty((Object) userdata.get("institution"))) {
            institutionId = userdata.get("institution");
            // institutionName is read without its own check, since the institution and its name
            // are stored together.
            institutionName = userdata.get("institutionName");
            tv_employed_hospital.setText(institutionName);
            tv_employed_hospital.setGravity(Gravity.LEFT);

        }
        // Unlike the other fields, the introduction is reset to empty when absent, clearing any
        // text the EditText kept.
        if (!StringUtil.isEmpty((Object) userdata.get("introduction"))) {
            introduction = userdata.get("introduction");

            et_my_introduction.setText(introduction);
        } else {
            introduction = "";
            et_my_introduction.setText("");

        }


        // Picture paths are kept under a separate key, "completeinfozhichengpic" plus the user id.
        // Each one is decoded again with a sample factor against 1024 and rotated.
        String pics = CaiboSetting.getString2(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        if (!StringUtil.isEmpty((Object) pics)) {
            picPaths.clear();
            pictures.clear();
            // picPaths now refers to the list parseList returns; the clear() above affected only
            // the previous list.
            picPaths = activity.parseList(CaiboSetting.getString2(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""));

            for (int i = 0; i < picPaths.size(); i++) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(picPaths.get(i), opts);
                // Math.max(1, ...) folds in the zero guard the result handlers write out:
                // 2048x1536 gives max(2, 1) = 2, and anything under 1024 on both sides gives 1.
                opts.inSampleSize = Math.max(1, Math.max(opts.outWidth / 1024, opts.outHeight / 1024));
                opts.inJustDecodeBounds = false;
                Bitmap photo = BitmapFactory.decodeFile(picPaths.get(i), opts);

                Bitmap desPic = ImageUtils.rotateBitmap(photo, ImageUtils.readPictureDegree(picPaths.get(i)));
                pictures.add(desPic);
            }
            refreshPictureViews();
        }
        // Only the drawable's dimensions are kept, in imageWidth and imageHeight.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);
        // 得到图片的宽，高
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        // Filters the introduction on every edit: full-width 【 】 ！ ： become [ ] ! :, 『 and 』 are
        // dropped, and the result is trimmed.
        et_my_introduction.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = et_my_introduction.getText().toString();
                String str = stringFilter(editable.toString());
                // setText re-enters this watcher, but filtered text passes the filter unchanged,
                // so the second call stops at this check and does not loop.
                if (!editable.equals(str)) {
                    // tempSelection is the length before filtering. A shorter result puts the
                    // cursor at the end; otherwise it goes to the old length, which is also the
                    // end because the replacements keep length. E.g. "『ab』" (4) becomes "ab" (2),
                    // cursor at 2.
                    int tempSelection = s.length();
                    et_my_introduction.setText(str);
                    s = et_my_introduction.getText();
                    if (tempSelection > s.length()) {
                        Editable etb = et_my_introduction.getText();
                        Selection.setSelection(etb, etb.length());
                    } else {
                        Editable etable = et_my_introduction.getText();
                        Selection.setSelection(etable, tempSelection);
                    }
                }
            }

            private String stringFilter(String str) {
                // replaceAll takes a regex, but these four characters have no special meaning in
                // one, so each is replaced literally.
                str = str.replaceAll("【", "[").replaceAll("】", "]")
                        .replaceAll("！", "!").replaceAll("：", ":");// 替换中文标号
                String regEx = "[『』]"; // 去掉『』
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(str);
                // Because trim runs on every edit, a space or line break typed at the very end is
                // removed at once and survives only after text follows it.
                return m.replaceAll("").trim();
            }
        });
    }

    @OnClick({R.id.insert_pic_default})
    void choosePic() {
        showPicChooser();
    }

    @OnClick(R.id.insert_pic_one)
    void deletePicOne() {
        removePicture(0);
    }

    @OnClick(R.id.insert_pic_two)
    void deletePicTwo() {
        removePicture(1);
    }

    @OnClick(R.id.insert_pic_three)
    void deletePicThree() {
        removePicture(2);
    }

    @OnClick(R.id.insert_pic_four)
    void deletePicFour() {
        removePicture(3);
    }

    /**
     * Removes the same index from both lists to keep them aligned, then lays out the slots again;
     * later pictures shift forward, so removing the second of three moves the third into the
     * second frame, and removing the last one brings back the add-picture layout.
     */
    private void removePicture(int i) {
        pictures.remove(i);
        picPaths.remove(i);
        refreshPictureViews();
    }


}
