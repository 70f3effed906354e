/*
 * Copies each picture of a batch into a folder under the app's files, and maps image addresses
 * back to those copies. uploadBatchFile copies on a new thread and puts each picture into exactly
 * one of two lists, keeping the given order. It then passes both lists to the listener in a single
 * call posted to the main thread. getLocalFile is the lookup the picture adapters use to show a
 * copy in place of the address.
 */
package com.tallaria.siweidaotu.ui.feedback.tool;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads feedback pictures in one batch. The remote image store cannot be reached here, so the
 * store is kept in the app's own files: a picture goes to image_store/&lt;bucket&gt;.&lt;endpoint&gt;/&lt;name&gt;,
 * which is where the address CommonUtils.getImgUrl gives it (http://&lt;bucket&gt;.&lt;endpoint&gt;/&lt;name&gt;)
 * points back to. Each picture succeeds or fails on its own (a missing or unreadable file fails,
 * as does every file while the config has no store parameters); the lists come back on the main
 * thread.
 */
public class AliOssBatchPicUtils {

    /**
     * image_store under getFilesDir, with one subfolder per address host.
     */
    private final File root;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AliOssBatchPicUtils(Context context) {
        root = new File(context.getFilesDir(), "image_store");
    }

    /**
     * Cheap to make: it holds only the store's folder of this context's app.
     */
    public static AliOssBatchPicUtils getInstance(Context context) {
        return new AliOssBatchPicUtils(context.getApplicationContext());
    }

    public void uploadBatchFile(String bucketName, List<PicInfo> picInfos, OnBatchUploadListener listener) {
        // Read once, on the calling thread; with no parameters every picture lands in failureList.
        AliOssBean param = Utils.getAliOssParam();
        // Copied, so that the caller may clear its list while the upload runs.
        List<PicInfo> pics = new ArrayList<>(picInfos);
        new Thread(() -> {
            List<PicInfo> successList = new ArrayList<>();
            List<PicInfo> failureList = new ArrayList<>();
            for (PicInfo info : pics) {
                // The folder is named like the address host; for example, bucket b and endpoint e
                // give image_store/b.e.
                if (param != null && store(info, new File(root, bucketName + "." + param.getEndpoint()))) {
                    successList.add(info);
                } else {
                    failureList.add(info);
                }
            }
            // The listener runs on the main thread, so it may touch views.
            mainHandler.post(() -> listener.onResult(successList, failureList));
        }).start();
    }

    /**
     * The stored file an image address points to, or null when it is not in this store.
     */
    public File getLocalFile(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        // An address with no host or no path, such as a bare name, is not in the store.
        if (uri.getHost() == null || uri.getLastPathSegment() == null) {
            return null;
        }
        File file = new File(new File(root, uri.getHost()), uri.getLastPathSegment());
        return file.isFile() ? file : null;
    }

    private boolean store(PicInfo info, File dir) {
        if (info.getPath() == null) {
            return false;
        }
        File source = new File(info.getPath());
        if (!source.isFile() || !source.canRead()) {
            return false;
        }
        // The result of mkdirs is not checked; if the folder is missing, opening the target throws
        // and the picture fails.
        dir.mkdirs();
        // Only the last part of the name is kept, so a name containing folders still lands
        // directly in dir.
        File target = new File(dir, new File(info.getName()).getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return true;
        } catch (Exception e) {
            // A partly written copy is deleted so getLocalFile does not find a half-written file.
            target.delete();
            return false;
        }
    }

    public interface OnBatchUploadListener {
        void onResult(List<PicInfo> successList, List<PicInfo> failureList);
    }
}
