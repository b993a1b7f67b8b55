package com.sylevo.cp365.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * One fixed file for camera shots. The capture intent deletes the previous shot first, so after
 * the camera returns the file exists only if a new photo was taken.
 */
public class CameraUtil {
    private static final String PHOTO_FILE_NAME = "camera_photo.jpg";

    public static String getPhotoPath() {
        return CommonContract.IMAGE_DIR + "/" + PHOTO_FILE_NAME;
    }

    public static String getTakePhotoPath() {
        return getPhotoPath();
    }

    public static String getImagePath() {
        return getPhotoPath();
    }

    public static String getCameraPhotoPath() {
        return getPhotoPath();
    }

    public static Intent getTakePhotoIntent() {
        File photo = new File(getPhotoPath());
        photo.getParentFile().mkdirs();
        photo.delete();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        return intent;
    }

    public static Intent getCameraIntent() {
        return getTakePhotoIntent();
    }
}
