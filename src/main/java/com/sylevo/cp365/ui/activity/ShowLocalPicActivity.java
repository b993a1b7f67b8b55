/*
 * Shows a local image file full screen in a zoomable view, downsampled to fit the display. The
 * file is decoded twice. The first pass reads only its size, then a whole-number sample size is
 * chosen from the larger side of the image, and the second pass decodes the pixels at that reduced
 * size.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.sylevo.cp365.R;

import io.rong.photoview.PhotoView;

public class ShowLocalPicActivity extends BaseActivity {

    private PhotoView photoView;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_local_pic);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        photoView = (PhotoView) findViewById(R.id.img_show);

        url = getIntent().getStringExtra("url");
        // 先只读取图片尺寸，按屏幕大小计算缩放比例
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no bitmap is returned; only outWidth and outHeight are
        // filled in.
        BitmapFactory.decodeFile(url, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        // Defaults to 1, so an image within the screen keeps its full resolution.
        options.inSampleSize = 1;
        // A landscape image is compared only with the display width and a portrait or square one
        // only with the display height.
        if (outWidth > outHeight) {
            if (outWidth > width) {
                // Integer division rounds down. For example, outWidth 3000 on a 1080 wide display
                // gives 2, so the decoded image is 1500 wide, still larger than the screen.
                options.inSampleSize = outWidth / width;
            }
        } else if (outHeight > height) {
            options.inSampleSize = outHeight / height;
        }
        // Switching back to a full decode reuses the same options, and so the sample size chosen
        // above.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(url, options);
        photoView.setImageBitmap(bitmap);
    }
}
