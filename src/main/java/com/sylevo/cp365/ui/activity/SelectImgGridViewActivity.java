/*
 * Shows the images passed in "img_list" as a selectable grid and forwards the picked ones to an
 * image browser. onCreate wraps each path in an ImageVO, hands the list to MyAdapter and wires the
 * header buttons to SelectImgGridClickListener. MyAdapter's per-cell click handlers change each
 * ImageVO's count and the shared selectedImages list, which the header listener later reads. With
 * select type 18 at most one image is selected, otherwise up to nine. Results coming back from the
 * browser become this activity's result, and RESULT_OK finishes it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.sylevo.cp365.R;
import com.sylevo.cp365.util.MediaChooserUtil;
import com.sylevo.cp365.util.UriUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectImgGridViewActivity extends BaseActivity {


  private TextView centerTitleTv;
  private TextView rightTv;
  private GridView selectGridView;
  private View leftBackView;
  private LinearLayout bottomBar;
  private GridView imageGridView;
  private boolean needOriginal;

  /**
   * Bottom bar label showing the selection size, updated after each multi-select tap.
   */
  TextView selectedCountTv;
  /**
   * Created in the constructor, so it exists before onCreate attaches it to the header views.
   */
  View.OnClickListener clickListener;


  /**
   * Selected images in tap order; shared with SelectImgGridClickListener, which turns it into the
   * path list for the browser.
   */
  ArrayList<ImageVO> selectedImages = new ArrayList<ImageVO>();

  MyAdapter adapter;
  BitmapAdapter bitmapAdapter;
  /**
   * Read from the launch intent; -1 when absent, which takes the multi-select path.
   */
  int selectType;
  /**
   * Same list object as adapter.images once onCreate runs, so both see the same ImageVO entries.
   */
  List<ImageVO> images;


  /**
   * Adapter for the bottom selectGridView. Its list starts empty, and getView reuses a holder
   * stored in the view tag.
   */
  public class BitmapAdapter extends BaseAdapter {

    ArrayList<ImageVO> images = new ArrayList<ImageVO>();


    @Override
    public int getCount() {
      return images.size();
    }

    @Override
    public Object getItem(int i) {
      return null;
    }

    @Override
    public long getItemId(int i) {
      return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolders viewHolder = null;
      if (convertView == null) {
        viewHolder = new ViewHolders();
        convertView = getLayoutInflater().inflate(R.layout.look_bitmap_adapter, null);
        viewHolder.imageView = (ImageView) convertView.findViewById(R.id.selected_Imageview);
        convertView.setTag(viewHolder);
      } else {
        viewHolder = (ViewHolders) convertView.getTag();
      }
      ImageVO vo = images.get(position);
      String url = UriUtil.toUriString(vo.path);
      return convertView;
    }

    class ViewHolders {
      ImageView imageView;

    }
  }


  /**
   * Adapter for the main image grid. Each getView rebinds a cell's image, badge and click handler
   * from its ImageVO, so the cell reflects the object's current count.
   */
  public class MyAdapter extends BaseAdapter {

    List<ImageVO> images = new ArrayList<ImageVO>();

    public MyAdapter() {

    }

    @Override
    public int getCount() {
      return images.size();
    }

    @Override
    public Object getItem(int i) {
      return images.get(i);
    }

    @Override
    public long getItemId(int i) {
      // The id comes from the ImageVO's identity hash, since ImageVO does not override hashCode.
      return images.get(i).hashCode();
    }

    ContentResolver resolver = getContentResolver();
    Bitmap bitmap = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      final ViewHolder viewHolder;
      // A view is inflated once and its child views are kept in a ViewHolder in the tag, so
      // recycled cells skip the findViewById calls.
      if (convertView == null) {
        viewHolder = new ViewHolder();
        convertView = getLayoutInflater().inflate(R.layout.select_img_gv_item_layout, null);
        viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageViewviewview);
        viewHolder.selectorView = (ImageView) convertView.findViewById(R.id.selector);
        viewHolder.countTv = (TextView) convertView.findViewById(R.id.select_count);
        viewHolder.frameLayout = (RelativeLayout) convertView.findViewById(R.id.FrameLayout);
        convertView.setTag(viewHolder);
      } else {
        viewHolder = (ViewHolder) convertView.getTag();
      }
      final ImageVO vo = images.get(position);
      String url = UriUtil.toUriString(images.get(position).path);
      // Images are cached in memory and on disk, and the view is cleared before loading so a
      // recycled cell doesn't show its old image while the new one loads.
      DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory().resetViewBeforeLoading().cacheOnDisc().build();
      ImageLoader.getInstance().displayImage(url, viewHolder.imageView, options);
      // Select type 18 shows a check mark instead of the selection count
      if (vo.count != 0 && selectType != 18) {
        viewHolder.countTv.setText("" + vo.count);
        viewHolder.countTv.setVisibility(View.VISIBLE);
      } else if (vo.count != 0 && selectType == 18) {
        viewHolder.countTv.setVisibility(View.GONE);
        viewHolder.selectorView.setVisibility(View.VISIBLE);
      } else {
        viewHolder.countTv.setVisibility(View.GONE);
        viewHolder.selectorView.setVisibility(View.GONE);
      }
      // A new listener is set on every bind, capturing this position's vo and viewHolder, so a
      // recycled cell acts only on the image it now shows.
      if (selectType == 18) {

        convertView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Single-select toggle: every selected image is reset to 0, then the tapped one
            // becomes the only selection unless it was already selected. Example: with A selected,
            // tapping B sets A.count to 0 and B.count to 1; tapping B again leaves nothing
            // selected.
            boolean wasSelected = vo.count != 0;
            for (ImageVO selected : selectedImages) {
              selected.count = 0;
            }
            if (!wasSelected) {
              selectedImages.clear();
              vo.count += 1;
              selectedImages.add(vo);
              notifyDataSetChanged();
            } else
              selectedImages.clear();

            // The whole grid is redrawn because another cell's marker may have changed; adapter is
            // the same instance as this adapter, so the earlier call only refreshes it again.
            adapter.notifyDataSetChanged();
          }
        });

      } else {
        convertView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Once 9 images are selected, a tap on an unselected image returns here before the toggle below.
            if (vo.count == 0 && selectedImages.size() + 1 > 9) {
              showToast("图片选择达到上限");
              return;
            }
            // Multi-select updates this cell directly instead of refreshing the grid, and count
            // moves only between 0 and 1. Example: tapping an unselected image with 3 already
            // selected sets count to 1, the list grows to 4, and the label shows 4.
            if (vo.count == 0) {
              vo.count = 1;
              viewHolder.countTv.setText("" + vo.count);
              viewHolder.countTv.setVisibility(View.VISIBLE);
              selectedImages.add(vo);
            } else {
              vo.count -= 1;
              // remove finds vo by reference, as ImageVO keeps Object.equals.
              selectedImages.remove(vo);
              viewHolder.countTv.setVisibility(View.GONE);
            }
            selectedCountTv.setText(String.format("预览(%s)", selectedImages.size()));
          }
        });
      }

      return convertView;
    }

    class ViewHolder {
      ImageView imageView;
      ImageView selectorView;
      TextView countTv;
      RelativeLayout frameLayout;
    }
  }

  /**
   * Read by SelectImgGridClickListener to pass the flag on to the browser.
   */
  public final boolean isNeedOriginal() {
    return needOriginal;
  }

  /**
   * The listener is built in the constructor and holds this activity for both header buttons.
   */
  public SelectImgGridViewActivity() {
    clickListener = new SelectImgGridClickListener(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results with data are forwarded; a RESULT_OK from the browser also finishes this
    // screen, so the chain unwinds to the caller.
    if (data != null) {
      Bundle bundle = data.getExtras();
      setResult(resultCode, data);
      if (resultCode == RESULT_OK) {
        finish();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.select_img_gridview_layout);
    leftBackView = (View) findViewById(R.id.top_layout_left_view);
    rightTv = (TextView) findViewById(R.id.whisper_mainactivity_top_right_tv);
    selectGridView = (GridView) findViewById(R.id.selectGridView);
    selectedCountTv = (TextView) findViewById(R.id.selected_count);
    bottomBar = (LinearLayout) findViewById(R.id.bottomgallary);
    imageGridView = (GridView) findViewById(R.id.select_img_gridview);
    centerTitleTv = (TextView) findViewById(R.id.whisper_mainactivity_top_center_tv);
    // Pauses image loading while the bottom grid scrolls or flings.
    PauseOnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true);
    selectGridView.setOnScrollListener(listener);
    selectType = getIntent().getIntExtra(MediaChooserUtil.KEY_SELECT_TYPE, -1);
    needOriginal = getIntent().getBooleanExtra("isNeedOriginal", false);
    // The bottom bar is made visible only on the multi-select path; with type 18 it keeps the
    // visibility the layout gives it.
    if (selectType != 18) {
      bottomBar.setVisibility(View.VISIBLE);
    }
    adapter = new MyAdapter();
    bitmapAdapter = new BitmapAdapter();
    selectGridView.setAdapter(bitmapAdapter);

    List<String> urls = getIntent().getStringArrayListExtra("img_list");
    images = new ArrayList<ImageVO>();
    // A missing or empty list gives an empty grid rather than an error.
    if (urls != null && urls.size() != 0) {
      for (String url : urls) {
        ImageVO vo = new ImageVO();
        vo.path = url;
        images.add(vo);
      }


    }
    // The adapter takes the activity's list object rather than a copy.
    adapter.images = images;
    imageGridView.setAdapter(adapter);
    adapter.notifyDataSetChanged();

    leftBackView.setOnClickListener(clickListener);
    rightTv.setOnClickListener(clickListener);
  }


  /**
   * One grid entry: its file path and a selection count that is 0 when unselected and 1 when
   * selected.
   */
  public class ImageVO {
    String path;
    int count = 0;
  }


}
