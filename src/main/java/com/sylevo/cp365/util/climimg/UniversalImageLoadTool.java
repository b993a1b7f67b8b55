package com.sylevo.cp365.util.climimg;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows an image URI ("http://...", "file://...") through universal-image-loader, which
 * MainActivity configures. An empty URI shows the empty-URI image of the loader options, if any.
 */
public class UniversalImageLoadTool {

    public static void displayImage(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, imageView);
    }
}
