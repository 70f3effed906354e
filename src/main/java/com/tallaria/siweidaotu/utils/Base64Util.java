/*
 * Converts between Bitmap images and Base64 text. One direction compresses a bitmap into a byte
 * buffer and encodes the bytes; the other decodes the text and builds a bitmap from the bytes.
 */
package com.tallaria.siweidaotu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片与Base64互转
 **/
public class Base64Util {

    public static String bitmap2Base64(Bitmap bitmap, int quality, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = null;
        String result = null;
        try {
            baos = new ByteArrayOutputStream();

            // A null format falls back to JPEG. Quality is passed to compress unchanged; it is
            // used for lossy formats and ignored for PNG.
            bitmap.compress(format == null ? Bitmap.CompressFormat.JPEG : format, quality, baos);

            baos.flush();
            baos.close();

            byte[] bitmapBytes = baos.toByteArray();
            result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static Bitmap base642Bitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // Base64.DEFAULT adds line breaks when encoding and accepts them when decoding. Bytes that
        // do not form an image make decodeByteArray return null.
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }
}
