package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylevo.cp365.R;

/**
 * Shows the image from the "url" extra under the "title" extra. ScrollPicActivity$1 sizes it to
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
        ImageLoader.getInstance().displayImage(url, pic_url, new ScrollPicActivity$1(this));
    }
}
