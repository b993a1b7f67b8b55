package com.sylevo.cp365;

/**
 * Written by hand: the Maven build does not generate BuildConfig. The version must match
 * android:versionName and android:versionCode in AndroidManifest.xml.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sylevo.cp365";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 288;
    public static final String VERSION_NAME = "2.88";
}
