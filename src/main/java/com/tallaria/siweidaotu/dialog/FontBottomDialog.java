/*
 * Shows a bottom sheet with a radio group of font choices, reports the picked child index to a
 * CallbackListener and closes after a pick. setData preselects a choice by the same index before
 * show. The change listener reports only changes made while the dialog is visible, so a preset
 * never counts as a pick.
 */
package com.tallaria.siweidaotu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.databinding.DialogBottomFontBinding;

public class FontBottomDialog {
    public static final String TAG = "fontSetting";

    private DialogBottomFontBinding binding;

    private Dialog dialog;

    private Context context;

    private CallbackListener callbackListener;


    public FontBottomDialog Builder(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom_font, null, false);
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
        binding.fontRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // setData presets the choice before the dialog shows; that is no pick.
                if (!dialog.isShowing()) {
                    return;
                }
                View radioButton = group.findViewById(checkedId);
                // The index counts all children of fontRadioGroup, which is the same index setData
                // takes, so a reported position can be passed back to setData unchanged.
                int index = group.indexOfChild(radioButton);
                if (callbackListener!=null){
                    callbackListener.onItemChecked(index);
                }
                // Every reported pick closes the sheet, so the user makes one choice per show.
                dialog.dismiss();
            }
        });
        return this;
    }

    public FontBottomDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    public FontBottomDialog setData(int position) {
        // position is a child index of fontRadioGroup. Checking that child fires the change
        // listener, which returns early because the dialog is not yet showing.
        View radioButton = binding.fontRadioGroup.getChildAt(position);
        binding.fontRadioGroup.check(radioButton.getId());
        return this;
    }

    public FontBottomDialog show() {
        // Repeated show calls are ignored while the dialog is visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public interface CallbackListener {
        void onItemChecked(int position);
    }
}
