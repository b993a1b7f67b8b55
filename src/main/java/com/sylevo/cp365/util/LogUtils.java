package com.sylevo.cp365.util;

/**
 * Log tags named after the class. Tags are cut to 23 characters, the longest that
 * android.util.Log accepts on older releases.
 */
public class LogUtils {
    private static final String LOG_PREFIX = "cp365_";
    private static final int MAX_LOG_TAG_LENGTH = 23;

    public static String makeLogTag(Class<?> cls) {
        String tag = LOG_PREFIX + cls.getSimpleName();
        if (tag.length() > MAX_LOG_TAG_LENGTH) {
            return tag.substring(0, MAX_LOG_TAG_LENGTH);
        }
        return tag;
    }

    public static String getLogTag(Class<?> cls) {
        return makeLogTag(cls);
    }
}
