/*
 * Every loader ends in the six-argument overload except the three-argument one. loadTransformed
 * and loadTransformedImage forward their arguments unchanged. The short overload uses Glide's own
 * defaults: cross-fade on, no placeholder, no error image and no transformation.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Loads a URL into an ImageView with Glide. -1 for the placeholder or error image means none.
 */
public class GlideUtil {

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error,
                                 BitmapTransformation... transformations) {
        // No cross-fade: round image views such as CircleImageView cannot draw the fade drawable.
        DrawableRequestBuilder<String> request = Glide.with(context).load(url).dontAnimate();
        // Example: loadImage(ctx, url, iv, -1, R.drawable.x) sets only the error image, so the
        // view keeps its current drawable while the request loads.
        if (placeholder != -1) {
            request.placeholder(placeholder);
        }
        if (error != -1) {
            request.error(error);
        }
        // With no transformations passed, transform is not called at all, so the request keeps
        // Glide's default scaling for the view.
        if (transformations.length > 0) {
            request.transform(transformations);
        }
        request.into(imageView);
    }

    /**
     * Keeps the default cross-fade, so it is not meant for the round image views the six-argument
     * overload guards against.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadTransformed(Context context, String url, ImageView imageView, int placeholder, int error,
                                       BitmapTransformation... transformations) {
        loadImage(context, url, imageView, placeholder, error, transformations);
    }

    public static void loadTransformedImage(Context context, String url, ImageView imageView, int placeholder, int error,
                                            BitmapTransformation... transformations) {
        loadImage(context, url, imageView, placeholder, error, transformations);
    }
}
