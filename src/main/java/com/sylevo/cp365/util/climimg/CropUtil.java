package com.sylevo.cp365.util.climimg;

import com.sylevo.cp365.util.CommonContract;

/**
 * The one file ClipHeadImgActivity writes its cropped image to. Callers read the result from this
 * path after the activity returns.
 */
public class CropUtil {
    private static final String CROP_FILE_NAME = "crop_head.jpg";

    public static String getCropPath() {
        return CommonContract.IMAGE_DIR + "/" + CROP_FILE_NAME;
    }

    public static String getCropImagePath() {
        return getCropPath();
    }

    public static String getCroppedPath() {
        return getCropPath();
    }
}
