/*
 * Shows a bottom, full-width dialog with delete and recover actions for one recycle-bin entry
 * given through setData. onClick builds the entry's path as "hsz/" plus its file name and calls
 * FileUtils.delete or FileUtils.recoveryToDt. On success it asks the listener to refresh and shows
 * a toast. Builder must run before show, and setData before any button is clicked.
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
import com.tallaria.siweidaotu.bean.FileInfoBean;
import com.tallaria.siweidaotu.databinding.DialogBottomRecycleBinBinding;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

/**
 * 回收站底部弹窗
 *
 */
public class RecycleBinBottomDialog implements View.OnClickListener {
    public static final String TAG = "RecycleBinBottomDialog";
    private Context context;
    private Dialog dialog;
    private CallbackListener callbackListener;
    private DialogBottomRecycleBinBinding binding;
    /**
     * The entry the actions apply to; its file name locates the file under the hsz/ prefix.
     */
    private FileInfoBean fileInfoBean;

    public RecycleBinBottomDialog Builder(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom_recycle_bin,
                null, false);
        dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottomDialogWindowAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        binding.setMyClick(this);
        return this;
    }

    public RecycleBinBottomDialog setData(FileInfoBean data) {
        fileInfoBean = data;
        return this;
    }

    public RecycleBinBottomDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    /**
     * 显示
     */
    public RecycleBinBottomDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deleteBtn: {
                // The refresh and the success toast happen only when delete returns true and a
                // listener is set; a failed delete shows nothing.
                if (FileUtils.delete(context, "hsz/" + fileInfoBean.getFileName())) {
                    if (callbackListener != null) {
                        callbackListener.refresh();
                        ToastUtils.showShortToast("文件删除成功");
                    }
                }
                break;
            }
            case R.id.recoveryBtn: {
                // Recovery follows the same pattern: for a file named a.txt, hsz/a.txt is passed
                // to recoveryToDt, and refresh runs only on a true result.
                if (FileUtils.recoveryToDt(context, "hsz/" + fileInfoBean.getFileName())) {
                    if (callbackListener != null) {
                        callbackListener.refresh();
                        ToastUtils.showShortToast("文件恢复成功");
                    }
                }
            }
        }

        // Every click dismisses the dialog, whether the action succeeded, failed or came from an
        // unmatched view.
        dialog.dismiss();
    }


    /**
     * 回调事件处理
     */
    public interface CallbackListener {

        void refresh();

    }

}
