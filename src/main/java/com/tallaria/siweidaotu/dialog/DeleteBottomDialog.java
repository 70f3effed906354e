/*
 * Shows a full-width sheet at the bottom of the screen, forwards whichever view in it was clicked
 * to a listener and then closes the sheet. Builder creates the binding and dialog and installs the
 * click handler, so it must be called before show. The listener may be set before or after
 * Builder, since the handler reads the field only at click time.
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
import com.tallaria.siweidaotu.databinding.DialogBottomDeleteBinding;

//底部弹窗
public class DeleteBottomDialog  {
    public static final String TAG = "DeleteBottomDialog";

    //点击事件回调接口
    public interface CallbackListener {
        /**
         * Gets the clicked view itself, so callers tell the options apart by its id.
         */
        void onClick(View v);

    }

    private CallbackListener callbackListener;

    public DeleteBottomDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    private DialogBottomDeleteBinding binding;
    private Context context;
    private Dialog dialog;

    public DeleteBottomDialog Builder(Context context) {
        this.context = context;
        //获取View示例
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom_delete, null, false);
        //创建dialog
        dialog = new Dialog(context,R.style.MyDialogStyleBottom);
        //给dialog设置View
        dialog.setContentView(binding.getRoot());

        //获取dialog的window
        Window window = dialog.getWindow();
        if (window != null) {
            //设置dialog显示的位置 这里设置为底部位置
            window.setGravity(Gravity.BOTTOM);
            //设置弹出动画
            window.setWindowAnimations(R.style.bottomDialogWindowAnim);
            WindowManager.LayoutParams attributes = window.getAttributes();
            //设置dialog的宽
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            //设置dialog的高
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //更新window的布局参数
            window.setAttributes(attributes);
        }
        //传入点击事件
        binding.setMyClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No filtering by id happens here: every bound view, any cancel control included,
                // is passed on, and with no listener set a click only closes the sheet.
                if (callbackListener != null) {
                   callbackListener.onClick(v);
                }
                // Called after the listener returns, so the sheet closes on every click.
                dialog.dismiss();
            }
        });
        return this;
    }



    public DeleteBottomDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }


}
