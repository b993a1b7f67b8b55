/*
 * Loads the image with Universal Image Loader and, once it arrives, resizes the view to the full
 * screen width while keeping the image's aspect ratio. Failed, started and cancelled loads do
 * nothing, so a failed load leaves the view as the layout defines it. The title extra goes
 * straight to the action bar.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.sylevo.cp365.R;

/**
 * Shows the image from the "url" extra under the "title" extra. FitWidthLoadingListener sizes it to
 * the screen width.
 */
public class ScrollPicActivity extends BaseActivity
{
    @Bind(R.id.pic_url)
    ImageView pic_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scroll_pic);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        getSupportActionBar().setTitle(title);
        // The listener keeps the activity so it can read screen metrics and resize pic_url when
        // loading completes.
        ImageLoader.getInstance().displayImage(url, pic_url, new FitWidthLoadingListener(this));
    }

    private static class FitWidthLoadingListener implements ImageLoadingListener {
      final ScrollPicActivity activity;

       FitWidthLoadingListener(ScrollPicActivity activity) {
        this.activity = activity;
      }

      @Override public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
      }

      @Override public final void onLoadingStarted(String imageUri, View view) {
      }

      /**
       * Scales the height by the same factor as the width. On a 1080 px wide screen, a 540 × 900
       * image gives sca = 2.0, so the view becomes 1080 × 1800. With the ratio kept, FIT_XY fills
       * that box without distortion. The height is truncated by the int cast.
       */
      @Override public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float sca = (float)dm.widthPixels/loadedImage.getWidth();
        int Height=dm.heightPixels;
        Height=loadedImage.getHeight();

        ViewGroup.LayoutParams paltform = activity.pic_url.getLayoutParams();
        paltform.width = dm.widthPixels;
        paltform.height = (int)(loadedImage.getHeight()*sca);
        activity.pic_url.setScaleType(ImageView.ScaleType.FIT_XY);
        activity.pic_url.setLayoutParams(paltform);
        activity.pic_url.setImageBitmap(loadedImage);
      }

      @Override public final void onLoadingCancelled(String imageUri, View view) {
      }
    }
}
