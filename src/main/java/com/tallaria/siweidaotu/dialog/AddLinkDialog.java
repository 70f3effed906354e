/*
 * Shows a centered dialog with a text field for a web address and hands the entered text to a
 * listener on confirm. Builder inflates the shared common layout, sets fixed title and button
 * labels and binds this object as the click handler, so it must run before show. onClick then
 * trims the input, cuts away anything in front of the first "http" and closes the dialog.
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
import com.tallaria.siweidaotu.databinding.DialogCommonBinding;

//添加链接弹窗
public class AddLinkDialog implements View.OnClickListener {
    //点击事件回调接口
    public interface CallbackListener {
        /**
         * Receives the trimmed input after any text in front of the first "http" has been removed;
         * it may be empty or hold no "http" at all.
         */
        void onConfirm(String text);
    }

    private CallbackListener callbackListener;

    public AddLinkDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    private DialogCommonBinding binding;
    private Context context;
    private Dialog dialog;

    public AddLinkDialog Builder(Context context) {
        this.context = context;
        //获取View示例
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_common, null, false);
        //创建dialog
        dialog = new Dialog(context, R.style.MyDialog);
        //给dialog设置View
        dialog.setContentView(binding.getRoot());
        //获取dialog的window
        Window window = dialog.getWindow();
        if (window != null) {
            //设置dialog显示的位置 17.表示显示在父容器中心位置 这里设置为activity中心位置
            window.setGravity(Gravity.CENTER);
            //设置弹出动画
            window.setWindowAnimations(R.style.dialogWindowAnim);
            WindowManager.LayoutParams attributes = window.getAttributes();
            //设置dialog的宽
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            //设置dialog的高
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //更新window的布局参数
            window.setAttributes(attributes);
        }
        //设置标题
        binding.tip.setText("添加网址");
        binding.editText.setHint("");

        binding.cancelBtn.setText("取消");
        binding.confirmBtn.setText("确定");
        binding.editText.setVisibility(View.VISIBLE);
        //传入点击事件
        binding.setCommonClick(this);
        return this;
    }


    public AddLinkDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }


    // 点击确定时回调输入的网址，去掉http前的多余内容
    @Override
    public void onClick(View v) {
        // Without a listener every click just closes the dialog, and the cancel button never
        // reaches the listener.
        if (callbackListener != null) {
            if (v.getId() == R.id.confirmBtn) {
                String str = binding.editText.getText().toString().trim();
                if (str.contains("http") && str.indexOf("http", 0) != 0) {
                    str = str.substring(str.indexOf("http", 0));
                }
                callbackListener.onConfirm(str);
            }
        }
        // Runs after every click, confirm included, so the dialog never stays open after a button
        // is tapped.
        dialog.dismiss();
    }


}
