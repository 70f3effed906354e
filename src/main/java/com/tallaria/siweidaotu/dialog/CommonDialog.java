/*
 * Builds a reusable centered dialog on the shared common layout and reports which of its two
 * buttons was pressed. Chained setters fill in the title, message, input field visibility and
 * button labels. Builder must be called first, because it creates the binding and dialog that
 * every other method touches. The dialog cannot be closed by back press or an outside touch, so a
 * click routed through onClick is the only path that dismisses it.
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

//弹窗
public class CommonDialog implements View.OnClickListener {
    //点击事件回调接口
    public interface CallbackListener {
        void onConfirm();

        void onCancel();
    }

    private CallbackListener callbackListener;

    public CommonDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    private DialogCommonBinding binding;
    private Context context;
    private Dialog dialog;

    public CommonDialog Builder(Context context) {
        this.context = context;
        //获取View示例
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_common, null, false);
        //创建dialog
        dialog = new Dialog(context, R.style.MyDialog);
        //给dialog设置View
        dialog.setContentView(binding.getRoot());
        // Back presses and outside touches no longer cancel the dialog, so it stays open until a
        // button is tapped and one of the callbacks can run.
        dialog.setCancelable(false);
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
        //传入点击事件
        binding.setCommonClick(this);
        return this;
    }


    public CommonDialog setEditVisible(boolean visible){
        // GONE rather than INVISIBLE, so a hidden field takes no space and the wrap-content window
        // shrinks around the rest.
        binding.editText.setVisibility(visible?View.VISIBLE:View.GONE);
        return this;
    }
    //设置标题
    public CommonDialog setTip(String title){
        binding.tip.setText(title);
        return this;
    }
    //设置内容
    public CommonDialog setMessage(String message){
        binding.tipText.setText(message);
        // The message view is made visible only here, so it shows only after a message has been
        // set.
        binding.tipText.setVisibility(View.VISIBLE);
        return this;
    }
    //设置确定按钮文字内容
    public CommonDialog setConfirmText(String confirmText){
        binding.confirmBtn.setText(confirmText);
        return this;
    }

    //设置取消按钮文字内容
    public CommonDialog setCancelText(String cancelText){
        binding.cancelBtn.setText(cancelText);
        return this;
    }
    //设置取消按钮显示
    public CommonDialog setCancelVisibility(int visibility){
        // Takes a View visibility constant; passing View.GONE leaves confirm as the only way to
        // close the dialog.
        binding.cancelBtn.setVisibility(visibility);
        return this;
    }


    public CommonDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }


    @Override
    public void onClick(View v) {
        // Each button is matched by its id; a click on any other view bound to this handler
        // invokes neither callback but still closes the dialog below.
        if (callbackListener != null) {
            if (v.getId() == R.id.confirmBtn) {
                callbackListener.onConfirm();
            }
        }
        if(callbackListener != null){
            if(v.getId() == R.id.cancelBtn){
                callbackListener.onCancel();
            }
        }
        // Dismissal comes after the callback, so the listener runs while the dialog is still
        // showing.
        dialog.dismiss();
    }
}
