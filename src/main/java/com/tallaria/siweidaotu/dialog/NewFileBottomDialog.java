/*
 * Shows a bottom sheet for creating a new file and passes whichever bound view was clicked to a
 * single callback. Builder inflates the layout, sets the sheet to full width at the bottom, and
 * routes every click through myClick. The caller then sets a listener and calls show. Each click
 * closes the sheet, with or without a listener.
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
import com.tallaria.siweidaotu.databinding.DialogBottomNewFileBinding;

/**
 * @Desc 新建文件
 */
public class NewFileBottomDialog {
    public static final String TAG = "SecurityBottomDialog";

    private Context context;
    private Dialog dialog;
    private DialogBottomNewFileBinding binding;
    /**
     * This field is read when a click happens, so the listener can be set after Builder and still
     * take effect.
     */
    private CallbackListener callbackListener;

    public NewFileBottomDialog Builder(Context context) {
        this.context = context;
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom_new_file, null, false);
        this.dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottomDialogWindowAnim);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
        // One handler serves every view bound to myClick. It passes the clicked view so the caller
        // can branch on its id.
        binding.setMyClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callbackListener != null) {
                    callbackListener.onClick(view);
                }
                // The sheet closes after every click, including when no listener is set.
                dialog.dismiss();
            }
        });
        return this;
    }

    public NewFileBottomDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    /**
     * The isShowing guard keeps a repeated call from showing the dialog twice.
     */
    public NewFileBottomDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public interface CallbackListener {
        void onClick(View view);
    }
}
