/*
 * Downloads a URL to a file in a per-app directory with OkHttp and reports progress, success or
 * failure to a listener. The shared instance from get() owns one OkHttpClient, and download
 * enqueues the request. The response handler creates the directory, checks the status and streams
 * the body to a file named after the URL's last path segment. It then closes both streams whatever
 * the outcome.
 */
package com.tallaria.siweidaotu.utils;

import android.content.Context;

import com.gtdev5.geetolsdk.mylibrary.util.GTDownloadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtils {
    private static DownloadUtils downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Creates the instance on the first call and returns that same one afterwards, so every
     * download shares a single client.
     */
    public static DownloadUtils get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtils();
        }
        return downloadUtil;
    }

    private DownloadUtils() {
        okHttpClient = new OkHttpClient();
    }

    public void download(final Context context, final String url, final String saveDir, final GTDownloadUtils.OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once, and OkHttp runs these callbacks on a background thread, so the
        // listener methods are not called on the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = makeSaveDir(context, saveDir);
                try {
                    is = response.body().byteStream();
                    // An error status (404, 500...) is a failed download, not a file.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    File file = new File(savePath, getNameFromUrl(url));
                    // Opening the stream overwrites any file of the same name in that directory.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Example: after 1536 of 6144 bytes, progress is 25. The value is reported
                        // once for every buffer of up to 2048 bytes; with no length known it stays 0.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        // 下载中
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Any exception here ends in onDownloadFailed instead of onDownloadSuccess,
                    // including the failed status check above and write errors.
                    listener.onDownloadFailed();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Each stream is closed in its own try, so a failure closing the input still
                    // lets the output close.
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 判断下载目录是否存在
     */
    private String makeSaveDir(Context context, String saveDir) throws IOException {
        // 下载位置
        File path = new File(FileUtils.getFilePath(context, saveDir));

        // mkdirs returns false when the directory already exists. createNewFile then finds the
        // path taken and does nothing, so the existing directory is returned.
        if (!path.mkdirs()) {
            path.createNewFile();
        }

        return path.getAbsolutePath();

    }

    /**
     * 从下载链接中解析出文件名
     */
    private String getNameFromUrl(String url) {
        // Example: for a URL ending in /files/map.png the name is map.png. With no slash the whole
        // URL is used, and any query string stays in the name.
        return url.substring(url.lastIndexOf("/") + 1);
    }


    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
