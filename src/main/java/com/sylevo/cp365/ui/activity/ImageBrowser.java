/*
 * Full-screen browser for the image paths passed in "img_list". Each path gets a zoomable
 * PhotoView page in a ViewPager, and the same paths appear as a one-row thumbnail strip: a
 * GridView inside a horizontal scroll view. currentIndex is shared state: the grid click handler
 * and the pager adapter's getCount set it, and Myadapter reads it to outline the current
 * thumbnail. Changing page updates the n/total counter, the file-size label and the strip's scroll
 * position. Confirm returns the list and the original-size flag with RESULT_OK; cut passes the
 * list to CutBitmapActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.sylevo.cp365.R;
import com.sylevo.cp365.util.MediaChooserUtil;
import com.sylevo.cp365.util.UriUtil;

import io.rong.photoview.PhotoView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ImageBrowser extends BaseActivity {
    private GridView gridView;
    private View backView;
    private ImageView cutButton;
    private TextView confirmButton;
    private TextView titleView;
    private int initialIndex;
    private Bitmap sampleBitmap;
    /**
     * One prebuilt view per image, in path order; the pager adapter adds and removes these same
     * instances rather than creating new ones.
     */
    List<ImageView> pageViews;
    TextView countText;
    ViewPager viewPager;
    /**
     * Position of the outlined thumbnail; Myadapter compares each row's position against it.
     */
    int currentIndex = 0;
    ArrayList<String> imagePaths = new ArrayList<>();
    Myadapter adapter;
    boolean needOriginal = false;
    /**
     * Set by the checkbox and returned as isOriginal on confirm; stays false until the box is
     * checked.
     */
    boolean original;
    CheckBox originalCheckBox;
    TextView sizeText;
    HorizontalScrollView thumbScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.look_bitmap);
        sizeText = (TextView) findViewById(R.id.tvImageSize);
        cutButton = (ImageView) findViewById(R.id.cut);
        countText = (TextView) findViewById(R.id.geshu);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        backView = findViewById(R.id.top_layout_left_view);
        originalCheckBox = (CheckBox) findViewById(R.id.original_picture_brower);
        thumbScroll = (HorizontalScrollView) findViewById(R.id.horScrollview_layout_scrollview);
        titleView = (TextView) findViewById(R.id.whisper_mainactivity_top_center_tv);
        confirmButton = (TextView) findViewById(R.id.whisper_mainactivity_top_right_tv);
        confirmButton.setVisibility(View.VISIBLE);
        gridView = (GridView) findViewById(R.id.browsegridview);
        adapter = new Myadapter();

        needOriginal = getIntent().getBooleanExtra("isNeedOriginal", false);
        // The original-size option is always shown, whatever the caller asked for.
        needOriginal = true;
        imagePaths = getIntent().getStringArrayListExtra("img_list");

        if (needOriginal) {
            originalCheckBox.setVisibility(View.VISIBLE);
            sizeText.setVisibility(View.VISIBLE);
            sizeText.setText(formatFileSize(imagePaths.get(0)));
        } else {
            originalCheckBox.setVisibility(View.GONE);
            sizeText.setVisibility(View.GONE);
        }

        // All pages are built and their loads started up front, before the pager gets its adapter,
        // because instantiateItem only looks views up by position.
        pageViews = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            String pathForFile = UriUtil.toUri(imagePaths.get(i));
            PhotoView imageView = new PhotoView(ImageBrowser.this);
            loadImage(imageView, pathForFile);
            pageViews.add(imageView);
        }

        viewPager.setAdapter(pagerAdapter);
        // Selecting a page refreshes the size label for that image and scrolls the thumbnail strip
        // to follow it.
        viewPager.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                if (needOriginal) {
                    sizeText.setText(formatFileSize(imagePaths.get(arg0)));
                }
                // Moves the strip 55 dp per page, e.g. page 3 scrolls to 165 dp.
                int len = (int) (arg0 * 55 * getResources().getDisplayMetrics().density);
                thumbScroll.scrollTo(len, 0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        initialIndex = getIntent().getIntExtra(MediaChooserUtil.KEY_INDEX, 0);
        viewPager.setCurrentItem(initialIndex);
        if (imagePaths != null && imagePaths.size() > 0) {
            // Reads the index back from the pager instead of using initialIndex, so the counter
            // shows the page the pager actually selected.
            currentIndex = viewPager.getCurrentItem();
            countText.setText((1 + currentIndex) + "/" + imagePaths.size());
            String filePath = imagePaths.get(0);
            // The first decode only fills in the image bounds and returns no bitmap. The second
            // decodes the first image at half size in each dimension (inSampleSize 2), e.g.
            // 4000×3000 becomes 2000×1500.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            options.inJustDecodeBounds = false;
            int width = options.outHeight;
            double sampleSize = 2;
            options.inSampleSize = (int) sampleSize;
            sampleBitmap = BitmapFactory.decodeFile(filePath, options);
            // The grid only gets its adapter when there is at least one path.
            adapter.paths = imagePaths;
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        int count = imagePaths.size();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float pix = dm.density;
        // The strip is 55 dp per image with 50 dp columns, which matches the 55 dp scroll step per
        // page. For example, 4 images at density 2 give a 440 px grid of 100 px columns, all in
        // one row because numColumns equals the count.
        int viewpagerW = (int) (55 * count * pix);
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                viewpagerW, LayoutParams.MATCH_PARENT);

        gridView.setLayoutParams(params);
        int wid = (int) (50 * pix);
        gridView.setColumnWidth(wid);
        gridView.setNumColumns(count);
        gridView.setStretchMode(GridView.NO_STRETCH);

        // The strip is hidden when there are no images.
        if (imagePaths.size() == 0) {
            thumbScroll.setVisibility(View.GONE);
        } else {
            thumbScroll.setVisibility(View.VISIBLE);
        }

        cutButton.setOnClickListener(clickListener);
        backView.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        gridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                countText.setText((1 + position) + "/" + imagePaths.size());
                viewPager.setCurrentItem(position);
                currentIndex = position;
                adapter.paths = imagePaths;
                // Invalidating redraws every thumbnail so the outline moves to the tapped one.
                adapter.notifyDataSetInvalidated();
                if (needOriginal) {
                    sizeText.setText(formatFileSize(imagePaths.get(position)));
                }

            }
        });
        originalCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box turns the checkbox and size text normal_black; unchecking turns
                // both uncheckColor.
                if (isChecked) {
                    original = true;
                    originalCheckBox.setTextColor(getResources().getColor(R.color.normal_black));
                    sizeText.setTextColor(getResources().getColor(R.color.normal_black));
                } else {
                    original = false;
                    originalCheckBox.setTextColor(getResources().getColor(R.color.uncheckColor));
                    sizeText.setTextColor(getResources().getColor(R.color.uncheckColor));
                }
            }
        });
    }

    /**
     * Loads asynchronously through the shared ImageLoader instance, for both pages and thumbnails;
     * only the failure callback does anything.
     */
    private void loadImage(final ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view, new ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View failedView, FailReason failReason) {
                // When loading fails, the view shows default_avatar_small.
                view.setImageResource(R.drawable.default_avatar_small);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    PagerAdapter pagerAdapter = new PagerAdapter() {

        // Removes the same prebuilt view that instantiateItem added for that position.
        @Override
        public void destroyItem(View container, int position, Object object)
        {
            ((ViewPager) container).removeView(pageViews.get(position));
        }

        // Also keeps the thumbnail selection and the page counter in step with the pager.
        @Override
        public int getCount() {
            currentIndex = viewPager.getCurrentItem();
            adapter.paths = imagePaths;
            adapter.notifyDataSetChanged();
            countText.setText((1 + viewPager.getCurrentItem()) + "/" + pageViews.size());
            return pageViews.size();
        }

        // Returns the page view itself as the key object, which is why isViewFromObject can
        // compare by identity.
        @Override
        public Object instantiateItem(View container, int position)
        {
            ((ViewPager) container).addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    };

    /**
     * One listener serves the three buttons, dispatched by view id; back finishes without setting
     * a result.
     */
    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.top_layout_left_view:
                    finish();
                    break;
                case R.id.cut:
                    intent = new Intent(ImageBrowser.this, CutBitmapActivity.class);
                    // The cut screen receives the whole path list, not only the current page.
                    intent.putExtra("img_list", imagePaths);
                    ImageBrowser.this.startActivity(intent);
                    break;
                case R.id.whisper_mainactivity_top_right_tv:
                    intent = new Intent();
                    // Confirm returns the paths unchanged alongside the original-size flag.
                    intent.putExtra("img_list", imagePaths);
                    intent.putExtra("isOriginal", original);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    };

    /**
     * Formats a file's size. Zero bytes, which File.length also reports for a missing file, gives
     * "0Kb". Below 2 << 18 = 524288 bytes it shows kilobytes, e.g. 300000 bytes gives "293.0Kb".
     * Otherwise it shows megabytes, e.g. 1048576 bytes gives "1.0M".
     */
    static String formatFileSize(String path) {
        File file = new File(path);
        String fileSizeString = "";
        DecimalFormat df = new DecimalFormat("0.0");
        long fileS = file.length();
        if (fileS == 0) {
            fileSizeString = "0Kb";
        } else if (fileS < (2 << 18)) {
            fileSizeString = df.format((double) fileS / 1024) + "Kb";
        } else {
            fileSizeString = df.format((double) fileS / (1024 * 1024)) + "M";
        }
        return fileSizeString;
    }

    /**
     * Thumbnail adapter for the strip; paths is reassigned to imagePaths before each refresh.
     */
    public class Myadapter extends BaseAdapter {
        Bitmap bitmap = null;

        List<String> paths = new ArrayList<>();

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids come from the path's hash, so duplicate paths share an id.
            return paths.get(position).hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Each inflated row keeps its ViewHolder in the tag, so the two image views are looked
            // up once per row and reused when the row is recycled.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.look_bitmap_adapter, null);
                holder.imageView = ((ImageView) convertView.findViewById(R.id.selected_Imageview));
                holder.strokeView = (ImageView) convertView.findViewById(R.id.stroke);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Only the row at currentIndex shows the stroke outline. Every other row hides it
            // explicitly, because a recycled row may still show it from before.
            if (currentIndex == position) {
                System.out.println("mindex--------" + position + "------position------" + currentIndex);
                holder.strokeView.setVisibility(View.VISIBLE);
            } else {
                holder.strokeView.setVisibility(View.GONE);
            }
            // The path goes through UriUtil.toUri before loading, the same as for the pager pages.
            String pathForFile = UriUtil.toUri(paths.get(position));

            loadImage(holder.imageView, pathForFile);
            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
            ImageView strokeView;
        }
    }
}
