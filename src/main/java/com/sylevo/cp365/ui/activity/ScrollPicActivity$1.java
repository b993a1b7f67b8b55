package com.sylevo.cp365.ui.activity;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class ScrollPicActivity$1 implements ImageLoadingListener {
  final ScrollPicActivity activity;

   ScrollPicActivity$1(ScrollPicActivity activity) {
    this.activity = activity;
  }

  /**
   * The other loading callbacks do nothing.
   */
  @Override public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
  }

  @Override public final void onLoadingStarted(String imageUri, View view) {
  }

  /**
   * Fits the bitmap to the full screen width and keeps its aspect ratio. On a 1080-px-wide screen,
   * a 540×800 bitmap gives scale 2.0 and a 1080×1600 view. FIT_XY then fills exactly that box.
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
