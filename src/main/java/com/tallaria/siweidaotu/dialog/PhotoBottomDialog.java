/*
 * Builds a bottom-anchored, full-width dialog for choosing a picture source and tells a
 * CallbackListener which of four buttons was tapped: camera, album, paint or sticker. Builder must
 * run first because it creates the binding and the dialog that show and the click handler use.
 * setCallbackListener may come before or after Builder, since the listener is only read when a
 * button is clicked. Every click dismisses the dialog.
 */
package com.tallaria.siweidaotu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.databinding.DialogBottomSelectPictureBinding;

/**
 * 选择图片底部弹窗
 *
 */
public class PhotoBottomDialog {
    public static final String TAG = "DeleteBottomDialog";
    private Context context;
    private Dialog dialog;
    private CallbackListener callbackListener;
    private DialogBottomSelectPictureBinding binding;

    public PhotoBottomDialog Builder(Context context) {
        this.context = context;
        // Inflated with a null parent, so the layout is attached only through setContentView
        // below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom_select_picture,
                null, false);
        dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        // If the dialog has no window, the theme's default gravity, animation and size are kept.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottomDialogWindowAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        binding.setMyClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, or for a view id that matches none of the four buttons,
                // nothing is called, but the dialog is still dismissed below.
                if (callbackListener != null) {
                    if (v.getId() == R.id.photoCameraBtn) {
                        callbackListener.takePhoto();
                    } else if (v.getId() == R.id.photoAlbumBtn) {
                        callbackListener.selectPhoto();
                    } else if (v.getId() == R.id.photoPaintBtn) {
                        callbackListener.paintPhoto();
                    } else if (v.getId() == R.id.photoStickerBtn) {
                        callbackListener.stickerPhoto();
                    }
                }
                dialog.dismiss();
            }
        });

        return this;
    }

    public PhotoBottomDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    /**
     * 显示
     */
    public PhotoBottomDialog show() {
        // Avoids calling show again on a dialog that is already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    /**
     * 回调事件处理
     */
    public interface CallbackListener {
        /**
         * 拍照
         */
        void takePhoto();

        /**
         * 选择照片
         */
        void selectPhoto();

        /**
         * 编辑照片
         */
        void paintPhoto();

        /**
         * 贴纸
         */
        void stickerPhoto();
    }

}
