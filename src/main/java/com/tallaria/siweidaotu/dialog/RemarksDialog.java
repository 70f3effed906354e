/*
 * Shows a non-cancelable, centered dialog for editing a file's remark text and a visibility
 * toggle, and sends each change to CallbackListener as it happens. afterTextChanged passes the
 * trimmed text and onCheckedChanged passes the toggle state. The two bound buttons call
 * gotoRemarks or dismissDialog and then close the dialog. setRemarks and setVisible fill the
 * views, so Builder must have run first.
 */
package com.tallaria.siweidaotu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.databinding.DialogRemarksBinding;

/**
 * 文件备注
 *
 */
public class RemarksDialog implements View.OnClickListener, TextWatcher, CompoundButton.OnCheckedChangeListener {
    private Context context;
    private Dialog dialog;
    private CallbackListener callbackListener;
    private DialogRemarksBinding binding;

    public RemarksDialog Builder(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_remarks,
                null, false);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        binding.setCommonClick(this);
        binding.tipText.addTextChangedListener(this);
        binding.remarksVisibleBtn.setOnCheckedChangeListener(this);
        return this;
    }

    public RemarksDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    /**
     * If a listener is already set, this fires remarksVisible, but only when the checked state
     * actually changes.
     */
    public RemarksDialog setVisible(boolean onlyVisible) {
        binding.remarksVisibleBtn.setChecked(onlyVisible);
        return this;
    }

    /**
     * Setting the text fires afterTextChanged, so with a listener already set the caller receives
     * remarksChanged with this initial value; set the listener afterwards to avoid that echo.
     */
    public RemarksDialog setRemarks(String remarks) {
        binding.tipText.setText(remarks);
        return this;
    }

    /**
     * 显示
     */
    public RemarksDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes on every bound click, including clicks from views other than these two
        // and clicks when no listener is set.
        if (callbackListener != null) {
            if (v.getId() == R.id.remarksBtn) {
                callbackListener.gotoRemarks();
            } else if (v.getId() == R.id.remarksCloseBtn) {
                callbackListener.dismissDialog();
            }
        }

        dialog.dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Sends the text trimmed, so "  idea " arrives as "idea" and whitespace-only input arrives as
     * an empty string.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (callbackListener != null) {
            callbackListener.remarksChanged(s.toString().trim());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (callbackListener != null) {
            callbackListener.remarksVisible(isChecked);
        }
    }


    /**
     * 回调事件处理
     */
    public interface CallbackListener {
        /**
         * 备注内容变化
         *
         * @param remarks 备注
         */
        void remarksChanged(String remarks);

        /**
         * Called with the toggle's checked state on every change, including a change made by
         * setVisible.
         */
        void remarksVisible(boolean isVisible);

        /**
         * Called when the remarks button is clicked, just before the dialog closes.
         */
        void gotoRemarks();

        /**
         * Called for the close button; the dialog dismisses itself right afterwards, so the
         * listener does not need to.
         */
        void dismissDialog();
    }

}
