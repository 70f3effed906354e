/**
 * Stand-in for the app maker's client SDK download helper (com.gtdev5.geetolsdk.mylibrary, not
 * served by any registry): only its listener, which the app's own DownloadUtils reports to.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import java.io.File;

public class GTDownloadUtils {

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
