package com.sylevo.cp365.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the key's UTF-8 bytes as the key, so the key must be 16, 24 or 32
 * bytes long. The cipher text is returned as Base64 text, ready to be sent as a form value.
 */
public class DefaultEncryption {

    public static String encrypt(byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return Base64.encode(cipher.doFinal(data)).toString();
    }
}
