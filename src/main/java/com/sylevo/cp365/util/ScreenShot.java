package com.sylevo.cp365.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.LinearLayout;

import java.io.File;

/**
 * Draws a laid-out view into a JPEG in the app's cache folder and returns the file path, for
 * uploading signed forms and share images. The height is passed in so that a view taller than the
 * screen is captured whole; it must be greater than 0.
 */
public class ScreenShot {

    public static String takeScreenShot(Context context, LinearLayout view, int height) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no transparency, so the parts the view leaves transparent come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        String path = new File(context.getCacheDir(), "screenshot_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        ImageUtilities.saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG);
        bitmap.recycle();
        return path;
    }

    public static String saveScreenShot(Context context, LinearLayout view, int height) {
        return takeScreenShot(context, view, height);
    }
}
