/*
 * Shows one image full screen, taken from the "imgUrl" extra when it is non-empty and otherwise
 * from the "sticker" byte array. The delete button closes the screen with result code 208 and no
 * data. The save button decodes the same source on a worker thread and writes it to the gallery
 * through FileUtils. It then reports back on the UI thread, while a non-cancelable progress dialog
 * is shown. getLayoutId also sets a 2000 ms ChangeBounds shared-element enter transition on the
 * window.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseNoModelActivity;
import com.tallaria.siweidaotu.databinding.ActivityPicturePreviewBinding;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

public class PicturePreviewActivity extends BaseNoModelActivity<ActivityPicturePreviewBinding> implements View.OnClickListener {
    /**
     * Glide displays this value directly, but saving passes it to BitmapFactory.decodeFile, so for
     * saving it is treated as a file-system path.
     */
    String imgUrl;
    /**
     * Encoded image bytes turned into a Bitmap by FileUtils.byteToBitmap. They are used for
     * display and saving only when imgUrl is empty.
     */
    byte[] sticker;
    /**
     * Becomes true after a successful gallery save and stays true, so later save clicks only show
     * a toast. If the save fails, or neither source is set, it keeps its old value, which leaves a
     * retry open. It is written on the worker thread and read on the UI thread.
     */
    private boolean result = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Routes the layout's bound button clicks (delete and save) to onClick below.
        binding.setMyClick(this);
        imgUrl = getIntent().getStringExtra("imgUrl");
        sticker = getIntent().getByteArrayExtra("sticker");
        // The path wins when both extras are present. When neither is usable, nothing is loaded
        // into the view.
        if (Utils.isNotEmpty(imgUrl)) {
            Glide.with(this).load(imgUrl).into(binding.previewImage);
        } else if (sticker != null) {
            Glide.with(this).load(FileUtils.byteToBitmap(sticker)).into(binding.previewImage);
        }


        // Tapping the image closes the screen through ActivityCompat.finishAfterTransition, so the
        // shared-element transition plays in reverse where the platform supports it.
        binding.previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCompat.finishAfterTransition(PicturePreviewActivity.this);
            }
        });
    }

    /**
     * Kept as a field so the next save click and the UI-thread callback check the same dialog
     * instance.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delImageBtn:
                // 208 is a custom result code with no intent attached, so the caller recognises a
                // delete from the code alone.
                setResult(208, null);
                finish();
                break;
            case R.id.saveImageBtn:
                // The guards run in order: an already finished save first, then a save still in
                // progress. Only when both pass does a new dialog and thread start.
                if (result) {
                    ToastUtils.showShortToast("图片已保存至相册。");
                    return;
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    ToastUtils.showShortToast("正在保存，请稍等。");
                    return;
                }
                // Non-cancelable, so the dialog stays up until the callback dismisses it. While it
                // is showing, the isShowing guard above blocks a second save thread.
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("正在保存...");
                progressDialog.setCancelable(false);
                progressDialog.show();

                // Decoding and writing the image run off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (Utils.isNotEmpty(imgUrl)) {
                            // decodeFile returns null when the file cannot be decoded. That null
                            // goes to saveImageToGallery unchanged.
                            Bitmap pic = BitmapFactory.decodeFile(imgUrl);
                            result = FileUtils.saveImageToGallery(PicturePreviewActivity.this, pic);
                        } else if (sticker != null) {
                            result = FileUtils.saveImageToGallery(PicturePreviewActivity.this, FileUtils.byteToBitmap(sticker));
                        }
                        // The toast and dismiss are posted back to the main thread. On failure the
                        // dialog is dismissed with no message.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (result) {
                                    ToastUtils.showShortToast("保存成功");
                                }
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        });
                    }
                }).start();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // The window transition is configured here, alongside returning the layout id.
        ChangeBounds changeBound = new ChangeBounds();
        changeBound.setDuration(2000);
        getWindow().setSharedElementEnterTransition(changeBound);
        return R.layout.activity_picture_preview;
    }


}
