/*
 * Resolves a picked image Uri to a local path the feedback code can open as a file.
 * getFilePathByUri tries three sources in order: the path of a file Uri, then the DATA column of a
 * content Uri's provider row, and last a copy of the content stream into cache/picked. The caller
 * therefore gets a plain file path or null.
 */
package com.tallaria.siweidaotu.ui.feedback.tool;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked Uri into a readable file path.
 */
public class UriTool {

    /**
     * A file Uri gives its path; a content Uri gives the media file it names when that can be
     * read, else a copy of its content in the cache folder. Null when nothing can be read.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Schemes other than file and content, such as http, are not handled.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (dataIndex >= 0) {
                    String path = cursor.getString(dataIndex);
                    // A provider may report a DATA path the app cannot open, so the path is used
                    // only when it is readable.
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    // The display name is only read when the DATA path was missing or unreadable;
                    // it names the copy made below.
                    name = cursor.getString(nameIndex);
                }
            }
        } catch (Exception e) {
            // No readable columns: the content is copied below.
        }
        if (name == null) {
            name = uri.getLastPathSegment() == null ? "image.jpg" : uri.getLastPathSegment();
        }
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        // The time prefix keeps two picks with the same name apart.
        File copy = new File(dir, System.currentTimeMillis() + "_" + new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            // A failed copy leaves no half-written file behind in the cache folder.
            copy.delete();
            return null;
        }
    }
}
