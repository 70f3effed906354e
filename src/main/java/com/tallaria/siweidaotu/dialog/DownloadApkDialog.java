/*
 * Built once per update offer: the constructor inflates the layout, fills in version and log, and
 * routes both buttons' clicks to onClick, and show displays the dialog. A confirm tap starts a
 * download unless one is already running. The download callbacks update the progress bar and the
 * button, then either close the dialog and open the installer or reset it for a retry. The
 * downloading flag is read and written only on the main thread, from clicks and from posted
 * callbacks.
 */
package com.tallaria.siweidaotu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.util.GTDownloadUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.databinding.DialogVersionUpdateBinding;
import com.tallaria.siweidaotu.utils.DownloadUtils;

import java.io.File;

/**
 * The new-version prompt: version and change log, "later" or "update". Update downloads the
 * package (DownloadUtils, into the "apk" folder), shows the progress, and hands the file to the
 * package installer through the app's FileProvider. A failed download says so and can be retried.
 */
public class DownloadApkDialog implements View.OnClickListener {

    private final Activity activity;
    private final GetNewBean newBean;
    /**
     * The FileProvider authority the package is shared through; it must name a provider whose
     * paths cover the downloaded file, or getUriForFile throws.
     */
    private final String authority;
    private final Dialog dialog;
    private final DialogVersionUpdateBinding binding;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean downloading;

    public DownloadApkDialog(Activity activity, GetNewBean newBean, String authority) {
        this.activity = activity;
        this.newBean = newBean;
        this.authority = authority;
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_version_update, null, false);
        dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(binding.getRoot());
        // Back presses and outside taps do not close the dialog; only the cancel button or a
        // finished download does.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Wrap content in both directions makes the dialog as large as its layout, centred by
            // the gravity set above.
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        binding.tip.setText("发现新版本 v" + newBean.getVersion());
        binding.tipText.setText(newBean.getLog());
        binding.setMyClick(this);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dialog.dismiss();
                break;
            case R.id.confirmBtn:
                // A second tap while a download runs is ignored, so this dialog never has two
                // downloads in flight.
                if (!downloading) {
                    download();
                }
                break;
        }
    }

    private void download() {
        downloading = true;
        binding.confirmBtn.setText("下载中...");
        // Resetting before showing means a retry after a failure starts the bar from 0, not from
        // where the failed attempt stopped.
        binding.progressBar.setProgress(0);
        binding.progressBar.setVisibility(View.VISIBLE);
        // DownloadUtils reports on its network thread; the dialog is updated on the main thread.
        DownloadUtils.get().download(activity, newBean.getDownurl(), "apk", new GTDownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                mainHandler.post(() -> {
                    // Dismissing before install means the dialog is gone when the installer
                    // activity opens.
                    downloading = false;
                    dialog.dismiss();
                    install(file);
                });
            }

            @Override
            public void onDownloading(int progress) {
                mainHandler.post(() -> binding.progressBar.setProgress(progress));
            }

            @Override
            public void onDownloadFailed() {
                mainHandler.post(() -> {
                    // Clearing the flag lets the same confirm button act as a retry; the same
                    // click path calls download again.
                    downloading = false;
                    binding.progressBar.setVisibility(View.GONE);
                    binding.confirmBtn.setText("重新下载");
                    ToastUtils.showShortToast("下载失败，请稍后重试");
                });
            }
        });
    }

    private void install(File file) {
        // A content URI with a read grant lets the installer open the file without direct access
        // to the app's storage.
        Uri uri = FileProvider.getUriForFile(activity, authority, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
