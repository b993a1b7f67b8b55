/*
 * Collects the practice step of a multi-step profile form hosted by CompleteInfoActivity:
 * registered hospitals as comma-joined id and name strings, three text fields, and certificate
 * photos. Hospitals return from SearchHospitalSortActivity through onActivityResult and appear as
 * removable rows. Photos come from a multi-picker, the camera or the gallery, and are decoded,
 * downsampled and rotated before refreshPicViews shows them. Text watchers copy every edit into
 * fields, and performStep, the host's next-step callback, checks the hospitals, merges all values
 * into the activity's user data and a saved per-user JSON string, then advances. onViewCreated
 * reads that same string back to restore education and hospital rows.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.HorizontalListView;
import com.sylevo.cp365.dialog.SelecteExperienceDialog;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.SearchHospitalSortActivity;
import com.sylevo.cp365.ui.activity.SelectZhichengPicActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.ImageUtilities;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 从业信息填写页：注册医院、擅长、教育背景、获奖情况及证件照片
 */
public class EmployedInfoAccompanyingFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    /**
     * Next-step button from the host activity's own layout, looked up in onCreateView because it
     * is not inside this fragment's view.
     */
    Button nextStepBtn;
    @Bind(R.id.employed_acc_addhospital)
    RelativeLayout hosaddRl;
    @Bind(R.id.employed_acc_deletehospital)
    LinearLayout deleteHospitalLl;
    @Bind(R.id.employed_accompanying_checkedhos)
    ImageView employedAccCheckedHosIv;
    @Bind(R.id.employed_clickAddPic_ll)
    LinearLayout employedClickaddpicll;
    @Bind(R.id.employed_addpicture_ll)
    LinearLayout employedAddpicll;
    @Bind(R.id.employed_tv_experience)
    TextView employedTvExperience;
    @Bind(R.id.list)
    HorizontalListView mHllist;
    @Bind(R.id.experience_Ll)
    LinearLayout experienceLl;
    @Bind(R.id.employed_accompanying_checkedone)
    ImageView employedAccompanyingCheckedone;
    @Bind(R.id.employed_acc_ll_edu)
    LinearLayout employedAccLlEdu;
    @Bind(R.id.employed_accompanying_checkedtwo)
    ImageView employedAccompanyingCheckedtwo;
    @Bind(R.id.employed_acc_et_res)
    EditText employedAccEtRes;
    @Bind(R.id.employed_acc_ll_res)
    LinearLayout employedAccLlRes;
    @Bind(R.id.employed_acc_rl_experience)
    RelativeLayout employedAccRlExperience;
    @Bind(R.id.employed_acc_rl_edu)
    RelativeLayout employedAccRlEdu;
    @Bind(R.id.employed_acc_rl_res)
    RelativeLayout employedAccRlRes;
    @Bind(R.id.employed_acc_rl_hos)
    RelativeLayout employedHosRl;
    @Bind(R.id.employed_acc_et_goodat)
    EditText employedAccEtGoodat;
    @Bind(R.id.employed_acc_et_edu)
    EditText employedAccEtEdu;
    /**
     * Created on the first tap of the experience row and then reused, so its window setup runs
     * only once.
     */
    SelecteExperienceDialog experienceDialog;
    @Bind(R.id.employed_acc_scrollview)
    ScrollView mScrollView;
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
    @Bind(R.id.select_hos_ll)
    LinearLayout selectHosLl;
    @Bind(R.id.confirm_acc_dialog_btn)
    Button confirmBtn;

    /**
     * Pixel size of the take-photo drawable, measured at the end of onViewCreated.
     */
    float imageWidth;
    float imageHeight;

    /**
     * Mirrors of the three text boxes, kept current by the text watchers and read by performStep.
     */
    String goodAt = "";
    String eduBackground = "";
    String winning = "";
    String pendingHospitalName = "";
    // 正式上传的数据
    String hospitalNames = "";
    /**
     * Comma-joined hospital ids in the same order as hospitalNames. New entries are prepended as
     * id plus comma, so a non-empty list ends with a comma: adding 5 and then 7 gives "7,5,".
     */
    String hospitalIds = "";
    private ArrayList<String> hospitalList = new ArrayList<>();
    int picCount = 0;
    String pendingText = "";

    /**
     * Paths and decoded bitmaps of the chosen photos, kept index-aligned: each add and remove
     * changes both lists, and refreshPicViews shows bitmap i in slot i.
     */
    ArrayList<String> picPaths = new ArrayList<>();
    ArrayList<Bitmap> picBitmaps = new ArrayList<>();

    /**
     * Timestamp name under CommonContract.IMAGE_DIR, set when the chooser starts the camera or
     * gallery and read again for request codes 100 and 101, so it must be set before either
     * activity starts.
     */
    String picFileName = "";

    /**
     * Hides the given frames. A null image makes the add placeholder img_default visible; a
     * non-null image is hidden instead, which is how the four-photo case removes the placeholder.
     */
    private void hidePicSlot(ImageView img, FrameLayout... frames) {
        if (img != null) {
            img.setVisibility(View.GONE);
        } else {
            img_default.setVisibility(View.VISIBLE);
        }
        for (FrameLayout frame : frames) {
            frame.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a leading comma so the first entry is also bounded by commas, replaces ",entry," with
     * one comma, then drops the leading comma again. Example: list "7,5," with entry 5 gives
     * ",7,5," then ",7," then "7,"; entry 7 gives "5,". Only a whole entry matches, so 5 does not
     * touch 15, and an entry that is not found leaves the list unchanged.
     */
    private static String removeEntry(String list, Object entry) {
        return ("," + list).replace("," + entry + ",", ",").substring(1);
    }

    private static void showPicSlots(FrameLayout... frames) {
        for (FrameLayout frame : frames) {
            frame.setVisibility(View.VISIBLE);
        }
    }

    public static EmployedInfoAccompanyingFragment newInstance() {
        return new EmployedInfoAccompanyingFragment();
    }

    /**
     * Item 0 is the camera and item 1 the gallery; both set a fresh picFileName. The camera gets a
     * file Uri for that name as EXTRA_OUTPUT, so request 100 reads the shot from disk, while the
     * gallery returns a content Uri under request 101 that is later copied to the same name.
     */
    private void showPicChooser() {
        AlertDialog.Builder picDialog = new AlertDialog.Builder(getActivity());
        picDialog.setTitle("选择拍照");
        picDialog.setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    picFileName = System.currentTimeMillis() + "";
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 101);
                } else {
                    picFileName = System.currentTimeMillis() + "";
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    //文件名，注意不要加后缀.JPG;
                    Uri uri = Uri.fromFile(new File(CommonContract.IMAGE_DIR + "/" + picFileName));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, 100);
                }
            }
        });
        picDialog.setCancelable(true);
        picDialog.create().show();
    }

    /**
     * Shows the empty-state panel only when there is no photo, otherwise the photo panel, then
     * shows slots 1 to N with bitmaps 0 to N-1. Sizes outside 1 to 4 change only the two panels
     * and leave the frames as they were.
     */
    private void refreshPicViews() {
        if (picPaths.size() > 0) {
            employedAddpicll.setVisibility(View.GONE);
            employedClickaddpicll.setVisibility(View.VISIBLE);
        } else {
            employedAddpicll.setVisibility(View.VISIBLE);
            employedClickaddpicll.setVisibility(View.GONE);
        }
        switch (picPaths.size()) {
            case 1:
                // 一张图片处理
                hidePicSlot(null, fr_two, fr_three, fr_four);
                showPicSlots(fr_one);
                img_one.setImageBitmap(picBitmaps.get(0));
                break;
            case 2:
                hidePicSlot(null, fr_three, fr_four);
                showPicSlots(fr_one, fr_two);
                img_one.setImageBitmap(picBitmaps.get(0));
                img_two.setImageBitmap(picBitmaps.get(1));
                break;
            case 3:
                hidePicSlot(null, fr_four);
                showPicSlots(fr_one, fr_two, fr_three);
                img_one.setImageBitmap(picBitmaps.get(0));
                img_two.setImageBitmap(picBitmaps.get(1));
                img_three.setImageBitmap(picBitmaps.get(2));
                break;
            case 4:
                // All four slots are filled, so the placeholder itself is hidden.
                hidePicSlot(img_default);
                showPicSlots(fr_one, fr_two, fr_three, fr_four);
                img_one.setImageBitmap(picBitmaps.get(0));
                img_two.setImageBitmap(picBitmaps.get(1));
                img_three.setImageBitmap(picBitmaps.get(2));
                img_four.setImageBitmap(picBitmaps.get(3));
                break;
            default:
                break;
        }
    }

    /**
     * Requires at least one hospital. It then loads the saved per-user JSON map, merges it into
     * the activity's user data, overlays this step's five values and the photo paths, writes the
     * updated map back under the same key for later restoring, and only then advances.
     */
    @Override
    public final void performStep() {
        //下一步
        String goodat = goodAt;
        String edubg = eduBackground;
        String win = winning;//获奖情况
        // Deleting every hospital row through removeEntry leaves an empty string; a lone comma is
        // rejected as well.
        if (StringUtil.isEmpty((Object) hospitalIds) || ",".equals(hospitalIds)) {
            showToast2("请至少选择一个医院");
            return;
        } else {
            CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
            HashMap<String, String> map = new HashMap<>();
            String jsonDate = CaiboSetting.getString2(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
            // The parsed map replaces the empty one, and the puts below write into it, so the
            // saved JSON keeps earlier steps' keys plus this step's values.
            map = activity.parseMap(jsonDate);
            // putAll runs before the puts below, so this step's values override older saved ones.
            activity.getUserData().putAll(map);
            activity.putUserData("registerHospital", hospitalIds);
            activity.putUserData("hospitalNameAcc", hospitalNames);
            activity.putUserData("goodat", goodat);
            activity.putUserData("edubackground", edubg);
            activity.putUserData("winning", win);
            // Only the paths go to the activity; the bitmaps stay in this fragment.
            activity.setZhichengPics(picPaths);
            map.put("registerHospital", hospitalIds);
            map.put("hospitalNameAcc", hospitalNames);
            map.put("goodat", goodat);
            map.put("edubackground", edubg);
            map.put("winning", win);
            // The key includes the current account's userId and matches the key onViewCreated
            // reads.
            CaiboSetting.putString(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, CompleteInfoActivity.mapToJson(map));
            activity.goToNextStep();
        }
    }

    /**
     * Opens hospital search; its result arrives as request code 0 with the extras hospital and
     * hospitalName.
     */
    @OnClick(R.id.employed_acc_addhospital)
    public void addHospital(View view) {
        Intent intent = new Intent();
        intent.putExtra("PzPersonalDetail", "PzPersonalDetail");
        intent.setClass(getActivity(), SearchHospitalSortActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * With no photo yet, the multi-picker opens under request 7 and its result replaces the whole
     * list. Once any photo exists, a single one is added from the camera or gallery instead.
     */
    @OnClick(R.id.employed_acc_addpic_ll)
    public void addPicture(View view) {
        if (picPaths.size() > 0) {
            showPicChooser();
        } else {
            startActivityForResult(new Intent(getActivity(), SelectZhichengPicActivity.class), 7);
        }
    }

    @OnClick(R.id.insert_pic_one_choosepic_ll)
    void choosePic() {
        showPicChooser();
    }

    /**
     * Each delete button removes its slot's index from both lists, so later photos move down one
     * slot on refresh.
     */
    @OnClick(R.id.insert_pic_one_deletepic_ll)
    void deletePicOne() {
        removePic(0);
    }

    @OnClick(R.id.insert_pic_two_deletepic_ll)
    void deletePicTwo() {
        removePic(1);
    }

    @OnClick(R.id.insert_pic_three_deletepic_ll)
    void deletePicThree() {
        removePic(2);
    }

    @OnClick(R.id.insert_pic_four_deletepic_ll)
    void deletePicFour() {
        removePic(3);
    }

    private void removePic(int index) {
        picBitmaps.remove(index);
        picPaths.remove(index);
        refreshPicViews();
    }

    /**
     * Toggles the education panel and swaps the arrow icon to match its new state.
     */
    @OnClick(R.id.employed_acc_rl_edu)
    public void eduContent(View view) {
        if (employedAccLlEdu.getVisibility() == View.GONE) {
            employedAccLlEdu.setVisibility(View.VISIBLE);
            employedAccompanyingCheckedone.setImageResource(R.drawable.list_close_btn);
        } else {
            employedAccLlEdu.setVisibility(View.GONE);
            employedAccompanyingCheckedone.setImageResource(R.drawable.spread_btn);
        }
    }

    /**
     * Dispatches by request code: 101 gallery, 0 hospital search, 7 multi-picker, 100 camera. A
     * result that is not RESULT_OK changes nothing in any branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101:
                if (resultCode == getActivity().RESULT_OK) {
                    System.out.println("data2-->" + data);

                    Uri originalUri = data.getData();        //获得图片的uri
                    ContentResolver resolver = getActivity().getContentResolver();
                    Bitmap bitmap = null;

                    try {
                        // The original is copied to the local file first, so the rotation is read
                        // from its own data.
                        InputStream in = resolver.openInputStream(originalUri);
                        // The finally block closes the first stream even when the copy throws;
                        // each later stream on the same Uri is closed before the next one opens.
                        try {
                            ImageUtilities.copyToFile(in, CommonContract.IMAGE_DIR + "/" + picFileName);
                        } finally {
                            ImageUtilities.closeQuietly(in);
                        }
                        int degree = ImageUtils.readPictureDegree(CommonContract.IMAGE_DIR + "/" + picFileName);
                        //压缩图片
                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        // The first pass reads only width and height and decodes no pixels, so the
                        // sample size is known before any bitmap memory is allocated.
                        opt.inJustDecodeBounds = true;
                        in = resolver.openInputStream(originalUri);
                        BitmapFactory.decodeStream(in, null, opt);
                        ImageUtilities.closeQuietly(in);
                        //降低分辨率
                        int width = opt.outWidth;
                        int height = opt.outHeight;
                        // Divides each side by 1024 and keeps the larger factor; an image under
                        // 1024 on both sides gives 0, which is raised to 1. Example: 4000x3000
                        // gives max(3, 2) = 3, which BitmapFactory rounds down to the power of two
                        // 2, giving 2000x1500.
                        opt.inSampleSize = Math.max(width / 1024, height / 1024);
                        if (opt.inSampleSize <= 0) {
                            opt.inSampleSize = 1;
                        }
                        opt.inJustDecodeBounds = false;
                        Rect rect = new Rect(0, 0, 1024, 1024);
                        in = resolver.openInputStream(originalUri);
                        bitmap = BitmapFactory.decodeStream(in, rect, opt);
                        ImageUtilities.closeQuietly(in);
                        // Overwrites the full-size local copy with the downsampled one, before the
                        // rotated version below replaces it at the same path.
                        ImageUtilities.saveBitmap(bitmap, CommonContract.IMAGE_DIR + "/" + picFileName, Bitmap.CompressFormat.JPEG);
                        // The rotation degree was read from the original, and the upright image
                        // replaces the saved one.
                        Bitmap rotatedBitmap = ImageUtils.rotateBitmap(bitmap, degree);
                        ImageUtilities.saveBitmap(rotatedBitmap, CommonContract.IMAGE_DIR + "/" + picFileName, Bitmap.CompressFormat.JPEG);
                        // Bitmap and path are appended together, which keeps the two lists
                        // index-aligned.
                        picBitmaps.add(rotatedBitmap);
                        picPaths.add(CommonContract.IMAGE_DIR + "/" + picFileName);
                        refreshPicViews();
                    } catch (IOException e) {
                        // 图片无法打开时不做处理
                    }
                }
                break;
            case 0:
                if (resultCode == getActivity().RESULT_OK) {
                    CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
                    // Both sides get comma sentinels, so a name is found only as a whole entry and
                    // not as part of a longer name.
                    if (("," + hospitalNames).contains("," + data.getStringExtra("hospitalName") + ",")) {
                        showToast2("已添加");
                    } else if (hospitalIds.split(",").length == 30) {
                        showToast2("最多添加30所医院");
                    } else {
                        // Builds a removable row with the name as its text and the id as its tag,
                        // inserted at position 0 to match the prepended list order.
                        View view = View.inflate(getActivity(), R.layout.fragment_acc_deletehos_item, null);
                        final TextView tv = (TextView) view.findViewById(R.id.employed_acc_item_hospitalname_tv);
                        ImageView delIv = (ImageView) view.findViewById(R.id.employed_acc_deletehos_iv);
                        tv.setText(data.getStringExtra("hospitalName"));
                        tv.setTag(data.getStringExtra("hospital"));
                        hospitalIds = data.getStringExtra("hospital") + "," + hospitalIds;
                        hospitalNames = data.getStringExtra("hospitalName") + "," + hospitalNames;
                        deleteHospitalLl.addView(view, 0);
                        final View finalView = view;
                        // Deleting removes this row's id and name through removeEntry and drops
                        // the row; the selected flip only changes the icon's state.
                        delIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                v.setSelected(!v.isSelected());
                                hospitalIds = removeEntry(hospitalIds, tv.getTag());
                                hospitalNames = removeEntry(hospitalNames, tv.getText());
                                deleteHospitalLl.removeView(finalView);
                            }
                        });


                        // The activity's user data is updated at once here. The delete listener
                        // does not update it, and performStep writes the final lists.
                        activity.putUserData("hospitalNameAcc", hospitalNames);
                        activity.putUserData("registerHospital", hospitalIds);
                    }

                }
                break;
            case 7:
                if (resultCode == getActivity().RESULT_OK) {
                    // The multi-picker result replaces all current photos rather than adding to
                    // them.
                    picPaths.clear();
                    picBitmaps.clear();
                    picPaths.addAll(data.getStringArrayListExtra("filepaths"));
                    if (picPaths.size() > 0) {
                        for (int i = 0; i < picPaths.size(); i++) {
                            // 读取图片
                            String picturePath = picPaths.get(i);
                            // 解析bitmap
                            Bitmap bitmap = null;
                            BitmapFactory.Options opt = new BitmapFactory.Options();
                            opt.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(picturePath, opt);
                            int width = opt.outWidth;
                            int height = opt.outHeight;
                            Display display = getActivity().getWindowManager().getDefaultDisplay();
                            int scene_w = display.getWidth();
                            int scene_h = display.getHeight();
                            // The default factor is 2. For a landscape image the width is compared
                            // with the screen width, otherwise the height with the screen height,
                            // and only a larger side sets the factor to side divided by screen
                            // size. Example: 4000x3000 on a 1080-wide screen gives 3, decoded as
                            // 2; a 1500-wide image gives 1, which means full size.
                            opt.inSampleSize = 2;
                            if (width > height) {
                                if (width > scene_w) {
                                    opt.inSampleSize = width / scene_w;
                                }
                            } else {
                                if (height > scene_h) {
                                    opt.inSampleSize = height / scene_h;
                                }
                            }
                            opt.inJustDecodeBounds = false;
                            bitmap = BitmapFactory.decodeFile(picturePath, opt);
                            // The rotation is read from the picked file and applied after
                            // decoding.
                            Bitmap bitmapnew = ImageUtils.rotateBitmap(bitmap, ImageUtils.readPictureDegree(picPaths.get(i)));
                            picBitmaps.add(bitmapnew);
                        }
                        refreshPicViews();
                    }
                }

                break;
            case 100:
                /*相机返回*/
                if (resultCode != getActivity().RESULT_OK) {
                    break;
                }
                // For the camera, the shot already sits at IMAGE_DIR/picFileName through
                // EXTRA_OUTPUT, so data is not read. This first pass reads only the image size.
                BitmapFactory.Options oo = new BitmapFactory.Options();
                oo.inJustDecodeBounds = true;
                //降低分辨率
                BitmapFactory.decodeFile(CommonContract.IMAGE_DIR + "/" + picFileName, oo);
                int width = oo.outWidth;
                int height = oo.outHeight;
                // Same 1024 rule as the gallery case: 3264x2448 gives max(3, 2) = 3, and 1024x768
                // gives 1.
                int max = Math.max(width / 1024, height / 1024);
                if (max <= 0) {
                    max = 1;
                }
                oo.inJustDecodeBounds = false;
                oo.inSampleSize = max;
                // Unlike the gallery case, the downsampled and rotated bitmap is kept only in
                // memory. The file on disk stays as the camera wrote it, and that path is what
                // performStep passes on.
                Bitmap bitmapNew = ImageUtils.rotateBitmap(BitmapFactory.decodeFile(CommonContract.IMAGE_DIR + "/" + picFileName, oo), ImageUtils.readPictureDegree(CommonContract.IMAGE_DIR + "/" + picFileName));
                picBitmaps.add(bitmapNew);
                picPaths.add(CommonContract.IMAGE_DIR + "/" + picFileName);
                refreshPicViews();

                break;
            default:
                break;
        }

        // Runs after every request code, including results that were cancelled.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null) {
            //强制隐藏键盘
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employed_info_accompanying, container, false);
        // Looked up through the activity, not through the inflated view.
        nextStepBtn = (Button) getActivity().findViewById(R.id.completeInfo_btn_nextstep);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the same per-user key that performStep writes. Only the education text and the
        // hospital rows are restored; goodAt and winning keep their empty defaults.
        String jsonDate = CaiboSetting.getString2(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        HashMap<String, String> map = ((CompleteInfoActivity) getActivity()).parseMap(jsonDate);
        if (!StringUtil.isEmpty((Object) map.get("edubackground"))) {
            eduBackground = map.get("edubackground");
            // The education watcher is attached later in this method, so eduBackground is assigned
            // directly above rather than through it.
            employedAccEtEdu.setText(eduBackground);
        }
        if (!StringUtil.isEmpty((Object) map.get("hospitalNameAcc"))) {
            hospitalNames = "";
            hospitalIds = "";
            hospitalNames = map.get("hospitalNameAcc");
            hospitalIds = map.get("registerHospital");
            String[] hosNames = hospitalNames.split(",");
            String[] hosIds = hospitalIds.split(",");
            // Rows are rebuilt only when names and ids split into the same count, with split
            // dropping the trailing empty piece. On a mismatch no rows appear, but the loaded
            // strings are kept.
            if (hosNames.length == hosIds.length) {
                for (int i = 0; i < hosNames.length; i++) {
                    View view1 = View.inflate(getActivity(), R.layout.fragment_acc_deletehos_item, null);
                    final TextView tv = (TextView) view1.findViewById(R.id.employed_acc_item_hospitalname_tv);
                    ImageView delIv = (ImageView) view1.findViewById(R.id.employed_acc_deletehos_iv);
                    tv.setText(hosNames[i]);

                    // The id goes into the tag, which the delete listener reads back.
                    final String hosIdI = hosIds[i];
                    tv.setTag(hosIdI);
                    // Rows are appended in list order, and the lists already hold the newest
                    // hospital first, so the rows keep the order they had when added.
                    deleteHospitalLl.addView(view1);
                    final View finalView = view1;
                    delIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.setSelected(!v.isSelected());
                            hospitalIds = removeEntry(hospitalIds, tv.getTag());
                            hospitalNames = removeEntry(hospitalNames, tv.getText());
                            deleteHospitalLl.removeView(finalView);
                        }
                    });
                }
            }
        }

        // Touching the scroll area hides the keyboard. Returning false leaves the event to the
        // ScrollView, so scrolling still works.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getActivity().getCurrentFocus() != null)
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return false;
            }
        });
        // Each watcher copies the whole text into its field on every change, so performStep gets
        // the latest text without reading the views.
        employedAccEtGoodat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                goodAt = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        employedAccEtEdu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                eduBackground = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        employedAccEtRes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                winning = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Decodes the take-photo drawable only to record its width and height.
        Bitmap bitmap_img = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);
        imageWidth = (float) bitmap_img.getWidth();
        imageHeight = (float) bitmap_img.getHeight();
    }

    //点击研究成果内容
    @OnClick(R.id.employed_acc_rl_res)
    public void resContent(View view) {
        // Same toggle as eduContent, for the research section and its arrow icon.
        if (employedAccLlRes.getVisibility() == View.GONE) {
            employedAccLlRes.setVisibility(View.VISIBLE);
            employedAccompanyingCheckedtwo.setImageResource(R.drawable.list_close_btn);
        } else {
            employedAccLlRes.setVisibility(View.GONE);
            employedAccompanyingCheckedtwo.setImageResource(R.drawable.spread_btn);
        }
    }

    /**
     * The chosen value is written only to employedTvExperience; performStep does not read it.
     */
    @OnClick(R.id.employed_acc_rl_experience)
    public void selectExperience(View view) {
        if (experienceDialog == null) {
            experienceDialog = new SelecteExperienceDialog(getActivity(), new SelecteExperienceDialog.EduMsgClick() {
                @Override
                public void eduRecommendClick(String services) {
                    employedTvExperience.setText(services);
                }
            });
            // Anchors the dialog window to the bottom with full width, wrap-content height and no
            // decor padding.
            Window dialogWindow = experienceDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }
        experienceDialog.show();
        // Hides any open keyboard once the dialog is shown.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
