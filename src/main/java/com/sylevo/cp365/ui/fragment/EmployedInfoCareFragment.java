/*
 * Runs one step of a multi-page info form inside CompleteInfoActivity. The step shows one of three
 * layouts, picked by the "userpartid" value in a per-user JSON map cached in CaiboSetting. It
 * collects a map address, a native place, years of experience and up to four pictures from the
 * camera, the gallery or a picture-picker screen. Each picker is a separate activity, and
 * onActivityResult routes its answer by request code (5, 6, 7, 100, 101, 1111). performStep checks
 * the fields for the current layout, merges them into the activity's user data, writes the merged
 * map back to the cache and only then advances. Pictures live in two index-aligned lists shared by
 * the result handler, the delete clicks and refreshPicViews.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.sylevo.cp365.caipiaodata.ChinaCity;
import com.sylevo.cp365.customview.HorizontalListView;
import com.sylevo.cp365.dialog.SelecteExperienceDialog;
import com.sylevo.cp365.ui.activity.AddExperienceActivity;
import com.sylevo.cp365.ui.activity.BaiduMapActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.ProvinceSelectActivity;
import com.sylevo.cp365.ui.activity.SelectZhichengPicActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.ImageUtilities;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Several methods cast getActivity() to CompleteInfoActivity, so hosting this fragment in any
 * other activity throws ClassCastException.
 */
public class EmployedInfoCareFragment extends BaseFragment implements
        CompleteInfoActivity.OnButtonClick {
    @Bind(R.id.experience_care_Ll)
    LinearLayout experiencecareLl;
    @Bind(R.id.employed_addpicture_ll)
    LinearLayout employedAddpicll;
    @Bind(R.id.employed_clickAddPic_ll)
    LinearLayout employedClickaddpicll;
    @Bind(R.id.employed_care_rl_exp)
    RelativeLayout employedCareRlExp;
    @Bind(R.id.employed_care_rl_edu)
    RelativeLayout employedCareRlEdu;
    @Bind(R.id.employed_care_ll_edu)
    LinearLayout employedCareLlEdu;
    @Bind(R.id.employed_care_rl_res)
    RelativeLayout employedCareRlRes;
    @Bind(R.id.employed_care_ll_res)
    LinearLayout employedCareLlRes;
    @Bind(R.id.employed_care_et_edu)
    EditText employedCareEtEdu;
    @Bind(R.id.employed_care_et_res)
    EditText employedCareEtRes;
    @Bind(R.id.employed_care_et_goodat)
    EditText employedCareEtGoodat;
    @Bind(R.id.care_list)
    HorizontalListView mHllist;
    @Bind(R.id.employed_care_rl_province)
    RelativeLayout employedCareRlProvince;
    @Bind(R.id.employed_tv_care_province)
    TextView employedCareTvProvince;
    @Bind(R.id.employed_tv_care_exp)
    TextView employedTvExperience;
    /**
     * Whether this check image is VISIBLE decides the "isInCare" extra ("1" or "0") sent when an
     * experience is picked.
     */
    @Bind(R.id.employed_care_checkedone)
    ImageView employedCareCheckedone;
    @Bind(R.id.employed_care_checkedtwo)
    ImageView employedCareCheckedtwo;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.confirm_care_dialog_btn)
    Button confirmBtn;
    @Bind(R.id.employed_care_tv_nowaddress)
    TextView employedCareTvNowaddress;
    /**
     * Tapping one of the four slot frames deletes the picture at that slot's index (0 to 3).
     */
    @Bind(R.id.insert_pic_fram_one)
    FrameLayout fr_one;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout fr_two;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout fr_three;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout fr_four;
    @Bind(R.id.insert_pic_one)
    ImageView img_one;
    @Bind(R.id.insert_pic_two)
    ImageView img_two;
    @Bind(R.id.insert_pic_three)
    ImageView img_three;
    @Bind(R.id.insert_pic_four)
    ImageView img_four;
    /**
     * Tapping this add tile opens the camera/gallery chooser. refreshPicViews shows it while there
     * are one to three pictures and hides it at four.
     */
    @Bind(R.id.insert_pic_default)
    ImageView img_default;

    // 门牌号
    @Bind(R.id.doornum_et)
    EditText et_doornum;
    @Bind(R.id.drugstore_ll)
    LinearLayout ll_drugstore;
    @Bind(R.id.employed_care_selectaddress_ll)
    LinearLayout ll_address;
    @Bind(R.id.employed_care_rl_drugstore)
    RelativeLayout rl_employed_drugstore;
    @Bind(R.id.address_ll_tab)
    LinearLayout ll_address_tab;
    //药店名称
    @Bind(R.id.employed_et_drugstore)
    EditText et_em_drugstore;

    /**
     * In the "009" layout this holds the address returned by the map screen, and performStep
     * requires it to be non-empty.
     */
    @Bind(R.id.drugstore_address_tv)
    TextView tv_drugstore_address;

    @Bind(R.id.employed_care_et_commpany)
    EditText employed_company_et;

    @Bind(R.id.employed_et_delivery_name)
    EditText et_delivery_name; //配送员本人姓名

    @Bind(R.id.employed_et_idcard)
    EditText et_delivery_idcard; //配送员本人身份证号
    //配送员的各种显示和隐藏
    @Bind(R.id.employed_delivery_member_ll)
    LinearLayout ll_em_delivery_member;
    @Bind(R.id.employed_delivery_member_rl)
    RelativeLayout rl_em_delivery_member;
    @Bind(R.id.delivery_member_ll)
    LinearLayout ll_delivery_member; //配送员（仅配送员）的布局


    @Bind(R.id.photo_tab_tv)
    TextView tv_photo_tab;
    @Bind(R.id.employed_address_tv)
    TextView tv_employed_address;
    /**
     * The upload prompt text is set per layout in onViewCreated.
     */
    @Bind(R.id.employed_info_tv_uploadpicture)
    TextView cuirutishitv;

    /*
     * 选择经验
     */
    SelecteExperienceDialog experienceDialog;

    /**
     * Looked up in the host activity's view tree rather than in this fragment's layout.
     */
    private Button nextStepBtn;

    /**
     * Activity-level title view. onViewCreated sets its text per layout, which relies on
     * onCreateView having found it first.
     */
    private TextView titleTv;

    /**
     * Replaced in onViewCreated by a fixed-size list view of chinaCity.getSheng(), so adding to it
     * afterwards would throw.
     */
    List<String> provinceList = new ArrayList<String>();
    ChinaCity chinaCity = new ChinaCity();
    /**
     * Kept as longitude + "_" + latitude, for example "116.4_39.9", and saved under
     * "addressLatitudeLongitude".
     */
    String addressLatLng = "";// 地址经纬度
    /**
     * Stored form of the native place, always "province-city" when set from the picker (for
     * example "A-B"), and saved under "nativePlace".
     */
    String nativePlace = "";
    /**
     * Display form of nativePlace: the province alone when province and city are equal, otherwise
     * the same "province-city" text.
     */
    String province = "";
    /**
     * Read from the cached map in onViewCreated. "009" and "008" pick special layouts, and any
     * other value, including null, gets the default layout.
     */
    String userPartId = "";
    /**
     * Years-of-experience value. It is set by the experience dialog callback or restored from
     * "experienced", and is shown with "年" appended only when restored.
     */
    String experience = "";

    /**
     * picPaths and picBitmaps are index-aligned: entry i of each describes the same picture, so
     * every add and remove must touch both at the same index.
     */
    ArrayList<String> picPaths = new ArrayList<String>();
    ArrayList<Bitmap> picBitmaps = new ArrayList<Bitmap>();
    /**
     * Size of the take-photo drawable, measured once in onViewCreated.
     */
    float bitmapWidth;
    float bitmapHeight;
    /**
     * Name of the file the current camera or gallery request writes to. It is set before each
     * launch and read back by results 100 and 101, so it must not change in between.
     */
    String photoFileName = "";

    /**
     * No arguments bundle is used. All initial values come from the per-user cache in
     * onViewCreated.
     */
    public static EmployedInfoCareFragment newInstance() {
        EmployedInfoCareFragment fragment = new EmployedInfoCareFragment();
        return fragment;
    }

    /**
     * With a view, it hides that view; with null, it shows the add tile img_default. Either way it
     * then hides every listed frame. For example, (null, fr_four) shows the add tile and hides the
     * fourth slot.
     */
    private void setPicSlotVisibility(ImageView view, FrameLayout... layouts) {
        if (view != null) {
            view.setVisibility(View.GONE);
        } else {
            img_default.setVisibility(View.VISIBLE);
        }
        for (FrameLayout layout : layouts) {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Makes each listed slot frame visible. It is static because it only touches the layouts
     * passed in.
     */
    private static void showPicSlots(FrameLayout... layouts) {
        for (FrameLayout layout : layouts) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a two-item dialog. Item 0 starts the camera with request 100, and item 1 starts a
     * gallery pick with request 101; each cancels the dialog first.
     */
    private void showPhotoChooser() {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle("选择拍照");
        b.setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        dialog.cancel();
                        // A millisecond timestamp name, such as "1700000000000.jpg", so each
                        // capture gets a fresh file in IMAGE_DIR.
                        photoFileName = System.currentTimeMillis() + ".jpg";
                        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + CommonContract.IMAGE_DIR + "/" + photoFileName));
                        startActivityForResult(it, 100);
                        break;
                    case 1:
                        dialog.cancel();
                        // A gallery pick also reserves a file name, because result 101 copies the
                        // picked image into IMAGE_DIR under this name.
                        photoFileName = System.currentTimeMillis() + ".jpg";

                        Intent innt = new Intent(Intent.ACTION_PICK, null);
                        innt.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // The chooser wraps the pick intent so the user can choose which gallery
                        // app answers request 101.
                        startActivityForResult(Intent.createChooser(innt, ""), 101);

                        break;
                }
            }
        });
        b.setCancelable(true);
        AlertDialog d = b.create();
        d.show();
    }

    /**
     * Redraws the picture area from picPaths/picBitmaps. With any pictures it swaps the
     * empty-state layout for the thumbnail layout and pushes the paths to the activity. It then
     * shows exactly as many slot frames as there are pictures and fills them in order.
     */
    private void refreshPicViews() {
        if (picPaths.size() > 0) {
            employedAddpicll.setVisibility(View.GONE);
            employedClickaddpicll.setVisibility(View.VISIBLE);
            ((CompleteInfoActivity) getActivity()).setZhichengPics(picPaths);
        } else {
            employedAddpicll.setVisibility(View.VISIBLE);
            employedClickaddpicll.setVisibility(View.GONE);
        }
        // Only sizes 0 to 4 have cases. At 0 only the two container layouts above change and the
        // slot frames keep their last visibility.
        switch (picPaths.size()) {
            case 0:
                break;
            case 1:
                setPicSlotVisibility(null, fr_two, fr_three, fr_four);
                showPicSlots(fr_one);
                img_one.setImageBitmap(picBitmaps.get(0));
                break;
            case 2:
                setPicSlotVisibility(null, fr_three, fr_four);
                showPicSlots(fr_one, fr_two);
                img_one.setImageBitmap(picBitmaps.get(0));
                img_two.setImageBitmap(picBitmaps.get(1));
                break;
            case 3:
                setPicSlotVisibility(null, fr_four);
                showPicSlots(fr_one, fr_two, fr_three);
                img_one.setImageBitmap(picBitmaps.get(0));
                img_two.setImageBitmap(picBitmaps.get(1));
                img_three.setImageBitmap(picBitmaps.get(2));
                break;
            case 4:
                // With four pictures the add tile is hidden, so no fifth picture can be started
                // from img_default.
                setPicSlotVisibility(img_default);
                showPicSlots(fr_one, fr_two, fr_three, fr_four);
                img_one.setImageBitmap(picBitmaps.get(0));
                img_two.setImageBitmap(picBitmaps.get(1));
                img_three.setImageBitmap(picBitmaps.get(2));
                img_four.setImageBitmap(picBitmaps.get(3));
                break;
        }
    }

    /**
     * Each slot's click handler passes its fixed index. After a delete the remaining pictures
     * shift down, so slot indices always match list positions.
     */
    @OnClick(R.id.insert_pic_fram_one)
    void deletePicOne() {
        deletePic(0);
    }

    @OnClick(R.id.insert_pic_fram_two)
    void deletePicTwo() {
        deletePic(1);
    }

    @OnClick(R.id.insert_pic_fram_three)
    void deletePicThree() {
        deletePic(2);
    }

    @OnClick(R.id.insert_pic_fram_four)
    void deletePicFour() {
        deletePic(3);
    }

    @OnClick(R.id.insert_pic_default)
    void choosePic() {
        showPhotoChooser();
    }


    /**
     * Removes the same index from both lists to keep them aligned, then redraws. Called only from
     * the slot click handlers, which exist only for visible slots.
     */
    private void deletePic(int position) {
        picBitmaps.remove(position);
        picPaths.remove(position);
        refreshPicViews();
    }

    /**
     * Called through CompleteInfoActivity.OnButtonClick. Each layout reads the cached map, copies
     * it into the activity's user data, overlays this page's values, merges everything back into
     * the map, saves it as JSON under the same per-user key and only then calls goToNextStep.
     */
    @Override
    public final void performStep() {
        //药店
        if ("009".equals(userPartId)) {
            // The checks run in order and only the first failure shows a toast, so nothing is
            // saved or advanced until every check passes.
            if (StringUtil.isEmpty((Object) et_em_drugstore.getText().toString())) {
                showToast2("请填写药店名称");
            } else if (StringUtil.isEmptyText(tv_drugstore_address.getText())) {
                showToast2("请选择药店地址");
            } else if (picPaths.size() == 0) {
                showToast2("请上传药店资质图片");
            } else {
                CompleteInfoActivity instance = ((CompleteInfoActivity) getActivity());
                //取出完成信息Activity中的数据MAP对象
                HashMap<String, String> completeInfoUserData = new HashMap<String, String>();
                // The cache key is "completeinfouserdata" plus the current user id, so each
                // account keeps its own draft.
                String userData = CaiboSetting.getString2(
                        getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
                // The cached values go into the activity map before this page's values are put, so
                // the page values win for any key both contain.
                completeInfoUserData = instance.parseMap(userData);
                // 置入当前页面的信息
                instance.getUserData().putAll(completeInfoUserData);
                // The name field of this layout is stored under "nickName".
                instance.putUserData("nickName", et_em_drugstore.getText().toString());
                instance.putUserData("doornum", et_doornum.getText().toString());
                instance.putUserData("drugstoreaddress", tv_drugstore_address.getText().toString());
                // The combined address joins the map address and the door number with "_", for
                // example "Main Street" and "12" give "Main Street_12".
                instance.putUserData("address", tv_drugstore_address.getText().toString() + "_"  + et_doornum.getText().toString());
                instance.putUserData("addressLatitudeLongitude", addressLatLng);
                // Copies the activity's full map back so the saved JSON also holds keys set by
                // other pages or by onActivityResult.
                completeInfoUserData.putAll(instance.getUserData());
                // 回存入缓存
                CaiboSetting.putString(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId,
                        CompleteInfoActivity.mapToJson(completeInfoUserData));
                // Advancing happens only after the merged map is saved, so a later page reading
                // the cache sees these values.
                instance.goToNextStep();
            }
        } else if ("008".equals(userPartId)) {
            // This layout has no checks and stores no field of its own. It only copies the cache
            // into the activity and writes it back before advancing.
            CompleteInfoActivity instance = ((CompleteInfoActivity) getActivity());
            //取出完成信息Activity中的数据MAP对象
            HashMap<String, String> completeInfoUserData = new HashMap<String, String>();
            String userData = CaiboSetting.getString2(
                    getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
            completeInfoUserData = instance.parseMap(userData);
            // 置入当前页面的信息
            instance.getUserData().putAll(completeInfoUserData);
            // 回存入缓存
            CaiboSetting.putString(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId,
                    CompleteInfoActivity.mapToJson(completeInfoUserData));
            instance.goToNextStep();
        }
        //医生从业信息
        else {
            // Default layout: experience, native place, address and at least one picture are all
            // required, in that order.
            if (StringUtil.isEmpty((Object) employedTvExperience.getText().toString())) {
                showToast2("请选择从业经验");
            } else if (StringUtil.isEmpty((Object) employedCareTvProvince.getText().toString())) {
                showToast2("请选择籍贯");
            } else if (StringUtil.isEmptyText(employedCareTvNowaddress.getText())) {
                showToast2("请选择住址");
            } else if (picPaths.size() == 0) {
                showToast2("请添加有效证件照片");
            } else {
                CompleteInfoActivity instance = ((CompleteInfoActivity) getActivity());
                //取出完成信息Activity中的数据MAP对象
                HashMap<String, String> completeInfoUserData = new HashMap<String, String>();
                String userData = CaiboSetting.getString2(
                        getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
                completeInfoUserData = instance.parseMap(userData);
                // 置入当前页面的信息
                instance.getUserData().putAll(completeInfoUserData);
                // Uses the stored experience and nativePlace values rather than the displayed
                // texts, which may carry "年" or a shortened province.
                instance.putUserData("experienced", experience);
                instance.putUserData("nativePlace", nativePlace);

                instance.putUserData("address", employedCareTvNowaddress.getText().toString());
                instance.putUserData("addressLatitudeLongitude", addressLatLng);
                // The activity receives the picture paths again here, as well as on each refresh.
                instance.setZhichengPics(picPaths);
                completeInfoUserData.putAll(instance.getUserData());
                // 回存入缓存
                CaiboSetting.putString(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId,
                        CompleteInfoActivity.mapToJson(completeInfoUserData));
                // As in the other layouts, this advances only after the cache write.
                instance.goToNextStep();
            }
        }
    }

    /**
     * The first add opens SelectZhichengPicActivity (request 7), whose result replaces the whole
     * list. Once there is at least one picture, further adds go through the camera/gallery chooser
     * and are appended.
     */
    @OnClick(R.id.employed_addpicture_ll)
    public void addPicture(View view) {
        if (picPaths.size() > 0) {
            showPhotoChooser();
        } else {
            Intent i = new Intent(getActivity(), SelectZhichengPicActivity.class);
            startActivityForResult(i, 7);
        }
    }


    /**
     * Dispatches by request code. Each branch acts only on RESULT_OK, so a cancelled picker
     * changes nothing except hiding the keyboard at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Map address result (request 5 from either address row). The text goes to the
            // pharmacy address view for "009" and to the current-address view otherwise.
            case 5:// 选择地址
                if (resultCode == Activity.RESULT_OK) {
                    if ("009".equals(userPartId)) {
                        // A missing or empty "Address" extra is shown as an empty string.
                        tv_drugstore_address.setText(TextUtils.isEmpty(data.getStringExtra("Address")) ? "" : data.getStringExtra("Address"));
                    } else {
                        employedCareTvNowaddress.setText(TextUtils.isEmpty(data.getStringExtra("Address")) ? "" : data.getStringExtra("Address"));
                    }
                    // Missing coordinates default to 0, giving "0.0_0.0". For example, Lon 116.4
                    // and Lat 39.9 give "116.4_39.9".
                    addressLatLng = data.getDoubleExtra("Lon", 0) + "_"
                            + data.getDoubleExtra("Lat", 0);
                    // Both "drugstoreaddress" and "address" get the plain address here. For "009",
                    // performStep later overwrites "address" with the door number appended.
                    CompleteInfoActivity instance = ((CompleteInfoActivity) getActivity());
                    instance.putUserData("addressLatitudeLongitude", addressLatLng);
                    instance.putUserData("drugstoreaddress", TextUtils.isEmpty(data
                            .getStringExtra("Address")) ? "" : data
                            .getStringExtra("Address"));
                    instance.putUserData("address", TextUtils.isEmpty(data
                            .getStringExtra("Address")) ? "" : data
                            .getStringExtra("Address"));
                }
                break;
            // Native-place result. nativePlace always keeps both parts, while the label drops the
            // repeat: province "A" and city "A" show "A", but "A" and "B" show "A-B".
            case 6:// 选择省
                if (resultCode == Activity.RESULT_OK) {
                    nativePlace = data.getStringExtra("province") + "-"
                            + data.getStringExtra("city");
                    if (data.getStringExtra("province").equals(
                            data.getStringExtra("city"))) {
                        province = data.getStringExtra("province");
                    } else {
                        province = data.getStringExtra("province") + "-"
                                + data.getStringExtra("city");
                    }
                    employedCareTvProvince.setText(province);
                    employedCareTvProvince.setGravity(Gravity.LEFT);
                    ((CompleteInfoActivity) getActivity()).putUserData(
                            "nativePlace", nativePlace);
                }
                break;
            // Picker-screen result: the returned "filepaths" list replaces both lists completely.
            // An empty list leaves both cleared and skips refreshPicViews.
            case 7:// 信息中心照片
                if (resultCode == Activity.RESULT_OK) {
                    picPaths.clear();
                    picBitmaps.clear();
                    picPaths.addAll(data.getStringArrayListExtra("filepaths"));
                    if (picPaths.size() > 0) {
                        String path;
                        // Each file is measured first with inJustDecodeBounds, so no pixels are
                        // loaded, and then decoded once with a sample size.
                        for (int i = 0; i < picPaths.size(); i++) {
                            path = picPaths.get(i);
                            Bitmap bm = null;
                            BitmapFactory.Options opts = new BitmapFactory.Options();//防止oom问题
                            opts.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(path, opts);
                            // 得到图片的宽、高
                            int imageWidth = opts.outWidth;
                            int imageHeight = opts.outHeight;
                            // 按较长的一边与屏幕的比例计算缩放比例
                            Display dis = getActivity().getWindowManager().getDefaultDisplay();
                            int DisWidth = dis.getWidth();
                            int DisHeight = dis.getHeight();

                            // The sample size defaults to 2 and is replaced by the integer ratio
                            // of the longer side to the matching display side when that side is
                            // larger. For example, a 4000-wide landscape image on a 1080-wide
                            // display gives 4000/1080 = 3.
                            opts.inSampleSize = 2;
                            if (imageWidth > imageHeight) {
                                if (imageWidth > DisWidth) {
                                    opts.inSampleSize = imageWidth / DisWidth;
                                }
                            } else {
                                if (imageHeight > DisHeight) {
                                    opts.inSampleSize = imageHeight / DisHeight;
                                }
                            }
                            opts.inJustDecodeBounds = false;
                            bm = BitmapFactory.decodeFile(path, opts);

                            // Turns the bitmap upright using the rotation read from the file,
                            // before it is stored alongside its path.
                            bm = ImageUtils.rotateBitmap(bm, ImageUtils.readPictureDegree(picPaths.get(i)));
                            picBitmaps.add(bm);
                        }
                        // Runs once after all files are decoded, so the slots are filled from
                        // complete lists.
                        refreshPicViews();
                    }
                }
                break;
            // Camera result: the image is read from the path built from photoFileName, since the
            // camera wrote it there.
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;// 先不把图片加载至内存中，只测量图片的边框大小，以防止出现out of memory错误
                    BitmapFactory.decodeFile(CommonContract.IMAGE_DIR + "/" + photoFileName,
                            options);
                    int degree = options.outWidth;
                    int height = options.outHeight;
                    // The sample size is the larger side's integer ratio to 1024, raised to at
                    // least 1. For example, 4032x3024 gives max(3, 2) = 3, and 800x600 gives 0,
                    // which becomes 1.
                    int inSampleSize = Math.max(degree / 1024, height / 1024);
                    if (inSampleSize <= 0) inSampleSize = 1;
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = inSampleSize;
                    Bitmap getBitmap = BitmapFactory.decodeFile(CommonContract.IMAGE_DIR + "/" + photoFileName, options);
                    getBitmap = ImageUtils.rotateBitmap(getBitmap, ImageUtils.readPictureDegree(CommonContract.IMAGE_DIR + "/" + photoFileName));
                    picBitmaps.add(getBitmap);
                    // The path is appended right after the bitmap, keeping both lists at the same
                    // length.
                    picPaths.add(CommonContract.IMAGE_DIR + "/" + photoFileName);
                    refreshPicViews();
                }
                break;
            // Gallery result: the picked content Uri is opened three times, to copy the file, to
            // measure it and to decode it, because each decode consumes its stream.
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    System.out.println("data2-->" + data);
                    Uri originalUri = data.getData();
                    ContentResolver resolver = getActivity().getContentResolver();
                    Bitmap bmp = null;
                    try {
                        // The original is copied to the local file first, so the rotation is read
                        // from its own data.
                        InputStream in = resolver.openInputStream(originalUri);
                        try {
                            ImageUtilities.copyToFile(in, CommonContract.IMAGE_DIR + "/" + photoFileName);
                        } finally {
                            in.close();
                        }
                        // The rotation comes from the local copy, since it is read from a file
                        // path.
                        int rotation = ImageUtils.readPictureDegree(CommonContract.IMAGE_DIR + "/" + photoFileName);
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inJustDecodeBounds = true;
                        in = resolver.openInputStream(originalUri);
                        Bitmap getBitmap = BitmapFactory.decodeStream(in, null, opts);
                        in.close();
                        int degree = opts.outWidth;
                        int height = opts.outHeight;
                        // Same 1024-based sample size as the camera result, for example 2048x1536
                        // gives max(2, 1) = 2.
                        int inSampleSize = Math.max(degree / 1024, height / 1024);
                        if (inSampleSize <= 0) inSampleSize = 1;
                        opts.inJustDecodeBounds = false;
                        opts.inSampleSize = inSampleSize;
                        Rect rect = new Rect(0, 0, 1024, 1024);
                        in = resolver.openInputStream(originalUri);
                        getBitmap = BitmapFactory.decodeStream(in, rect, opts);
                        in.close();
                        // The picked image, turned upright, is written as a JPEG under
                        // photoFileName. From then on picPaths holds a file path in IMAGE_DIR
                        // rather than the content Uri.
                        bmp = ImageUtils.rotateBitmap(getBitmap, rotation);
                        ImageUtilities.saveBitmap(bmp,
                                CommonContract.IMAGE_DIR + "/" + photoFileName,
                                Bitmap.CompressFormat.JPEG);
                        // Both lists grow only after the save succeeds. An IOException anywhere
                        // above adds nothing, so they stay aligned.
                        picBitmaps.add(bmp);
                        picPaths.add(CommonContract.IMAGE_DIR + "/" + photoFileName);
                        refreshPicViews();
                    } catch (IOException e) {

                    }
                }
                break;
            // Experience result from AddExperienceActivity. The label shows the experience value
            // that the dialog callback stored just before starting that activity.
            case 1111:
                if (resultCode == Activity.RESULT_OK) {
                    employedTvExperience.setGravity(Gravity.LEFT);
                    employedTvExperience.setText(experience);
                }
                break;
        }

        // After each result, the soft keyboard is hidden if any view in the activity has focus.
        if (getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) getActivity().getSystemService(
                    Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Only inflates the layout and looks up two views in the host activity. All setup that needs
     * bound views and cached data happens in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employed_info_care,
                container, false);
        nextStepBtn = (Button) getActivity().findViewById(
                R.id.completeInfo_btn_nextstep);
        titleTv = (TextView) getActivity().findViewById(R.id.completeinfo_title);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reads the per-user cached map once, picks the layout from "userpartid", restores saved
     * values into the views, reloads saved pictures and attaches the two input watchers.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arrays.asList gives a fixed-size view backed by the array.
        provinceList = Arrays.asList(chinaCity.getSheng());
        final String userData = CaiboSetting.getString2(
                getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        CompleteInfoActivity instance = ((CompleteInfoActivity) getActivity());
        //取出完成信息Activity中的数据MAP对象
        HashMap<String, String> completeInfoUserData = new HashMap<String, String>();
        completeInfoUserData = instance.parseMap(userData);
        // A map without "userpartid" yields null here, which falls through to the default layout.
        userPartId = completeInfoUserData.get("userpartid");
        //药店
        if ("009".equals(userPartId)) {
            // "009" layout: experience and native-place rows are hidden, the pharmacy name and
            // address rows are shown, and the address row picks a location through
            // selectDrugstoreAddress.
            employedCareRlExp.setVisibility(View.GONE);
            employedCareRlProvince.setVisibility(View.GONE);
            rl_employed_drugstore.setVisibility(View.VISIBLE);
            rl_em_delivery_member.setVisibility(View.VISIBLE);
            ll_em_delivery_member.setVisibility(View.VISIBLE);
            tv_employed_address.setText("药店地址");
            ll_address.setVisibility(View.GONE);
            cuirutishitv.setText("上传药店资质图片");
            ll_delivery_member.setVisibility(View.GONE);
            ll_address_tab.setVisibility(View.GONE);
            titleTv.setText("药店信息");
            tv_photo_tab.setVisibility(View.GONE);
            ll_drugstore.setVisibility(View.VISIBLE);
            tv_photo_tab.setHint("填写药店所在地区、街道");
            //如果有数据，则显示出来
            if (!TextUtils.isEmpty(completeInfoUserData.get("nickName"))) {
                et_em_drugstore.setText(completeInfoUserData.get("nickName"));
            }
            // Restoring depends on "address" being present, but the view is filled from
            // "drugstoreaddress", since "address" also has the door number appended.
            if (!TextUtils.isEmpty(completeInfoUserData.get("address"))) {
                tv_drugstore_address.setText(completeInfoUserData.get("drugstoreaddress"));
                if (!TextUtils.isEmpty(completeInfoUserData.get("doornum"))) {
                    et_doornum.setText(completeInfoUserData.get("doornum"));
                }
                // The saved coordinates are reused so performStep can store them again without a
                // new map pick.
                addressLatLng = completeInfoUserData.get("addressLatitudeLongitude");
            }
        } else if ("008".equals(userPartId)) {
            // "008" layout: only the personal name and ID block stays among these rows. Some
            // visibility calls repeat, but that does not change the result.
            ll_delivery_member.setVisibility(View.VISIBLE);
            rl_employed_drugstore.setVisibility(View.GONE);
            ll_em_delivery_member.setVisibility(View.GONE);
            rl_em_delivery_member.setVisibility(View.GONE);
            employedCareRlProvince.setVisibility(View.GONE);
            employedCareRlExp.setVisibility(View.GONE);
            rl_em_delivery_member.setVisibility(View.GONE);
            ll_em_delivery_member.setVisibility(View.GONE);
            ll_address.setVisibility(View.GONE);
            ll_address_tab.setVisibility(View.GONE);
            ll_drugstore.setVisibility(View.GONE);
            titleTv.setText("基本详情");

            if (!TextUtils.isEmpty(completeInfoUserData.get("userrealname"))) {
                et_delivery_name.setText(completeInfoUserData.get("userrealname"));
                // A restored value is locked so it cannot be edited on this page.
                et_delivery_name.setEnabled(false);
            }
            if (!TextUtils.isEmpty(completeInfoUserData.get("useridcard"))) {
                et_delivery_idcard.setText(completeInfoUserData.get("useridcard"));
                et_delivery_idcard.setEnabled(false);
            }
        } else {
            // Default layout: the experience, native-place and current-address rows are shown, and
            // the pharmacy rows are hidden.
            employedCareRlExp.setVisibility(View.VISIBLE);
            employedCareRlProvince.setVisibility(View.VISIBLE);
            rl_employed_drugstore.setVisibility(View.GONE);
            tv_employed_address.setText("现住址");
            ll_em_delivery_member.setVisibility(View.VISIBLE);
            rl_em_delivery_member.setVisibility(View.VISIBLE);
            cuirutishitv.setText("上传您的有效证件照片");
            ll_delivery_member.setVisibility(View.GONE);
            ll_address.setVisibility(View.VISIBLE);
            ll_address_tab.setVisibility(View.VISIBLE);
            titleTv.setText("从业信息");
            tv_photo_tab.setVisibility(View.VISIBLE);
            tv_photo_tab.setHint("请选择地址");
            ll_drugstore.setVisibility(View.GONE);
            // Coordinates are restored only together with a saved address.
            if (!StringUtil.isEmpty((Object) completeInfoUserData.get("address"))) {
                employedCareTvNowaddress.setText(completeInfoUserData.get("address"));
                addressLatLng = completeInfoUserData.get("addressLatitudeLongitude");
            }
        }

        // Experience and native place are restored in every layout, even in those where their rows
        // are hidden.
        if (!StringUtil.isEmpty((Object) completeInfoUserData.get("experienced"))) {
            experience = completeInfoUserData.get("experienced");
            employedTvExperience.setText(experience + "年");
            employedTvExperience.setGravity(Gravity.LEFT);
        }
        if (!StringUtil.isEmpty((Object) completeInfoUserData.get("nativePlace"))) {
            nativePlace = completeInfoUserData.get("nativePlace");
            // The saved "province-city" form is turned back into the label form: "A-A" shows "A",
            // while "A-B" or a value without "-" shows unchanged.
            if (nativePlace.contains("-")) {
                String[] pom = nativePlace.split("-");
                if (pom.length > 1 && pom[0].equals(pom[1])) {
                    province = pom[0];
                } else {
                    province = nativePlace;
                }
            } else {
                province = nativePlace;
            }
            employedCareTvProvince.setText(province);
            employedCareTvProvince.setGravity(Gravity.LEFT);
        }
        // Pictures are restored from the per-user "completeinfozhichengpic" entry. These files are
        // decoded with a sample factor against 1024, like the camera result.
        if (!StringUtil.isEmpty((Object) CaiboSetting.getString2(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""))) {
            // Saved pictures come from a separate per-user key, "completeinfozhichengpic" plus the
            // user id, not from the JSON user map.
            picPaths.clear();
            picBitmaps.clear();
            // picPaths is replaced with the parsed list instead of being filled, so picBitmaps is
            // rebuilt below to match its size.
            picPaths = instance.parseList(CaiboSetting.getString2(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
            for (int i = 0; i < picPaths.size(); i++) {
                // 按图片方向旋转
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(picPaths.get(i), options);
                // The sample size is the larger side's integer ratio to 1024, but at least 1. For
                // example, 3000x2000 gives max(2, 1) = 2.
                options.inSampleSize = Math.max(1, Math.max(options.outWidth / 1024, options.outHeight / 1024));
                options.inJustDecodeBounds = false;
                Bitmap bm = BitmapFactory.decodeFile(picPaths.get(i), options);
                bm = ImageUtils.rotateBitmap(bm, ImageUtils.readPictureDegree(picPaths.get(i)));
                picBitmaps.add(bm);
            }
            // Redraws only when a saved list exists. Otherwise the picture area stays in its
            // layout default.
            refreshPicViews();
        }

        // Decodes the drawable only to read its pixel size.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        // Reformats the name field on each change. Text that is not all digits is put back as a
        // span-coloured copy. All-digit or empty text instead gets a coloured two-line hint.
        et_em_drugstore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String value = String.valueOf(s);
                    // [0-9]* matches only digit strings, including the empty string, so clearing
                    // the field takes the hint branch.
                    Pattern pattern = Pattern.compile("[0-9]*");
                    if (!pattern.matcher(value).matches()) {
                        value = "";
                        if (!value.contains("\n")) {
                            value += "\n";
                        }
                        SpannableString ss = new SpannableString(s);
                        // Text that fails the pattern has at least one character, so ss.length() -
                        // 1 is never negative. The last character gets a black span.
                        ss.setSpan(new ForegroundColorSpan(Color.BLACK), ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Set without this watcher, which would otherwise run again on its own change without end.
                        et_em_drugstore.removeTextChangedListener(this);
                        et_em_drugstore.setText(ss);
                        et_em_drugstore.addTextChangedListener(this);
                    } else {
                        // value always ends as the single newline, so the message starts on the
                        // second line of the hint at index 1.
                        value = "";
                        if (!value.contains("\n")) {
                            value += "\n";
                        }
                        SpannableString spanString = new SpannableString(value + "仅限6-16个字，中文、英文、数字三选其二");
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.GRAY);
                        spanString.setSpan(span, value.length(), spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //还得有个红色的
                        spanString = new SpannableString(value + "仅限6-16个字，中文、英文、数字三选其二");
                        // The hint is rebuilt without the grey span, so only the red span applies.
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                        // The red span covers indices 1 to 7, the first six characters of the
                        // message after the newline, "仅限6-16".
                        spanString.setSpan(redSpan, value.length(), value.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The watcher is detached while the hint is set, as in the branch above.
                        et_em_drugstore.removeTextChangedListener(this);
                        et_em_drugstore.setHint(spanString);
                        et_em_drugstore.addTextChangedListener(this);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same reformatting scheme as the name field, applied to the door-number field with its
        // own hint message.
        et_doornum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String value = String.valueOf(s);
                    Pattern pattern = Pattern.compile("[0-9]*");
                    // Digit-only or empty input sets the hint. Any other text is put back with its
                    // last character coloured.
                    if (!pattern.matcher(value).matches()) {
                        value = "";
                        if (!value.contains("\n")) {
                            value += "\n";
                        }
                        SpannableString ss = new SpannableString(s);
                        // As above, failing text has at least one character, so this span start is
                        // never negative.
                        ss.setSpan(new ForegroundColorSpan(Color.BLACK), ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Set without this watcher, which would otherwise run again on its own change without end.
                        et_doornum.removeTextChangedListener(this);
                        et_doornum.setText(ss);
                        et_doornum.addTextChangedListener(this);
                    } else {
                        value = "";
                        if (!value.contains("\n")) {
                            value += "\n";
                        }
                        // The prefix is again just the newline, so the message sits on the hint's
                        // second line.
                        SpannableString spanString = new SpannableString(value + "请填写门牌号");
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.GRAY);
                        spanString.setSpan(span, value.length(), spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanString = new SpannableString(value + "请填写门牌号");
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                        spanString.setSpan(redSpan, value.length(), value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        et_doornum.removeTextChangedListener(this);
                        et_doornum.setHint(spanString);
                        et_doornum.addTextChangedListener(this);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Opens the province/city picker as request 6. Its result sets nativePlace and the label.
     */
    @OnClick(R.id.employed_care_rl_province)
    public void selectProvince() {
        Intent i = new Intent(getActivity(), ProvinceSelectActivity.class);
        startActivityForResult(i, 6);
        // Sets the transition animation for the picker screen.
        getActivity().overridePendingTransition(R.anim.trans_downtoup,
                R.anim.trans_uptodown);
    }

    /**
     * Both address rows open the same map screen with request 5. onActivityResult decides which
     * label to fill from userPartId.
     */
    @OnClick(R.id.employed_care_selectaddress_ll)
    public void selectAddress() {
        Intent i = new Intent(getActivity(), BaiduMapActivity.class);
        startActivityForResult(i, 5);
    }

    @OnClick(R.id.employed_care_rl_drugstore)
    public void selectDrugstoreAddress() {
        Intent i = new Intent(getActivity(), BaiduMapActivity.class);
        startActivityForResult(i, 5);
    }

    /**
     * Shows a bottom experience dialog. Picking a value stores it in experience and opens
     * AddExperienceActivity (request 1111) with the three text fields and the check state as
     * extras.
     */
    @OnClick(R.id.employed_care_rl_exp)
    public void selectExperience(View view) {

        // The dialog is created and its window laid out only on the first click, then reused, so
        // its callback keeps this fragment's fields.
        if (experienceDialog == null) {

            experienceDialog = new SelecteExperienceDialog(getActivity(),
                    new SelecteExperienceDialog.OnSeletedListener() {
                        @Override
                        public void onSeleted(String exper) {
                            // Set before the activity starts so result 1111 can show it.
                            experience = exper;
                            Intent i = new Intent(getActivity(),
                                    AddExperienceActivity.class);
                            i.putExtra("title", experience);
                            i.putExtra("remark", employedCareEtEdu.getText()
                                    .toString());
                            i.putExtra("skill", employedCareEtGoodat.getText()
                                    .toString());
                            i.putExtra("jingli", employedCareEtRes
                                    .getText().toString());
                            // view.VISIBLE is the static View.VISIBLE constant reached through the
                            // clicked view, so only the check image's visibility matters.
                            if (employedCareCheckedone.getVisibility() == view
                                    .VISIBLE) {
                                i.putExtra("isInCare", "1");
                            } else {
                                i.putExtra("isInCare", "0");
                            }
                            startActivityForResult(i, 1111);
                        }
                    });
            // Anchors the dialog to the bottom edge with full width and no decor padding.
            Window window = experienceDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        // Shown on every click, whether the dialog was just created or reused.
        experienceDialog.show();

        // The keyboard is hidden after the dialog is shown, if any view in the activity has focus.
        if (getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) getActivity().getSystemService(
                    Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

}
