package com.sylevo.cp365.util;

/**
 * Turns a local file path (a media store "_data" value) into the "file://" URI string that
 * universal-image-loader loads.
 */
public class UriUtil {

    public static String toUri(String path) {
        return "file://" + path;
    }

    public static String toUriString(String path) {
        return toUri(path);
    }
}
