/*
 * Shows a centered dialog that asks for a folder name and returns the trimmed name on confirm.
 * Builder inflates a shared common layout and makes this object its click handler. show fills in
 * the title, button labels and input hint before displaying. onClick checks the name only for the
 * confirm button. A blank name shows a toast and keeps the dialog open, while any other click just
 * closes it.
 */
package com.tallaria.siweidaotu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.databinding.DialogCommonBinding;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

/**
 * @Desc 新建文件夹
 */

public class NewFileDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private DialogCommonBinding binding;
    private CallbackListener callbackListener;

    /**
     * The dialog is created with a centered style and window animation and wraps its content in
     * both directions, unlike the bottom sheets.
     */
    public NewFileDialog Builder(Context context) {
        this.context = context;
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_common, null, false);
        this.dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
        // This object's onClick handles every view that the layout binds to commonClick.
        binding.setCommonClick(this);
        return this;
    }

    public NewFileDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    /**
     * The texts are set on every show because the layout is the shared common one and carries no
     * folder-specific text of its own. The input field is made visible for this use.
     */
    public NewFileDialog show() {
        binding.tip.setText("新建文件夹");
        binding.cancelBtn.setText("取消");
        binding.confirmBtn.setText("确定");
        binding.editText.setVisibility(View.VISIBLE);
        binding.editText.setHint("请输入文件夹名称");
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        // Validation runs only for the confirm button when a listener exists. Any other click, or
        // a click with no listener, falls through to dismiss.
        if (callbackListener != null && view.getId() == R.id.confirmBtn) {
            // Input is trimmed before the check, so a name of only spaces counts as empty. The
            // early return skips dismiss, which keeps the dialog open for correction.
            if (Utils.isEmpty(binding.editText.getText().toString().trim())) {
                ToastUtils.showShortToast("文件夹名称不能为空");
                return;
            }
            // The listener receives the trimmed text, so an input of "  docs " arrives as "docs".
            callbackListener.onConfirm(binding.editText.getText().toString().trim());
        }
        dialog.dismiss();
    }

    public interface CallbackListener {
        void onConfirm(String folderName);
    }
}
