/*
 * Manages the app's files under one storage root. Every public method that takes a relative path
 * goes through getFile, listings turn files into FileInfoBean rows through toBean, and changes go
 * through the shared helpers uniqueFile, moveFile, copy and deleteFile. The recycle bin spans two
 * stores that must stay in step: the files in "hsz" and a SharedPreferences map from bin name to
 * deletion time. removeToRecycleBin fills that map, and delete, recoveryToDt and getDeletedFiles
 * trim it. Moves take two steps: aodData builds the static paths selection, then move applies it.
 */
package com.tallaria.siweidaotu.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.bean.FileInfoBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * File helper of the app. Relative paths are taken under the storage root, the app's external
 * files dir (or its internal files dir when there is no external storage). "dt" holds the maps
 * (.xm files, JSON of a list of root NodeModel trees) and their folders; "hsz" is the recycle bin.
 * Relative paths may contain "//" or a leading "/": empty segments are ignored.
 */
public class FileUtils {

    private static final String DT = "dt";
    private static final String HSZ = "hsz";
    private static final String MAP_EXT = ".xm";
    /**
     * Hidden file inside a folder holding its colour (1..5), so the colour travels with the
     * folder on rename, move and recycle.
     */
    private static final String COLOR_FILE = ".color";
    /**
     * Used for new folders without a given colour, and whenever a stored colour cannot be read or
     * lies outside 1..5.
     */
    private static final int DEFAULT_COLOR = 1;
    /**
     * Days a file stays in the recycle bin before it is deleted for good.
     */
    private static final int RECYCLE_DAYS = 30;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /**
     * Deletion times of the recycle bin entries, keyed by their name in "hsz".
     */
    private static final String RECYCLE_PREFS = "recycle_bin_times";
    /**
     * FileProvider.getUriForFile only resolves files for the authority its provider is registered
     * under, so this string has to match that registration.
     */
    private static final String FILE_PROVIDER = "com.gtfuhua.siweidaotugongju.fileprovider";

    /**
     * Relative paths chosen for a move, filled by aodData and used by move.
     */
    public static List<String> paths = new ArrayList<>();

    // ---------------------------------------------------------------- paths

    private static File getRootDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable. The same relative
        // path then points into internal storage instead.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return root;
    }

    private static File getFile(Context context, String rel) {
        File file = getRootDir(context);
        if (rel != null) {
            // Example: "/dt//plan.xm" yields root/dt/plan.xm, and null or "" yields the root
            // itself.
            for (String part : rel.split("/")) {
                if (!TextUtils.isEmpty(part)) {
                    file = new File(file, part);
                }
            }
        }
        return file;
    }

    /**
     * Absolute path of a path relative to the storage root. A missing folder (last segment
     * without a dot, such as "picture" or "/audio") is created.
     */
    public static String getFilePath(Context context, String rel) {
        File file = getFile(context, rel);
        // A dot in the last segment marks a file. So "dt/plan.xm" is not created, while "dt/work"
        // is made as a folder, parents included.
        if (!file.exists() && !file.getName().contains(".")) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Last segment of a path, e.g. "plan.xm" for ".../dt/plan.xm".
     */
    public static String getFileName(String path) {
        // A path without "/" comes back whole, since lastIndexOf gives -1; a trailing "/" gives an
        // empty name.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    // ---------------------------------------------------------------- listing

    /**
     * Entries directly inside relDir: folders, and the .xm maps too when withFiles is true.
     */
    public static List<FileInfoBean> getAllDataFileName(Context context, String relDir, boolean withFiles) {
        List<FileInfoBean> list = new ArrayList<>();
        // A missing folder, or one that cannot be listed, gives null here and an empty list back.
        // Entries follow the order of listFiles, which is not sorted.
        File[] files = getFile(context, relDir).listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            // Dot-names such as the .color file stay out of every listing.
            if (isHidden(file)) {
                continue;
            }
            if (file.isDirectory()) {
                list.add(toBean(file));
            } else if (withFiles && isMap(file)) {
                list.add(toBean(file));
            }
        }
        return list;
    }

    /**
     * The .xm maps anywhere under relDir (all sub-folders); with isAll the folders are listed
     * too.
     */
    public static List<FileInfoBean> getDataFileName(Context context, String relDir, boolean isAll) {
        List<FileInfoBean> list = new ArrayList<>();
        collect(getFile(context, relDir), isAll, list);
        return list;
    }

    private static void collect(File dir, boolean isAll, List<FileInfoBean> list) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (isHidden(file)) {
                continue;
            }
            if (file.isDirectory()) {
                if (isAll) {
                    list.add(toBean(file));
                }
                // Sub-folders are always entered. With isAll false, the result holds only maps,
                // from every depth, in depth-first order.
                collect(file, isAll, list);
            } else if (isMap(file)) {
                list.add(toBean(file));
            }
        }
    }

    /**
     * Entries of the recycle bin with the days they have left. Entries older than RECYCLE_DAYS
     * are deleted here and not returned.
     */
    public static List<FileInfoBean> getDeletedFiles(Context context) {
        List<FileInfoBean> list = new ArrayList<>();
        File[] files = getFile(context, HSZ).listFiles();
        if (files == null) {
            return list;
        }
        SharedPreferences sp = context.getSharedPreferences(RECYCLE_PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        for (File file : files) {
            if (isHidden(file)) {
                continue;
            }
            // An entry without a stored time falls back to its last-modified time.
            long deleted = sp.getLong(file.getName(), file.lastModified());
            // Whole days are truncated: an entry deleted 29.5 days ago has 30 - 29 = 1 day left.
            // After 30 full days daysLeft is 0 and the entry is purged.
            int daysLeft = RECYCLE_DAYS - (int) ((now - deleted) / DAY_MILLIS);
            if (daysLeft <= 0) {
                deleteFile(file);
                // The time entry is dropped along with the file, so a purged name leaves no stale
                // time behind.
                sp.edit().remove(file.getName()).apply();
                continue;
            }
            FileInfoBean bean = toBean(file);
            bean.setDays(daysLeft);
            list.add(bean);
        }
        return list;
    }

    private static boolean isHidden(File file) {
        return file.getName().startsWith(".");
    }

    private static boolean isMap(File file) {
        return file.getName().endsWith(MAP_EXT);
    }

    private static FileInfoBean toBean(File file) {
        FileInfoBean bean = new FileInfoBean();
        bean.setFileName(file.getName());
        bean.setFilePath(file.getAbsolutePath());
        bean.setDirectory(file.isDirectory());
        bean.setLastModified(file.lastModified());
        // The display time is the last-modified time, which for a folder changes when an entry
        // inside is added, removed or renamed.
        bean.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified())));
        // Size in KB, rounded up; a folder counts everything inside it.
        bean.setSize((sizeOf(file) + 1023) / 1024);
        if (file.isDirectory()) {
            bean.setColor(readColor(file));
            // fileNum counts only direct, non-hidden children, so the .color file and nested
            // content are left out.
            int num = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!isHidden(child)) {
                        num++;
                    }
                }
            }
            bean.setFileNum(num);
        }
        return bean;
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        // Recursive: a folder's size is the sum of its non-hidden children, so .color files never
        // count.
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!isHidden(child)) {
                    size += sizeOf(child);
                }
            }
        }
        return size;
    }

    // ---------------------------------------------------------------- folders

    /**
     * Creates a folder with the default colour.
     */
    public static boolean createDrectory(Context context, String rel) {
        return createDrectory(context, rel, DEFAULT_COLOR);
    }

    /**
     * Creates a folder and stores its colour (1..5). False when it already exists or cannot be
     * made.
     */
    public static boolean createDrectory(Context context, String rel, int color) {
        File dir = getFile(context, rel);
        // mkdirs also creates missing parents. Any existing path, file or folder, is refused, so
        // an existing folder keeps its colour.
        if (dir.exists() || !dir.mkdirs()) {
            return false;
        }
        // The colour is written as given; readColor later maps anything outside 1..5, such as 7,
        // back to DEFAULT_COLOR.
        writeBytes(new File(dir, COLOR_FILE), String.valueOf(color).getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /**
     * Colour stored in the folder; folders without one (or with a value outside 1..5) get the
     * default colour.
     */
    private static int readColor(File dir) {
        File file = new File(dir, COLOR_FILE);
        if (file.exists()) {
            try {
                // A blank or non-numeric file throws here and also ends at the default colour.
                int color = Integer.parseInt(readString(file).trim());
                if (color >= 1 && color <= 5) {
                    return color;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return DEFAULT_COLOR;
    }

    // ---------------------------------------------------------------- changes

    /**
     * Renames a file or folder inside its own folder. False when the new name is taken.
     */
    public static boolean chageFileName(Context context, String rel, String newName) {
        File file = getFile(context, rel);
        File target = new File(file.getParentFile(), newName);
        // Refusing an existing target keeps an existing entry from being replaced.
        if (!file.exists() || target.exists()) {
            return false;
        }
        return file.renameTo(target);
    }

    /**
     * Copies a file (or a folder with its content) next to itself under a new name ("save as").
     * False when the new name is taken.
     */
    public static boolean copyFile(Context context, String rel, String newName) {
        File file = getFile(context, rel);
        File target = new File(file.getParentFile(), newName);
        if (!file.exists() || target.exists()) {
            return false;
        }
        // copy duplicates hidden files too, so a copied folder keeps its colour.
        return copy(file, target);
    }

    /**
     * Deletes a file or a folder with everything in it. True when nothing is left at the path.
     */
    public static boolean delete(Context context, String rel) {
        File file = getFile(context, rel);
        // deleteFile also returns true when the path did not exist.
        boolean result = deleteFile(file);
        // Forget the deletion times of what left the recycle bin.
        File hsz = getFile(context, HSZ);
        SharedPreferences sp = context.getSharedPreferences(RECYCLE_PREFS, Context.MODE_PRIVATE);
        // Deleting the bin folder itself clears every recorded time, while deleting a direct child
        // of it clears only that name.
        if (file.equals(hsz)) {
            sp.edit().clear().apply();
        } else if (hsz.equals(file.getParentFile())) {
            sp.edit().remove(file.getName()).apply();
        }
        return result;
    }

    /**
     * Moves a file or folder into the recycle bin and records when. A name already used in the
     * bin gets a number, e.g. "plan(1).xm".
     */
    public static boolean removeToRecycleBin(Context context, String rel) {
        File file = getFile(context, rel);
        if (!file.exists()) {
            return false;
        }
        // The bin folder is made on first use.
        File hsz = getFile(context, HSZ);
        hsz.mkdirs();
        // Example: a second "plan.xm" in the bin becomes "plan(1).xm", and the time is stored
        // under that new name, which is the key getDeletedFiles looks up.
        File target = uniqueFile(hsz, file.getName());
        // Nothing is recorded if the move fails, so the bin and the time map stay in step.
        if (!moveFile(file, target)) {
            return false;
        }
        context.getSharedPreferences(RECYCLE_PREFS, Context.MODE_PRIVATE).edit()
                .putLong(target.getName(), System.currentTimeMillis()).apply();
        return true;
    }

    /**
     * Moves an entry of the recycle bin ("hsz/name") back to the root of "dt".
     */
    public static boolean recoveryToDt(Context context, String relInHsz) {
        File file = getFile(context, relInHsz);
        if (!file.exists()) {
            return false;
        }
        File dt = getFile(context, DT);
        dt.mkdirs();
        // The restored entry may be renamed by uniqueFile to avoid a clash in dt; its time is
        // removed under its bin name.
        if (!moveFile(file, uniqueFile(dt, file.getName()))) {
            return false;
        }
        context.getSharedPreferences(RECYCLE_PREFS, Context.MODE_PRIVATE).edit()
                .remove(file.getName()).apply();
        return true;
    }

    /**
     * Adds (add true) or removes a relative path in the move selection.
     */
    public static void aodData(boolean add, String relPath) {
        // Adding a path twice keeps a single entry.
        if (add) {
            if (!paths.contains(relPath)) {
                paths.add(relPath);
            }
        } else {
            paths.remove(relPath);
        }
    }

    public static void clearAllData() {
        paths.clear();
    }

    /**
     * Moves every selected path into destRelDir. Entries already there, or a folder into itself,
     * are skipped; a name already used in the destination gets a number.
     */
    public static void move(Context context, String destRelDir) {
        // The destination is created if missing, parents included.
        File dest = getFile(context, destRelDir);
        dest.mkdirs();
        // The selection is read but not emptied here; clearAllData empties it.
        for (String path : paths) {
            File file = getFile(context, path);
            // A missing path, or one already directly inside dest, is left where it is.
            if (!file.exists() || dest.equals(file.getParentFile())) {
                continue;
            }
            // The "/" suffix keeps sibling names apart. Moving dt/a into dt/a/b is skipped,
            // because "dt/a/b/" starts with "dt/a/", while moving it into dt/ab goes ahead. A dest
            // equal to the entry is caught the same way.
            if ((dest.getAbsolutePath() + "/").startsWith(file.getAbsolutePath() + "/")) {
                continue;
            }
            moveFile(file, uniqueFile(dest, file.getName()));
        }
    }

    private static File uniqueFile(File dir, String name) {
        File file = new File(dir, name);
        int dot = name.lastIndexOf(".");
        // dot > 0 keeps a leading dot in the base. So ".color" becomes ".color(1)", "notes"
        // becomes "notes(1)", and "plan.xm" becomes "plan(1).xm", then "plan(2).xm" while those
        // exist.
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        int i = 1;
        while (file.exists()) {
            file = new File(dir, base + "(" + i + ")" + ext);
            i++;
        }
        return file;
    }

    private static boolean moveFile(File from, File to) {
        // renameTo fails across file systems, among other cases. The copy-then-delete fallback
        // removes the source only after the whole copy has succeeded.
        if (from.renameTo(to)) {
            return true;
        }
        return copy(from, to) && deleteFile(from);
    }

    private static boolean copy(File from, File to) {
        if (from.isDirectory()) {
            // The target folder must not exist yet: mkdirs returns false for an existing folder,
            // and the copy stops.
            if (!to.mkdirs()) {
                return false;
            }
            File[] children = from.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!copy(child, new File(to, child.getName()))) {
                        return false;
                    }
                }
            }
            return true;
        }
        try (InputStream in = new FileInputStream(from)) {
            return writeStream(in, to);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean deleteFile(File file) {
        // Children go first because File.delete does not remove a folder that still has entries.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
        // The result tells whether the path is gone, not whether delete itself succeeded, so a
        // missing path counts as success.
        return !file.exists();
    }

    // ---------------------------------------------------------------- reading and writing

    /**
     * Text of a file; path is absolute when isAbsolute is true, else relative to the storage
     * root. Empty when it cannot be read.
     */
    public static String readFileSdcardFile(Context context, String path, boolean isAbsolute) {
        // Both branches read UTF-8 through readString. Any IOException, including a missing file,
        // gives an empty string.
        File file = isAbsolute ? new File(path) : getFile(context, path);
        try {
            return readString(file);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Text of a file opened from outside the app (Android Q and later). A content or file URI is
     * read through the ContentResolver; a plain path is read directly, or through its MediaStore
     * entry when the file itself cannot be opened. Empty when it cannot be read.
     */
    public static String readFileSdcardFile(Context context, String path, int type) {
        ContentResolver resolver = context.getContentResolver();
        try {
            // URIs are recognised by their prefix; anything else is treated as a file system path.
            if (path.startsWith("content:") || path.startsWith("file:")) {
                try (InputStream in = resolver.openInputStream(Uri.parse(path))) {
                    return readString(in);
                }
            }
            File file = new File(path);
            // Paths outside the app's own folders may be unreadable to it, hence the MediaStore
            // lookup by the DATA column.
            if (file.canRead()) {
                return readString(file);
            }
            Uri uri = MediaStore.Files.getContentUri("external");
            try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // The first matching row's _ID is turned into a content Uri that the resolver
                    // can open.
                    Uri fileUri = ContentUris.withAppendedId(uri, cursor.getLong(0));
                    try (InputStream in = resolver.openInputStream(fileUri)) {
                        return readString(in);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String readString(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return readString(in);
        }
    }

    private static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        // The bytes are gathered whole before decoding, so a multi-byte UTF-8 character split
        // across two reads is still decoded correctly.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static boolean writeBytes(File file, byte[] data) {
        File parent = file.getParentFile();
        // Missing parent folders are created. An existing file is overwritten, since
        // FileOutputStream truncates it.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Write errors propagate as IOException. The stream in is read to its end but not closed here;
     * closing it is left to the caller.
     */
    private static boolean writeStream(InputStream in, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        }
    }

    private static File getDir(Context context, boolean isAbsolute, String dir) {
        return isAbsolute ? new File(dir) : getFile(context, dir);
    }

    /**
     * Writes dir/name+ext (overwriting); dir is absolute when isAbsolute is true, else relative
     * to the storage root.
     */
    public static boolean saveFile(Context context, boolean isAbsolute, String dir, String name, byte[] data, String ext) {
        // name and ext are joined as they are, so ext carries its own dot, such as ".xm". isExists
        // checks exactly the path this writes.
        return writeBytes(new File(getDir(context, isAbsolute, dir), name + ext), data);
    }

    public static boolean isExists(Context context, boolean isAbsolute, String dir, String name, String ext) {
        return new File(getDir(context, isAbsolute, dir), name + ext).exists();
    }

    /**
     * Writes the data to a file and offers it to other apps through the system chooser. An
     * absolute dir (isAbsolute true, e.g. "/sdcard/.../text/") cannot be written on current
     * Android, so only its last folder name is kept, under the storage root ("text").
     */
    public static void shareNodeFile(Context context, boolean isAbsolute, String dir, String name, byte[] data, String ext) {
        File folder = isAbsolute ? getFile(context, new File(dir).getName()) : getFile(context, dir);
        // safeName keeps titles containing "/" or ":" from creating sub-folders or invalid names.
        File file = new File(folder, safeName(name) + ext);
        // A failed write ends the call silently, and nothing is shared.
        if (!writeBytes(file, data)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, FILE_PROVIDER, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(getMIMEType(file));
            Intent chooser = Intent.createChooser(intent, "分享");
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A name usable as a file name: path separators and other reserved characters become "_";
     * an empty name becomes the current time.
     */
    private static String safeName(String name) {
        // Example: " a/b:c " becomes "a_b_c". A name of only spaces trims to empty and is replaced
        // by the time in milliseconds.
        String result = name == null ? "" : name.trim().replaceAll("[\\\\/:*?\"<>|\\r\\n]", "_");
        return TextUtils.isEmpty(result) ? String.valueOf(System.currentTimeMillis()) : result;
    }

    public static String getMIMEType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf(".");
        if (dot < 0) {
            return "*/*";
        }
        // Matching is done on the lowercased text after the last dot, so "Plan.PDF" gives
        // application/pdf.
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "txt":
                return "text/plain";
            case "pdf":
                return "application/pdf";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            default:
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                return type == null ? "*/*" : type;
        }
    }

    // ---------------------------------------------------------------- images and export

    /**
     * PNG bytes of a bitmap; null for a null bitmap.
     */
    public static byte[] bitmapToByte(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so byteToBitmap decodes the bytes back to
        // the same pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Bitmap from image bytes; null when there are none or they are not an image.
     */
    public static Bitmap byteToBitmap(byte[] bytes) {
        // Empty input is caught first. Bytes that are not an image make decodeByteArray return
        // null.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Draws the view on white into "image/name.jpg" under the storage root. Returns the path, or
     * null when the view has no size or the file cannot be written.
     */
    public static String saveBitmap(View view, String name) {
        try {
            // A view with zero width or height makes createBitmap throw, which lands in the catch
            // and gives null.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // JPEG stores no transparency, so the white fill is what transparent parts of the view
            // turn into.
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            File file = new File(getFile(view.getContext(), "image"), safeName(name) + ".jpg");
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            // The pixels are released once written, since the bitmap is not handed out.
            bitmap.recycle();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes "pdf/name.pdf" under the storage root with one page per view, each page the size of
     * its view (a RecyclerView: its whole list). Returns the path, or null on failure.
     */
    public static String imgTransformPdf(List<View> views, String name) {
        if (views == null || views.isEmpty()) {
            return null;
        }
        PdfDocument document = new PdfDocument();
        try {
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                int width = view.getWidth();
                // shown is the on-screen height, kept so the view can be restored after drawing.
                int shown = view.getHeight();
                int height = shown;
                if (view instanceof RecyclerView) {
                    // A list is laid out at the height of all its rows while it is drawn, so its
                    // page holds the whole list and not only the rows on screen.
                    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    // Math.max keeps a short list's page at least as tall as the view. For
                    // example, a 1200 px view whose rows measure 800 px keeps 1200.
                    height = Math.max(shown, view.getMeasuredHeight());
                    view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getTop() + height);
                }
                // Page numbers start at 1, one page per view in list order, and the view's pixel
                // size becomes the page size.
                PdfDocument.PageInfo info = new PdfDocument.PageInfo.Builder(width, height, i + 1).create();
                PdfDocument.Page page = document.startPage(info);
                Canvas canvas = page.getCanvas();
                canvas.drawColor(Color.WHITE);
                view.draw(canvas);
                document.finishPage(page);
                // The view is measured and laid out again at its former height, so the screen
                // keeps its layout after the export.
                if (height != shown) {
                    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(shown, View.MeasureSpec.EXACTLY));
                    view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getTop() + shown);
                }
            }
            // The storage root comes from the first view's context.
            File file = new File(getFile(views.get(0).getContext(), "pdf"), safeName(name) + ".pdf");
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // close runs on success and on failure alike, releasing the document's resources.
            document.close();
        }
    }

    /**
     * Saves the bitmap as a JPEG in the gallery (Pictures). False for a null bitmap or on
     * failure.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // The time in milliseconds keeps successive saves from sharing a name.
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                // IS_PENDING 1 hides the new entry from other apps while it is written. It is set
                // back to 0 only after a successful compress.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        // A failed write removes the half-made MediaStore row, so no empty image
                        // appears in the gallery.
                        resolver.delete(uri, null, null);
                        return false;
                    }
                }
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
                return true;
            }
            // Before Android Q, the image is written directly into the public Pictures folder and
            // then handed to the media scanner, so the gallery picks it up.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File file = new File(dir, name);
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return false;
                }
            }
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // ---------------------------------------------------------------- uris

    /**
     * Local path of a picked file. A file URI gives its path; a content URI gives the MediaStore
     * "_data" path when the provider has a readable one, otherwise its content is copied into
     * "attachment" under the storage root and that copy's path is returned. Null on failure.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Unlike UriTool.getFilePathByUri, every scheme other than file goes down the content
        // path, and the scheme is compared ignoring case.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) {
                    String data = cursor.getString(dataIndex);
                    // An empty or unreadable DATA path falls through to copying.
                    if (!TextUtils.isEmpty(data) && new File(data).canRead()) {
                        return data;
                    }
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        // getFileName strips any folder part of the provider's name, and uniqueFile numbers a
        // clash: a second "a.pdf" in attachment becomes "a(1).pdf". A null name ends as the
        // current time through safeName.
        File file = uniqueFile(getFile(context, "attachment"), safeName(name == null ? null : getFileName(name)));
        try (InputStream in = resolver.openInputStream(uri)) {
            // A null stream writes nothing and gives null; an exception during the copy deletes
            // the partial file.
            if (in != null && writeStream(in, file)) {
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
        return null;
    }

    /**
     * Same as getPath (kept for the pre-KitKat branch of the callers).
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        return getPath(context, uri);
    }
}
