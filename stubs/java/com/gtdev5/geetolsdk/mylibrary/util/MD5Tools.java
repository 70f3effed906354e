/**
 * Stand-in for the app maker's client SDK MD5 helper (com.gtdev5.geetolsdk.mylibrary, not served
 * by any registry): the MD5 of a string's UTF-8 bytes as 32 lower-case hex digits.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Tools {

    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
