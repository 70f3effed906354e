/*
 * Shows a centered dialog that asks for a folder name and an icon choice, and returns both on
 * confirm. Builder inflates the layout and makes this object the myClick handler, and show
 * displays the dialog. On confirm, onClick rejects a blank name. Otherwise it reports the trimmed
 * name together with the checked button's position in rgFileIcon. Any other click closes the
 * dialog.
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
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.databinding.DialogNewMutilFileBinding;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

/**
 * @Desc 新建文件夹
 */

public class NewMutilFileDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private DialogNewMutilFileBinding binding;
    private CallbackListener callbackListener;

    public NewMutilFileDialog Builder(Context context) {
        this.context = context;
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_new_mutil_file, null, false);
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
        binding.setMyClick(this);
        return this;
    }

    public NewMutilFileDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    public NewMutilFileDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button with a listener set goes through validation. Other clicks close
        // the dialog directly.
        if (callbackListener != null && view.getId() == R.id.confirmBtn) {
            // A blank or all-space name shows a toast, and returning here keeps the dialog open.
            if (Utils.isEmpty(binding.editText.getText().toString().trim())) {
                ToastUtils.showShortToast("文件夹名称不能为空");
                return;
            }
            // If no button is checked, the id is -1, findViewById returns null and indexOfChild
            // returns -1, so the folderType becomes -1.
            int checkedId = binding.rgFileIcon.getCheckedRadioButtonId();
            RadioButton radioButton = binding.rgFileIcon.findViewById(checkedId);
            // The index counts every child of the group, not only radio buttons. For example, a
            // checked third child gives 2.
            int index = binding.rgFileIcon.indexOfChild(radioButton);

            callbackListener.onConfirm(binding.editText.getText().toString().trim(), index);
        }
        dialog.dismiss();
    }

    public interface CallbackListener {
        void onConfirm(String folderName, int folderType);
    }
}
