package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylevo.cp365.R;
import com.sylevo.cp365.util.UriUtil;

import io.rong.photoview.PhotoView;

import java.util.ArrayList;

/**
 * 剪切: opened from ImageBrowser with the previewed paths under "img_list" (no result is awaited);
 * shows the first of them full screen in a zoomable view.
 */
public class CutBitmapActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);
        ArrayList<String> paths = getIntent().getStringArrayListExtra("img_list");
        ImageLoader.getInstance().displayImage(UriUtil.toUri(paths.get(0)), (PhotoView) findViewById(R.id.img_show));
    }
}
