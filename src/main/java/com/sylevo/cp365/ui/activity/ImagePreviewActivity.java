/*
 * Shows a remote image full-screen, using an optional Base64 thumbnail from the intent as the
 * placeholder until it loads. onCreate reads the remote path and thumbnail extras, puts the
 * decoded thumbnail on the view, URI-decodes the path and passes it to the shared ImageLoader with
 * memory and disc caching. The activity is its own ImageLoadingListener: the start callback shows
 * the progress bar, and the complete, failed and cancelled callbacks hide it again and record the
 * outcome in loaded.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.sylevo.cp365.R;

/**
 * 显示图片查看Activity
 */
public class ImagePreviewActivity extends BaseActivity implements ImageLoadingListener {

    /**
     * Intent extra keys. onCreate reads only remotePathKey and dataKey.
     */
    public static String remotePathKey = "remote_path";
    public static String userIdKey = "userId";
    public static String sendTimeKey = "sendTime";
    public static String dataKey = "data";
    private ImageView imageView;

    private ProgressBar progressBar;

    /**
     * Stays empty when the intent has no remote path extra; onCreate then starts no load and the
     * view shows nothing.
     */
    private String remotePath = "";

    @Override
    public void onBackPressed() {
        finish();
    }

    private int loadState = 1;
    String thumbType = "";
    String pendingUrl = "";
    private boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_browser);
        imageView = (ImageView) findViewById(R.id.iamge_view);
        progressBar = (ProgressBar) findViewById(R.id.loading);

        Bundle bundle = getIntent().getExtras();
        Intent intent = getIntent();
        BitmapDrawable thumbBD = null;
        // The thumbnail in dataKey is read only when a remote path is present, so a thumbnail sent
        // without a path is ignored.
        if (intent.hasExtra(remotePathKey)) {
            String thumbStr = bundle.getString(dataKey);
            remotePath = intent.getStringExtra(remotePathKey);

            if (TextUtils.isEmpty(thumbStr))
                thumbBD = null;
            else {
                // The extra must be Base64 with the DEFAULT flags. BitmapFactory.decodeByteArray
                // returns null for bytes it cannot decode as an image.
                byte[] imgBytes = Base64.decode(thumbStr, Base64.DEFAULT);
                Bitmap thumbBmp = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                thumbBD = new BitmapDrawable(thumbBmp);
            }


        }


        if (!TextUtils.isEmpty(remotePath)) {

            // Percent-escapes are decoded before loading, so "a%20b.jpg" becomes "a b.jpg".
            remotePath = Uri.decode(remotePath);

            // Universal Image Loader 1.8.6 takes stub images only as resource ids, so the thumbnail
            // is put on the view before loading, where it stays until the image arrives.
            imageView.setImageDrawable(thumbBD);
            // EXACTLY makes the loader scale the decoded bitmap to the view's size. The caches let
            // a second opening of the same path skip the download.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory()
                    .cacheOnDisc()
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .build();
            // Passing this as the listener routes the progress callbacks below to the bar and the
            // loaded flag.
            ImageLoader.getInstance().displayImage(remotePath, this.imageView, options, this);
        }
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        // The bar stays visible until one of the three ending callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
        // loaded becomes true here and when cancelled, and false when loading fails.
        loaded = true;
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        progressBar.setVisibility(View.GONE);
        loaded = false;
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        progressBar.setVisibility(View.GONE);
        loaded = true;
    }

}
