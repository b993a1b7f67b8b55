package com.sylevo.cp365.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Extra keys of the image picker screens and the media store query for one image folder.
 */
public class MediaChooserUtil {
    public static final String KEY_BUCKET_INDEX = "bucket_index";
    public static final String KEY_INDEX = "index";
    public static final String KEY_SELECT_TYPE = "select_type";

    /**
     * Images of the folder with this display name, newest first, GIFs left out (the same filter
     * the folder list uses). Rows carry "_id" and "_data"; the caller closes the cursor.
     */
    public static Cursor queryBucketImages(Context context, String bucketName) {
        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_data"},
                "bucket_display_name = ? AND mime_type != ?",
                new String[]{bucketName, "image/gif"},
                "datetaken DESC");
    }
}
