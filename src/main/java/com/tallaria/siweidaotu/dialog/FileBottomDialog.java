/*
 * Shows a full-width bottom sheet for one file that offers open and share actions and reports the
 * tapped action to a CallbackListener. Builder must run first, because it creates the binding and
 * the Dialog that setFileName and show use. The setters return this, so calls chain as Builder,
 * setCallbackListener, setFileName, show.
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
import com.tallaria.siweidaotu.databinding.DialogBottomFileBinding;

public class FileBottomDialog {
    public static final String TAG = "DeleteBottomDialog";

    private DialogBottomFileBinding binding;

    private Dialog dialog;

    private Context context;

    private CallbackListener callbackListener;

    public FileBottomDialog Builder(Context context) {
        this.context = context;
        // The layout is inflated with no parent, so it joins the window only through
        // setContentView below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom_file,null,false);
        dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottomDialogWindowAnim); //添加动画
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        // One listener serves every view bound to myClick; it matches the clicked view's id to
        // pick the callback, and any other id only closes the sheet.
        binding.setMyClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackListener != null){
                    if (v.getId()==R.id.openFileBtn){
                        callbackListener.openFile();
                    }else if (v.getId()==R.id.shareFileBtn){
                        callbackListener.shareFile();
                    }
                }
                // This runs for every click, so the sheet closes even when no listener is set or
                // the id matches neither action.
                dialog.dismiss();
            }
        });
        return this;
    }

    public FileBottomDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    public FileBottomDialog setFileName(String fileName){
        binding.fileNameText.setText(fileName);
        return this;
    }

    public FileBottomDialog show() {
        // The isShowing guard makes repeated show calls harmless.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public interface CallbackListener {
        //打开文件
        void openFile();
        //分享文件
        void shareFile();
    }

}
