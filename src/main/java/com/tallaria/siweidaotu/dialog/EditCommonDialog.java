/*
 * Shows a centered dialog with an editable text field seeded with an existing value, and checks
 * the edited text on confirm. Builder creates the binding and dialog; setTip, setTipTextHint and
 * setTipText then fill the layout, and setTipText also stores the starting text that onClick
 * compares against. On confirm, an empty entry or one equal to the starting text is reported
 * through editError with IS_NULL or IS_SAME, and any other entry is passed trimmed to onClick.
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
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

//弹窗
public class EditCommonDialog implements View.OnClickListener {
    /**
     * Passed to editError when the trimmed input is empty; the dialog stays open so the user can
     * try again.
     */
    public static final int IS_NULL = 1;
    /**
     * Passed to editError when the trimmed input equals the text given to setTipText; the dialog
     * then closes.
     */
    public static final int IS_SAME = 2;


    //点击事件回调接口
    public interface CallbackListener {
        void onClick(String text);
        void editError(int err);
    }

    private CallbackListener callbackListener;

    public EditCommonDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    private DialogCommonBinding binding;
    private Context context;
    private Dialog dialog;

    public EditCommonDialog Builder(Context context) {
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
        //传入点击事件
        binding.setCommonClick(this);

        return this;
    }

    //设置标题
    public EditCommonDialog setTip(String tip) {
        binding.tip.setText(tip);
        binding.cancelBtn.setText("取消");
        binding.confirmBtn.setText("确定");
        // The edit field is shown only through setTip, since Builder leaves its visibility as the
        // layout defines it.
        binding.editText.setVisibility(View.VISIBLE);
        return this;
    }

    //设置文本提示
    public EditCommonDialog setTipTextHint(String hint) {
        binding.editText.setHint(hint);
        return this;
    }

    //设置文本内容
    public EditCommonDialog setTipText(String text) {
        // Stored untrimmed while the confirm check trims only the input, so a starting value with
        // surrounding spaces never counts as unchanged.
        oldTitle = text;
        binding.editText.setText(text);
        return this;
    }


    //显示弹窗
    public EditCommonDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    private String oldTitle;

    @Override
    public void onClick(View v) {
        if (callbackListener != null) {
            if (v.getId() == R.id.confirmBtn) {
                // With setTipText("Plan"): typing "  " gives IS_NULL and returns before dismiss;
                // typing " Plan " trims to "Plan" and gives IS_SAME; typing "Plans" calls
                // onClick("Plans").
                if (Utils.isEmpty(binding.editText.getText().toString().trim())) {
                    callbackListener.editError(IS_NULL);
                    return;
                } else if (oldTitle.equals(binding.editText.getText().toString().trim())) {
                    callbackListener.editError(IS_SAME);
                    dialog.dismiss();
                    return;
                } else {
                    callbackListener.onClick(binding.editText.getText().toString().trim());
                }
            }
        }
        // Reached by cancel, by any click when no listener is set, and by a valid confirm.
        dialog.dismiss();
    }
}
