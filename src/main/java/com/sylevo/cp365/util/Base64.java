package com.sylevo.cp365.util;

/**
 * Base64 text for the serialized objects CaiboSetting keeps in preferences. encode and decode are
 * inverses: decode(encode(b).toString().getBytes()) gives b back.
 */
public class Base64 {

    public static StringBuffer encode(byte[] data) {
        return new StringBuffer(android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP));
    }

    /**
     * Empty input gives an empty array; malformed input throws IllegalArgumentException.
     */
    public static byte[] decode(byte[] data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
