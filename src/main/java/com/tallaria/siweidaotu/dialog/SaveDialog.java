/*
 * Shows a centred, non-cancelable yes/no dialog with an optional file-name field, set up through
 * chained calls. Builder must run first because it creates the binding and Dialog that every other
 * method touches. Setters then fill the texts, show displays the dialog, and button clicks come
 * back through onClick to the CallbackListener. Confirm reports the typed name or, when it is
 * empty, asks the listener to handle a missing name.
 */
package com.tallaria.siweidaotu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.databinding.DialogCommonBinding;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

/**
 *
 * Describe: 是/否选项Dialog
 */
public class SaveDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private DialogCommonBinding binding;
    private CallbackListener callbackListener;

    /**
     * Inflates the layout, creates the Dialog and wires this object as the layout's click handler;
     * calling any other method before this one throws a NullPointerException on the null binding
     * or dialog.
     */
    public SaveDialog Builder(Context context) {
        this.context = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_common, null, false);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(binding.getRoot());
        // The back key and outside touches do not close it, so only the two buttons handled in
        // onClick can dismiss it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        binding.setCommonClick(this);
        return this;
    }

    public SaveDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }
    /**
     * isArchive only toggles the field's visibility, and the text is still read on confirm. A
     * hidden field with no name set therefore leads to noFileName, while setFileName("map", false)
     * hides the field but confirm still returns "map". An empty fileName leaves the field's
     * current text unchanged.
     */
    public SaveDialog setFileName(String fileName,boolean isArchive) {
        if(isArchive){
            binding.editText.setVisibility(View.VISIBLE);
        }else{
            binding.editText.setVisibility(View.GONE);
        }
        if (Utils.isNotEmpty(fileName)) {
            binding.editText.setText(fileName);
        }
        return this;
    }

    public SaveDialog setTip(String tip) {
        binding.tip.setText(tip);
        return this;
    }

    public SaveDialog setMessage(String msg) {
        binding.tipText.setText(msg);
        binding.tipText.setVisibility(View.VISIBLE);
        return this;
    }

    public SaveDialog setConfirmText(String confirmText) {
        binding.confirmBtn.setText(confirmText);
        return this;
    }

    public SaveDialog setCancelText(String cancelText) {
        binding.cancelBtn.setText(cancelText);
        return this;
    }

    public SaveDialog setCancelVisibility(int visibility) {
        binding.cancelBtn.setVisibility(visibility);
        return this;
    }

    public SaveDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // An empty name keeps the dialog open so a name can be typed; a non-empty name is passed
        // on and the dialog closes. Both buttons do nothing when no listener is set.
        if (callbackListener != null && v.getId() == R.id.confirmBtn) {
            if(Utils.isEmpty(binding.editText.getText().toString())) {
                callbackListener.noFileName();
            }else{
                callbackListener.onConfirm(binding.editText.getText().toString());
                dialog.dismiss();
            }
        }

        if (callbackListener != null && v.getId() == R.id.cancelBtn) {
            callbackListener.onCancel();
            dialog.dismiss();
        }
    }

    public interface CallbackListener {
        void onConfirm(String edName);
        void onCancel();
        void noFileName();
    }
}
