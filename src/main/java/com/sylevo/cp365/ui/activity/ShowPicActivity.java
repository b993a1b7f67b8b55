/*
 * Shows an image from the url extra full screen in a zoomable PhotoView. The actual load is queued
 * on the view, so it runs after onCreate returns and goes through GlideUtil with the activity as
 * context.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.GlideUtil;

import io.rong.photoview.PhotoView;

public class ShowPicActivity extends BaseActivity {

    PhotoView photoView;

    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        photoView = (PhotoView) findViewById(R.id.img_show);

        url = getIntent().getStringExtra("url");
        // Posting defers the load until the view's message queue runs it, by which time the layout
        // is in place.
        photoView.post(new PhotoLoader(this));

        photoView.invalidate();
    }

    private static class PhotoLoader implements Runnable {
        final ShowPicActivity activity;

        PhotoLoader(ShowPicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Reads url and photoView from the activity when it runs, not when it is posted.
            GlideUtil.loadImage(activity, activity.url, activity.photoView);
        }
    }
}
