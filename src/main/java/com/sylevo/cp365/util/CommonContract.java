package com.sylevo.cp365.util;

import android.os.Environment;

/**
 * Folders on external storage where the certification screens keep the photos they take or pick.
 * Callers build file paths as DIR + "/" + name and create the folder before the camera writes.
 */
public interface CommonContract {
    String BASE_DIR = Environment.getExternalStorageDirectory() + "/doctorcare";
    String IMAGE_DIR = BASE_DIR + "/image";
    String PHOTO_DIR = BASE_DIR + "/photo";
    String PICTURE_DIR = BASE_DIR + "/picture";
    String PIC_DIR = BASE_DIR + "/pic";
}
