/*
 * Collects a health worker's job details on one step of a multi-step profile form: level, years of
 * experience, map address, a self-introduction and up to four certificate pictures. onViewCreated
 * restores earlier answers from a per-user JSON string in CaiboSetting, and each picker screen
 * returns its result through onActivityResult, which updates the views and, for address and level,
 * the host activity's user data right away. Pictures are held as two parallel lists, file paths
 * and decoded bitmaps, and refreshPictureViews redraws the slots from them. When the host
 * activity's button calls performStep, the fields are validated, merged with the cached data,
 * saved back and the activity moves on.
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
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caipiaodata.ChinaCity;
import com.sylevo.cp365.customview.HorizontalListView;
import com.sylevo.cp365.dialog.SelecteExperienceDialog;
import com.sylevo.cp365.ui.activity.BaiduMapActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.SelectLevelActivity;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The host must be a CompleteInfoActivity, since its methods are called on a cast of getActivity()
 * throughout; performStep is its button callback.
 */
public class EmployedInfoHeathFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick{
	@Bind(R.id.employed_care_tv_nowaddress)
	TextView employedCareTvNowaddress;
	@Bind(R.id.employed_tv_level)
	TextView tv_employed_level;
	@Bind(R.id.employed_my_introduction_et)
	EditText et_my_introduction;
	@Bind(R.id.care_list)
	HorizontalListView mHllist;
	@Bind(R.id.employed_tv_care_exp)
	TextView employedTvExperience;

	@Bind(R.id.employed_addpicture_ll)
	LinearLayout employedAddpicll;
	@Bind(R.id.employed_clickAddPic_ll)
	LinearLayout employedClickaddpicll;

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
	@Bind(R.id.confirm_care_dialog_btn)
	Button confirmBtn;
	@Bind(R.id.employed_info_tv_uploadpicture)
	TextView cuirutishitv;

	/**
	 * Filled in onViewCreated from the province names of chinaCity.
	 */
	List<String> provinces=new ArrayList<>();
	ChinaCity  chinaCity=new ChinaCity();
	SelecteExperienceDialog experienceDialog;
	String addressLatLng = "";//经纬度
	String levelCode = "";//级别code
	private String levelName = "";//级别name

	/**
	 * The part code read from the cached map; it picks the title text and is passed to the level
	 * picker.
	 */
	String userPartId="";

	//从本地取
	String introduction="";
	/**
	 * Years of experience as a bare value; the dialog callback and the cache set it, and
	 * performStep saves it.
	 */
	String experience="";
	/**
	 * Paths of the certificate pictures, kept in step with bitmaps so that index i of both lists
	 * is the same picture.
	 */
	ArrayList<String> picturePaths = new ArrayList<>();
	/**
	 * Bitmaps decoded from picturePaths in the same order; every add or remove must touch both
	 * lists.
	 */
	ArrayList<Bitmap> bitmaps = new ArrayList<>();
	/**
	 * Set in onViewCreated to the size of the take-photo drawable.
	 */
	float picWidth;
	float picHeight;
	/**
	 * Name of the file the camera writes to; it is set before the camera starts and read again
	 * when its result comes back, so the two must stay paired.
	 */
	String picFileName = "";
	private Button nextStepBtn;
	private TextView titleTv;
	@Bind(R.id.experience_care_Ll)
	LinearLayout experiencecareLl;
	/**
	 * Hides the given slots; with null it shows the default add-picture image instead of hiding
	 * it, so fewer than four pictures keep that slot visible.
	 */
	private void hidePictureSlots(ImageView hidePlaceHolderIfShown,
			FrameLayout... frameLayouts)
	{
		if (hidePlaceHolderIfShown != null)
		{
			hidePlaceHolderIfShown.setVisibility(View.GONE);
		}
		else
		{
			img_default.setVisibility(View.VISIBLE);
		}

		for (FrameLayout frameLayout : frameLayouts)
		{
			frameLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Makes each given slot visible.
	 */
	private static void showPictureSlots(FrameLayout... frameLayouts)
	{
		for (FrameLayout frameLayout : frameLayouts)
		{
			frameLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Index must exist in both lists; removing from only one would break the pairing that
	 * refreshPictureViews reads by index.
	 */
	private void removePicture(int index)
	{
		bitmaps.remove(index);
		picturePaths.remove(index);
		refreshPictureViews();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.fragment_employed_info_health, container, false);
		// These views belong to the host activity's layout, so the fragment must already be
		// attached when this runs.
		nextStepBtn = (Button) getActivity().findViewById(R.id.completeInfo_btn_nextstep);
		titleTv=(TextView)getActivity().findViewById(R.id.completeinfo_title);
		return fragmentView;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	public EmployedInfoHeathFragment() {
	}

	public static EmployedInfoHeathFragment newInstance() {
		EmployedInfoHeathFragment fragment = new EmployedInfoHeathFragment();
		return fragment;
	}

	/**
	 * Offers camera (request 100) or gallery (request 101); both results append one picture to the
	 * lists.
	 */
	private void showPhotoChooser()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("选择拍照");
		builder.setItems(new String[]{"拍照", "相册"},
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						switch (which)
						{
							case 0: // 拍照
								// A millisecond timestamp name, for example 1700000000000.jpg, so
								// each shot gets its own file.
								picFileName = System.currentTimeMillis() + ".jpg";
								File out = new File(CommonContract.PICTURE_DIR);
								// The directory is created first because the camera writes the
								// full image straight to this file.
								if (!out.exists()) out.mkdirs();

								Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
								File out2 = new File(CommonContract.PICTURE_DIR, picFileName);
								Uri uri = Uri.fromFile(out2);
								intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
								startActivityForResult(intent, 100);
								break;
							case 1: // 相册
								intent = new Intent(Intent.ACTION_GET_CONTENT);
								intent.setType("image/*");
								startActivityForResult(intent, 101);
								break;
						}
					}
				});
		builder.setCancelable(true);
		AlertDialog dialog = builder.create();
		dialog.show();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 100:
				if (resultCode == Activity.RESULT_OK) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(CommonContract.PICTURE_DIR + "/" + picFileName, options);

					int width = options.outWidth;
					int height = options.outHeight;
					// A first pass read only the size; the sample factor is the larger side ratio
					// to 1024 in whole numbers. For 4000x3000 it is max(3, 2) = 3; for 800x600 it
					// is 0 and is raised to 1, so the image is decoded at full size.
					int smallerSide = Math.max(width / 1024, height / 1024);
					if (smallerSide <= 0) {
						smallerSide = 1;
					}

					options.inJustDecodeBounds = false;// 这个参数设置为false才能生成Bitmap;
					options.inSampleSize = smallerSide;// 缩放比

					Bitmap bitmap = BitmapFactory.decodeFile(CommonContract.PICTURE_DIR + "/" + picFileName, options);
					// The decoded bitmap is turned by the angle read from the saved file before it
					// is shown.
					bitmap = ImageUtils.rotateBitmap(bitmap, ImageUtils.readPictureDegree(CommonContract.PICTURE_DIR + "/" + picFileName));
					bitmaps.add(bitmap);

					// The path is stored after the bitmap so both lists grow together.
					picturePaths.add(CommonContract.PICTURE_DIR + "/" + picFileName);
					refreshPictureViews();
				}
				break;

			case 101:
				if (resultCode == Activity.RESULT_OK) {

					System.out.println("data2-->" + data);
					Uri uri1 = data.getData();
					ContentResolver cr = getActivity().getContentResolver();
					try {
						// The gallery picture gets its own local copy under a new timestamp name,
						// so later steps work with a file path.
						picFileName = System.currentTimeMillis() + ".jpg";
						// The original is copied to the local file first, so the rotation is read
						// from its own data.
						InputStream original = cr.openInputStream(uri1);
						try {
							ImageUtilities.copyToFile(original, CommonContract.PICTURE_DIR + "/" + picFileName);
						} finally {
							original.close();
						}
						int degree = ImageUtils.readPictureDegree(CommonContract.PICTURE_DIR + "/" + picFileName);
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;

						// Each decode opens a fresh stream from the URI, because a stream is used
						// up once it has been read.
						InputStream boundsStream = cr.openInputStream(uri1);
						BitmapFactory.decodeStream(boundsStream, null, options);
						boundsStream.close();
						int width = options.outWidth;
						int height = options.outHeight;
						// Same sample rule as the camera case: for 3000x2000 the factor is max(2,
						// 1) = 2.
						int smallerSide = Math.max(width / 1024, height / 1024);
						if (smallerSide <= 0) {
							smallerSide = 1;
						}

						options.inJustDecodeBounds = false;// 这个参数设置为false才能生成Bitmap;
						options.inSampleSize = smallerSide;// 缩放比

						Rect outPadding = new Rect(0, 0, 1024, 1024);
						InputStream pixelStream = cr.openInputStream(uri1);
						Bitmap bitmap = BitmapFactory.decodeStream(pixelStream, outPadding, options);
						pixelStream.close();
						//按图片的旋转角度旋转
						Bitmap rotatedBitmap = ImageUtils.rotateBitmap(bitmap, degree);
						// The local copy is overwritten with the smaller, rotated bitmap, so the
						// stored file matches what is shown.
						ImageUtilities.saveBitmap(rotatedBitmap, CommonContract.PICTURE_DIR + "/" + picFileName, Bitmap.CompressFormat.JPEG);
						bitmaps.add(rotatedBitmap);

						picturePaths.add(CommonContract.PICTURE_DIR + "/" + picFileName);
						refreshPictureViews();

					} catch (IOException e) {
						// On a read failure nothing is added to either list.
						showToast2("图片读取失败");
					}
				}
				break;
			case 7:
				if (resultCode == Activity.RESULT_OK) {
					// The picker result replaces all current pictures instead of adding to them.
					picturePaths.clear();
					bitmaps.clear();
					picturePaths.addAll(data.getStringArrayListExtra("filepaths"));

					if (picturePaths.size() > 0) {
						for (int i = 0; i < picturePaths.size(); i++) {
							String path = picturePaths.get(i);

							BitmapFactory.Options options = new BitmapFactory.Options();
							options.inJustDecodeBounds = true;
							BitmapFactory.decodeFile(path, options);

							Bitmap bitmap;
							int picHeight, tempHeight, picWidth, tempWidth, sampleSize;
							tempHeight = options.outHeight;
							tempWidth = options.outWidth;

							Display display = getActivity().getWindowManager().getDefaultDisplay();
							picWidth = display.getWidth();
							picHeight = display.getHeight();

							// Sampling here uses the screen size: 2 by default, or the longer
							// image side divided by the matching screen side when it is larger. A
							// 4000x3000 picture on a 1080x1920 screen gives 4000 / 1080 = 3; a
							// 1080x1920 picture on the same screen gives 2.
							sampleSize = 2;

							if (tempWidth > tempHeight) {
								if (tempWidth > picWidth) {
									sampleSize = tempWidth / picWidth;
								} else {
									sampleSize = 2;
								}
							} else {
								if (tempHeight > picHeight) {
									sampleSize = tempHeight / picHeight;
								} else {
									sampleSize = 2;
								}
							}
							options.inSampleSize = sampleSize;

							options.inJustDecodeBounds = false;// 这个参数设置为false才能生成Bitmap;
							bitmap = BitmapFactory.decodeFile(path, options);

							//按图片的旋转角度旋转
							bitmap = ImageUtils.rotateBitmap(bitmap, ImageUtils.readPictureDegree(picturePaths.get(i)));
							// Bitmaps are added in path order, which keeps both lists aligned.
							bitmaps.add(bitmap);
						}
						// The views are redrawn only when the picker returned at least one path.
						refreshPictureViews();
					}
				}
				break;
			case 5:
				//百度地图返回结果
				if(resultCode == Activity.RESULT_OK){
					// An empty or missing address becomes an empty string.
					String address = TextUtils.isEmpty(data.getStringExtra("Address"))?"":data.getStringExtra("Address");
					employedCareTvNowaddress.setText(address);
					employedCareTvNowaddress.setGravity(Gravity.LEFT);
					//返回经纬度
					double Lon = data.getDoubleExtra("Lon", 0);
					double Lat = data.getDoubleExtra("Lat", 0);
					// Stored as longitude, underscore, latitude; for example, 116.4 and 39.9 give
					// "116.4_39.9". A missing coordinate reads as 0.
					addressLatLng = Lon+"_"+Lat;
					((CompleteInfoActivity)getActivity()).putUserData("addressLatitudeLongitude", addressLatLng);
					((CompleteInfoActivity)getActivity()).putUserData("address", address);
				}
				break;
			case 6:
				//选择级别返回结果
				if (resultCode==Activity.RESULT_OK) {
					// A missing code or name becomes an empty string before it is shown and
					// stored.
					levelCode=data.getStringExtra("title_code")==null?"":data.getStringExtra("title_code");
					levelName=data.getStringExtra("title_name")==null?"":data.getStringExtra("title_name");
					tv_employed_level.setText(levelName);
					tv_employed_level.setGravity(Gravity.LEFT);
					((CompleteInfoActivity)getActivity()).putUserData("level", levelCode);
					((CompleteInfoActivity)getActivity()).putUserData("levelName", levelName);
				}
				break;
			case 1111:
				//选择经验返回结果
				if (resultCode==Activity.RESULT_OK) {
					// Shows the value the experience dialog last put in the experience field.
					employedTvExperience.setGravity(Gravity.LEFT);
					employedTvExperience.setText(experience);
				}

				break;
			default:
				break;
		}
		// Runs after every request code, so the soft keyboard is closed whenever a picker returns.
		if (null!=getActivity().getCurrentFocus()){
			/*隐藏软键盘*/
			InputMethodManager imm =(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken() , InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		provinces = Arrays.asList(chinaCity.getSheng());
		//从本地取
		String jsonCache = CaiboSetting.getString2(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
		CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
		// The cache is the JSON that performStep writes under the same per-user key, parsed back
		// to a map by the activity.
		HashMap<String, String> completeInfoMap = completeInfoActivity.parseMap(jsonCache);
		userPartId=completeInfoMap.get("userpartid");
		// Only the codes 012 to 015 change the title; any other code leaves it as it was.
		if (userPartId.equals("012")) {
			titleTv.setText("公共营养师从业信息");
		}else if (userPartId.equals("013")) {
			titleTv.setText("保健按摩师从业信息");
		}else if (userPartId.equals("014")) {
			titleTv.setText("健康管理师从业信息");
		}else if (userPartId.equals("015")) {
			titleTv.setText("康复治疗师从业信息");
		}
		if (!StringUtil.isEmpty(completeInfoMap.get("address"))) {
			employedCareTvNowaddress.setText(completeInfoMap.get("address"));
			employedCareTvNowaddress.setGravity(Gravity.LEFT);
			// The coordinates are restored only when a saved address exists.
			addressLatLng=completeInfoMap.get("addressLatitudeLongitude");
		}
		if (!StringUtil.isEmpty(completeInfoMap.get("experienced"))) {
			experience=completeInfoMap.get("experienced");
			// The cached value is shown with a year suffix, while the experience field keeps the
			// bare value.
			employedTvExperience.setText(experience+"年");
			employedTvExperience.setGravity(Gravity.LEFT);
		}
		if (!StringUtil.isEmpty(completeInfoMap.get("level"))) {
			// The level code and its display name are restored together, and only when a code was
			// saved.
			levelCode=completeInfoMap.get("level");

		levelName=completeInfoMap.get("levelName");
		tv_employed_level.setText(levelName);
		tv_employed_level.setGravity(Gravity.LEFT);
	}
		// With no saved introduction, both the field and the text box are reset to empty.
		if (!StringUtil.isEmpty(completeInfoMap.get("introduction"))) {
			introduction=completeInfoMap.get("introduction");
			et_my_introduction.setText(introduction);
		}else{
			introduction="";
			et_my_introduction.setText("");
		}
		// Pictures are restored from a separate per-user cache entry that holds a list of paths.
		if (!StringUtil.isEmpty(CaiboSetting.getString2(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""))) {
			picturePaths.clear();
			bitmaps.clear();
			// The list is replaced by the parsed one, and bitmaps is rebuilt below in the same
			// order.
			picturePaths = completeInfoActivity.parseList(CaiboSetting.getString2(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
			for (int i = 0; i < picturePaths.size(); i++) {
				// Decoded with a sample factor against 1024, like the camera result.
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(picturePaths.get(i), options);
				options.inSampleSize = Math.max(1, Math.max(options.outWidth / 1024, options.outHeight / 1024));
				options.inJustDecodeBounds = false;
				Bitmap bitmap = BitmapFactory.decodeFile(picturePaths.get(i), options);
				//按图片的旋转角度旋转
				bitmap = ImageUtils.rotateBitmap(bitmap, ImageUtils.readPictureDegree(picturePaths.get(i)));
				bitmaps.add(bitmap);
			}
			refreshPictureViews();
		}
		// Only the size of this drawable is kept, in the picWidth and picHeight fields; the
		// certificate-picker case uses local variables of the same names.
		Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.employed_info_takephotos);
		picWidth = bm.getWidth();
		picHeight = bm.getHeight();
		//本人简介
		et_my_introduction.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Keeps introduction equal to the text box after each edit; the listener is added
				// after the restore above, so that setText does not fire it.
				introduction = et_my_introduction.getText().toString();
			}
		});
	}

	/**
	 * The default slot always offers camera or gallery, adding one picture at a time.
	 */
	@OnClick(R.id.insert_pic_default)
	void choosePic() {
		showPhotoChooser();
	}
	/**
	 * With no pictures yet this opens the certificate picker (request 7); once at least one exists
	 * it offers camera or gallery instead.
	 */
	@OnClick(R.id.employed_addpicture_ll)
	public void addPicture(View view) {
		if (picturePaths.size() > 0)
		{
			showPhotoChooser();
		}
		else
		{
			Intent intent = new Intent(getActivity(), SelectZhichengPicActivity.class);
			startActivityForResult(intent, 7);
		}

	}

	/**
	 * First switches between the empty add area and the picture area by list size, and passes the
	 * paths to the activity only when there is at least one.
	 */
	private void refreshPictureViews()
	{
		if (picturePaths.size() > 0)
		{
			employedAddpicll.setVisibility(View.GONE);
			employedClickaddpicll.setVisibility(View.VISIBLE);
			((CompleteInfoActivity)getActivity()).setZhichengPics(picturePaths);
		}
		else
		{
			employedAddpicll.setVisibility(View.VISIBLE);
			employedClickaddpicll.setVisibility(View.GONE);
		}

		// Slots are filled by index from bitmaps. For 0, or for more than four, the slot views are
		// left as they were.
		switch (picturePaths.size())
		{
			case 0:
				break;

			case 1:
				// With one to three pictures the unused slots are hidden and the default add slot
				// is shown.
				hidePictureSlots(null, fr_two, fr_three, fr_four);
				showPictureSlots(fr_one);

				img_one.setImageBitmap(bitmaps.get(0));
				break;

			case 2:
				hidePictureSlots(null, fr_three, fr_four);
				showPictureSlots(fr_one, fr_two);

				img_one.setImageBitmap(bitmaps.get(0));
				img_two.setImageBitmap(bitmaps.get(1));
				break;

			case 3:
				hidePictureSlots(null, fr_four);
				showPictureSlots(fr_one, fr_two, fr_three);

				img_one.setImageBitmap(bitmaps.get(0));
				img_two.setImageBitmap(bitmaps.get(1));
				img_three.setImageBitmap(bitmaps.get(2));
				break;

			case 4:
				// With four pictures the default add slot is hidden, so no more can be added from
				// it.
				hidePictureSlots(img_default);
				showPictureSlots(fr_one, fr_two, fr_three, fr_four);

				img_one.setImageBitmap(bitmaps.get(0));
				img_two.setImageBitmap(bitmaps.get(1));
				img_three.setImageBitmap(bitmaps.get(2));
				img_four.setImageBitmap(bitmaps.get(3));
				break;

			default:
				break;
		}
	}
	/**
	 * Tapping a shown picture deletes it, and the rest shift down one slot on redraw.
	 */
	@OnClick(R.id.insert_pic_one)
	void deletePicOne()
	{
		removePicture(0);
	}
	@OnClick(R.id.insert_pic_two)
	void deletePicTwo()
	{
		removePicture(1);
	}
	@OnClick(R.id.insert_pic_three)
	void deletePicThree()
	{
		removePicture(2);
	}
	@OnClick(R.id.insert_pic_four)
	void deletePicFour()
	{
		removePicture(3);
	}
	//选择经验 弹窗
	@OnClick(R.id.experience_care_Ll)
	public void selectExperience(View view){
		// Built once and reused. Its callback stores the chosen value in experience and shows it.
		if (null==experienceDialog) {
			experienceDialog=new SelecteExperienceDialog(getActivity(), new SelecteExperienceDialog.PriorityListener(
			) {

				@Override
				public void refreshPriorityUI(String ExperienceNum) {
					experience=ExperienceNum;
					employedTvExperience.setText(ExperienceNum);

				}
			});
			// The window is placed at the bottom and made full width with no padding, so it reads
			// as a bottom sheet.
			Window dialogWindow = experienceDialog.getWindow();
			dialogWindow.setGravity(Gravity.BOTTOM);
			dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.gravity = Gravity.BOTTOM;//在dialog底部
			dialogWindow.setAttributes(lp);
		}
		experienceDialog.show();
//点击功能按钮 软键盘就隐藏
		InputMethodManager imm =(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when some view has focus, since the window token comes from
		// that view.
		if (null!=getActivity().getCurrentFocus()) {
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	@OnClick(R.id.employed_tv_level)
	public void selectLevel() {
		// The current level code goes to the picker with the part code; the result comes back as
		// request 6.
		startActivityForResult(SelectLevelActivity.createIntent(getActivity(),userPartId,levelCode), 6);
	}
	@OnClick(R.id.employed_care_tv_nowaddress)
	public void selectAddress() {
		Intent intent = new Intent(getActivity(), BaiduMapActivity.class);
		startActivityForResult(intent, 5);
	}


	/**
	 * Checks the shown level, experience and address texts, the introduction box and the picture
	 * count, in that order; the first empty one shows a toast and stops the step.
	 */
	@Override
	public final void performStep() {
		if (StringUtil.isEmpty(tv_employed_level.getText().toString())) {
			showToast2("请选择级别");
			return;
		}else if (StringUtil.isEmpty(employedTvExperience.getText().toString())) {
			showToast2("请选择从业经验");
			return;
		}else if (StringUtil.isEmpty(employedCareTvNowaddress.getText())) {
			showToast2("请选择住址");
			return;
		}else if (TextUtils.isEmpty(et_my_introduction.getText().toString())) {
			showToast2("请填写本人简介");
			return;
		}else if (picturePaths.size() == 0) {
			showToast2("请添加职称证明");
			return;
		}
			// Saving starts from the cached map, so keys this page does not edit keep their saved
			// values.
			CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
			new HashMap<>();
			HashMap<String, String> completeInfoMap = completeInfoActivity.parseMap(CaiboSetting.getString2(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
			// The cached values are copied into the activity's user data first, so the page values
			// put next override them.
			completeInfoActivity.getUserData().putAll(completeInfoMap);

			completeInfoActivity.putUserData("experienced", experience);
			completeInfoActivity.putUserData("level", levelCode);
			completeInfoActivity.putUserData("address", employedCareTvNowaddress.getText().toString());
			completeInfoActivity.putUserData("addressLatitudeLongitude", addressLatLng);
			completeInfoActivity.putUserData("introduction", et_my_introduction.getText().toString());
			completeInfoActivity.setZhichengPics(picturePaths);
			// Copying the user data back into the map makes the saved JSON hold the merged result
			// of cache, activity data and this page.
			completeInfoMap.putAll(completeInfoActivity.getUserData());
			// Saved under the same per-user key that onViewCreated reads, so returning to this
			// page restores these answers.
			CaiboSetting.putString(getActivity(), "completeinfouserdata"+CaiboApp.getInstance().getCurrentAccount().userId, CompleteInfoActivity.mapToJson(completeInfoMap));
			// Called only after the JSON is saved, so the next step sees the updated data.
			completeInfoActivity.goToNextStep();
		}
}
